/*
 * Produces a PKCE verifier and challenge pair held in one shared instance. generate() must run
 * before the getters, which return null until then. Each call replaces the previous values for
 * every caller. The verifier is 32 random bytes encoded as 43 URL-safe Base64 characters without
 * padding. The challenge is the SHA-256 of that text, encoded the same way, also 43 characters,
 * with the method set to S256.
 */
package app.external;

import android.util.Base64;

import com.garmin.android.lib.base.system.AppLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class PkceChallenge {
    private static PkceChallenge instance = new PkceChallenge();
    private static String TAG = "s";
    private String codeVerifier;
    private String codeChallenge;
    private String codeChallengeMethod;
    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private String base64Encode(final byte[] data) {
        // The output uses the URL-safe alphabet, no padding and no line breaks. For example, 32
        // bytes encode to 43 characters.
        return Base64.encodeToString(data, Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Each byte becomes two uppercase hex digits followed by a space, so the result is three times
     * the input length. Example: bytes 0x0A and 0xFF give "0A FF ".
     */
    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 3];
        for (int i = 0; i < bytes.length; ++i) {
            // Masking with 0xff turns a negative byte into 0 to 255 before it is shifted.
            int b = bytes[i] & 0xff;
            chars[i * 3] = HEX_DIGITS[b >>> 4];
            chars[i * 3 + 1] = HEX_DIGITS[b & 0x0f];
            chars[i * 3 + 2] = ' ';
        }
        return new String(chars);
    }

    private String sha256Challenge(final String verifier, final String challengeMethod) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // The verifier holds only Base64 URL characters, so its bytes match across
        // ASCII-compatible charsets.
        byte[] challengeBytes = md.digest(verifier.getBytes());
        AppLogger.debug(TAG, " Sha 256 Digest" + toHex(challengeBytes));
        return base64Encode(challengeBytes);
    }

    private String generateVerifier() {
        final byte[] rb = randomBytes();
        return base64Encode(rb);
    }

    private byte[] randomBytes() {
        // A new SecureRandom is created for each verifier, which is filled with 32 bytes.
        SecureRandom sr = new SecureRandom();
        byte[] buffer = new byte[32];
        sr.nextBytes(buffer);
        return buffer;
    }

    public static PkceChallenge getInstance() {
        return instance;
    }

    private PkceChallenge() {
    }

    public void generate() {
        try {
            codeVerifier = generateVerifier();
            codeChallengeMethod = "S256";
            codeChallenge = sha256Challenge(codeVerifier, codeChallengeMethod);
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is wrapped, so generate() declares no exceptions.
            throw new RuntimeException("Your JRE does not support the required SHA-256 algorithm.", e);
        }
    }

    public String getCodeChallenge() {
        return codeChallenge;
    }

    public String getCodeChallengeMethod() {
        return codeChallengeMethod;
    }

    public String getCodeVerifier() {
        return codeVerifier;
    }
}
