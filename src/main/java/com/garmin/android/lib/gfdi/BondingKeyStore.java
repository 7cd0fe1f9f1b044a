/*
 * Keeps bonding material per connection id in memory to answer AuthStorage lookups. storeKeys
 * creates or replaces the entry holding the long-term key, the EDIV and the random number.
 * storeKey attaches a passkey only to an entry that already exists. The three getters map
 * getSessionKey to the long-term key, getKey to the EDIV and getIv to the random number. Each
 * getter returns the stored array itself. hasKey reports true for every id, and the two send
 * methods only check their arguments.
 */
package com.garmin.android.lib.gfdi;

import gfdi.auth.AuthStorage;
import gfdi.auth.AuthCallback;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BondingKeyStore implements AuthStorage {
    /**
     * One entry per connection id; nothing is written to storage, so entries last only as long as
     * this instance.
     */
    private final HashMap<String, AuthEntry> keys = new HashMap<>();

    /**
     * Equality and hashing look only at the three key arrays; the mutable passkey is left out of
     * both.
     */
    private static final class AuthEntry {
        private final byte[] encryptedDiversifier;
        private final byte[] longTermKey;
        private byte[] passkey;
        private final byte[] randomNumber;

        public final void setPasskey(byte[] bArr) {
            this.passkey = bArr;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AuthEntry)) {
                return false;
            }
            AuthEntry authEntry = (AuthEntry) other;
            if (!Intrinsics.areEqual(this.longTermKey, authEntry.longTermKey) || !Intrinsics.areEqual(this.encryptedDiversifier, authEntry.encryptedDiversifier) || !Intrinsics.areEqual(this.randomNumber, authEntry.randomNumber)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Combines the three content hashes with multiplier 31. For example, hashes 1, 2 and 3
            // give (1*31+2)*31+3 = 1026.
            return (((Arrays.hashCode(this.longTermKey) * 31) + Arrays.hashCode(this.encryptedDiversifier)) * 31) + Arrays.hashCode(this.randomNumber);
        }

        @Override // java.lang.Object
        public String toString() {
            // The passkey is not included in the text.
            return "AuthEntry(longTermKey=" + Arrays.toString(this.longTermKey) + ", encryptedDiversifier=" + Arrays.toString(this.encryptedDiversifier) + ", randomNumber=" + Arrays.toString(this.randomNumber) + ')';
        }

        public AuthEntry(byte[] longTermKey, byte[] encryptedDiversifier, byte[] randomNumber) {
            Intrinsics.checkNotNullParameter(longTermKey, "longTermKey");
            Intrinsics.checkNotNullParameter(encryptedDiversifier, "encryptedDiversifier");
            Intrinsics.checkNotNullParameter(randomNumber, "randomNumber");
            this.longTermKey = longTermKey;
            this.encryptedDiversifier = encryptedDiversifier;
            this.randomNumber = randomNumber;
        }

        public final byte[] getEncryptedDiversifier() {
            return this.encryptedDiversifier;
        }

        public final byte[] getLongTermKey() {
            return this.longTermKey;
        }

        public final byte[] getRandomNumber() {
            return this.randomNumber;
        }
    }

    /**
     * Returns true for any id, even one with no entry, so a caller may then get null from the
     * getters below.
     */
    @Override // gfdi.auth.AuthStorage
    public boolean hasKey(String connectionId) {
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        return true;
    }

    /**
     * Each getter returns null until storeKeys has run for that id.
     */
    @Override // gfdi.auth.AuthStorage
    public byte[] getSessionKey(String connectionId) {
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        AuthEntry it = this.keys.get(connectionId);
        return it != null ? it.getLongTermKey() : null;
    }

    @Override // gfdi.auth.AuthStorage
    public byte[] getKey(String connectionId) {
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        AuthEntry it = this.keys.get(connectionId);
        return it != null ? it.getEncryptedDiversifier() : null;
    }

    @Override // gfdi.auth.AuthStorage
    public byte[] getIv(String connectionId) {
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        AuthEntry it = this.keys.get(connectionId);
        return it != null ? it.getRandomNumber() : null;
    }

    @Override // gfdi.auth.AuthStorage
    public void storeKey(String connectionId, byte[] passkey) {
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        Intrinsics.checkNotNullParameter(passkey, "passkey");
        // A passkey for an id without an entry is silently dropped, so storeKeys must come first.
        AuthEntry entry = this.keys.get(connectionId);
        if (entry != null) {
            entry.setPasskey(passkey);
        }
    }

    @Override // gfdi.auth.AuthStorage
    public void storeKeys(String connectionId, byte[] ltk, byte[] ediv, byte[] randomNumber) {
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        Intrinsics.checkNotNullParameter(ltk, "ltk");
        Intrinsics.checkNotNullParameter(ediv, "ediv");
        Intrinsics.checkNotNullParameter(randomNumber, "randomNumber");
        // Replacing the entry also discards any passkey set on the previous one.
        this.keys.put(connectionId, new AuthEntry(ltk, ediv, randomNumber));
    }

    /**
     * The callback is accepted but never invoked.
     */
    @Override // gfdi.auth.AuthStorage
    public void sendRequest(String connectionId, AuthCallback passkeyHandler) {
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        Intrinsics.checkNotNullParameter(passkeyHandler, "passkeyHandler");
    }

    @Override // gfdi.auth.AuthStorage
    public void sendMessage(String connectionId, int value, AuthCallback passkeyHandler) {
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        Intrinsics.checkNotNullParameter(passkeyHandler, "passkeyHandler");
    }
}
