package unnamed;

/** Marks which IntSetting constructor is called; it carries nothing. */
public final class SettingToken {
}
