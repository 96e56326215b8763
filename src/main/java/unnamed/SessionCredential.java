/*
 * Parcelable holder of one final id string: writeToParcel writes only that string, and CREATOR
 * reads it back into a new instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The credential of a sign-in session, named by its id. */
public final class SessionCredential implements Parcelable {
    public static final Parcelable.Creator<SessionCredential> CREATOR = new Parcelable.Creator<SessionCredential>() {
        @Override
        public SessionCredential createFromParcel(Parcel parcel) {
            // Reads exactly the one string writeToParcel wrote, so the two sides must change
            // together; a null id survives the round trip, since Parcel strings may be null.
            return new SessionCredential(parcel.readString());
        }

        @Override
        public SessionCredential[] newArray(int size) {
            return new SessionCredential[size];
        }
    };

    public final String id;

    public SessionCredential(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
    }
}
