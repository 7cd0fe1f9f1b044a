/*
 * Turns DVB subtitle data into ExoPlayer bitmap cues. parse walks the segments in a buffer and
 * hands each to a parser by type, and those parsers update the maps and display fields. render
 * then builds one Cue per listed page region from that state. Regions name their objects and CLUT
 * by id, so segments can arrive in any order within a page. A missing object is skipped and a
 * missing CLUT falls back to default palettes. The drawing helpers decode run-length pixel strings
 * into a region's ARGB array, one interlaced field at a time.
 */
package dvb;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.ParsableBitArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses DVB subtitling segments (ETSI EN 300 743): display definition, page composition, region
 * composition, CLUT definition and object data, and renders each region of the current page into a
 * bitmap cue placed by its address on the display. State (regions, CLUTs, objects) carries over from
 * one call to the next until reset.
 */
final class DvbParser {
    /**
     * Every segment must start with this value; parse stops at the first segment that does not.
     */
    private static final int SYNC_BYTE = 0x0F;
    private static final int SEGMENT_PAGE_COMPOSITION = 0x10;
    private static final int SEGMENT_REGION_COMPOSITION = 0x11;
    private static final int SEGMENT_CLUT_DEFINITION = 0x12;
    private static final int SEGMENT_OBJECT_DATA = 0x13;
    private static final int SEGMENT_DISPLAY_DEFINITION = 0x14;

    /**
     * Leading byte of each entry in an object's pixel data, read by drawField. Any other value is
     * consumed as a lone byte and ignored.
     */
    private static final int DATA_TYPE_2BP_CODE_STRING = 0x10;
    private static final int DATA_TYPE_4BP_CODE_STRING = 0x11;
    private static final int DATA_TYPE_8BP_CODE_STRING = 0x12;
    private static final int DATA_TYPE_24_TABLE = 0x20;
    private static final int DATA_TYPE_28_TABLE = 0x21;
    private static final int DATA_TYPE_48_TABLE = 0x22;
    private static final int DATA_TYPE_END_LINE = 0xF0;

