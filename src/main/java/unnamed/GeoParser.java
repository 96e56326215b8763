/*
 * Stateless; parse returns null instead of throwing for every input it cannot read.
 */
package unnamed;

/**
 * Reads latitude and longitude from "geo:lat,lng", ignoring an altitude and anything after ';' or
 * '?'. Anything else gives null.
 */
public final class GeoParser {

    private GeoParser() {
    }

    public static GeoLocation parse(String text) {
        if (text == null || !text.trim().toLowerCase().startsWith("geo:")) {
            return null;
        }
        // "geo:1.5,2,30;u=10" loses ";u=10" and splits into 1.5, 2 and 30, of which only the first
        // two are read.
        String[] parts = text.trim().substring(4).split("[;?]")[0].split(",");
        if (parts.length < 2) {
            return null;
        }
        try {
            // Non-numeric parts such as "geo:a,b" throw NumberFormatException, which becomes null.
            return new GeoLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
