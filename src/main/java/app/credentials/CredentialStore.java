/*
 * Saves per-entity credential maps in SharedPreferences as one JSON object whose names and values
 * are both encrypted under the keystore alias "CredentialStore". Each name or value is stored as a
 * 16-character Base64 IV followed by the Base64 ciphertext, and decrypt splits it again at that
 * boundary. The preference key is the entity, or "entity:suffix" when a suffix is given.
 * getCredentials moves credentials still held in the old plain Settings store into the encrypted
 * store, writing through updateCredentials. The Factory builds each store and records it as the
 * shared instance.
 */
package app.credentials;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.JsonWriter;

import com.garmin.android.lib.auth.credentials.PlatformCredentialStoreIntf;
import com.garmin.android.lib.base.Settings;
import com.garmin.android.lib.base.system.AppLogger;

import java.io.IOException;
import java.io.StringWriter;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.Charsets;

public final class CredentialStore extends PlatformCredentialStoreIntf {
   public static final CredentialStore.Factory FACTORY = new CredentialStore.Factory(null);
   /**
    * Replaced on every Factory.create call; the last store created wins.
    */
   private static CredentialStore instance;
   private final SharedPreferences preferences;
   private final KeyStoreUtils keyStoreUtils;
   private static final String TAG;

   private final void log(String message) {
   }

   /**
    * Writes the whole map in one go, replacing any earlier JSON stored under the key. If any entry
    * fails to encrypt, the error is logged and nothing is written, so the stored credentials stay
    * as they were. Map keys must be Strings and values byte arrays.
    */
   @Override
   public boolean updateCredentials(String aEntity, String aSuffix, HashMap aCredentials) throws IOException {
      // A suffix of "pin" on entity "user" gives the key "user:pin"; with a null suffix the plain
      // entity is used.
      String key = aSuffix != null ? aEntity + ':' + aSuffix : null;
      if (key != null) {
         aEntity = key;
      }

      StringWriter stringWriter = new StringWriter();
      JsonWriter jsonWriter = new JsonWriter(stringWriter);
      jsonWriter.beginObject();
      Iterator iterator = aCredentials.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry it = (Map.Entry)iterator.next();

         try {
            byte[] keyBytes = ((String)it.getKey()).getBytes(Charsets.UTF_8);
            String k = this.encrypt(keyBytes);
            String v = this.encrypt((byte[])it.getValue());
            jsonWriter.name(k).value(v);
         } catch (Throwable e) {
            AppLogger.error(TAG, "Error when updating credential " + it + " for " + aEntity);
            return false;
         }
      }

