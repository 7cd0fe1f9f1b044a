/*
 * Returns its input unchanged, as an Encryptor for links that need no encryption.
 */
package gfdi.auth;

import kotlin.jvm.internal.Intrinsics;

public final class PassThroughEncryptor implements Encryptor {

    @Override
    public byte[] encrypt(byte[] buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        return buffer;
    }
}
