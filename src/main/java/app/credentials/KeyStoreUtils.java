/*
 * Encrypts and decrypts byte arrays with AES-GCM under a named key held by the Android key store.
 * encryptData returns the IV together with the ciphertext, and decryptData needs both back along
 * with the same alias. getKey serves both methods and creates the key the first time an alias is
 * used.
 */
package app.credentials;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts and decrypts small blobs with an AES/GCM key that the Android key store keeps under a
 * given alias; the key is made on first use. GCM IVs are 12 bytes, 16 characters in Base64.
 */
public class KeyStoreUtils {
   private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
   private static final String TRANSFORMATION = "AES/GCM/NoPadding";
   private static final int TAG_LENGTH_BITS = 128;

   public final EncryptedData encryptData(String alias, byte[] plain) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      Cipher cipher = Cipher.getInstance(TRANSFORMATION);
      // No IV is passed, so the cipher makes a fresh one for each call; it is read back with getIV
      // and must be kept with the ciphertext.
      cipher.init(Cipher.ENCRYPT_MODE, this.getKey(alias));
      // The result carries the 128-bit tag after the encrypted bytes, so 10 bytes of plain text
      // give 26 bytes.
      byte[] secret = cipher.doFinal(plain);
      return new EncryptedData(cipher.getIV(), secret);
   }

   public final byte[] decryptData(String alias, byte[] secret, byte[] iv) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      Cipher cipher = Cipher.getInstance(TRANSFORMATION);
      cipher.init(Cipher.DECRYPT_MODE, this.getKey(alias), new GCMParameterSpec(TAG_LENGTH_BITS, iv));
      // A wrong IV, a wrong alias or altered bytes fail the tag check here and throw
      // AEADBadTagException, a kind of BadPaddingException, instead of returning data.
      return cipher.doFinal(secret);
   }

   /**
    * Returns the key stored under the alias, generating it in the Android key store when absent.
    */
   protected SecretKey getKey(String alias) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
      KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
      // The key store must be loaded before use; null means no input stream and no password.
      keyStore.load(null);
      KeyStore.Entry entry = keyStore.getEntry(alias, null);
      // An entry of any other kind under the alias, or no entry at all, falls through to
      // generating a new AES key.
      if (entry instanceof KeyStore.SecretKeyEntry) {
         return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
      }
      KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
      // The GCM mode and lack of padding must match TRANSFORMATION, or initializing the cipher
      // with this key fails.
      generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
              .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
              .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
              .build());
      return generator.generateKey();
   }
}
