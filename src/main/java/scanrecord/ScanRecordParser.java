/*
 * Fills caller-supplied collections from one BLE advertisement. parse steps through the
 * structures, decodes manufacturer data itself and hands service data to putServiceData, which
 * builds the UUID key; both store copies, so no stored array shares the record's buffer. A null
 * record leaves both collections untouched.
 */
package scanrecord;

import android.util.SparseArray;

import java.util.Map;
import java.util.UUID;

/**
 * Walks the length-type-value structures of a raw BLE advertisement. Manufacturer data (type
 * 0xFF) goes into the sparse array keyed by its little-endian company id, without that id;
 * service data (types 0x16, 0x20, 0x21) goes into the map keyed by the service UUID string.
 */
public final class ScanRecordParser {
    private static final int TYPE_SERVICE_DATA_16 = 0x16;
    private static final int TYPE_SERVICE_DATA_32 = 0x20;
    private static final int TYPE_SERVICE_DATA_128 = 0x21;
    private static final int TYPE_MANUFACTURER_DATA = 0xFF;
    private static final String BASE_UUID_SUFFIX = "-0000-1000-8000-00805f9b34fb";

    private ScanRecordParser() {
    }

    public static void parse(byte[] aScanRecord, SparseArray<byte[]> aManufacturerData, Map<String, byte[]> aServiceData) {
        if (aScanRecord == null) {
            return;
        }
        int pos = 0;
        while (pos < aScanRecord.length) {
            // The length byte counts the type byte and the data but not itself, so a structure
            // spans length + 1 bytes; hence the step at the end of the loop.
            int length = aScanRecord[pos] & 0xFF;
            // A zero length ends the significant part; a structure running past the end is
            // dropped.
            if (length == 0 || pos + length >= aScanRecord.length) {
                break;
            }
            int type = aScanRecord[pos + 1] & 0xFF;
            int dataStart = pos + 2;
            int dataLength = length - 1;
            switch (type) {
                case TYPE_MANUFACTURER_DATA:
                    if (dataLength >= 2) {
                        // Bytes 0x34 0x12 give company id 0x1234; the stored value is the data
                        // after those two bytes, and a later structure with the same id replaces
                        // the earlier entry.
                        int companyId = (aScanRecord[dataStart] & 0xFF) | ((aScanRecord[dataStart + 1] & 0xFF) << 8);
                        aManufacturerData.put(companyId, copy(aScanRecord, dataStart + 2, dataLength - 2));
                    }
                    break;
                case TYPE_SERVICE_DATA_16:
                    putServiceData(aScanRecord, dataStart, dataLength, 2, aServiceData);
                    break;
                case TYPE_SERVICE_DATA_32:
                    putServiceData(aScanRecord, dataStart, dataLength, 4, aServiceData);
                    break;
                case TYPE_SERVICE_DATA_128:
                    putServiceData(aScanRecord, dataStart, dataLength, 16, aServiceData);
                    break;
                default:
                    break;
            }
            pos += length + 1;
        }
    }

    private static void putServiceData(byte[] aRecord, int aStart, int aLength, int aUuidLength, Map<String, byte[]> aServiceData) {
        // A structure too short to hold its UUID is skipped.
        if (aLength < aUuidLength) {
            return;
        }
        String uuid;
        if (aUuidLength == 16) {
            long lsb = 0;
            long msb = 0;
            // 128-bit UUIDs are sent least significant byte first.
            for (int i = 7; i >= 0; i--) {
                // Bytes 0 to 7 are read back to front, so the last of them becomes the top byte of
                // lsb; bytes 8 to 15 build msb the same way.
                lsb = (lsb << 8) | (aRecord[aStart + i] & 0xFF);
            }
            for (int i = 15; i >= 8; i--) {
                msb = (msb << 8) | (aRecord[aStart + i] & 0xFF);
            }
            uuid = new UUID(msb, lsb).toString();
        } else {
            long value = 0;
            for (int i = aUuidLength - 1; i >= 0; i--) {
                value = (value << 8) | (aRecord[aStart + i] & 0xFF);
            }
            // Short ids are placed in the base UUID: bytes 0x34 0x12 give 0x1234 and
            // "00001234-0000-1000-8000-00805f9b34fb".
            uuid = String.format("%08x", value) + BASE_UUID_SUFFIX;
        }
        // The data after the UUID is stored; a repeated UUID replaces the earlier entry.
        aServiceData.put(uuid, copy(aRecord, aStart + aUuidLength, aLength - aUuidLength));
    }

    private static byte[] copy(byte[] aSource, int aStart, int aLength) {
        // Zero data length gives an empty array.
        byte[] out = new byte[Math.max(aLength, 0)];
        System.arraycopy(aSource, aStart, out, 0, out.length);
        return out;
    }
}
