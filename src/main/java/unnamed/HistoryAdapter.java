/*
 * Wraps the caller's listener in QRCodeAdapter's own listener, forwarding openResult to
 * onItemClick and showDeleteDialog to onDeleteClick. setItems only hands the list to setData.
 */
package unnamed;

import android.content.Context;

import com.galtator.smartbarcode.scanner.data.entity.QRCode;

import java.util.List;

/**
 * QRCodeAdapter under the name and callback names ScanHistoryFragment uses: onItemClick for a row
 * tap, onDeleteClick with the row's position for its delete button.
 */
public class HistoryAdapter extends QRCodeAdapter {

    public interface OnItemListener {
        void onItemClick(QRCode qrCode);

        void onDeleteClick(int position);
    }

    public HistoryAdapter(Context context, final OnItemListener listener) {
        // The anonymous listener captures the given listener, so a null one fails only when a row
        // callback fires.
        super(context, new QRCodeAdapter.OnItemListener() {
            @Override
            public void openResult(QRCode qrCode) {
                listener.onItemClick(qrCode);
            }

            @Override
            public void showDeleteDialog(int position) {
                listener.onDeleteClick(position);
            }
        });
    }

    public void setItems(List<QRCode> items) {
        setData(items);
    }
}
