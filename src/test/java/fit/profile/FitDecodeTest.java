/*
 * Builds small FIT files byte by byte, wraps them in a header and CRCs, and decodes them through
 * StreamReader. Decoding goes either directly to a collecting listener or through FrameDispatcher,
 * which hands typed messages such as Capabilities to registered handlers. Other cases build
 * profile objects directly to check scaled and component fields, subfields, invalid values,
 * developer fields and the event tracker. The rest check that a broken signature, a bad CRC or a
 * read failure surfaces as FitRuntimeException.
 */
package fit.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garmin.fit.FitRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * FIT files built byte by byte go through FrameDispatcher and StreamReader to the typed handlers;
 * bad headers and CRCs are refused.
 */
public class FitDecodeTest {

    /** Wraps records in a 14-byte header and the trailing file CRC. */
    private static byte[] fitFile(byte[] records, boolean headerCrc) {
        // Byte 0 is the header length, bytes 4 and 5 carry the record length low byte first, and
        // bytes 8 to 11 hold the .FIT signature; only two length bytes are filled, so a longer
        // record block would not fit.
        byte[] header = {14, 0x10, 0x52, 0x08, (byte) records.length, (byte) (records.length >> 8), 0, 0,
                '.', 'F', 'I', 'T', 0, 0};
        if (headerCrc) {
            // The header CRC covers bytes 0 to 11 and is stored low byte first in bytes 12 and 13;
            // with headerCrc false, both stay zero.
            int crc = ChecksumCalculator.update(0, header, 0, 12);
            header[12] = (byte) crc;
            header[13] = (byte) (crc >> 8);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header, 0, header.length);
        out.write(records, 0, records.length);
        // The file CRC runs over all 14 header bytes, header CRC included, so it has to be taken
        // after that CRC is stored; it then continues over the records.
        int crc = ChecksumCalculator.update(0, header, 0, header.length);
        crc = ChecksumCalculator.update(crc, records, 0, records.length);
        // Appended low byte first.
        out.write(crc & 0xFF);
        out.write((crc >> 8) & 0xFF);
        return out.toByteArray();
    }

    /** A capabilities definition (fields 23 uint32z, 1 uint8z[2], 26 uint32z) and one data message. */
    private static byte[] capabilitiesRecords() {
        return new byte[]{
                0x40, 0, 0, 1, 0, 3, 23, 4, (byte) 0x8C, 1, 2, 0x0A, 26, 4, (byte) 0x8C,
                0x00, 0x08, (byte) 0x80, 0x00, 0x00, 5, 7, 0x21, 0, 0, 0};
    }

    @Test
    public void capabilitiesReachTheHandlerWithTheirValues() {
        List<Capabilities> received = new ArrayList<>();
        List<MessageData> definitions = new ArrayList<>();
        FrameDispatcher dispatcher = new FrameDispatcher(new StreamReader());
        dispatcher.addHandler(received::add);
        dispatcher.parse(new ByteArrayInputStream(fitFile(capabilitiesRecords(), true)));

        assertEquals(1, received.size());
        Capabilities capabilities = received.get(0);
        // Each value matches what the data message wrote for its field; the two sports come by
        // index from the one array field.
        assertEquals(Long.valueOf(0x8008L), capabilities.getConnectivitySupported());
        assertEquals(Short.valueOf((short) 5), capabilities.getSports(0));
        assertEquals(Short.valueOf((short) 7), capabilities.getSports(1));
        assertEquals(Long.valueOf(0x21L), capabilities.getAudioPromptsSupported());
        // This field is not in the definition, so it reads as null.
        assertNull(capabilities.getSegmentsSupported());
        assertEquals("connectivity_supported", capabilities.getField(23).getName());
    }

    @Test
    public void scaledFieldsReadInTheirUnits() {
        // automotive_data (265): speed (8) sint32 scale 256 m/s, brake_pressure (18) uint16 scale 8 PSI.
        byte[] records = {
                0x41, 0, 0, 9, 1, 2, 8, 4, (byte) 0x85, 18, 2, (byte) 0x84,
                0x01, (byte) 0x80, 0x02, 0, 0, 100, 0};
        // With scale 256, a raw speed of 640 gives 2.5 m/s; with scale 8, a raw brake pressure of
        // 100 gives 12.5 PSI.
        List<Message3> frames = decode(records);
        assertEquals(1, frames.size());
        FieldDefinition2 speed = frames.get(0).getField(8);
        assertEquals("speed", speed.getName());
        assertEquals("Meters/Sec", speed.getUnits());
        assertEquals(2.5, (Double) speed.getValue(0, 65535), 1e-9);
        FieldDefinition2 brake = frames.get(0).getField(18);
        assertEquals(12.5, (Double) brake.getValue(0, 65535), 1e-9);
        assertEquals("PSI", brake.getUnits());
    }

