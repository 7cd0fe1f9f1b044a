/*
 * Plans how to read runs of fixed-size elements in blocks of at most 8192 bytes. Each run, counted
 * in elements and starting at the matching readStarts address, is cut into pieces of at most
 * 8192/bytesPerElement elements. For each piece the layout records its byte address, its byte
 * length, an output offset equal to the elements placed before it times valueBase, and a count of
 * 1. It also carries the largest block length and the total output length, which is valueBase
 * times all elements.
 */
package io.blocks;

import common.MathHelper;

abstract class BlockLayout {

  // Splits each chunk of fixed-size elements into blocks of at most 8192 bytes.
  public static Layout buildBlockLayout(int bytesPerElement, long[] readStarts,
      int[] readLengths, long valueBase) {
    // With bytesPerElement 3 this is 2730 entries, so a run of 6000 elements becomes blocks of
    // 2730, 2730 and 540 elements. Their byte lengths are 8190, 8190 and 1620, and each address
    // advances by the previous block's byte length.
    int maxBlockSizeInEntries = 8192 / bytesPerElement;
    int blockCount = 0;
    for (int chunkLength : readLengths) {
      blockCount += MathHelper.ceilDivide(chunkLength, maxBlockSizeInEntries);
    }
    long[] blockAddresses = new long[blockCount];
    int[] blockLengths = new int[blockCount];
    int largestBlock = 0;
    long[] blockAlignedBases = new long[blockCount];
    int[] blockFinalChunks = new int[blockCount];
    int blockIndex = 0;
    int chunkInputIndex = 0;
    int totalChunks = 0;
    for (int i = chunkInputIndex; i < readLengths.length; i++) {
      int chunkLength = readLengths[i];
      long chunkAddress = readStarts[i];
      while (chunkLength > 0) {
        int currentBlockSize = Math.min(maxBlockSizeInEntries, chunkLength);
        blockAddresses[blockIndex] = chunkAddress;
        blockLengths[blockIndex] =
            currentBlockSize * bytesPerElement;
        largestBlock = Math.max(largestBlock, blockLengths[blockIndex]);
        blockAlignedBases[blockIndex] = totalChunks * valueBase;
        blockFinalChunks[blockIndex] = 1;
        chunkAddress += blockLengths[blockIndex];
        totalChunks += currentBlockSize;
        chunkLength -= currentBlockSize;
        blockIndex += 1;
      }
    }
    long totalOutputLength = valueBase * totalChunks;

    return new Layout(blockAddresses, blockLengths, largestBlock,
        blockAlignedBases, blockFinalChunks, totalOutputLength);
  }

  public static final class Layout {

    public final long[] starts;
    public final int[] lengths;
    public final int maxLength;
    public final long[] offsets;
    public final int[] counts;
    public final long totalLength;

    private Layout(long[] starts, int[] lengths, int largestChunkLength, long[] offsets,
        int[] chunkCounts, long totalLength) {
      this.starts = starts;
      this.lengths = lengths;
      this.maxLength = largestChunkLength;
      this.offsets = offsets;
      this.counts = chunkCounts;
      this.totalLength = totalLength;
    }
  }
}
