/*
 * Reads unsigned integers and fixed-length UTF-8 strings from a ByteBuffer at its current
 * position, advancing it. The multi-byte reads follow the buffer's own byte order, not a fixed
 * one.
 */
package binary.bytes;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

import kotlin.text.Charsets;

public abstract class ByteBufferReadersKt {
   public static final int readUInt16(ByteBuffer buffer) {
      Intrinsics.checkNotNullParameter(buffer, "$this$getUInt16");
      // The mask lifts a negative short into the unsigned range, so -1 becomes 65535.
      return buffer.getShort() & '\uffff';
   }

   public static final long readUInt32(ByteBuffer buffer) {
      Intrinsics.checkNotNullParameter(buffer, "$this$getUInt32");
      // A negative int such as -1 becomes 4294967295.
      return (long)buffer.getInt() & 4294967295L;
   }

   public static final int readUInt8(ByteBuffer buffer) {
      Intrinsics.checkNotNullParameter(buffer, "$this$getUInt8");
      return buffer.get() & 255;
   }

   public static final String readUtf8String(ByteBuffer buffer, int length) {
      Intrinsics.checkNotNullParameter(buffer, "$this$getUtf8String");
      // A zero length returns at once without touching the buffer.
      if (length == 0) {
         return "";
      } else {
         byte[] bytes = new byte[length];
         // Throws BufferUnderflowException if fewer than length bytes remain.
         buffer.get(bytes);
         return new String(bytes, Charsets.UTF_8);
      }
   }
}
