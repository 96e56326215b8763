/*
 * Captures an int from a SettingSource once, at construction; the token is ignored.
 */
package unnamed;

public final class IntSetting {
  public int value;

  public IntSetting(SettingSource source) {
    super();
    this.value = SettingSource.getValue(source);
  }

  public IntSetting(SettingSource source, SettingToken token) {
    this(source);
  }
}
