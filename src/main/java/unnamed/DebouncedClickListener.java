package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's DebouncingOnClickListener: one click is handled, further clicks are dropped until
 * the main thread has run once. ClickListener, DebouncingClickListener and ViewClickListener are
 * the same listener under the names other bindings use.
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {
}
