package unnamed;

/** Marks the SkuParamsBuilder constructor; it carries nothing. */
public final class SkuParamsBuilderMarker {
}
