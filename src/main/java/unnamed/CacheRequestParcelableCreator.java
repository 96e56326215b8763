/*
 * Decodes a SafeParcelable-format parcel. The object header gives the end position, and each field
 * header carries an id that selects the matching reader. The collected values are then passed to
 * the CacheRequestParcelable constructor in field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a CacheRequestParcelable by the field ids its writeToParcel writes (1 to 8). */
public final class CacheRequestParcelableCreator implements Parcelable.Creator<CacheRequestParcelable> {
    @Override
    public CacheRequestParcelable createFromParcel(Parcel parcel) {
        // Returns the position just past this object's data; the loop reads until it reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: false, null, 0 or 0L.
        boolean enabled = false;
        String name = null;
        int version = 0;
        byte[] data = null;
        String[] keys = null;
        String[] tags = null;
        boolean flag = false;
        long timestamp = 0L;
        // If an id occurs twice, the later value wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: enabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 2: name = SafeParcelReader.createString(parcel, header); break;
                case 3: version = SafeParcelReader.readInt(parcel, header); break;
                case 4: data = SafeParcelReader.createByteArray(parcel, header); break;
                case 5: keys = SafeParcelReader.createStringArray(parcel, header); break;
                case 6: tags = SafeParcelReader.createStringArray(parcel, header); break;
                case 7: flag = SafeParcelReader.readBoolean(parcel, header); break;
                case 8: timestamp = SafeParcelReader.readLong(parcel, header); break;
                // Unknown ids are skipped by their encoded length, so extra fields from a newer
                // writer do not break reading.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not end exactly at end, as a malformed field length would cause.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CacheRequestParcelable(enabled, name, version, data, keys, tags, flag, timestamp);
    }

    @Override
    public CacheRequestParcelable[] newArray(int size) {
        return new CacheRequestParcelable[size];
    }
}
