/*
 * Carries the IV and ciphertext that the keystore helper returns from encryption, which
 * CredentialStore.encrypt reads and Base64-encodes separately.
 */
package app.credentials;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * The constructor stores the given arrays and the getters return those same arrays, so changing
 * one afterwards changes this object.
 */
public final class EncryptedData {
   private final byte[] iv;
   private final byte[] secret;

   public final byte[] getIv() {
      return this.iv;
   }

   public final byte[] getSecret() {
      return this.secret;
   }

   public EncryptedData(byte[] iv, byte[] secret) {
      this.iv = iv;
      this.secret = secret;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof EncryptedData) {
            EncryptedData other = (EncryptedData)o;
            if (Intrinsics.areEqual(this.iv, other.iv) && Intrinsics.areEqual(this.secret, other.secret)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Hashes both arrays by content, as 31 × hash(iv) + hash(secret); with both arrays null this
    * gives 0.
    */
   @Override
   public int hashCode() {
      int result = Arrays.hashCode(this.iv);
      result = result * 31 + Arrays.hashCode(this.secret);
      return result;
   }

   @Override
   public String toString() {
      // Prints each array as a list of signed decimal bytes.
      return "Encrypted(IV=" + Arrays.toString(this.iv) + ", secret=" + Arrays.toString(this.secret) + ")";
   }
}
