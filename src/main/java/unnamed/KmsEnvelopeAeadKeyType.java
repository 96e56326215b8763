/*
 * Passes KmsEnvelopeAeadKeyManager's static register method to TinkKeyType as this key type's
 * registering step.
 */
package unnamed;

import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;

/** Tink's KmsEnvelopeAeadKeyManager. */
public final class KmsEnvelopeAeadKeyType extends TinkKeyType {
    public KmsEnvelopeAeadKeyType() {
        super(KmsEnvelopeAeadKeyManager::register);
    }
}
