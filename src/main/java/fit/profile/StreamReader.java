/*
 * Decodes one FIT file per read call in two passes. The first pass pulls the header and the whole
 * data block into memory and checks both CRCs. The second walks the records: definition records
 * fill localDefinitions, and data records are decoded against the stored definition for their
 * local number. Data records then get component expansion and, for compressed headers, a rebuilt
 * timestamp. localDefinitions and lastTimestamp carry over between read calls, so a definition
 * must come before the data that uses it, and reset belongs between unrelated files.
 */
package fit.profile;

import com.garmin.fit.FitRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads FIT files from a stream. read takes one whole file (header, records, CRC), refuses it with
 * FitRuntimeException when the header is not a FIT header or a CRC does not match, and only then
 * hands each definition message to the visitor and each data message, built on the profile
 * prototype of its global number, to the listener. reset forgets the local definitions and the
 * timestamp base before the next file of a chained stream.
 */
public class StreamReader {
    /**
     * Field number whose decoded value becomes the base for compressed timestamps, and which
     * compressed records get filled in.
     */
    private static final int TIMESTAMP = 253;

    /**
     * Keyed by local message number, with MessageData values; a later definition for the same
     * local number replaces the earlier one.
     */
    private final Map localDefinitions = new HashMap();
    /**
     * Last full timestamp seen, in the field's own units; compressed headers advance it, and it
     * stays set across read calls until reset.
     */
    private long lastTimestamp;

    /** True while the stream has bytes left, that is another file to read. */
    public boolean hasMore(InputStream in) throws IOException {
        // Peeks one byte and pushes it back, so the next read still sees the header byte; -1 means
        // the stream is at its end.
        if (in.markSupported()) {
            in.mark(1);
            int b = in.read();
            in.reset();
            return b >= 0;
        }
        // available() counts only bytes readable without blocking, so a slow stream can report
        // false while more data is still to come.
        return in.available() > 0;
    }

    public void reset() {
        localDefinitions.clear();
        lastTimestamp = 0;
    }

    public <L extends MessageListener & MessageVisitor> void read(InputStream in, L listener) throws IOException {
        // The first byte gives the header length and also starts the header itself.
        int headerSize = in.read();
        if (headerSize < 0)
            throw new FitRuntimeException("FIT decode error: end of stream before the file header.");
        // Anything shorter cannot hold the data size at bytes 4–7 and the signature at bytes 8–11.
        if (headerSize < 12)
            throw new FitRuntimeException("FIT decode error: invalid header size " + headerSize + ".");
        byte[] header = new byte[headerSize];
        // Kept in the buffer because both CRCs are computed over the header from byte 0.
        header[0] = (byte) headerSize;
        readFully(in, header, 1, headerSize - 1);
        if (header[8] != '.' || header[9] != 'F' || header[10] != 'I' || header[11] != 'T')
            throw new FitRuntimeException("FIT decode error: file header has no .FIT signature.");
        // Only a header of 14 or more bytes carries its own CRC; a stored value of 0 means the
        // header CRC is not set and is not checked.
        if (headerSize >= 14) {
            int headerCrc = (header[12] & 0xFF) | ((header[13] & 0xFF) << 8);
            if (headerCrc != 0 && headerCrc != ChecksumCalculator.update(0, header, 0, 12))
                throw new FitRuntimeException("FIT decode error: file header CRC mismatch.");
        }
        // Unsigned 32-bit little-endian; bytes 0x10 0x27 0x00 0x00 give 10000.
        long dataSize = (header[4] & 0xFFL) | ((header[5] & 0xFFL) << 8) | ((header[6] & 0xFFL) << 16)
                | ((header[7] & 0xFFL) << 24);
        // The two trailing CRC bytes are read into the same array, so the size plus 2 must still
        // fit an int array length.
        if (dataSize > Integer.MAX_VALUE - 2)
            throw new FitRuntimeException("FIT decode error: data size " + dataSize + " too large.");
        byte[] data = new byte[(int) dataSize + 2];
        readFully(in, data, 0, data.length);
        // Runs over the header and then the data including the stored CRC; the code takes a final
        // result of 0 as a match.
        int crc = ChecksumCalculator.update(0, header, 0, headerSize);
        crc = ChecksumCalculator.update(crc, data, 0, data.length);
        if (crc != 0)
            throw new FitRuntimeException("FIT decode error: file CRC mismatch.");
        // end is dataSize, not data.length, so the two CRC bytes are never parsed as a record.
        decodeRecords(data, (int) dataSize, listener);
    }

