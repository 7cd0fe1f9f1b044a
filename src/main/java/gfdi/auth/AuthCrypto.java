/*
 * Derives 16-byte session keys from a long-term key with XXTEA, creates random keys, and reports a
 * bitmask of supported algorithms. Each key function packs its inputs into one 16-byte block,
 * mixing in nonces or a device address. It then encrypts that block with the long-term key through
 * Xxtea without alignment, so the output is as long as the input.
 */
package gfdi.auth;

import android.util.SparseArray;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.security.SecureRandom;

abstract class AuthCrypto
{
    private static final Logger log = LoggerFactory.getLogger("GFDI#Auth");
    private static final Algorithm[] supportedAlgorithms = new Algorithm[]{ Algorithm.XXTEA };

    /**
     * Formats bytes as spaced upper-case hex for logs. For example, {0x0A, (byte)0xFF} gives "[ 0A
     * FF ]", and null or empty input gives "[None]".
     */
    private static String toHex(byte[] buffer) {
        if(buffer == null || buffer.length <= 0) {
            return "[None]";
        }

        StringBuffer builder = new StringBuffer("[ ");
        for (int i = 0; i < buffer.length; i++) {
            builder.append(String.format("%02X", buffer[i]));
            builder.append(" ");
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Returns null unless both arrays exist and have the same length, so callers must pass
     * matching sizes.
     */
    private static byte[] xor(byte[] a, byte[] b) {
        if (a == null || b == null || a.length != b.length) {
            return null;
        }

        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; ++i) {
            result[i] = ((byte) (a[i] ^ b[i]));
        }

        return result;
    }

    /**
     * Expects six colon-separated hex octets and writes them in reverse order into a 16-byte array
     * whose last ten bytes stay zero. For example, "AA:BB:CC:DD:EE:FF" yields FF EE DD CC BB AA
     * and then zeros. Fewer than six parts throw ArrayIndexOutOfBoundsException.
     */
    private static byte[] parseMacAddress(final String macAddress) {
        String[] parts = macAddress.split("[:]");
        byte[] bytes = new byte[16];

        int b = 0;
        for (int i = 5; i >= 0; --i) {
            bytes[b++] = ((byte) (Integer.parseInt(parts[i], 16) & 0xFF));
        }

        return bytes;
    }

    // SK = encrypt(encrypt(R, LTK) ^ M ^ R, LTK), with M the reversed MAC address padded to 16 bytes
    public static byte[] computeSessionKeyFromAddress(byte[] ltk, byte[] r, String macAddress) {
        // XOR with a zero block just copies r. r must be 16 bytes, because xor returns null when
        // the lengths differ.
        byte[] K = Xxtea.encrypt(xor(r, new byte[16]), ltk, false);

        byte[] mac = parseMacAddress(macAddress);
        K = xor(K, mac);
        K = xor(K, r);
        K = Xxtea.encrypt(K, ltk, false);

        return K;
    }

    public static byte[] computeSessionKey(byte[] ltk, byte[] dr, byte[] er) {
        if (ltk == null) {
            log.error(".computeSessionKey(): ltk is null");
            return null;
        }
        else if (dr == null) {
            log.error(".computeSessionKey(): masterSkd is null");
            return null;
        }
        else if (er == null) {
            log.error(".computeSessionKey(): slaveSkd is null");
            return null;
        }

        // The block is the first 8 bytes of er followed by the first 8 bytes of dr. An input
        // shorter than 8 bytes makes arraycopy throw.
        byte[] skd = new byte[16];
        System.arraycopy(er, 0, skd, 0, 8);
        System.arraycopy(dr, 0, skd, 8, 8);
        return Xxtea.encrypt(skd, ltk, false);
    }

    /**
     * Packs csk then cek the same way as computeSessionKey but without null checks, so a null
     * argument throws from arraycopy.
     */
    public static byte[] computeSessionKeyUnchecked(byte[] ltkKey, byte[] csk, byte[] cek) {
        byte[] skd = new byte[16];
        System.arraycopy(csk, 0, skd, 0, 8);
        System.arraycopy(cek, 0, skd, 8, 8);
        return Xxtea.encrypt(skd, ltkKey, false);
    }

    public static byte[] generateRandomKey() {
        SecureRandom rndGenerator = new SecureRandom();
        byte[] result = new byte[16];
        rndGenerator.nextBytes(result);
        log.debug("r=" + toHex(result));
        return result;
    }

    /**
     * Starts from 1 and ORs in the mask shifted by each algorithm code. With only XXTEA, whose
     * code is 0, the result is 1 | 1 = 1.
     */
    public static int getSupportedAlgorithmMask() {
        int mask = 1;
        for (int i = 0; i < supportedAlgorithms.length; i++) {
            mask |= (mask << supportedAlgorithms[i].getCode());
        }
        return mask;
    }


    /**
     * Numbers each cipher algorithm. The static block indexes every constant in algorithmsById by
     * that number.
     */
    public static enum Algorithm
    {
        XXTEA(0),
        AES_128(1);

        private static final SparseArray algorithmsById = new SparseArray(values().length);
        private final int value;

        private Algorithm(final int value) {
            this.value = value;
        }

        public byte getCode() {
            return (byte) value;
        }

        static
        {
            final Algorithm[] all;
            int len = (all = values()).length;
            for (int i = 0; i < len; ++i) {
                final Algorithm algorithm = all[i];
                AuthCrypto.Algorithm.algorithmsById.put(algorithm.value, algorithm);
            }
        }
    }
}
