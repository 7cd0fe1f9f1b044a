/*
 * Per-byte transform passed to joinToString by ByteArrayUtil.toHexString; invoke unboxes each
 * element to a byte and toHex writes it as two lowercase hex digits.
 */
package operation.queue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

final class HexFormatter extends Lambda implements Function1 {
    public static final HexFormatter INSTANCE;

    public final CharSequence toHex(byte it) {
        // %02x on a negative Byte prints its unsigned 8-bit value, so -1 gives "ff" and 10 gives
        // "0a".
        String formatted = String.format("%02x", Arrays.copyOf(new Object[]{it}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(this, *args)");
        return formatted;
    }

    @Override
    public Object invoke(Object p1) {
        return this.toHex(((Number)p1).byteValue());
    }

    static {
        INSTANCE = new HexFormatter();
    }

    HexFormatter() {
        // Arity 1 matches the single byte passed to invoke.
        super(1);
    }
}
