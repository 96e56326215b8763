/*
 * Passes XChaCha20Poly1305KeyManager::register to TinkKeyType, so registerManager registers that
 * Tink manager.
 */
package unnamed;

import com.google.crypto.tink.aead.XChaCha20Poly1305KeyManager;

/** Tink's XChaCha20Poly1305KeyManager. */
public final class XChaCha20Poly1305KeyType extends TinkKeyType {
    public XChaCha20Poly1305KeyType() {
        super(XChaCha20Poly1305KeyManager::register);
    }
}
