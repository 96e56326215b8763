/*
 * Immutable pair that GeoParser returns; the numbers are kept exactly as parsed.
 */
package unnamed;

/**
 * A point read from a geo: URI.
 */
public class GeoLocation {
    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
