/*
 * Immutable holder for a session's credential, tokens, expiry, display details and flags. It is
 * written to a parcel in the numbered-field format that ParcelWriter produces and is read back
 * through SessionInfoCreator. Accessors return the stored values as they are.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionInfo extends SafeParcelableBase {
  public static final Parcelable.Creator<SessionInfo> CREATOR = new SessionInfoCreator();
  public final SessionCredential credential;
  public final String idToken;
  public final String accessToken;
  /**
   * Stored and parcelled as is; no code here compares it against the current time.
   */
  public final long expiresAt;
  public final boolean consented;
  public final boolean remembered;
  public final String displayName;
  public final String photoUrl;
  public final boolean enabled;

  public SessionInfo(SessionCredential credential, String idToken, String accessToken, long expiresAt, boolean consented, boolean remembered, String displayName, String photoUrl, boolean enabled) {
    this.credential = credential;
    this.idToken = idToken;
    this.accessToken = accessToken;
    this.expiresAt = expiresAt;
    this.consented = consented;
    this.remembered = remembered;
    this.displayName = displayName;
    this.photoUrl = photoUrl;
    this.enabled = enabled;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The header start position returned here must be handed to finishObjectHeader after all
    // fields are written, which completes the object's header around them.
    int header = ParcelWriter.beginObjectHeader(parcel);
    // Each field carries a fixed numeric ID from 1 to 9. The reading side matches fields by these
    // IDs, so renumbering one breaks reading of existing parcels.
    ParcelWriter.writeParcelable(parcel, 1, this.credential, flags, false);
    ParcelWriter.writeString(parcel, 2, this.idToken, false);
    ParcelWriter.writeString(parcel, 3, this.accessToken, false);
    ParcelWriter.writeLong(parcel, 4, this.expiresAt);
    ParcelWriter.writeBoolean(parcel, 5, this.consented);
    ParcelWriter.writeBoolean(parcel, 6, this.remembered);
    ParcelWriter.writeString(parcel, 7, this.displayName, false);
    ParcelWriter.writeString(parcel, 8, this.photoUrl, false);
    ParcelWriter.writeBoolean(parcel, 9, this.enabled);
    ParcelWriter.finishObjectHeader(parcel, header);
  }
  public final SessionCredential getCredential() {
    return this.credential;
  }
  public final String getIdToken() {
    return this.idToken;
  }
  public final String getAccessToken() {
    return this.accessToken;
  }
  public final long getExpiresAt() {
    return this.expiresAt;
  }
  public final boolean getConsented() { return this.consented; }
  public final String getDisplayName() {
    return this.displayName;
  }
  public final String getPhotoUrl() {
    return this.photoUrl;
  }
  public final boolean getEnabled() { return this.enabled; }
}
