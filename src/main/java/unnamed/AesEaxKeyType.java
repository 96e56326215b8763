package unnamed;

import com.google.crypto.tink.aead.AesEaxKeyManager;

/** Tink's AesEaxKeyManager. */
public final class AesEaxKeyType extends TinkKeyType {
    /**
     * Passes AesEaxKeyManager::register to TinkKeyType as a method reference.
     */
    public AesEaxKeyType() {
        super(AesEaxKeyManager::register);
    }
}
