/*
 * Holds one key manager's register method as a Registrar; registerManager forwards the
 * newKeyAllowed flag and lets any GeneralSecurityException escape.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * One of Tink's AEAD key managers. Tink's managers have package-private constructors, so each is
 * named here by a subclass that registers it through the manager's own register method.
 */
public abstract class TinkKeyType {
    /**
     * Has the same shape as a manager's static register(boolean), so a method reference fits it.
     */
    interface Registrar {
        void register(boolean newKeyAllowed) throws GeneralSecurityException;
    }

    private final Registrar registrar;

    TinkKeyType(Registrar registrar) {
        this.registrar = registrar;
    }

    final void registerManager(boolean newKeyAllowed) throws GeneralSecurityException {
        registrar.register(newKeyAllowed);
    }
}
