/*
 * Declares a single operation that maps encrypted bytes to decrypted bytes.
 */
package gfdi.auth;

public interface Decryptor {
  byte[] decrypt(byte[] encrypted);
}
