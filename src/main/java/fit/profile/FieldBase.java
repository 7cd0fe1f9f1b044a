/*
 * Holds and converts the values of one message field: read fills the raw list from wire bytes, the
 * getters turn raw values into physical ones, setValue reverses that, and encode and write turn
 * the list back into bytes. Subclasses supply the name, base type code, scale, offset and
 * subfields, and a null from getSubField means the main field's scale and offset apply. Every
 * switch on a type code first masks it with baseNum, so a code with the endian bit and one without
 * behave alike. getFlags reports the byte size a definition message needs for the current values.
 */
package fit.profile;

import com.garmin.fit.FitRuntimeException;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The values of one field of a message, kept raw as they are on the wire: Long for integers,
 * Float or Double for floating point, String for strings, null for a value marked invalid. Reads
 * apply the scale and offset of the main field or of the selected subfield; writes undo them.
 */
public abstract class FieldBase extends Flagged {
    /** Selects the main field rather than a subfield. */
    static final int MAIN_FIELD = 65535;

    /**
     * Raw values in wire order; an entry is null for an invalid value, and setValue pads with
     * nulls when it writes past the end.
     */
    protected ArrayList values = new ArrayList();

    protected FieldBase() {
    }

    protected FieldBase(FieldBase field) {
        // A null source leaves the list empty; otherwise the elements go into this field's own
        // list, so later adds or sets on either field leave the other alone.
        if (field != null)
            values.addAll(field.values);
    }

    protected abstract String getName();

    protected abstract double getScale();

    protected abstract double getOffset();

    protected abstract SubField getSubField(int index);

    /** The FIT base type code of the values (for example 0x84 for uint16). */
    public abstract int getType();

    /** Number of values held. */
    public int getLength() {
        return values.size();
    }

    /** Size of the values on the wire, in bytes. */
    @Override
    public int getFlags() {
        // A string takes its UTF-8 length plus one terminator byte, and a null entry counts only
        // the terminator: "ab" and null give 3 + 1 = 4. Other types are count times element size,
        // so three values of type 0x84 take 6 bytes.
        if (baseNum(getType()) == 7) {
            int size = 0;
            for (Object value : values)
                size += (value == null ? 0 : ((String) value).getBytes(StandardCharsets.UTF_8).length) + 1;
            return size;
        }
        return values.size() * sizeOf(getType());
    }

    public Object getValue(int index, int subField) {
        // An out-of-range index gives null instead of an exception; a null entry also comes back
        // as null, since it is not a Number.
        if (index < 0 || index >= values.size())
            return null;
        Object raw = values.get(index);
        // Strings and nulls are returned unchanged; only numbers are scaled.
        if (!(raw instanceof Number))
            return raw;
        double scale = getScale();
        double offset = getOffset();
        // A subfield's scale and offset replace the main field's; MAIN_FIELD, or any index the
        // subclass rejects, keeps the main ones.
        SubField sub = getSubField(subField);
        if (sub != null) {
            scale = sub.scale;
            offset = sub.offset;
        }
        // With unit scale and zero offset the stored Long or Float comes back as it is, keeping
        // full 64-bit precision.
        if (scale == 1.0 && offset == 0.0)
            return raw;
        // The physical value is raw / scale - offset: raw 3000 with scale 5 and offset 500 gives
        // 600 - 500 = 100.0. Any scaled result is a Double.
        return ((Number) raw).doubleValue() / scale - offset;
    }

    public Byte getByte(int index, int subField) {
        Object value = getValue(index, subField);
        // Rounds the physical value to the nearest whole number, then narrows it, so a value
        // outside the byte range wraps in the cast; a non-number gives null.
        return value instanceof Number ? Byte.valueOf((byte) Math.round(((Number) value).doubleValue())) : null;
    }

    public Short getShort(int index, int subField) {
        Object value = getValue(index, subField);
        return value instanceof Number ? Short.valueOf((short) Math.round(((Number) value).doubleValue())) : null;
    }

