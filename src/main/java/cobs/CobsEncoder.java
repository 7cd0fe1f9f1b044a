/*
 * Encodes a byte range with Consistent Overhead Byte Stuffing, so the output holds no zero bytes
 * and zeros can act as frame delimiters. encode checks its arguments and grows a scratch array
 * that is kept across calls to the worst-case size. encodeInto then writes code bytes and data
 * into that array, and encode copies the used prefix into a fresh array. All calls on one instance
 * share that scratch array.
 */
package cobs;

public class CobsEncoder {
    private byte[] buffer;
    public CobsEncoder() {
        buffer = new byte[0];
    }

    /**
     * Each block starts with a code byte at codeIdx, equal to one plus the count of non-zero bytes
     * after it; a zero input byte ends the block without being copied. For example, {0x11, 0x00,
     * 0x22} becomes {0x02, 0x11, 0x02, 0x22}, and the method returns 4, the count of bytes
     * written.
     */
    private int encodeInto(byte[] input, int srcOff, byte[] output, int len) {
        int insideLen = 1;
        int outIdx = 1;
        int codeIdx = 0;
        int totalLen = 0;

        boolean splitBlock = false;


        for(int srcIdx = 0; srcIdx < len; ++srcIdx) {
            byte b = input[srcOff + srcIdx];
            if (b == 0) {
                output[codeIdx] = (byte)insideLen;
                ++totalLen;
                insideLen = 1;
                codeIdx = outIdx++;
                splitBlock = false;
            } else {
                output[outIdx] = b;
                ++totalLen;
                if (++insideLen == 255) {
                    // block is full: close it and reserve the next code byte
                    output[codeIdx] = (byte)insideLen;
                    ++totalLen;
                    codeIdx = outIdx + 1;
                    outIdx += 2;
                    insideLen = 1;
                    // splitBlock records that the code byte just reserved has no data behind it
                    // yet.
                    splitBlock = true;
                } else {
                    ++outIdx;
                    splitBlock = false;
                }
            }
        }

        // If the input ended right after a full 254-byte block, the reserved code byte is neither
        // written nor counted, so the output ends with that 255-coded block.
        if (!splitBlock) {
            output[codeIdx] = (byte)insideLen;
            ++totalLen;
        }

        return totalLen;
    }

    /**
     * The worst case is one code byte per full 254 input bytes, plus one for a partial block: 300
     * bytes give 300 + 1 + 1 = 302.
     */
    private int maxEncodedLength(int len) {
        int maxLen = len + len / 254;
        if (len % 254 > 0) {
            maxLen += 1;
        }

        return maxLen;
    }

    public byte[] encode(byte[] buffer, int off, int len) {
        if(buffer == null) {
            throw new IllegalArgumentException("buffer is null");
        }

        if (off < 0 || len < 0) {
            throw new IndexOutOfBoundsException("offset and length must be positive");
        } else if (off + len > buffer.length) {
            throw new IndexOutOfBoundsException("offset + length is greater than buffer.length");
        } else if (len == 0) {
                return new byte[0];
        } else {
            int maxLen = this.maxEncodedLength(len);
            if (this.buffer.length < maxLen) {
                this.buffer = new byte[maxLen];
            }

            // Only the first totalLen bytes of the scratch array belong to this call, and
            // leftovers from larger earlier calls may follow them, hence the copy.
            byte[] encodedBuffer = new byte[encodeInto(buffer, off, this.buffer, len)];
            System.arraycopy(this.buffer, 0, encodedBuffer, 0, encodedBuffer.length);

            return encodedBuffer;
        }
    }

}