      jsonWriter.endObject();
      String jsonStr = stringWriter.toString();
      if (jsonStr.length() > 0) {
         SharedPreferences.Editor editor = this.preferences.edit();
         editor.putString(aEntity, jsonStr);
         editor.apply();
         this.log("Updated credentials for " + aEntity);
         return true;
      } else {
         this.log("Unable to update credentials for " + aEntity);
         return false;
      }
   }

   /**
    * Returns an empty map when nothing is stored. A stored blob that is not valid JSON throws
    * JSONException from the constructor, outside the try. A decryption failure is logged and
    * returns only the entries decrypted before it.
    */
   @Override
   public HashMap getCredentials(String aEntity, String aSuffix) throws IOException, JSONException {
      String key = aSuffix != null ? aEntity + ':' + aSuffix : null;
      if (key == null) {
         key = aEntity;
      }

      HashMap allCredentialsForUser = new HashMap();
      String encryptedBlob = this.preferences.getString(key, "");
      if (encryptedBlob != null && encryptedBlob.length() != 0) {
         JSONObject json = new JSONObject(encryptedBlob);

         try {
            Iterator<String> names = json.keys();

            while(names.hasNext()) {
               String name = names.next();
               byte[] nameBytes = this.decrypt(name);
               String decryptedName = new String(nameBytes, Charsets.UTF_8);
               Object encryptedValue = json.get(name);
               // The name is decrypted before its value is read, because json.get needs the
               // encrypted name as stored.
               allCredentialsForUser.put(decryptedName, this.decrypt(encryptedValue.toString()));
            }

            this.log("Successfully retrieved credentials for " + key);
         } catch (Throwable e) {
            AppLogger.error(TAG, "Exception in decryption for " + key);
         }
      } else {
         // Credentials still kept in the old settings are moved into the encrypted store
         String value = Settings.getSettingsValue(aEntity, "");
         if (value.length() > 0) {
            JSONObject valueJson = new JSONObject(value);
            Iterator<String> names = valueJson.keys();

            while(names.hasNext()) {
               String name = names.next();
               Object plainValue = valueJson.get(name);
               // Values from the plain store are kept as the UTF-8 bytes of their text, matching
               // the byte[] values that updateCredentials encrypts.
               byte[] valueBytes = plainValue.toString().getBytes(Charsets.UTF_8);
               allCredentialsForUser.put(name, valueBytes);
            }

            // The re-encrypted copy is written under the suffixed key; the old settings value is
            // cleared only once that succeeds. The plain values are returned either way.
            if (this.updateCredentials(aEntity, aSuffix, allCredentialsForUser)) {
               Settings.removeSettingsValue(aEntity);
            }
         } else {
            this.log("No credentials found for " + key);
         }
      }

      return allCredentialsForUser;
   }

   /**
    * The old Settings entry is always removed by the plain entity, while the encrypted entry is
    * removed under the suffixed key when a suffix is given.
    */
   @Override
   public void removeCredentials(String aEntity, String aSuffix) {
      Settings.removeSettingsValue(aEntity);
      if (aSuffix != null) {
         aEntity = aEntity + ':' + aSuffix;
      }

      SharedPreferences.Editor editor = this.preferences.edit();
      editor.remove(aEntity);
      editor.apply();
      this.log("Removed credential for " + aEntity);
   }

   // The first 16 characters hold the Base64 IV, the rest the Base64 secret.
   private final byte[] decrypt(String text) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      // substring throws for text shorter than 16 characters; that exception is caught by the
      // Throwable handler in getCredentials.
      String ivb64 = text.substring(0, 16);
      String secb64 = text.substring(16);
      byte[] iv = Base64.decode(ivb64, Base64.NO_WRAP);
      byte[] sec = Base64.decode(secb64, Base64.NO_WRAP);
      // Must use the same alias as encrypt, or the stored data cannot be decrypted.
      return this.keyStoreUtils.decryptData("CredentialStore", sec, iv);
   }

   /**
    * Turns one plaintext into the IV-plus-ciphertext text that decrypt reads back.
    */
   private final String encrypt(byte[] plainBytes) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      EncryptedData encryptedData = this.keyStoreUtils.encryptData("CredentialStore", plainBytes);
      String ivb64 = Base64.encodeToString(encryptedData.getIv(), Base64.NO_WRAP);
      String secb64 = Base64.encodeToString(encryptedData.getSecret(), Base64.NO_WRAP);
      // 16 Base64 characters without padding hold exactly 12 bytes (12 × 8 = 96 bits = 16 × 6), so
      // any other IV length would move the split point decrypt relies on. The exception is caught
      // in updateCredentials, which then returns false.
      if (ivb64.length() != 16) {
         throw new RuntimeException("IV length is " + ivb64.length());
      } else {
         return ivb64 + secb64;
      }
   }

   private CredentialStore(SharedPreferences preferences, KeyStoreUtils keyStoreUtils) {
      super();
      this.preferences = preferences;
      this.keyStoreUtils = keyStoreUtils;
   }

   public CredentialStore(SharedPreferences preferences, KeyStoreUtils keyStoreUtils, DefaultConstructorMarker marker) {
      this(preferences, keyStoreUtils);
   }

   public static final void setInstance(CredentialStore store) {
      instance = store;
   }

   static {
      String name = CredentialStore.class.getName();
      TAG = name;
   }

   /**
    * The public way to build a store; create both makes the instance and sets it as the shared
    * one.
    */
   public static final class Factory {
      private Factory() {
      }

      public final CredentialStore create(SharedPreferences aSharedPreferences, KeyStoreUtils aKeyStoreUtils) {
         CredentialStore it = new CredentialStore(aSharedPreferences, aKeyStoreUtils, null);
         CredentialStore.setInstance(it);
         return it;
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
