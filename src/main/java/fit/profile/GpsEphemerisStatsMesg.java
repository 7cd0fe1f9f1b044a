/*
 * Defines the "gps_ephemeris_stats" message (number 141) by adding field definitions to the
 * class-wide messageType inside a static block, so the layout exists before any instance wraps an
 * existing message. Besides the timestamp, it holds a validity flag, three more date-time fields
 * and a seed latitude and longitude.
 */
package fit.profile;

public class GpsEphemerisStatsMesg extends Message3 {

    protected static final Message3 messageType = new Message3("gps_ephemeris_stats", 141);

    public GpsEphemerisStatsMesg(Message3 msg) {
        super(msg);
    }

    static {
        Double scale = Double.valueOf(1.0d);
        Double offset = Double.valueOf(0.0d);
        // One DATE_TIME base type is reused for timestamp, start_time, end_time and seed_time, so
        // changing it changes all four.
        BaseType dateTimeType = BaseType.DATE_TIME;
        messageType.addField(new FieldDefinition2("timestamp", 253, 134, scale, offset, "", false, dateTimeType));
        messageType.addField(new FieldDefinition2("valid", 0, 0, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, BaseType.BOOL));
        messageType.addField(new FieldDefinition2("start_time", 1, 134, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, dateTimeType));
        messageType.addField(new FieldDefinition2("end_time", 2, 134, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, dateTimeType));
        messageType.addField(new FieldDefinition2("seed_time", 3, 134, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, dateTimeType));
        BaseType sint32Type = BaseType.SINT32;
        // Latitude and longitude are signed 32-bit values in "semicircles" units.
        messageType.addField(new FieldDefinition2("seed_position_lat", 4, 133, Double.valueOf(1.0d), Double.valueOf(0.0d), "semicircles", false, sint32Type));
        messageType.addField(new FieldDefinition2("seed_position_long", 5, 133, Double.valueOf(1.0d), Double.valueOf(0.0d), "semicircles", false, sint32Type));
        messageType.addField(new FieldDefinition2("checksum", 252, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, BaseType.CHECKSUM));
        messageType.addField(new FieldDefinition2("pad", 251, 13, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, BaseType.BYTE));
    }
}
