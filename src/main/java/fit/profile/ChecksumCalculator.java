/*
 * Computes the CRC bit by bit with no lookup table; each call returns the new CRC, which the
 * caller feeds into the next call.
 */
package fit.profile;

/**
 * The FIT CRC-16 (reflected polynomial 0xA001, initial value 0), fed one byte at a time. The CRC
 * over a whole file including its trailing CRC is 0.
 */
public abstract class ChecksumCalculator {

    public static int update(int crc, byte b) {
        // Masking the byte to 0..255 keeps a negative byte from sign-extending into the high bits.
        crc = (crc ^ (b & 0xFF)) & 0xFFFF;
        for (int i = 0; i < 8; i++) {
            crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
        }
        return crc;
    }

    public static int update(int crc, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            crc = update(crc, bytes[i]);
        }
        return crc;
    }
}
