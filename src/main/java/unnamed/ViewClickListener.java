/*
 * Abstract bridge: DebouncedClickListener calls doClick, which forwards to onViewClicked, the one
 * method subclasses implement.
 */
package unnamed;

import android.view.View;

/**
 * ButterKnife's debouncing click listener under the name ScannerFragment_ViewBinding and
 * ScanHistoryFragment_ViewBinding use; their click method is named onViewClicked (see
 * DebouncedClickListener).
 */
public abstract class ViewClickListener extends DebouncedClickListener {

    public abstract void onViewClicked(View view);

    @Override
    public void doClick(View view) {
        onViewClicked(view);
    }
}
