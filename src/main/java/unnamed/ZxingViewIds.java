/*
 * Holds constant integer ids for ZXing view resources.
 */
package unnamed;

/** Идентификаторы ресурсов ZXing. */
public final class ZxingViewIds
{
	public static final int zxing_custom_possible_result_points = 2131099828;
	public static final int zxing_custom_result_view = 2131099829;
	public static final int zxing_custom_viewfinder_laser = 2131099830;
	public static final int zxing_custom_viewfinder_mask = 2131099831;
	/**
	 * The four fields left unset here are given their values in the static block. Because of that,
	 * they are not compile-time constants and cannot be used as switch case labels, unlike the ids
	 * assigned inline.
	 */
	public static final int zxing_possible_result_points;
	public static final int zxing_result_view;
	public static final int zxing_status_text = 2131099834;
	public static final int zxing_transparent = 2131099835;
	public static final int zxing_viewfinder_laser;
	public static final int zxing_viewfinder_mask;

	static
	{
		zxing_possible_result_points = 2131099832;
		zxing_result_view = 2131099833;
		zxing_viewfinder_laser = 2131099836;
		zxing_viewfinder_mask = 2131099837;
	}
}