    /**
     * Loops because a single read may return fewer bytes than asked; a short stream raises
     * FitRuntimeException instead of leaving zeros in the buffer.
     */
    private static void readFully(InputStream in, byte[] buf, int offset, int length) throws IOException {
        while (length > 0) {
            int n = in.read(buf, offset, length);
            if (n < 0)
                throw new FitRuntimeException("FIT decode error: end of stream inside the file.");
            offset += n;
            length -= n;
        }
    }

    private <L extends MessageListener & MessageVisitor> void decodeRecords(byte[] data, int end, L listener) {
        int pos = 0;
        while (pos < end) {
            // Bit 0x80 marks a compressed-timestamp data record; without it, bit 0x40 marks a
            // definition. A compressed header with 0x40 set still goes to readData.
            int recordHeader = data[pos++] & 0xFF;
            if ((recordHeader & 0x80) == 0 && (recordHeader & 0x40) != 0) {
                pos = readDefinition(data, pos, end, recordHeader, listener);
            } else {
                pos = readData(data, pos, end, recordHeader, listener);
            }
        }
    }

    private int readDefinition(byte[] data, int pos, int end, int recordHeader, MessageVisitor visitor) {
        // Five fixed bytes: one skipped byte, the architecture byte (1 means big-endian, anything
        // else little-endian), two bytes of global number and the field count.
        check(pos + 5 <= end);
        MessageData definition = new MessageData();
        definition.localMessageNumber = recordHeader & 0x0F;
        definition.bigEndian = data[pos + 1] == 1;
        int lo = data[pos + 2] & 0xFF;
        int hi = data[pos + 3] & 0xFF;
        // Byte order follows the architecture: little-endian 0x12 0x00 and big-endian 0x00 0x12
        // both give 18.
        definition.globalMessageNumber = definition.bigEndian ? (lo << 8) | hi : (hi << 8) | lo;
        int fieldCount = data[pos + 4] & 0xFF;
        pos += 5;
        // Each field definition takes three bytes, so the whole table is bounds-checked before the
        // loop reads it.
        check(pos + 3 * fieldCount <= end);
        for (int i = 0; i < fieldCount; i++, pos += 3)
            definition.valueTriples.add(MessageData.triple(data[pos] & 0xFF, data[pos + 1] & 0xFF, data[pos + 2] & 0xFF));
        // Bit 0x20 adds a developer field table, a count byte plus three bytes per entry; only
        // local number and size are kept, to skip their bytes later.
        if ((recordHeader & 0x20) != 0) {
            check(pos + 1 <= end);
            int devCount = data[pos++] & 0xFF;
            check(pos + 3 * devCount <= end);
            for (int i = 0; i < devCount; i++, pos += 3) {
                FieldDefinition developerField = new FieldDefinition();
                developerField.setLocalNum((short) (data[pos] & 0xFF));
                developerField.setSize(data[pos + 1] & 0xFF);
                definition.definitions.add(developerField);
            }
        }
        // Stored before the visitor call, so a visitor sees definitions in file order and every
        // later data record for this local number uses this one.
        localDefinitions.put(definition.localMessageNumber, definition);
        visitor.visit(definition);
        return pos;
    }

