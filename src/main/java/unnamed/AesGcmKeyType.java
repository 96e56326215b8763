package unnamed;

import com.google.crypto.tink.aead.AesGcmKeyManager;

/** Tink's AesGcmKeyManager. */
public final class AesGcmKeyType extends TinkKeyType {
    /**
     * Passes AesGcmKeyManager::register to TinkKeyType as a method reference.
     */
    public AesGcmKeyType() {
        super(AesGcmKeyManager::register);
    }
}
