package unnamed;

/**
 * Builds the "geo:latitude,longitude" URI of a location QR code: the same builder as GeoBuilder.
 */
public class LocationContentBuilder extends GeoBuilder {
}
