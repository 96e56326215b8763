/*
 * Supplies the pages of the exit billing dialog's slider. Every page inflates the shared
 * slider_dialog_item frame, and binding a position inflates that item's own layout into the
 * frame's slideContainer. setItems replaces the whole list and tells the slider to redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galtator.smartbarcode.scanner.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the exit billing dialog's slider: each shows the layout of a BillingSlideItem.
 */
public class BillingSliderAdapter extends SliderViewAdapter<BillingSliderAdapter.SlideHolder> {
    private final Context context;
    /**
     * Starts empty, so getCount is 0 before setItems is called. The given list is kept as is, not
     * copied.
     */
    private List<BillingSlideItem> items = new ArrayList<>();

    public BillingSliderAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<BillingSlideItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SlideHolder onCreateViewHolder(ViewGroup parent) {
        return new SlideHolder(LayoutInflater.from(context).inflate(R.layout.slider_dialog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SlideHolder holder, int position) {
        // Holders are reused across positions, so the previous slide's views are removed before
        // the new layout goes in; otherwise the slides would stack.
        holder.slideContainer.removeAllViews();
        // attachToRoot is true, so the inflated layout is added straight into the container.
        LayoutInflater.from(context).inflate(items.get(position).layoutRes, holder.slideContainer, true);
    }

    public static class SlideHolder extends SliderViewAdapter.ViewHolder {
        final FrameLayout slideContainer;

        SlideHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does not search the view tree again.
            slideContainer = itemView.findViewById(R.id.slideContainer);
        }
    }
}
