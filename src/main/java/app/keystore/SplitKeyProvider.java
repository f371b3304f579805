/*
 * Provides a per-name AES secret key held in the Android keystore, creating it the first time a
 * name is used and reading the stored key afterwards. The name passed to the constructor is turned
 * into the keystore alias, so two providers built with the same name share one key.
 */
package app.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import util.StringUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class SplitKeyProvider {
    public final String alias;

    public SplitKeyProvider(String str) {
        // Example: the name "user" gives the alias "split_key_user".
        this.alias = StringUtils.concat("split_key_", str);
    }

    // Returns the AES key stored under the alias, generating it in the Android keystore on first use.
    public final SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore instance has to be loaded before containsAlias or getKey can be
        // called; it takes no input stream or password.
        keyStore.load(null);
        String str = this.alias;
        if (!keyStore.containsAlias(str)) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The key is generated inside the keystore under the alias with a 128-bit size, CBC
            // blocks and PKCS7 padding, so the next call finds the alias and takes the getKey path
            // instead.
            keyGenerator.init(new KeyGenParameterSpec.Builder(str, 3).setKeySize(128).setBlockModes("CBC").setRandomizedEncryptionRequired(false).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
            return keyGenerator.generateKey();
        }
        // The stored entry is read with no password and cast to SecretKey.
        return (SecretKey) keyStore.getKey(str, null);
    }
}
