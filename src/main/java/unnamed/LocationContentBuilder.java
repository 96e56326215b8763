package unnamed;

/**
 * Builds the "geo:latitude,longitude" URI of a location QR code.
 */
public class LocationContentBuilder {
    private double latitude;
    private double longitude;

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
