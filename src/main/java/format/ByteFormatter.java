/*
 * Stateless helper that turns a byte array into one readable log string.
 */
package format;

/**
 * Formats bytes for logs as upper-case hex pairs separated by spaces; null becomes "null".
 */
public final class ByteFormatter {
    private ByteFormatter() {
    }

    public static String format(byte[] aData) {
        if (aData == null) {
            return "null";
        }
        // Two hex digits plus one separator per byte, so {0x0A, (byte) 0xFF} gives "0A FF" within
        // the reserved six characters.
        StringBuilder sb = new StringBuilder(aData.length * 3);
        for (int i = 0; i < aData.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            // Masking stops negative bytes from sign-extending, so -1 prints as FF.
            sb.append(String.format("%02X", aData[i] & 0xFF));
        }
        return sb.toString();
    }
}
