// Stand-in for Play services' sign-in resolution response (play-services-auth, not served here).
package unnamed;

public final class ResolutionResponse {
}