    @Test
    public void transferCaseStatusIsTaggedWithItsOwnType() {
        // automotive_data (265): transfer_case_status (21), a one-byte enum.
        byte[] records = {0x40, 0, 0, 9, 1, 1, 21, 1, 0x00, 0x00, 2};
        FieldDefinition2 status = decode(records).get(0).getField(21);
        assertEquals("transfer_case_status", status.getName());
        // The field is tagged with the transfer-case status type rather than a generic enum.
        assertEquals(BaseType.AUTOMOTIVE_TRANSFER_CASE_STATUS, status.profileType);
    }

    @Test
    public void componentsExpandIntoTheirTargetFields() {
        // inertial_state (43): time256 (0) uint8 scale 256 expands into fractional_timestamp (3),
        // whose own scale is 32768.
        byte[] records = {0x42, 0, 0, 43, 0, 1, 0, 1, 0x02, 0x02, (byte) 128};
        List<Message3> frames = decode(records);
        assertEquals(1, frames.size());
        Message3 frame = frames.get(0);
        // At scale 256, a value of 0.5 is a raw 128. The component expands into
        // fractional_timestamp, which reads the same 0.5 under its own scale of 32768, so the
        // value is rescaled rather than copied raw.
        assertEquals(0.5, (Double) frame.getField(0).getValue(0, 65535), 1e-9);
        FieldDefinition2 fractional = frame.getField(3);
        assertEquals("fractional_timestamp", fractional.getName());
        assertEquals(0.5, (Double) fractional.getValue(0, 65535), 1e-9);
    }

    @Test
    public void subfieldFollowsItsReference() {
        // device_settings (2): data_recording_value (49) reads as data_recording_distance in m
        // when data_recording_interval (48) is 2.
        byte[] records = {0x40, 0, 0, 2, 0, 2, 48, 1, 0x00, 49, 2, (byte) 0x84, 0x00, 2, 0x2C, 0x01};
        Message3 frame = decode(records).get(0);
        // An interval of 2 selects subfield index 1, data_recording_distance, so the value reads
        // as 300 in metres.
        assertEquals(1, frame.getActiveSubfieldIndex(49));
        assertEquals("data_recording_distance", frame.getField(49).getSubField(1).name);
        assertEquals("m", frame.getField(49).getSubField(1).units);
        assertEquals(Long.valueOf(300), frame.getLong(49, 0, 65534));
        assertNull(frame.getLong(49, 0, 0)); // the time reading does not apply
    }

