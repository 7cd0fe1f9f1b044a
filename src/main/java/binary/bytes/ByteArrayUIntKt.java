/*
 * Reads and writes little-endian unsigned integers at a given offset in a byte array, matching the
 * byte order of the stream writers. No bounds are checked beyond Java's own, so an offset too
 * close to the end throws ArrayIndexOutOfBoundsException.
 */
package binary.bytes;

import kotlin.jvm.internal.Intrinsics;

public abstract class ByteArrayUIntKt {
   public static final int readUInt16(byte[] bytes, int offset) {
      Intrinsics.checkNotNullParameter(bytes, "$this$readUInt16");
      // Masking each byte with 255 stops sign extension; bytes FF 01 give 0x01FF, which is 511.
      return bytes[offset + 0] & 255 | (bytes[offset + 1] & 255) << 8;
   }

   public static final long readUInt32(byte[] bytes, int offset) {
      Intrinsics.checkNotNullParameter(bytes, "$this$readUInt32");
      // The result is a long because a top byte of 0x80 or more would make an int negative; FF FF
      // FF FF reads as 4294967295.
      return bytes[offset + 0] & 255L | ((long)bytes[offset + 1] & 255L) << 8 | ((long)bytes[offset + 2] & 255L) << 16 | ((long)bytes[offset + 3] & 255L) << 24;
   }

   public static final int readUInt8(byte[] bytes, int offset) {
      Intrinsics.checkNotNullParameter(bytes, "$this$readUInt8");
      return bytes[offset] & 255;
   }

   public static final void writeUInt16(byte[] bytes, int offset, int value) {
      Intrinsics.checkNotNullParameter(bytes, "$this$writeUInt16");
      bytes[offset + 0] = (byte)(value & 255);
      // Only the low 16 bits of the value are stored.
      bytes[offset + 1] = (byte)(value >> 8 & 255);
   }

   /**
    * Only the low 32 bits of the long are stored.
    */
   public static final void writeUInt32(byte[] bytes, int offset, long value) {
      Intrinsics.checkNotNullParameter(bytes, "$this$writeUInt32");
      bytes[offset + 0] = (byte)((int)(value & 255L));
      bytes[offset + 1] = (byte)((int)(value >> 8 & 255L));
      bytes[offset + 2] = (byte)((int)(value >> 16 & 255L));
      bytes[offset + 3] = (byte)((int)(value >> 24 & 255L));
   }
}
