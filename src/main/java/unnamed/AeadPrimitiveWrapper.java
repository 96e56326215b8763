/*
 * Calls AeadWrapper.register, which adds Tink's AEAD wrapper to its Registry; any failure surfaces
 * as GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.aead.AeadWrapper;

import java.security.GeneralSecurityException;

/** Tink's AeadWrapper (package-private constructor), registered through its own register method. */
public final class AeadPrimitiveWrapper {
    void register() throws GeneralSecurityException {
        AeadWrapper.register();
    }
}
