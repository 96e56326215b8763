package unnamed;

/** Статический каталог атрибутов анимации ожидания исполнения. */
public final class SpinKitAttrIds
{
	public static final int SpinKit_Color = 2130968577;
	public static final int SpinKit_Style = 2130968578;
	/**
	 * It is set in the static block, so unlike the others it is not a compile-time constant.
	 */
	public static final int SpinKitViewStyle;

	static
	{
		SpinKitViewStyle = 2130968576;
	}
}