    /** Decodes one file with a StreamReader and collects the data messages it yields. */
    private static List<Message3> decode(byte[] records) {
        // Collects every data message; definitions reach visit and are dropped.
        List<Message3> frames = new ArrayList<>();
        class Collector implements MessageListener, MessageVisitor {
            public void onMessage(Message3 message) {
                frames.add(message);
            }

            public void visit(MessageData definition) {
            }
        }
        try {
            // Files here carry no header CRC; an IOException becomes an AssertionError, so the
            // test fails with its cause.
            new StreamReader().read(new ByteArrayInputStream(fitFile(records, false)), new Collector());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return frames;
    }

    @Test
    public void badHeaderIsRefused() {
        byte[] file = fitFile(capabilitiesRecords(), true);
        // Replaces the F in the .FIT signature.
        file[9] = 'X';
        assertRefused(file, "signature");
        byte[] headerCrc = fitFile(capabilitiesRecords(), true);
        // Flips the lowest bit of the header CRC's low byte and leaves the signature intact.
        headerCrc[12] ^= 0x01;
        assertRefused(headerCrc, "header CRC");
    }

    @Test
    public void badCrcIsRefusedBeforeAnyMessage() {
        byte[] file = fitFile(capabilitiesRecords(), true);
        // Flips a bit in the high byte of the file CRC.
        file[file.length - 1] ^= 0x01;
        List<Capabilities> received = new ArrayList<>();
        FrameDispatcher dispatcher = new FrameDispatcher(new StreamReader());
        dispatcher.addHandler(received::add);
        try {
            dispatcher.parse(new ByteArrayInputStream(file));
            fail("CRC mismatch accepted");
        } catch (FitRuntimeException e) {
            assertTrue(e.getMessage().contains("CRC"));
        }
        // No Capabilities arrives, so the CRC is checked before any message is handed on.
        assertTrue(received.isEmpty());
    }

    @Test
    public void readErrorReachesTheCaller() {
        // The block read methods throw, while single-byte read still passes through, so the
        // failure shows up once the reader pulls a block of bytes.
        java.io.InputStream lost = new java.io.FilterInputStream(
                new ByteArrayInputStream(fitFile(capabilitiesRecords(), true))) {
            @Override
            public int read(byte[] b, int off, int len) throws java.io.IOException {
                throw new java.io.IOException("connection lost");
            }
        };
        try {
            new FrameDispatcher(new StreamReader()).parse(lost);
            fail("read error swallowed");
        } catch (FitRuntimeException e) {
            // The dispatcher wraps the I/O failure and keeps it as the cause.
            assertTrue(e.getCause() instanceof java.io.IOException);
        }
    }

    @Test
    public void missingValueIsWrittenAsInvalid() {
        // automotive_data (265) speed (8) is sint32: an empty slot is written as 0x7FFFFFFF and
        // reads back as no value, not as -1.
        FieldDefinition2 speed = TypeRegistry.valueOf(265, 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        speed.write(out, MessageData.triple(8, 4, 0x85));
        speed.read(out.toByteArray(), 0, 4, speed.getType(), false);
        assertNull(speed.getValue(0, 65535));
    }

    /** A developer field (field_description 206): number 3, uint16, size 2, scale 10, offset 5. */
    private static FieldDefinition developerField() {
        MesgDefinition description = new MesgDefinition(new Message3("field_description", 206));
        // Each pair is a field_description field number and the value stored under it.
        int[][] values = {{0, 0}, {1, 3}, {2, 0x84}, {6, 10}, {7, 5}};
        for (int[] value : values) {
            // Each value sits at index 0 of its field's main reading.
            FieldDefinition2 field = new FieldDefinition2("", value[0], 2, 1.0, 0.0, "", false, BaseType.UINT8);
            field.setValue(0, Long.valueOf(value[1]), FieldBase.MAIN_FIELD);
            description.addField(field);
        }
        FieldDefinition definition = new FieldDefinition();
        definition.setDefinition(description);
        definition.setOwner(new DeveloperDataIdMesg(new Message3("developer_data_id", 207)));
        // The developer field takes two bytes, matching a uint16.
        definition.setSize(2);
        return definition;
    }

    @Test
    public void developerFieldReadsWithItsScaleAndOffset() {
        FieldWrapper field = developerField().newReader();
        field.addRawValue(Long.valueOf(150));
        // Raw 150 divided by scale 10 is 15, and subtracting offset 5 gives 10.0.
        assertEquals(10.0, (Double) field.getValue(0, FieldBase.MAIN_FIELD), 1e-9);
    }

    @Test
    public void developerFieldDefinitionKeepsItsSize() {
        FieldWrapper field = developerField().newReader();
        assertEquals(2, field.getSize());
        // A FieldDefinition rebuilt from the reader reports 2 as well.
        assertEquals(2, new FieldDefinition(field).getFlags());
    }

    @Test
    public void developerFieldWritesInItsBaseType() {
        FieldDefinition definition = developerField();
        FieldWrapper field = definition.newReader();
        field.addRawValue(Long.valueOf(0x1234));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field.write(out, definition);
        // 0x1234 comes out as a two-byte uint16, low byte first, not as a single byte.
        assertArrayEquals(new byte[]{0x34, 0x12}, out.toByteArray());
    }

    @Test
    public void trackerPassesEventsToItsListeners() {
        Message3 event = new Message3("event", 21);
        FieldDefinition2 type = new FieldDefinition2("event_type", 1, 0, 1.0, 0.0, "", false, BaseType.ENUM);
        // An event_type value of 0 is expected to map to EventType.START.
        type.setValue(0, Long.valueOf(0), FieldBase.MAIN_FIELD);
        event.addField(type);
        List<TimedRecord> received = new ArrayList<>();
        EventTracker tracker = new EventTracker();
        tracker.addListener(received::add);
        // onEvent passes the record on synchronously, so it is already in the list.
        tracker.onEvent(new EventMesg(event));
        assertEquals(1, received.size());
        assertEquals(EventType.START, received.get(0).getDeviceType());
    }

    private static void assertRefused(byte[] file, String what) {
        try {
            new FrameDispatcher(new StreamReader()).parse(new ByteArrayInputStream(file));
            fail(what + " accepted");
        } catch (FitRuntimeException e) {
            // The message must name the broken part, given as what, and it also serves as the
            // assertion message.
            assertTrue(e.getMessage(), e.getMessage().contains(what));
        }
    }

    @Test
    public void crcOfFitCheckString() {
        int crc = 0;
        // The nine ASCII digits are the usual CRC check string, and 0xBB3D is the result the
        // byte-at-a-time update must reach from a start of 0.
        for (byte b : "123456789".getBytes()) crc = ChecksumCalculator.update(crc, b);
        assertEquals(0xBB3D, crc);
    }
}
