/*
 * Holds a set of DRM scheme entries, each a UUID, MIME type, data bytes and a secure-decryption
 * flag, kept in a canonical order so that equal sets compare equal. The constructors sort the
 * entries with the class's own compare, then reject any two entries that share a UUID. Both the
 * outer class and SchemeData are Parcelable. The outer parcel holds the already sorted array, and
 * the parcel constructor reads it back without sorting or checking again.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public final class DrmInitData implements Parcelable, Comparator {

    public static final Parcelable.Creator<DrmInitData> CREATOR = new DrmInitDataCreator();
    public final SchemeData[] schemes;
    public final int schemeCount;
    /**
     * Zero means not yet computed; a hash that really is zero is recomputed on every call.
     */
    public int hashCodeCache;

    public static final class SchemeData implements Parcelable {
        public static final Parcelable.Creator<DrmInitData.SchemeData> CREATOR = new SchemeDataCreator();
        public final UUID uuid;
        public final String mimeType;
        public final byte[] data;
        public final boolean requiresSecureDecryption;
        public int hashCodeCache;

        /**
         * data is stored by reference, so a caller changing the array afterwards changes this
         * entry too.
         */
        public SchemeData(UUID uuid, String mimeType, byte[] data, boolean requiresSecureDecryption) {
            Checks.checkNotNull(uuid);
            this.uuid = uuid;
            Checks.checkNotNull(mimeType);
            this.mimeType = mimeType;
            Checks.checkNotNull(data);
            this.data = data;
            this.requiresSecureDecryption = requiresSecureDecryption;
        }

        public SchemeData(UUID uuid, String mimeType, byte[] data) {
            this(uuid, mimeType, data, false);
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: UUID high bits, low bits,
         * MIME type, data bytes, then the flag as a byte, where any nonzero value means true.
         */
        public SchemeData(Parcel parcel) {
            this.uuid = new UUID(parcel.readLong(), parcel.readLong());
            this.mimeType = parcel.readString();
            this.data = parcel.createByteArray();
            this.requiresSecureDecryption = parcel.readByte() != 0;
        }

        public static UUID getUuid(DrmInitData.SchemeData schemeData) {
            return schemeData.uuid;
        }

        public final int describeContents() {
            return 0;
        }

        /**
         * requiresSecureDecryption takes no part in equality, and hashCode leaves it out too, so
         * the two stay consistent.
         */
        public final boolean equals(Object other) {
            if (!(other instanceof DrmInitData.SchemeData)) {
                return false;
            } else if (other == this) {
                return true;
            } else {
                DrmInitData.SchemeData otherData = (DrmInitData.SchemeData) other;
                return this.mimeType.equals(otherData.mimeType) && MediaUtil.areEqual(this.uuid, otherData.uuid) && Arrays.equals(this.data, otherData.data);
            }
        }

        public final int hashCode() {
            if (this.hashCodeCache == 0) {
                int uuidHash = this.uuid.hashCode();
                // Combines the fields as (uuid*31 + mime)*31 + data, the usual 31-multiplier
                // scheme; int overflow simply wraps.
                this.hashCodeCache = ((uuidHash * 31 + this.mimeType.hashCode()) * 31 + Arrays.hashCode(this.data));
            }

            return this.hashCodeCache;
        }

        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeLong(this.uuid.getMostSignificantBits());
            parcel.writeLong(this.uuid.getLeastSignificantBits());
            parcel.writeString(this.mimeType);
            parcel.writeByteArray(this.data);
            parcel.writeByte((byte) (this.requiresSecureDecryption ? 1 : 0));
        }
    }

    public DrmInitData(List<DrmInitData.SchemeData> schemeDatas) {
        // toArray already yields a fresh array, so no extra copy is requested before sorting.
        this(false, schemeDatas.toArray(new DrmInitData.SchemeData[schemeDatas.size()]));
    }

    public DrmInitData(DrmInitData.SchemeData... schemeDatas) {
        // Varargs arrays may belong to the caller, so they are cloned before the in-place sort
        // reorders them.
        this(true, schemeDatas);
    }

    public DrmInitData(boolean copy, DrmInitData.SchemeData... schemeDatas) {
        if (copy) {
            schemeDatas = schemeDatas.clone();
        }

        // Sorting makes entries with equal UUIDs adjacent, which lets the loop below find
        // duplicates by comparing neighbours only. For example, UUIDs [B, A, B] sort to [A, B, B],
        // and the third entry triggers the exception.
        Arrays.sort(schemeDatas, this);

        int index;
        for (index = 1; index < schemeDatas.length; ++index) {
            if (DrmInitData.SchemeData.getUuid(schemeDatas[index - 1]).equals(DrmInitData.SchemeData.getUuid(schemeDatas[index]))) {
                throw new IllegalArgumentException("Duplicate data for uuid: " + DrmInitData.SchemeData.getUuid(schemeDatas[index]));
            }
        }

        this.schemes = schemeDatas;
        this.schemeCount = schemeDatas.length;
    }

    public final DrmInitData.SchemeData getSchemeData(int index) {
        // The index follows the sorted order, not the order passed in; out-of-range values throw
        // ArrayIndexOutOfBoundsException.
        return this.schemes[index];
    }

    public final int describeContents() {
        return 0;
    }

    public final int compare(Object first, Object second) {
        DrmInitData.SchemeData firstData = (DrmInitData.SchemeData) first;
        DrmInitData.SchemeData secondData = (DrmInitData.SchemeData) second;
        UUID lastUuid = MediaConstants.DEFAULT_UUID;
        int result;
        // entries with this UUID sort after all others
        if (lastUuid.equals(DrmInitData.SchemeData.getUuid(firstData))) {
            if (lastUuid.equals(DrmInitData.SchemeData.getUuid(secondData))) {
                result = 0;
            } else {
                result = 1;
            }

        } else {
            // Example: with X < Y and D the default UUID, [D, Y, X] sorts to [X, Y, D]. Two D
            // entries compare as 0, so the duplicate check still catches them.
            result = lastUuid.equals(DrmInitData.SchemeData.getUuid(secondData)) ? -1 : DrmInitData.SchemeData.getUuid(firstData).compareTo(DrmInitData.SchemeData.getUuid(secondData));
        }

        return result;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && DrmInitData.class == other.getClass()) {
            DrmInitData otherInitData = (DrmInitData) other;
            // Array order matters here, which is why the constructors sort; the same entries given
            // in different orders still end up equal.
            return Arrays.equals(this.schemes, otherInitData.schemes);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = Arrays.hashCode(this.schemes);
        }

        return this.hashCodeCache;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the sorted array, so the order survives the round trip through the parcel
        // constructor.
        parcel.writeTypedArray(this.schemes, 0);
    }

    public DrmInitData(Parcel parcel) {
        // No sort or duplicate check here; the order is whatever writeToParcel produced.
        this.schemes = parcel.createTypedArray(DrmInitData.SchemeData.CREATOR);
        this.schemeCount = this.schemes.length;
    }
}
