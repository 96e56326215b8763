/*
 * Turns a list of QRCode entities into rows and passes row taps and delete taps out to an
 * OnItemListener. setData swaps the whole list and rebinds every row. Positions reported for
 * deletion index that same list.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.data.entity.QRCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists saved codes in the history tabs, one item_qr_code row each: the code's image, title, type
 * and date. Tapping a row hands its code to openResult; the row's delete button hands the row's
 * position to showDeleteDialog, which the view model's deleteCode turns into the code's id.
 */
public class QRCodeAdapter extends RecyclerView.Adapter<QRCodeAdapter.ViewHolder> {

    public interface OnItemListener {
        void openResult(QRCode qrCode);

        /**
         * position is the row's index in the list last set, the list the view model handed out.
         */
        void showDeleteDialog(int position);
    }

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private final Context context;
    private final OnItemListener listener;
    /**
     * Starts empty, so getItemCount is 0 before the first setData.
     */
    private List<QRCode> items = new ArrayList<>();

    public QRCodeAdapter(Context context, OnItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list rather than a copy and redraws all rows. The list must not be null,
     * because getItemCount reads its size.
     */
    public void setData(List<QRCode> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_qr_code, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final QRCode qrCode = items.get(position);
        holder.tvTitle.setText(qrCode.getTitle());
        holder.tvType.setText(qrCode.getType());
        holder.tvDate.setText(qrCode.getDate());
        byte[] image = qrCode.getImages();
        // A stored image is decoded as a bitmap. A code without one shows the generic
        // ic_history_code drawable.
        if (image != null) {
            // decodeByteArray returns null for bytes that are not an image, which leaves the view
            // empty.
            holder.ivQRCode.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        } else {
            holder.ivQRCode.setImageResource(R.drawable.ic_history_code);
        }
        // Click listeners are replaced on every bind, because holders are reused for other rows.
        holder.itemView.setOnClickListener(v -> listener.openResult(qrCode));
        // The position is read at tap time rather than bind time, so it follows rows moved since
        // binding. It is NO_POSITION (-1) while the adapter is being updated.
        holder.btnDelete.setOnClickListener(v -> listener.showDeleteDialog(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivQRCode;
        public final TextView tvTitle;
        public final TextView tvType;
        public final TextView tvDate;
        public final View btnDelete;

        /**
         * Looks each child up once per holder, so binding does no view searches.
         */
        public ViewHolder(View view) {
            super(view);
            ivQRCode = view.findViewById(R.id.ivQRCode);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvType = view.findViewById(R.id.tvType);
            tvDate = view.findViewById(R.id.tvDate);
            btnDelete = view.findViewById(R.id.btnDelete);
        }
    }
}
