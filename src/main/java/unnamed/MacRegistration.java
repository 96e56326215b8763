/*
 * Registers Tink's MAC key managers through MacConfig. This must happen before Tink can hand out
 * MAC primitives for a keyset.
 */
package unnamed;

import com.google.crypto.tink.mac.MacConfig;

import java.security.GeneralSecurityException;

/** Tink's MacConfig: registers the MAC key managers. */
public final class MacRegistration {
    private MacRegistration() {
    }

    public static void register() throws GeneralSecurityException {
        MacConfig.register();
    }
}
