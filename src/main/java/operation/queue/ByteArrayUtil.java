package operation.queue;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import fit.profile.ChecksumCalculator;

public abstract class ByteArrayUtil {
    public static final int checksum(byte[] aData, int aOffset, int aDataRemainingBytes) {
        Intrinsics.checkNotNullParameter(aData, "<this>");
        int retVal = 0;

        // Runs from aOffset over aDataRemainingBytes bytes; the range must lie inside the array,
        // and the running value starts from 0.
        for(int i = aOffset; i < aOffset + aDataRemainingBytes; ++i) {
            retVal = ChecksumCalculator.update(retVal, aData[i]);
        }

        return retVal;
    }

    public static final String toHexString(byte[] aData) throws IOException {
        Intrinsics.checkNotNullParameter(aData, "<this>");
        // Yields bracketed hex with no separator, e.g. {1, -1} gives [01ff].
        return ArraysKt.joinToString(aData, "", "[", "]", -1, "...", HexFormatter.INSTANCE);
    }

    /**
     * Read an unsigned 16-bit integer starting from the given offset, with the bytes in
     * little-endian order (least significant byte first)
     */
    public static final int readUInt16LE(byte[] aData, int aOffset) {
        Intrinsics.checkNotNullParameter(aData, "<this>");
        // Needs aOffset + 1 inside the array; bytes 0x34, 0x12 give 0x1234.
        return aData[aOffset] & 255 | (aData[aOffset + 1] & 255) << 8;
    }

    /**
     * Read the byte at the given offset and interpret it as unsigned
     */
    public static final int readUInt8(byte[] aData, int aOffset) {
        Intrinsics.checkNotNullParameter(aData, "<this>");
        // Masking turns -1 into 255.
        return aData[aOffset] & 255;
    }
}
