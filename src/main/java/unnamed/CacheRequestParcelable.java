/*
 * Holds eight request values and writes them to a Parcel as a framed object. Each value goes under
 * its own field id, 1 through 8.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CacheRequestParcelable extends ParcelableBase {

    public final static Parcelable.Creator<CacheRequestParcelable> CREATOR = new CacheRequestParcelableCreator();

    public final boolean enabled;
    public final String name;
    public final int version;
    public final byte[] data;
    public final String[] keys;
    public final String[] tags;
    public final boolean flag;
    public final long timestamp;

    /**
     * Arrays are stored by reference, so a caller that changes them later also changes what gets
     * written.
     */
    public CacheRequestParcelable(boolean enabled, String name, int version, byte[] data, String[] keys, String[] tags, boolean flag, long timestamp) {

        this.enabled = enabled;
        this.name = name;
        this.version = version;
        this.data = data;
        this.keys = keys;
        this.tags = tags;
        this.flag = flag;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        // The position from beginObject must be passed to finishObject at the end so the frame
        // around the fields can be completed.
        int position = ParcelWriter.beginObject(parcel);

        // The ids run 1 through 8 in declaration order, and any reader of this parcel must use the
        // same ids.
        ParcelWriter.writeBoolean(parcel, 1, enabled);
        ParcelWriter.writeString(parcel, 2, name, false);
        ParcelWriter.writeInt(parcel, 3, version);
        ParcelWriter.writeByteArray(parcel, 4, data, false);
        ParcelWriter.writeStringArray(parcel, 5, keys, false);
        ParcelWriter.writeStringArray(parcel, 6, tags, false);
        ParcelWriter.writeBoolean(parcel, 7, flag);
        ParcelWriter.writeLong(parcel, 8, timestamp);

        ParcelWriter.finishObject(parcel, position);
    }
}
