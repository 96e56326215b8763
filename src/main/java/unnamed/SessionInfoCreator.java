/*
 * Rebuilds a SessionInfo from a SafeParcelable-format parcel. It reads field headers up to the
 * object's end offset and stores each known field in a local. It then calls the nine-argument
 * constructor once, and any field missing from the parcel keeps the default set below.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a SessionInfo by the field ids its writeToParcel writes (1 to 9). */
public final class SessionInfoCreator implements Parcelable.Creator<SessionInfo> {
    @Override
    public SessionInfo createFromParcel(Parcel parcel) {
        // validateObjectHeader reads this object's own header and returns the absolute position
        // where its data ends; the loop stops there, so anything after this object is left for the
        // caller.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for fields that were never written: null references, 0 for the expiry and false
        // for the flags.
        SessionCredential credential = null;
        String idToken = null;
        String accessToken = null;
        long expiresAt = 0L;
        boolean consented = false;
        boolean remembered = false;
        String displayName = null;
        String photoUrl = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: credential = SafeParcelReader.createParcelable(parcel, header, SessionCredential.CREATOR); break;
                case 2: idToken = SafeParcelReader.createString(parcel, header); break;
                case 3: accessToken = SafeParcelReader.createString(parcel, header); break;
                case 4: expiresAt = SafeParcelReader.readLong(parcel, header); break;
                case 5: consented = SafeParcelReader.readBoolean(parcel, header); break;
                case 6: remembered = SafeParcelReader.readBoolean(parcel, header); break;
                case 7: displayName = SafeParcelReader.createString(parcel, header); break;
                case 8: photoUrl = SafeParcelReader.createString(parcel, header); break;
                case 9: enabled = SafeParcelReader.readBoolean(parcel, header); break;
                // An unknown field id is skipped by the size recorded in its header, so a parcel
                // carrying extra fields still reads.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SessionInfo(credential, idToken, accessToken, expiresAt, consented, remembered, displayName, photoUrl, enabled);
    }

    @Override
    public SessionInfo[] newArray(int size) {
        return new SessionInfo[size];
    }
}
