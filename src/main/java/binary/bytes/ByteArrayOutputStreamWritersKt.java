/*
 * Little-endian writers that append unsigned integers of 8, 16 and 32 bits, and strings prefixed
 * by a one-byte length, to a ByteArrayOutputStream. Each writer keeps only the low bytes of its
 * value, so callers get no error when a value exceeds the field's width.
 */
package binary.bytes;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import kotlin.text.Charsets;

public abstract class ByteArrayOutputStreamWritersKt {
   /**
    * Writes the low byte first; for example 0x1234 appends 0x34 then 0x12, and any bits above 16
    * are dropped.
    */
   public static final void writeUInt16(ByteArrayOutputStream stream, int value) {
      Intrinsics.checkNotNullParameter(stream, "$this$writeUInt16");
      stream.write(value & 255);
      stream.write(value >> 8 & 255);
   }

   public static final void writeUInt32(ByteArrayOutputStream stream, int value) {
      Intrinsics.checkNotNullParameter(stream, "$this$writeUInt32");
      // Widening sign-extends a negative int, but only the low 32 bits are written, so -1 still
      // comes out as FF FF FF FF.
      writeUInt32(stream, (long)value);
   }

   public static final void writeUInt32(ByteArrayOutputStream stream, long value) {
      Intrinsics.checkNotNullParameter(stream, "$this$writeUInt32");
      stream.write((int)(value & 255L));
      stream.write((int)(value >> 8 & 255L));
      stream.write((int)(value >> 16 & 255L));
      stream.write((int)(value >> 24 & 255L));
   }

   /**
    * Bits above the low 8 are discarded, so 300 is written as 44.
    */
   public static final void writeUInt8(ByteArrayOutputStream stream, int value) {
      Intrinsics.checkNotNullParameter(stream, "$this$writeUInt8");
      stream.write(value & 255);
   }

   public static final void writeUtf8String(ByteArrayOutputStream stream, String value) {
      // The byte-array write inherited from OutputStream declares IOException, so the body is
      // wrapped and any throwable is rethrown unchecked.
      try {
         Intrinsics.checkNotNullParameter(stream, "$this$writeUtf8String");
         Intrinsics.checkNotNullParameter(value, "value");
         // An empty string becomes a single zero length byte with no payload.
         if (value.length() == 0) {
            stream.write(0);
         } else {
            byte[] encoded = value.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(encoded, "(this as java.lang.String).getBytes(charset)");
            byte[] bytes = encoded;
            // Length is written as a single byte, so the payload is capped at 255 bytes
            if (encoded.length > 255) {
               // Truncation counts encoded bytes, not characters; a 300-byte encoding keeps its
               // first 255 bytes.
               bytes = Arrays.copyOf(encoded, 255);
               Intrinsics.checkNotNullExpressionValue(bytes, "java.util.Arrays.copyOf(this, newSize)");
            }

            // The length byte is written before the payload, so a reader can take it and then read
            // exactly that many bytes.
            stream.write(bytes.length);
            stream.write(bytes);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows the given throwable unchanged without declaring checked exceptions
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
