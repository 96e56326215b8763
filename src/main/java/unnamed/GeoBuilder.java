/*
 * Unset coordinates stay 0.0. build uses Java's double-to-text conversion, so 1.5 and 2 give
 * "geo:1.5,2.0".
 */
package unnamed;

/**
 * Builds the geo: URI a scanned location is stored as, "geo:latitude,longitude".
 */
public class GeoBuilder {
    public double latitude;
    public double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String build() {
        return "geo:" + latitude + "," + longitude;
    }
}
