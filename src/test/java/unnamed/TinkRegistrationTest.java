/*
 * Checks that TinkRegistration.registerConfigs leaves Tink's registry with a key manager for each
 * listed AEAD and MAC key type and for AES_GCM_TYPE_URL, and that an AES-GCM keyset made from a
 * template encrypts and decrypts correctly.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.aead.AesGcmKeyManager;

import org.junit.Test;

public class TinkRegistrationTest {
    @Test
    public void registersMacAndAeadKeyManagersAndWrapper() throws Exception {
        TinkRegistration.registerConfigs();
        for (String key : new String[]{"AesCtrHmacAeadKey", "AesGcmKey", "AesGcmSivKey", "AesEaxKey", "KmsAeadKey",
                "KmsEnvelopeAeadKey", "ChlDff40Bwdl7775Nny", "XCplXvu91Ffjl9855Peu", "HmacKey"}) {
            // Each name is appended to Tink's shared type-URL prefix, and the name doubles as the
            // assertion message, so a failure shows which type has no manager.
            assertNotNull(key, Registry.getUntypedKeyManager("type.googleapis.com/google.crypto.tink." + key));
        }
        assertNotNull(Registry.getUntypedKeyManager(TinkRegistration.AES_GCM_TYPE_URL));
        assertNotNull(TinkRegistration.EMPTY_CONFIG);

        // A round trip with empty associated data shows that the registered AES-GCM manager yields
        // a working Aead.
        Aead aead = KeysetHandle.generateNew(AesGcmKeyManager.aes128GcmTemplate()).getPrimitive(Aead.class);
        byte[] sealed = aead.encrypt(new byte[]{1, 2, 3}, new byte[0]);
        assertArrayEquals(new byte[]{1, 2, 3}, aead.decrypt(sealed, new byte[0]));
    }
}
