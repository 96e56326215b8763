package unnamed;

import com.google.crypto.tink.aead.AesGcmSivKeyManager;

import java.security.GeneralSecurityException;

/** Tink's AesGcmSivKeyManager. */
public final class AesGcmSivKeyType extends TinkKeyType {
    /**
     * Passes AesGcmSivKeyManager::register to TinkKeyType as a method reference.
     */
    public AesGcmSivKeyType() {
        super(AesGcmSivKeyManager::register);
    }

    /**
     * newKeyAllowed decides whether Tink may create new keys of this type or only use existing
     * ones.
     */
    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        AesGcmSivKeyManager.register(newKeyAllowed);
    }
}
