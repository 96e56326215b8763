/*
 * Declares the stored-code operations: two observable lists filtered by category, with one of them
 * also searched by text, plus single and batch insert, delete by id and delete all.
 */
package com.galtator.smartbarcode.scanner.data.room;

import androidx.lifecycle.LiveData;

import com.galtator.smartbarcode.scanner.data.entity.QRCode;

import java.util.List;

public interface QRCodeDao {
    
    LiveData<List<QRCode>> getQRCodesLiveData(String category);
    
    void insertQRCode(QRCode qrCode);
    
    void insertQRCodes(List<QRCode> qrCodes);
    
    LiveData<List<QRCode>> searchQRCodesLiveData(String category, String query);
    
    void deleteById(int id);
    
    void deleteAll();
}
