/*
 * Passes KmsAeadKeyManager's static register method to TinkKeyType as this key type's registering
 * step.
 */
package unnamed;

import com.google.crypto.tink.aead.KmsAeadKeyManager;

/** Tink's KmsAeadKeyManager. */
public final class KmsAeadKeyType extends TinkKeyType {
    public KmsAeadKeyType() {
        super(KmsAeadKeyManager::register);
    }
}
