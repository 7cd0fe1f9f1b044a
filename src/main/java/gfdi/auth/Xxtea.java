/*
 * Implements XXTEA over 32-bit words. Byte ranges and the key are packed little-endian into int
 * arrays, changed in place by encryptBlock or decryptBlock, then unpacked back to bytes.
 * encryptRange can prepend a pad count and pad to whole words, and decryptRange with aligned set
 * strips them again.
 */
package gfdi.auth;

import java.util.Arrays;

public abstract class Xxtea {

    /**
     * Packs bytes little-endian and rounds up. For example, 5 bytes give 2 ints, with byte 4 in
     * the low bits of the second int and the rest zero.
     */
    private static int[] bytesToIntArray(byte[] s, int offset, int size) {
        int[] result = new int[(size & 3) == 0 ? size >>> 2 : (size >>> 2) + 1];
        for (int i = 0; i < size; ++i) {
            result[i >>> 2] |= (s[i + offset] & 0xff) << ((i & 3) << 3);
        }
        return result;
    }

    public static byte[] decryptRange(byte[] s, int offset, int length, byte[] key, boolean aligned) {

        // Empty input gives an empty array. A length not divisible by 4 is returned as a plain
        // copy, without decrypting.
        if (length == 0) {
            return new byte[0];
        } else if (length % 4 != 0) {
            return Arrays.copyOfRange(s, offset, offset + length);
        } else {
            byte[] decrypted = intsToBytes(decryptBlock(bytesToIntArray(s, offset, length), bytesToIntArray(key, 0, key.length)));
            if (aligned) {
                // The first plaintext byte is the pad count minus 1, as written by encryptRange.
                // For example, a 12-byte block starting with 4 yields 12 - 5 = 7 data bytes from
                // offset 1.
                int totalPad = decrypted[0];
                int actualSize = decrypted.length - (totalPad + 1);
                byte[] buffer = new byte[actualSize];
                System.arraycopy(decrypted, 1, buffer, 0, actualSize);
                return buffer;
            } else {
                return decrypted;
            }
        }
    }

    public static int[] decryptBlock(int[] v, int[] k) {
        int n = v.length;
        int z = v[n - 1];
        int y = v[0];

        // Starts sum at the value encryptBlock reaches after its last round and adds one step per
        // round. The loop therefore ends at 0 after 52 / n + 6 rounds, for example 19 for a
        // 16-byte block.
        int sum = (52 / n + 6) * -1640531527;
        do {
            int e = sum >>> 2 & 3;
            int p;
            for (p = n - 1; p > 0; p--) {
                z = v[p - 1];
                // k[p & 3 ^ e] only indexes 0 to 3, so the key must pack into at least four ints,
                // which means 13 or more bytes.
                y = v[p] - (((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z));
                v[p] = y;
            }
            z = v[n - 1];
            y = v[0] -= (((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z));
            sum += 1640531527;
        } while (sum != 0);

        return v;
    }

    public static byte[] encryptRange(byte[] s, int offset, int length, byte[] key, boolean align) {

        if (length == 0) {
            return new byte[0];
        } else {
            byte[] buffer;
            if (align) {
                // npad is 1 to 4 at this point, and 1 becomes 5. For example, length 7 gives a
                // 12-byte total whose first byte is 4, and length 8 gives a 12-byte total whose
                // first byte is 3. Bytes after the data stay zero.
                int npad = (4 - (length % 4));
                if (npad == 1) {
                    npad = 5;
                } else if (npad == 0) {
                    npad = 4;
                }

                int totalSize = length + npad;
                buffer = new byte[totalSize];
                buffer[0] = (byte) (npad - 1);

                System.arraycopy(s, offset, buffer, 1, length);
                s = buffer;
                offset = 0;
                length = totalSize;
            }

            // Without align, a length not divisible by 4 is zero-extended by bytesToIntArray, so
            // 13 bytes encrypt to 16.
            return intsToBytes(encryptBlock(bytesToIntArray(s, offset, length), bytesToIntArray(key, 0, key.length)));
        }
    }

    public static byte[] encrypt(byte[] s, byte[] key, boolean align) {
        return encryptRange(s, 0, s.length, key, align);
    }

    public static int[] encryptBlock(int[] v, int[] k) {
        int n = v.length;
        // Each round updates every word once; decryptBlock recomputes the same count.
        int rounds = 52 / n + 6;

        int z = v[n - 1];

        int sum = 0;
        do {
            sum -= 1640531527;
            int e = sum >>> 2 & 3;
            int p;
            for (p = 0; p < n - 1; p++) {
                int y = v[p + 1];
                z = v[p] += ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
            }
            int y = v[0];
            z = v[n - 1] += ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
        } while (--rounds > 0);

        return v;
    }

    private static byte[] intsToBytes(int[] v) {
        // Unpacks little-endian, four bytes per int, so the output is always 4 * v.length bytes.
        byte[] bytes = new byte[v.length << 2];
        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] = ((byte) (v[i >>> 2] >>> ((i & 3) << 3) & 0xFF));
        }
        return bytes;
    }
}