    public Long getLong(int index, int subField) {
        Object value = getValue(index, subField);
        // A stored Long is returned as it is, so a large 64-bit value never passes through a
        // double and loses precision.
        if (value instanceof Long)
            return (Long) value;
        return value instanceof Number ? Long.valueOf(Math.round(((Number) value).doubleValue())) : null;
    }

    public String getString(int index, int subField) {
        Object value = getValue(index, subField);
        return value instanceof String ? (String) value : null;
    }

    /**
     * Stores value at index, undoing the scale and offset of the main field or of the given
     * subfield. Indexes past the end are filled with invalid values.
     */
    public void setValue(int index, Object value, int subField) {
        Object raw = value;
        if (value instanceof Number) {
            double scale = getScale();
            double offset = getOffset();
            SubField sub = getSubField(subField);
            if (sub != null) {
                scale = sub.scale;
                offset = sub.offset;
            }
            // The inverse of getValue, (value + offset) * scale: 100 with scale 5 and offset 500
            // becomes (100 + 500) * 5 = 3000.
            double unscaled = (((Number) value).doubleValue() + offset) * scale;
            // The stored type follows the field's base type, not the type passed in: float and
            // double bases keep floating point, and every other base rounds to a Long.
            int base = baseNum(getType());
            if (base == 8)
                raw = Float.valueOf((float) unscaled);
            else if (base == 9)
                raw = Double.valueOf(unscaled);
            else if (value instanceof Long && scale == 1.0 && offset == 0.0)
                raw = value;
            else
                raw = Long.valueOf(Math.round(unscaled));
        }
        // Growing the list with nulls lets index lie past the end; the gap holds invalid entries,
        // which encode writes as the invalid bit pattern.
        while (values.size() <= index)
            values.add(null);
        values.set(index, raw);
    }

    /** Adds one raw value as read from the wire. */
    void addRawValue(Object raw) {
        // Skips scaling; the caller passes the value exactly as it is stored.
        values.add(raw);
    }

    /**
     * Writes the values in little-endian order, exactly def.getFlags() bytes: missing bytes are
     * filled with the base type's invalid value.
     */
    public void write(OutputStream out, Flagged def) {
        // Output length is fixed by the definition, not by the values: bytes past size are dropped
        // and a shortfall is padded.
        byte[] bytes = encode();
        int size = def.getFlags();
        try {
            for (int i = 0; i < size; i++) {
                // Numeric padding repeats the invalid value byte by byte in little-endian order,
                // picking the byte by i modulo the element size: for a 2-byte type with invalid
                // 0x7FFF the bytes alternate 0xFF, 0x7F. Strings pad with zero bytes.
                if (i < bytes.length)
                    out.write(bytes[i]);
                else
                    out.write(baseNum(getType()) == 7 ? 0 : (int) ((invalidOf(getType()) >>> (8 * (i % sizeOf(getType())))) & 0xFF));
            }
        } catch (IOException e) {
            // IOException is rethrown unchecked, so callers need not declare it.
            throw new FitRuntimeException(e);
        }
    }

    /** The values as they go on the wire, little-endian. */
    byte[] encode() {
        int type = getType();
        int base = baseNum(type);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Each string is followed by a zero terminator, and a null string writes only the
        // terminator.
        for (Object value : values) {
            if (base == 7) {
                if (value != null) {
                    byte[] s = ((String) value).getBytes(StandardCharsets.UTF_8);
                    out.write(s, 0, s.length);
                }
                out.write(0);
                continue;
            }
            int size = sizeOf(type);
            long bits;
            // Null becomes the base type's invalid bit pattern. Floats and doubles go out as their
            // IEEE bit images, and every other type as its long value cut to the element size.
            if (value == null)
                bits = invalidOf(type);
            else if (base == 8)
                bits = Float.floatToIntBits(((Number) value).floatValue());
            else if (base == 9)
                bits = Double.doubleToLongBits(((Number) value).doubleValue());
            else
                bits = ((Number) value).longValue();
            // Little-endian, lowest byte first: 0x1234 as a 2-byte value writes 0x34 then 0x12.
            for (int i = 0; i < size; i++)
                out.write((int) (bits >>> (8 * i)) & 0xFF);
        }
        return out.toByteArray();
    }

