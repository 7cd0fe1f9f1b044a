/*
 * Checks and decrypts framed messages from the device with XXTEA and the session key. A frame is a
 * 16-bit total length followed by ciphertext. The plaintext must begin with a 32-bit counter that
 * never goes down, then 4 bytes equal to the first word of the device initialization vector, then
 * the payload. Any failed check logs an error and returns null instead of throwing. The instance
 * keeps counter state, so it must see one device's frames in order.
 */
package gfdi.auth;

import app.gdi.transport.LogFormatter;
import binary.bytes.ByteArrayUIntKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MessageDecryptor implements Decryptor {

  private final Logger logger;
  private final byte[] sessionKey;
  /**
   * Highest counter accepted so far; it starts at 0.
   */
  private long lastCounter;
  /**
   * First 32-bit word of the device initialization vector, compared with bytes 4 to 7 of every
   * plaintext.
   */
  private final long divisor;

  public MessageDecryptor(byte[] sessionKey, byte[] deviceInitializationVector) {
    Intrinsics.checkNotNullParameter(sessionKey, "sessionKey");
    Intrinsics.checkNotNullParameter(deviceInitializationVector, "deviceInitializationVector");
    this.sessionKey = sessionKey;
    logger =
        LoggerFactory.getLogger(LogFormatter.formatTag("GarminAuthMessageDecryptor", this, null));
    divisor = ByteArrayUIntKt.readUInt32(deviceInitializationVector, 0);
  }

  @Override
  public byte[] decrypt(byte[] encrypted) {
    Intrinsics.checkNotNullParameter(encrypted, "encrypted");

    if(encrypted.length < 2) {
      logger.error("Message decryption failed: buffer is too small");
      return null;
    }

    // The first two bytes hold the length of the whole frame, including themselves. For example,
    // 20 bytes of ciphertext give 22.
    int expectBufLen = ByteArrayUIntKt.readUInt16(encrypted, 0);
    if (expectBufLen != encrypted.length)
    {
      logger.error("Message decryption failed: buffer is not the correct length {} != {}", expectBufLen, encrypted.length);
      return null;
    }

    // Skips the length prefix. decryptRange returns bytes unchanged when their count is not a
    // multiple of 4, and the later checks then run on that raw data.
    byte[] decrypted  = Xxtea.decryptRange(encrypted, 2, encrypted.length - 2, this.sessionKey, false);

    // Ten bytes cover the counter, the initialization-vector word and the 16-bit length read at
    // offset 8.
    if(decrypted.length < 10) {
      logger.error("Decryption Failed: not enough bytes for header");
      return null;
    }

    long packetCounter = ByteArrayUIntKt.readUInt32(decrypted, 0);
    // An equal counter passes; only strictly older frames are dropped.
    if (packetCounter < lastCounter) {
      logger.error("Decryption Failed: packet counter < expected");
      return null;
    }

    lastCounter = packetCounter;

    long div = ByteArrayUIntKt.readUInt32(decrypted, 4);

    if(div != this.divisor) {
      logger.error("Decryption Failed: incorrect div");
      return null;
    }

    // The length at offset 8 counts from offset 8, so the returned range starts with this length
    // field itself. Trailing zero padding past 8 + bufLen is dropped.
    int bufLen = ByteArrayUIntKt.readUInt16(decrypted, 8);
    if(decrypted.length < 8 + bufLen) {
        logger.error("Decryption Failed: decrypted size ({}) < expected ({})", decrypted.length, bufLen + 8);
        return null;
    }

    return ArraysKt.copyOfRange(decrypted, 8, 8 + bufLen);
  }
}
