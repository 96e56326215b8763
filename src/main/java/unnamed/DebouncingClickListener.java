package unnamed;

/**
 * ButterKnife's debouncing click listener under the name some *_ViewBinding classes use (see
 * DebouncedClickListener).
 */
public abstract class DebouncingClickListener extends DebouncedClickListener {
}