    /**
     * Reads size bytes of base type type from buf at offset into this field's values.
     */
    void read(byte[] buf, int offset, int size, int type, boolean bigEndian) {
        // Replaces any values already held; type here comes from the wire definition and can
        // differ from getType().
        values.clear();
        int base = baseNum(type);
        if (base == 7) {
            int start = offset;
            // Splits the bytes on zero terminators, and the end of the region also closes a
            // string. Empty pieces are skipped, so "ab\0\0cd" gives "ab" and "cd". The i == offset
            // + size test comes first, so buf is never read at that index.
            for (int i = offset; i <= offset + size; i++) {
                if (i == offset + size || buf[i] == 0) {
                    if (i > start)
                        values.add(new String(buf, start, i - start, StandardCharsets.UTF_8));
                    start = i + 1;
                }
            }
            return;
        }
        int elementSize = sizeOf(type);
        // Only whole elements are read; trailing bytes that don't fill one are ignored, so 5 bytes
        // of a 2-byte type give two values.
        for (int pos = offset; pos + elementSize <= offset + size; pos += elementSize) {
            long bits = 0;
            for (int i = 0; i < elementSize; i++) {
                // Bytes are gathered most significant first; for little-endian data that means
                // starting at the element's last byte, so 0x34 0x12 gives 0x1234.
                int b = buf[bigEndian ? pos + i : pos + elementSize - 1 - i] & 0xFF;
                bits = (bits << 8) | b;
            }
            // The invalid test uses the raw unsigned bits, before any sign extension or float
            // conversion, and a match stores null.
            if (bits == invalidOf(type)) {
                values.add(null);
            } else if (base == 8) {
                values.add(Float.intBitsToFloat((int) bits));
            } else if (base == 9) {
                values.add(Double.longBitsToDouble(bits));
            } else if (isSigned(base) && elementSize < 8) {
                // Sign-extends a narrower signed value by shifting its top bit up to bit 63 and
                // back: a 2-byte 0xFFFE shifted left 48 and then arithmetically right 48 gives -2.
                values.add(Long.valueOf((bits << (64 - 8 * elementSize)) >> (64 - 8 * elementSize)));
            } else {
                values.add(Long.valueOf(bits));
            }
        }
    }

    /** Base type number without the endian bit. */
    static int baseNum(int type) {
        // Keeps the low five bits: 0x84 & 0x1F = 4.
        return type & 0x1F;
    }

    static int sizeOf(int type) {
        // Unlisted base codes, strings among them, count as one byte per element.
        switch (baseNum(type)) {
            case 3: case 4: case 11:
                return 2;
            case 5: case 6: case 8: case 12:
                return 4;
            case 9: case 14: case 15: case 16:
                return 8;
            default:
                return 1;
        }
    }

    private static boolean isSigned(int base) {
        // Only these bases are sign-extended by read.
        return base == 1 || base == 3 || base == 5 || base == 14;
    }

    /** The raw bit pattern that marks a value of this base type as invalid. */
    static long invalidOf(int type) {
        // read compares raw bits against this value and encode writes it for null; for the bases
        // that return 0, a raw zero reads back as null.
        switch (baseNum(type)) {
            case 1: return 0x7FL;
            case 3: return 0x7FFFL;
            case 4: return 0xFFFFL;
            case 5: return 0x7FFFFFFFL;
            case 6: case 8: return 0xFFFFFFFFL;
            case 9: case 15: return 0xFFFFFFFFFFFFFFFFL;
            case 14: return 0x7FFFFFFFFFFFFFFFL;
            case 7: case 10: case 11: case 12: case 16: return 0L;
            default: return 0xFFL;
        }
    }
}
