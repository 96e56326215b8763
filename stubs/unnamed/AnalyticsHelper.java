// Stand-in for Firebase Analytics: another name for the one logger in Analytics.
package unnamed;

public final class AnalyticsHelper extends Analytics {
}
