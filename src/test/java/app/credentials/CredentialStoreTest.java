/*
 * Tests CredentialStore, created through its FACTORY over a private SharedPreferences file and a
 * KeyStoreUtils whose getKey supplies the AES key. Credentials are maps of names to bytes, stored
 * under a key built from service and user. The tests read them back, remove them, move them over
 * from plain JSON kept in Settings, and treat them as absent when they cannot be decrypted. Each
 * store gets a fresh random key, and setUp sets the ApplicationContext before the store is
 * created.
 */
package app.credentials;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.Settings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The credential store that the engine saves sign-in tokens in. Robolectric has no AndroidKeyStore,
 * so the key comes from a plain AES key here; the encryption, the Base64 layout and the
 * preferences handling are the app's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CredentialStoreTest {
    private SharedPreferences preferences;
    private CredentialStore store;

    /** KeyStoreUtils with its key held in memory instead of the Android key store. */
    private static final class MemoryKeyStoreUtils extends KeyStoreUtils {
        /**
         * Each instance makes one random 256-bit AES key and returns it for every alias, so two
         * instances cannot read each other's entries.
         */
        private final SecretKey key;

        MemoryKeyStoreUtils() throws Exception {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            key = generator.generateKey();
        }

        @Override
        protected SecretKey getKey(String alias) {
            return key;
        }
    }

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationContext.setContext(context);
        // The test keeps the same preferences object it gives the store, so it can inspect the raw
        // stored text.
        preferences = context.getSharedPreferences("CredentialStore", Context.MODE_PRIVATE);
        store = CredentialStore.FACTORY.create(preferences, new MemoryKeyStoreUtils());
    }

    @Test
    public void savedCredentialsComeBackAndAreStoredEncrypted() throws Exception {
        HashMap<String, byte[]> credentials = new HashMap<>();
        credentials.put("access_token", "tok-123".getBytes(StandardCharsets.UTF_8));

        assertTrue(store.updateCredentials("service", "user1", credentials));

        // A service with a user is stored under "service:user", here "service:user1".
        String stored = preferences.getString("service:user1", "");
        assertFalse(stored.isEmpty());
        // Neither the credential name nor its value appears in the stored text, so the whole map
        // is encrypted, not just the values.
        assertFalse(stored.contains("access_token"));
        assertFalse(stored.contains("tok-123"));
        HashMap<String, byte[]> read = store.getCredentials("service", "user1");
        assertArrayEquals("tok-123".getBytes(StandardCharsets.UTF_8), read.get("access_token"));

        store.removeCredentials("service", "user1");
        // After removal a read gives an empty map, not null.
        assertTrue(store.getCredentials("service", "user1").isEmpty());
    }

    @Test
    public void plainCredentialsFromOldSettingsAreMovedIntoTheStore() throws Exception {
        // A JSON object of string values in Settings under the service name is the plain form that
        // the store moves over.
        Settings.setSettingsValue("legacy", "{\"token\":\"abc\"}");

        // With a null user the key is the service name alone, so the read looks for "legacy".
        HashMap<String, byte[]> read = store.getCredentials("legacy", null);

        // The JSON string value comes back as its UTF-8 bytes.
        assertEquals("abc", new String(read.get("token"), StandardCharsets.UTF_8));
        // Moving the entry clears the Settings value and writes an entry under "legacy" into the
        // preferences.
        assertEquals("", Settings.getSettingsValue("legacy", ""));
        assertTrue(preferences.contains("legacy"));
    }

    @Test
    public void aDamagedEntryReadsAsNoCredentials() throws Exception {
        HashMap<String, byte[]> credentials = new HashMap<>();
        credentials.put("access_token", "tok-123".getBytes(StandardCharsets.UTF_8));
        store.updateCredentials("service", null, credentials);
        // Keeps the encrypted text, to show later that a failed read leaves it in place.
        String stored = preferences.getString("service", "");
        // Another key (as after the key store lost its key) cannot open what was stored.
        CredentialStore other = CredentialStore.FACTORY.create(preferences, new MemoryKeyStoreUtils());

        // Decryption with the wrong key reads as an empty map instead of throwing.
        assertTrue(other.getCredentials("service", null).isEmpty());
        // The unreadable entry is neither deleted nor overwritten.
        assertEquals(stored, preferences.getString("service", ""));
    }

    @Test
    public void oldSettingsStayWhenTheyCannotBeEncrypted() throws Exception {
        Settings.setSettingsValue("legacy", "{\"token\":\"abc\"}");
        // This KeyStoreUtils throws on every getKey, so this store can never encrypt.
        CredentialStore failing = CredentialStore.FACTORY.create(preferences, new KeyStoreUtils() {
            @Override
            protected SecretKey getKey(String alias) throws java.security.KeyStoreException {
                throw new java.security.KeyStoreException("key store locked");
            }
        });

        // When encryption fails, the credentials are still returned from the plain Settings value.
        assertEquals("abc", new String((byte[]) failing.getCredentials("legacy", null).get("token"), StandardCharsets.UTF_8));
        // The failed move left the Settings value in place, so a store with a working key still
        // reads it afterwards.
        assertEquals("abc", new String((byte[]) store.getCredentials("legacy", null).get("token"), StandardCharsets.UTF_8));
    }
}
