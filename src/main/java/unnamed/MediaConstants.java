/*
 * Holds a fixed UUID constant. The private constructor keeps the class from being instantiated.
 */
package unnamed;

import java.util.UUID;

/** Media constants. */
public final class MediaConstants {
    /** The nil UUID: DRM data common to every scheme. */
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);

    private MediaConstants() {
    }
}