    /**
     * Fallback map tables for drawField. A table entry in the pixel data replaces one for the rest
     * of that field only.
     */
    private static final byte[] DEFAULT_24_TABLE = {0x00, 0x07, 0x08, 0x0F};
    private static final byte[] DEFAULT_28_TABLE = {0x00, 0x77, (byte) 0x88, (byte) 0xFF};
    private static final byte[] DEFAULT_48_TABLE = {0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77,
            (byte) 0x88, (byte) 0x99, (byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD, (byte) 0xEE, (byte) 0xFF};

    private final int defaultWidth;
    private final int defaultHeight;
    /**
     * Display size and window offset turn region addresses into fractions in render. reset
     * restores the defaults and zero offsets.
     */
    private int displayWidth;
    private int displayHeight;
    private int windowX;
    private int windowY;
    /** Region id to its address on the page, in page order. */
    private final Map<Integer, int[]> pageRegions = new LinkedHashMap<>();
    /**
     * Keyed by region id. A region composition with an id already present replaces the whole
     * region, including its object list.
     */
    private final Map<Integer, Region> regions = new HashMap<>();
    /**
     * Each CLUT holds three palettes, at indexes 0, 1 and 2, of 4, 16 and 256 entries, for 2-, 4-
     * and 8-bit codes.
     */
    private final Map<Integer, int[][]> cluts = new HashMap<>();
    /**
     * Object pixel data is copied out of the input, so it survives later parse calls with other
     * buffers.
     */
    private final Map<Integer, ObjectData> objects = new HashMap<>();

    /**
     * @param width  display width used until a display definition segment gives one
     * @param height display height used until a display definition segment gives one
     */
    DvbParser(int width, int height) {
        // Non-positive sizes fall back to fixed defaults. reset then copies the defaults into the
        // display size.
        this.defaultWidth = width > 0 ? width : 720;
        this.defaultHeight = height > 0 ? height : 576;
        reset();
    }

    void reset() {
        displayWidth = defaultWidth;
        displayHeight = defaultHeight;
        windowX = 0;
        windowY = 0;
        pageRegions.clear();
        regions.clear();
        cluts.clear();
        objects.clear();
    }

    /** Parses the segments in data[0, limit) and returns the cues of the page as it now stands. */
    List<Cue> parse(byte[] data, int limit) {
        ParsableBitArray bits = new ParsableBitArray(data, limit);
        // The 48 bits cover the segment header: sync, type, page id and length. A buffer that
        // stops mid-header, or a byte other than the sync value, ends the loop.
        while (bits.bitsLeft() >= 48 && bits.readBits(8) == SYNC_BYTE) {
            int type = bits.readBits(8);
            bits.skipBits(16); // page_id
            int length = bits.readBits(16);
            // end is the byte just past this segment's payload, e.g. a header starting at byte 0
            // with length 10 gives 6 + 10 = 16.
            int end = bits.getBytePosition() + length;
            // A segment longer than the remaining data ends parsing. Everything parsed before it
            // is still rendered.
            if (end > limit) {
                break;
            }
            switch (type) {
                case SEGMENT_DISPLAY_DEFINITION:
                    parseDisplayDefinition(bits);
                    break;
                case SEGMENT_PAGE_COMPOSITION:
                    parsePageComposition(bits, end);
                    break;
                case SEGMENT_REGION_COMPOSITION:
                    parseRegionComposition(bits, end);
                    break;
                case SEGMENT_CLUT_DEFINITION:
                    parseClutDefinition(bits, end);
                    break;
                case SEGMENT_OBJECT_DATA:
                    parseObjectData(bits, data);
                    break;
                default:
                    break;
            }
            // Jumping to end, rather than relying on each parser's read position, keeps the next
            // header aligned. This holds even when a parser reads less than the payload or the
            // type is unknown.
            bits.setPosition(end * 8);
        }
        // render runs even when no segment was read, so an empty buffer returns the cues of the
        // page as it already stood.
        return render();
    }

    private void parseDisplayDefinition(ParsableBitArray bits) {
        bits.skipBits(4); // dds_version_number
        boolean windowFlag = bits.readBit();
        bits.skipBits(3);
        // Sizes are stored minus one, e.g. a field value of 99 gives 100.
        displayWidth = bits.readBits(16) + 1;
        displayHeight = bits.readBits(16) + 1;
        if (windowFlag) {
            // Only the window's minimum x and y are kept and the maximum values are skipped. So
            // region addresses are offset by the window but not scaled to it.
            windowX = bits.readBits(16);
            bits.skipBits(16);
            windowY = bits.readBits(16);
            bits.skipBits(16);
        } else {
            windowX = 0;
            windowY = 0;
        }
    }

    private void parsePageComposition(ParsableBitArray bits, int end) {
        bits.skipBits(8 + 4); // page_time_out, page_version_number
        int pageState = bits.readBits(2);
        bits.skipBits(2);
        // After such a clear, a region whose CLUT or objects have not arrived again renders with
        // default palettes or without those objects.
        if (pageState != 0) {
            // Acquisition point or mode change: the page starts afresh.
            regions.clear();
            cluts.clear();
            objects.clear();
        }
        // The region list is replaced on every page composition, so render draws only the regions
        // listed by the latest page.
        pageRegions.clear();
        // Each region entry takes 6 bytes; a trailing partial entry is ignored.
        while (bits.getBytePosition() + 6 <= end) {
            int regionId = bits.readBits(8);
            bits.skipBits(8);
            int x = bits.readBits(16);
            int y = bits.readBits(16);
            // A region id listed twice keeps its first place in page order but takes the later
            // address.
            pageRegions.put(regionId, new int[]{x, y});
        }
    }

    private void parseRegionComposition(ParsableBitArray bits, int end) {
        Region region = new Region();
        region.id = bits.readBits(8);
        bits.skipBits(4); // region_version_number
        region.fill = bits.readBit();
        bits.skipBits(3);
        region.width = bits.readBits(16);
        region.height = bits.readBits(16);
        bits.skipBits(3); // region_level_of_compatibility
        // depth picks both the palette and the fill code: 3 selects the 8-bit palette, 2 the 4-bit
        // one, and any other value the 2-bit one.
        region.depth = bits.readBits(3);
        bits.skipBits(2);
        region.clutId = bits.readBits(8);
        region.pixelCode8 = bits.readBits(8);
        region.pixelCode4 = bits.readBits(4);
        region.pixelCode2 = bits.readBits(2);
        bits.skipBits(2);
        // Each object entry takes at least 6 bytes. Character objects carry two extra bytes, which
        // are skipped so the next entry starts in place.
        while (bits.getBytePosition() + 6 <= end) {
            int objectId = bits.readBits(16);
            int objectType = bits.readBits(2);
            bits.skipBits(2); // object_provider_flag
            int x = bits.readBits(12);
            bits.skipBits(4);
            int y = bits.readBits(12);
            if (objectType == 1 || objectType == 2) {
                bits.skipBits(16); // foreground and background pixel codes of character objects
            }
            region.objects.add(new int[]{objectId, x, y});
        }
        regions.put(region.id, region);
    }

    private void parseClutDefinition(ParsableBitArray bits, int end) {
        int clutId = bits.readBits(8);
        bits.skipBits(8); // CLUT_version_number, reserved
        // A CLUT seen before is updated in place, so entries this segment does not name keep their
        // earlier colours.
        int[][] clut = cluts.get(clutId);
        if (clut == null) {
            clut = new int[][]{default2BitClut(), default4BitClut(), default8BitClut()};
            cluts.put(clutId, clut);
        }
        // An entry takes 4 bytes in the reduced form and 6 in the full form.
        while (bits.getBytePosition() + 4 <= end) {
            int entryId = bits.readBits(8);
            int flags = bits.readBits(8);
            int y, cr, cb, t;
            // Bit 0 of the flags selects the full 8-bit form. Otherwise the shorter fields are
            // shifted up to 8 bits, e.g. a 6-bit Y of 63 becomes 252.
            if ((flags & 0x01) != 0) {
                y = bits.readBits(8);
                cr = bits.readBits(8);
                cb = bits.readBits(8);
                t = bits.readBits(8);
            } else {
                y = bits.readBits(6) << 2;
                cr = bits.readBits(4) << 4;
                cb = bits.readBits(4) << 4;
                t = bits.readBits(2) << 6;
            }
            // A Y of 0 makes the entry fully transparent. t is transparency, so alpha is 255 - t,
            // e.g. a t of 64 gives alpha 191.
            int color = y == 0 ? 0 : ycrcbToArgb(y, cr, cb, 255 - t);
            // Flag bits 0x80, 0x40 and 0x20 choose which palettes receive the colour. The id
            // checks stop writes past the 4- and 16-entry palettes; the 8-bit palette needs none,
            // since an 8-bit id is always below 256.
            if ((flags & 0x80) != 0 && entryId < 4)
                clut[0][entryId] = color;
            if ((flags & 0x40) != 0 && entryId < 16)
                clut[1][entryId] = color;
            if ((flags & 0x20) != 0)
                clut[2][entryId] = color;
        }
    }

    private void parseObjectData(ParsableBitArray bits, byte[] data) {
        ObjectData object = new ObjectData();
        object.id = bits.readBits(16);
        bits.skipBits(4); // object_version_number
        int codingMethod = bits.readBits(2);
        object.nonModifyingColor = bits.readBit();
        bits.skipBits(1);
        // This returns before the object is stored, so regions that place such an object draw
        // nothing for it.
        if (codingMethod != 0) {
            // Objects coded as character strings are not rendered.
            return;
        }
        int topLength = bits.readBits(16);
        int bottomLength = bits.readBits(16);
        // The two field lengths are followed directly by the top field's bytes, so they are copied
        // straight from data at this byte position.
        int start = bits.getBytePosition();
        object.top = Arrays.copyOfRange(data, start, start + topLength);
        // A bottom length of 0 reuses the top field, so both interlaced fields draw the same
        // pixels.
        object.bottom = bottomLength > 0
                ? Arrays.copyOfRange(data, start + topLength, start + topLength + bottomLength)
                : object.top;
        objects.put(object.id, object);
    }

    private List<Cue> render() {
        List<Cue> cues = new ArrayList<>();
        // Iteration follows page order, so cues come out in the order the page listed its regions.
        for (Map.Entry<Integer, int[]> entry : pageRegions.entrySet()) {
            Region region = regions.get(entry.getKey());
            // A listed region with no composition yet, or with zero size, yields no cue.
            if (region == null || region.width == 0 || region.height == 0) {
                continue;
            }
            int[][] clut = cluts.get(region.clutId);
            if (clut == null) {
                clut = new int[][]{default2BitClut(), default4BitClut(), default8BitClut()};
            }
            int[] palette = region.depth == 3 ? clut[2] : region.depth == 2 ? clut[1] : clut[0];
            // The array starts at zero, which is transparent. Without the fill flag, pixels no
            // object draws stay transparent.
            int[] pixels = new int[region.width * region.height];
            if (region.fill) {
                int fillCode = region.depth == 3 ? region.pixelCode8 : region.depth == 2 ? region.pixelCode4 : region.pixelCode2;
                Arrays.fill(pixels, palette[fillCode]);
            }
            for (int[] placed : region.objects) {
                ObjectData object = objects.get(placed[0]);
                if (object == null) {
                    continue;
                }
                drawField(object.top, clut, region.depth, placed[1], placed[2], pixels, region, object.nonModifyingColor);
                // The bottom field starts one line below the top, and each field steps two lines
                // per end-of-line code. So, counted from the object's y, the top fills even lines
                // and the bottom odd ones.
                drawField(object.bottom, clut, region.depth, placed[1], placed[2] + 1, pixels, region, object.nonModifyingColor);
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, region.width, region.height, Bitmap.Config.ARGB_8888);
            int[] address = entry.getValue();
            cues.add(new Cue.Builder()
                    .setBitmap(bitmap)
                    .setPosition((float) (windowX + address[0]) / displayWidth)
                    .setPositionAnchor(Cue.ANCHOR_TYPE_START)
                    .setLine((float) (windowY + address[1]) / displayHeight, Cue.LINE_TYPE_FRACTION)
                    .setLineAnchor(Cue.ANCHOR_TYPE_START)
                    .setSize((float) region.width / displayWidth)
                    .setBitmapHeight((float) region.height / displayHeight)
                    .build());
        }
        return cues;
    }

    /** Draws one interlaced field (every other line, from line y) of an object's pixel data. */
    private static void drawField(byte[] field, int[][] clut, int regionDepth, int x, int y, int[] pixels,
            Region region, boolean nonModifyingColor) {
        // Map tables start from their defaults for each field, so a table set in the top field
        // does not carry into the bottom one.
        ParsableBitArray bits = new ParsableBitArray(field);
        byte[] map24 = DEFAULT_24_TABLE;
        byte[] map28 = DEFAULT_28_TABLE;
        byte[] map48 = DEFAULT_48_TABLE;
        int column = x;
        int line = y;
        while (bits.bitsLeft() >= 8) {
            int dataType = bits.readBits(8);
            switch (dataType) {
                case DATA_TYPE_2BP_CODE_STRING:
                    // 2-bit codes are mapped up through map28 or map24 in 8- and 4-bit regions. In
                    // any other region the code indexes the 2-bit palette directly.
                    column = draw2BitString(bits, regionDepth == 3 ? map28 : regionDepth == 2 ? map24 : null,
                            clut[regionDepth == 3 ? 2 : regionDepth == 2 ? 1 : 0], column, line, pixels, region, nonModifyingColor);
                    // byteAlign puts the next data type back on a byte boundary after 2- and 4-bit
                    // strings. 8-bit strings always end on one.
                    bits.byteAlign();
                    break;
                case DATA_TYPE_4BP_CODE_STRING:
                    // 4-bit codes are mapped only in 8-bit regions; regions of any other depth
                    // index the 16-entry palette directly.
                    column = draw4BitString(bits, regionDepth == 3 ? map48 : null,
                            clut[regionDepth == 3 ? 2 : 1], column, line, pixels, region, nonModifyingColor);
                    bits.byteAlign();
                    break;
                case DATA_TYPE_8BP_CODE_STRING:
                    // 8-bit strings always use the 8-bit palette, whatever the region's depth.
                    column = draw8BitString(bits, clut[2], column, line, pixels, region, nonModifyingColor);
                    break;
                case DATA_TYPE_24_TABLE:
                    map24 = readMap(bits, 4, 4);
                    break;
                case DATA_TYPE_28_TABLE:
                    map28 = readMap(bits, 4, 8);
                    break;
                case DATA_TYPE_48_TABLE:
                    map48 = readMap(bits, 16, 8);
                    break;
                case DATA_TYPE_END_LINE:
                    // End of line returns to the object's start column and moves two lines down,
                    // past the other field's line.
                    column = x;
                    line += 2;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Entries are stored as bytes and read back with & 0xFF, so an 8-bit entry of 200 stays 200.
     */
    private static byte[] readMap(ParsableBitArray bits, int length, int bitsPerEntry) {
        byte[] map = new byte[length];
        for (int i = 0; i < length; i++) {
            map[i] = (byte) bits.readBits(bitsPerEntry);
        }
        return map;
    }

    /**
     * Decodes one run per pass until the end code. It returns the column after the last run, so
     * the next string on the line continues there.
     */
    private static int draw2BitString(ParsableBitArray bits, byte[] map, int[] palette, int column, int line,
            int[] pixels, Region region, boolean nonModifyingColor) {
        while (true) {
            int runLength = 0;
            int code = 0;
            // A non-zero 2-bit value is a single pixel of that code; 0 starts an escape.
            int peek = bits.readBits(2);
            if (peek != 0) {
                runLength = 1;
                code = peek;
            } else if (bits.readBit()) {
                // This gives 3 to 10 pixels, e.g. run bits 101 give 3 + 5 = 8.
                runLength = 3 + bits.readBits(3);
                code = bits.readBits(2);
            } else if (bits.readBit()) {
                runLength = 1;
            } else {
                int switch3 = bits.readBits(2);
                if (switch3 == 0) {
                    return column;
                } else if (switch3 == 1) {
                    runLength = 2;
                } else if (switch3 == 2) {
                    // 12 to 27 pixels of the given code.
                    runLength = 12 + bits.readBits(4);
                    code = bits.readBits(2);
                } else {
                    // 29 to 284 pixels of the given code.
                    runLength = 29 + bits.readBits(8);
                    code = bits.readBits(2);
                }
            }
            // The mapped value chooses the palette index, while put keeps the raw code for its
            // non-modifying check.
            column = put(pixels, region, column, line, runLength, map != null ? map[code] & 0xFF : code, code, palette, nonModifyingColor);
        }
    }

    private static int draw4BitString(ParsableBitArray bits, byte[] map, int[] palette, int column, int line,
            int[] pixels, Region region, boolean nonModifyingColor) {
        while (true) {
            int runLength = 0;
            int code = 0;
            int peek = bits.readBits(4);
            if (peek != 0) {
                runLength = 1;
                code = peek;
            } else if (!bits.readBit()) {
                int next = bits.readBits(3);
                if (next == 0) {
                    return column;
                }
                // next values 1 to 7 give runs of 3 to 9 pixels of code 0.
                runLength = next + 2;
            } else if (!bits.readBit()) {
                // 4 to 7 pixels of the given code.
                runLength = 4 + bits.readBits(2);
                code = bits.readBits(4);
            } else {
                int switch3 = bits.readBits(2);
                if (switch3 == 0) {
                    runLength = 1;
                } else if (switch3 == 1) {
                    runLength = 2;
                } else if (switch3 == 2) {
                    // 9 to 24 pixels; the longer form below gives 25 to 280.
                    runLength = 9 + bits.readBits(4);
                    code = bits.readBits(4);
                } else {
                    runLength = 25 + bits.readBits(8);
                    code = bits.readBits(4);
                }
            }
            column = put(pixels, region, column, line, runLength, map != null ? map[code] & 0xFF : code, code, palette, nonModifyingColor);
        }
    }

    private static int draw8BitString(ParsableBitArray bits, int[] palette, int column, int line,
            int[] pixels, Region region, boolean nonModifyingColor) {
        while (true) {
            int runLength;
            int code = 0;
            int peek = bits.readBits(8);
            if (peek != 0) {
                runLength = 1;
                code = peek;
            } else if (!bits.readBit()) {
                // A run of 1 to 127 pixels of code 0; a length of 0 ends the string.
                runLength = bits.readBits(7);
                if (runLength == 0) {
                    return column;
                }
            } else {
                runLength = bits.readBits(7);
                code = bits.readBits(8);
            }
            column = put(pixels, region, column, line, runLength, code, code, palette, nonModifyingColor);
        }
    }

    /** Writes runLength pixels of palette entry entry; code 1 is left alone for non-modifying objects. */
    private static int put(int[] pixels, Region region, int column, int line, int runLength, int entry, int code,
            int[] palette, boolean nonModifyingColor) {
        // Lines past the region's height are not drawn, but the column still advances. Pixels of
        // code 1 in non-modifying objects keep what lies beneath.
        if (line < region.height && !(nonModifyingColor && code == 1)) {
            // An index past the palette's end draws transparent black instead of failing.
            int color = entry < palette.length ? palette[entry] : 0;
            // Pixels past the region's width are clipped, e.g. a 10-pixel run at column 95 of a
            // 100-wide region writes 95 to 99 and returns 105.
            for (int i = column; i < column + runLength && i < region.width; i++) {
                pixels[line * region.width + i] = color;
            }
        }
        return column + runLength;
    }

    private static int ycrcbToArgb(int y, int cr, int cb, int alpha) {
        // Chroma is centred on 128, so cr and cb of 128 give a grey equal to y. Each channel is
        // clamped to 0 to 255.
        int r = clamp((int) (y + 1.40200 * (cr - 128)));
        int g = clamp((int) (y - 0.34414 * (cb - 128) - 0.71414 * (cr - 128)));
        int b = clamp((int) (y + 1.77200 * (cb - 128)));
        return (alpha << 24) | (r << 16) | (g << 8) | b;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    private static int argb(int a, int r, int g, int b) {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /** Default 2-bit CLUT: transparent, white, black, grey. */
    private static int[] default2BitClut() {
        return new int[]{0, argb(255, 255, 255, 255), argb(255, 0, 0, 0), argb(255, 127, 127, 127)};
    }

    /** Default 4-bit CLUT: entry 0 transparent, then the eight full and the half-intensity colours. */
    private static int[] default4BitClut() {
        int[] clut = new int[16];
        for (int i = 1; i < 16; i++) {
            // Entries 1 to 7 are full intensity and 8 to 15 half, with bits 0, 1 and 2 choosing
            // red, green and blue. For example, entry 10 is half-intensity green.
            int level = i < 8 ? 255 : 127;
            clut[i] = argb(255, (i & 1) != 0 ? level : 0, (i & 2) != 0 ? level : 0, (i & 4) != 0 ? level : 0);
        }
        return clut;
    }

    /** Default 8-bit CLUT: entry 0 transparent, the others an opaque colour cube of the entry's bits. */
    private static int[] default8BitClut() {
        int[] clut = new int[256];
        for (int i = 1; i < 256; i++) {
            // Bits 0 to 2 add 0x80 and bits 4 to 6 add 0x7F to red, green and blue; bits 3 and 7
            // are not used. For example, entry 0x11 is red 0xFF with green and blue 0.
            clut[i] = argb(255, ((i & 1) != 0 ? 0x80 : 0) + ((i & 0x10) != 0 ? 0x7F : 0),
                    ((i & 2) != 0 ? 0x80 : 0) + ((i & 0x20) != 0 ? 0x7F : 0),
                    ((i & 4) != 0 ? 0x80 : 0) + ((i & 0x40) != 0 ? 0x7F : 0));
        }
        return clut;
    }

    /**
     * Holds the fields read from one region composition. Each entry in objects is an object id
     * with its x and y inside the region.
     */
    private static final class Region {
        int id;
        boolean fill;
        int width;
        int height;
        int depth;
        int clutId;
        /**
         * One fill code per depth; render uses only the one matching depth.
         */
        int pixelCode8;
        int pixelCode4;
        int pixelCode2;
        final List<int[]> objects = new ArrayList<>();
    }

    /**
     * top and bottom hold the raw pixel-data bytes of the two interlaced fields, and bottom may be
     * the same array as top.
     */
    private static final class ObjectData {
        int id;
        boolean nonModifyingColor;
        byte[] top;
        byte[] bottom;
    }
}
