/*
 * Immutable record whose constructor runs key and category through emptiness checks and payload
 * through a null check before storing them; label and timestamp are stored unchecked.
 */
package unnamed;

public final class KeyedRecord {
  public final String key;
  public final String label;
  public final String category;
  public final long timestamp;
  public final Object payload;

  public KeyedRecord(String key, String label, String category, long timestamp, Object payload) {
    super();
    ArgChecks.checkNotEmpty(key);
    ArgChecks.checkNotEmpty(category);
    ArgChecks.checkNotNull(payload);
    this.key = key;
    this.label = label;
    this.category = category;
    this.timestamp = timestamp;
    this.payload = payload;
  }
}
