// Stand-in for Play services' sign-in resolution result (play-services-auth, not served here).
package unnamed;

public final class ResolutionResult {
}
