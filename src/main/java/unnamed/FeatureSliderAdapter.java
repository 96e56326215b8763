/*
 * setItems replaces the list and refreshes the slider, and getCount and onBindViewHolder read from
 * that list. Each page is inflated from slider_layout_item, and its image and text views are
 * looked up once in SliderHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtator.smartbarcode.scanner.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the billing screen's feature slider: each shows a SliderItem's picture and caption.
 */
public class FeatureSliderAdapter extends SliderViewAdapter<FeatureSliderAdapter.SliderHolder> {
    private final Context context;
    /**
     * Starts empty, so the slider shows no pages before setItems; setItems keeps the caller's list
     * object itself.
     */
    private List<SliderItem> items = new ArrayList<>();

    public FeatureSliderAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<SliderItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SliderHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the slider adds the page view itself.
        return new SliderHolder(LayoutInflater.from(context).inflate(R.layout.slider_layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderHolder holder, int position) {
        SliderItem item = items.get(position);
        holder.ivSlider.setImageResource(item.imageRes);
        holder.tvSlider.setText(item.description);
    }

    public static class SliderHolder extends SliderViewAdapter.ViewHolder {
        final ImageView ivSlider;
        final TextView tvSlider;

        SliderHolder(View itemView) {
            super(itemView);
            ivSlider = itemView.findViewById(R.id.ivSlider);
            tvSlider = itemView.findViewById(R.id.tvSlider);
        }
    }
}
