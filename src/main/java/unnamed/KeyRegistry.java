/*
 * Hands each registration to the object itself: a key type registers its own manager and the
 * wrapper registers itself. Failures surface as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Tink's Registry, for the key types and wrapper named in this package. */
public final class KeyRegistry {
    private KeyRegistry() {
    }

    public static void registerKeyManager(TinkKeyType keyType, boolean newKeyAllowed) throws GeneralSecurityException {
        keyType.registerManager(newKeyAllowed);
    }

    public static void registerWrapper(AeadPrimitiveWrapper wrapper) throws GeneralSecurityException {
        wrapper.register();
    }
}
