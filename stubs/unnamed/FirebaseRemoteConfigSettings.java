// Stand-in for Firebase's FirebaseRemoteConfigSettings: the remote-config stand-in never fetches
// from a server, so the minimum fetch interval is kept and not used.
package unnamed;

public class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 43200;

        /** setMinimumFetchIntervalInSeconds */
        public Builder d(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds);
        }
    }
}
