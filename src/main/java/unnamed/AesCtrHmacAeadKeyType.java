package unnamed;

import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;

/** Tink's AesCtrHmacAeadKeyManager. */
public final class AesCtrHmacAeadKeyType extends TinkKeyType {
    /**
     * Gives TinkKeyType the register method of AesCtrHmacAeadKeyManager as a method reference.
     */
    public AesCtrHmacAeadKeyType() {
        super(AesCtrHmacAeadKeyManager::register);
    }
}
