// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the configuration of an ad's event listeners.
package unnamed;

public final class EventConfig {
    public static final class Builder {
        public EventConfig build() {
            return new EventConfig();
        }
    }
}
