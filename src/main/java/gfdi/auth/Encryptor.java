/*
 * Declares a single operation that maps a byte buffer to encrypted bytes.
 */
package gfdi.auth;

public interface Encryptor {
  byte[] encrypt(byte[] buffer);
}
