/*
 * Builds outgoing frames in the layout MessageDecryptor checks. A frame holds a 32-bit counter,
 * the first four host initialization-vector bytes, the payload and zero padding, all
 * XXTEA-encrypted with the session key and prefixed by a 16-bit total length. The counter belongs
 * to the instance, so each encryptor numbers its frames from 0 upward.
 */
package gfdi.auth;

import binary.bytes.ByteArrayUIntKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEncryptor implements Encryptor {

  public static final Companion Companion = new Companion(null);

  private final byte[] sessionKey;
  private final byte[] hostInitVector;
  /**
   * Incremented after each use, so the first frame carries 0.
   */
  private long counter;

  public MessageEncryptor(byte[] sessionKey, byte[] hostInitializationVector) {
    Intrinsics.checkNotNullParameter(sessionKey, "sessionKey");
    Intrinsics.checkNotNullParameter(hostInitializationVector, "hostInitializationVector");
    this.sessionKey = sessionKey;
    this.hostInitVector = hostInitializationVector;
  }

  @Override
  public byte[] encrypt(byte[] buffer) {
    Intrinsics.checkNotNullParameter(buffer, "buffer");
    byte[] rawData = new byte[buffer.length + 8];

    ByteArrayUIntKt.writeUInt32(rawData, 0, counter++);

    System.arraycopy(hostInitVector, 0, rawData, 4, 4);
    System.arraycopy(buffer, 0, rawData, 8, buffer.length);

    // Always adds 1 to 4 zero bytes, a whole extra word when the data is already aligned. A 5-byte
    // buffer gives 13 raw bytes padded to 16, and an 8-byte buffer gives 16 padded to 20.
    int paddedSize = rawData.length + (4 - (rawData.length % 4));
    byte[] paddedBuffer = new byte[paddedSize];
    System.arraycopy(rawData, 0, paddedBuffer, 0, rawData.length); // Will be zeroed by array constructor

    // paddedSize is a multiple of 4 and at least 12, so the ciphertext is exactly paddedSize
    // bytes.
    byte[] encrypted = Xxtea.encryptRange(paddedBuffer, 0, paddedBuffer.length, this.sessionKey, false);

    byte[] finalBuffer = new byte[encrypted.length + 2];
    // The written length includes the two prefix bytes, which matches MessageDecryptor's check.
    ByteArrayUIntKt.writeUInt16(finalBuffer, 0, finalBuffer.length);
    System.arraycopy(encrypted, 0, finalBuffer, 2, encrypted.length);

    return finalBuffer;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
