/*
 * Immutable carrier of a SKU string, set once in the constructor and read as a public field.
 */
package unnamed;

/** The parameters of a request about one SKU; only sku is required. */
public final class SkuParams {
    public final String sku;

    public SkuParams(String sku, String skuType, String developerPayload) {
        this.sku = sku;
    }
}
