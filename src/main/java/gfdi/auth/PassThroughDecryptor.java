/*
 * Returns its input unchanged, as a Decryptor for links that need no decryption.
 */
package gfdi.auth;

import kotlin.jvm.internal.Intrinsics;

public final class PassThroughDecryptor implements Decryptor {

    @Override
    public byte[] decrypt(byte[] encrypted) {
        Intrinsics.checkNotNullParameter(encrypted, "encrypted");
        return encrypted;
    }
}
