/*
 * Registers Tink's AEAD key types and their wrapper in the key registry. Registration runs once,
 * when the class initializes.
 */
package unnamed;

import com.google.crypto.tink.proto.RegistryConfig;

import java.security.GeneralSecurityException;

/**
 * Регистрация AEAD-примитивов Tink.
 */
public final class TinkRegistration
{
    public static final String AES_CTR_HMAC_AEAD_TYPE_URL;

    public static final String AES_GCM_TYPE_URL;

	@Deprecated
	public static final RegistryConfig EMPTY_CONFIG;

    static {
        // Экземпляры создаются только ради инициализации их классов.
        new AesCtrHmacAeadKeyType();
        // Both type URLs are string constants, assigned in the static block together with the
        // empty default RegistryConfig.
        AES_CTR_HMAC_AEAD_TYPE_URL = "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
        new AesGcmKeyType();
        AES_GCM_TYPE_URL = "type.googleapis.com/google.crypto.tink.AesGcmKey";
        new AesGcmSivKeyType();
        new AesEaxKeyType();
        new KmsAeadKeyType();
        new KmsEnvelopeAeadKeyType();
        new ChaCha20Poly1305KeyType();
        new XChaCha20Poly1305KeyType();
        EMPTY_CONFIG = RegistryConfig.getDefaultInstance();
        // If registration fails, the GeneralSecurityException is wrapped in
        // ExceptionInInitializerError, so loading the class fails instead of leaving some types
        // unregistered.
        try {registerConfigs();}
        catch (final GeneralSecurityException e) {throw new ExceptionInInitializerError(e);}
    }

    /**
     * MacRegistration.register() runs first, then eight AEAD key managers are registered, then the
     * AEAD primitive wrapper. The first checked exception stops the sequence, so the types
     * registered after that point are skipped.
     */
    public static void registerConfigs() throws GeneralSecurityException
    {
        MacRegistration.register();
        KeyRegistry.registerKeyManager(new AesCtrHmacAeadKeyType(), true);
        KeyRegistry.registerKeyManager(new AesEaxKeyType(), true);
        KeyRegistry.registerKeyManager(new AesGcmKeyType(), true);
        // This type registers through its own static method, not through
        // KeyRegistry.registerKeyManager.
        AesGcmSivKeyType.register(true);

        KeyRegistry.registerKeyManager(new ChaCha20Poly1305KeyType(), true);
        KeyRegistry.registerKeyManager(new KmsAeadKeyType(), true);
        KeyRegistry.registerKeyManager(new KmsEnvelopeAeadKeyType(), true);
        KeyRegistry.registerKeyManager(new XChaCha20Poly1305KeyType(), true);

		KeyRegistry.registerWrapper(new AeadPrimitiveWrapper());
    }
}
