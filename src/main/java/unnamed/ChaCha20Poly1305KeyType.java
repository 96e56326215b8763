/*
 * The registration is passed as a method reference, so building this object registers nothing by
 * itself.
 */
package unnamed;

import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;

/** Tink's ChaCha20Poly1305KeyManager. */
public final class ChaCha20Poly1305KeyType extends TinkKeyType {
    public ChaCha20Poly1305KeyType() {
        super(ChaCha20Poly1305KeyManager::register);
    }
}