    private int readData(byte[] data, int pos, int end, int recordHeader, MessageListener listener) {
        boolean compressed = (recordHeader & 0x80) != 0;
        // A compressed header carries the local number in bits 5–6 (0–3) and a time offset in bits
        // 0–4: 0xA5 gives local 1, offset 5.
        int local = compressed ? (recordHeader >> 5) & 0x03 : recordHeader & 0x0F;
        MessageData definition = (MessageData) localDefinitions.get(local);
        if (definition == null)
            throw new FitRuntimeException("FIT decode error: data message for local number " + local
                    + " has no definition.");
        // A fresh message is built from the registry for each record, so fields decoded here go
        // into that message only.
        Message3 message = TypeRegistry.copyById(definition.globalMessageNumber);
        message.setLocalMessageNumber(local);
        for (Object o : definition.valueTriples) {
            ValueTriple triple = (ValueTriple) o;
            check(pos + triple.size <= end);
            FieldDefinition2 field = TypeRegistry.valueOf(definition.globalMessageNumber, triple.number);
            // When the registry has no matching field for this number, the field takes the wire
            // number and base type, so it still decodes.
            if (field.getMarker() != triple.number || "unknown".equals(field.name)) {
                field.number = triple.number;
                field.type = triple.type;
            }
            // Reads exactly triple.size bytes at pos in the definition's byte order, whatever size
            // the profile expects.
            field.read(data, pos, triple.size, triple.type, definition.bigEndian);
            pos += triple.size;
            // Every full timestamp updates the base, so later compressed records count from the
            // most recent one.
            if (triple.number == TIMESTAMP) {
                Long timestamp = field.getLong(0, FieldBase.MAIN_FIELD);
                if (timestamp != null)
                    lastTimestamp = timestamp;
            }
            message.putField(field);
        }
        for (Object o : definition.definitions) {
            // Developer field values are skipped: their types come from field_description
            // messages this reader does not keep.
            FieldDefinition developerField = (FieldDefinition) o;
            // Developer bytes are bounds-checked and skipped, keeping pos aligned for the next
            // record.
            check(pos + developerField.getFlags() <= end);
            pos += developerField.getFlags();
        }
        // Component expansion runs over the fields read from the wire; the targets it adds are
        // not expanded again.
        List<FieldDefinition2> wireFields = new ArrayList<FieldDefinition2>(message.fields);
        Set<Integer> wireNumbers = new HashSet<Integer>();
        for (FieldDefinition2 field : wireFields)
            wireNumbers.add(field.number);
        for (FieldDefinition2 field : wireFields)
            expandComponents(message, field, wireNumbers);
        // Only the low five bits of the time are sent. With lastTimestamp 1000 (low bits 8) and
        // offset 10, (10 − 1000) & 0x1F = 2, giving 1002; offset 5 wraps: (5 − 1000) & 0x1F = 29,
        // giving 1029.
        if (compressed) {
            int offset = recordHeader & 0x1F;
            lastTimestamp += (offset - lastTimestamp) & 0x1F;
            FieldDefinition2 field = TypeRegistry.valueOf(definition.globalMessageNumber, TIMESTAMP);
            field.number = TIMESTAMP;
            // Same base type 134 that TimedMesg.setTimestamp uses when it creates the timestamp
            // field.
            field.type = 134;
            field.setValue(0, Long.valueOf(lastTimestamp), FieldBase.MAIN_FIELD);
            message.putField(field);
        }
        // Called once per data record, after expansion and the timestamp fill, so the listener
        // sees the finished message.
        listener.onMessage(message);
        return pos;
    }

    /**
     * Splits the bits of a field (or of its active subfield) into the fields its components name,
     * least significant bits first, each component value read with the component's scale and
     * offset. A target the file sent itself is left as sent; other targets get the expanded values
     * appended in order, and are added to the message when missing.
     */
    private static void expandComponents(Message3 message, FieldDefinition2 field, Set<Integer> wireNumbers) {
        List components = field.components;
        // A subfield's components replace the field's own only when the active subfield lists at
        // least one.
        SubField sub = field.getSubField(message.getActiveSubfieldIndex(field.number));
        if (sub != null && !sub.components.isEmpty())
            components = sub.components;
        // Base type 7 and fields with no values are not split.
        if (components.isEmpty() || FieldBase.baseNum(field.type) == 7 || field.getLength() == 0)
            return;
        byte[] bytes = field.encode();
        // Bits are taken least significant first from byte 0 on: for a byte 0x2D, a 4-bit
        // component reads 13 and the next 4 bits read 2.
        int bitPos = 0;
        for (Object o : components) {
            if (!(o instanceof Component))
                continue;
            Component component = (Component) o;
            // A component that runs past the encoded bytes ends expansion; the components after it
            // are not read either.
            if (bitPos + component.bits > bytes.length * 8)
                break;
            long raw = 0;
            for (int i = 0; i < component.bits; i++, bitPos++) {
                if ((bytes[bitPos / 8] & (1 << (bitPos % 8))) != 0)
                    raw |= 1L << i;
            }
            // The bits are consumed before this skip, so later components still start at the right
            // bit position.
            if (wireNumbers.contains(component.fieldNum))
                continue;
            // All ones in the component's bits marks an invalid value.
            if (component.bits < 64 && raw == (1L << component.bits) - 1)
                continue;
            FieldDefinition2 target = message.getField(component.fieldNum);
            if (target == null) {
                target = TypeRegistry.valueOf(message.getGlobalMessageNumber(), component.fieldNum);
                if (target.getMarker() != component.fieldNum || "unknown".equals(target.name)) {
                    target.number = component.fieldNum;
                    target.type = 134;
                }
                // The registry field's values are cleared, so the target holds only expanded
                // values.
                target.values.clear();
                message.addField(target);
            }
            // Appends at the current length, so repeated components fill successive indexes; raw
            // 3000 with scale 5 and offset 500 gives 100.
            target.setValue(target.getLength(), raw / component.scale - component.offset, FieldBase.MAIN_FIELD);
        }
    }

    /**
     * Every bounds test goes through here, so a truncated record raises FitRuntimeException
     * instead of an array index error.
     */
    private static void check(boolean inside) {
        if (!inside)
            throw new FitRuntimeException("FIT decode error: record runs past the end of the data.");
    }
}
