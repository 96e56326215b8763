/*
 * Builds SkuParams from a single SKU string, and the SKU is required.
 */
package unnamed;

import android.text.TextUtils;

public final class SkuParamsBuilder
{
	public SkuParamsBuilder(final SkuParamsBuilderMarker marker) {}

	public String sku;

	/** Указание SKU товара. */
	public final SkuParamsBuilder setSku(final String sku)
	{
		this.sku = sku;
		return this;
	}

	/** Получение объекта с параметрами SKU. */
	public final SkuParams build()
	{
		// isEmpty rejects both null and "", so a build without setSku throws.
		if (TextUtils.isEmpty(sku)) {
			throw new IllegalArgumentException("SKU must be set.");
		}
		return new SkuParams(sku, null, null);
	}
}
