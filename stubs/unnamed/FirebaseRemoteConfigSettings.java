// Stand-in for Firebase's FirebaseRemoteConfigSettings: the remote-config stand-in never fetches
// from a server, so the minimum fetch interval is not kept.
package unnamed;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
