// Stand-in for Firebase Remote Config: another name for the one in FirebaseRemoteConfig.
package unnamed;

public final class RemoteSettings extends FirebaseRemoteConfig {
    private RemoteSettings() {
    }
}
