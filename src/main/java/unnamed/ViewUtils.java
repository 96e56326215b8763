package unnamed;

/**
 * ButterKnife's view lookup helpers under the name some *_ViewBinding classes use (see ViewFinder).
 */
public final class ViewUtils extends ViewFinder {
}
