/*
 * Wraps the QR code DAO: reads return the DAO's LiveData, inserts run on AsyncTask background
 * threads, and deleteById calls the DAO directly on the caller's thread.
 */
package com.galtator.smartbarcode.scanner.data.repository;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.galtator.smartbarcode.scanner.data.entity.QRCode;
import com.galtator.smartbarcode.scanner.data.room.QRCodeDao;

import java.util.List;

public class QRCodeRepository {
    private QRCodeDao qrCodeDao;

    public QRCodeRepository() {
    }

    public QRCodeRepository(QRCodeDao qrCodeDao) {
        this.qrCodeDao = qrCodeDao;
    }

    public static QRCodeRepository getInstance(QRCodeDao qrCodeDao) {
        return new QRCodeRepository(qrCodeDao);
    }

    public LiveData<List<QRCode>> getQRCodesLiveData(String category) {
        return qrCodeDao.getQRCodesLiveData(category);
    }

    public LiveData<List<QRCode>> searchQRCodesLiveData(String query, String category) {
        // The DAO takes category before query, the reverse of this method's parameters.
        return qrCodeDao.searchQRCodesLiveData(category, query);
    }

    public void deleteById(int id) {
        qrCodeDao.deleteById(id);
    }

    public void insertQRCodes(List<QRCode> qrCodes) {
        // The list is passed as the task's one parameter and inserted in a single DAO call.
        new InsertQRCodesAsyncTask(qrCodeDao).execute(qrCodes);
    }

    public void insertQRCode(QRCode qrCode) {
        new InsertAsyncQRCodeTask(qrCodeDao).execute(qrCode);
    }

    public static class InsertAsyncQRCodeTask extends AsyncTask<QRCode, Void, Void> {

        private QRCodeDao mAsyncTaskDao;

        public InsertAsyncQRCodeTask(QRCodeDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        public Void doInBackground(QRCode... params) {
            // Only the first argument is inserted; any further ones passed to execute are ignored.
            mAsyncTaskDao.insertQRCode(params[0]);
            return null;
        }
    }

    public static class InsertQRCodesAsyncTask extends AsyncTask<List<QRCode>, Void, Void> {

        private QRCodeDao mAsyncTaskDao;

        public InsertQRCodesAsyncTask(QRCodeDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        public Void doInBackground(List<QRCode>... params) {
            // The whole list from the first argument goes to the DAO in one call.
            mAsyncTaskDao.insertQRCodes(params[0]);
            return null;
        }
    }

}
