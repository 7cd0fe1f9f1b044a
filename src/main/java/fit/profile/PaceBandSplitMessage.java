/*
 * Defines the pace_band_split message (number 311) as a static Message3. A static block fills it
 * with fifteen field definitions at class initialization, and the constructor just passes its
 * parent on.
 */
package fit.profile;

public class PaceBandSplitMessage extends Message3 {

    // Fields
    protected static final Message3 message = new Message3("pace_band_split", 311);

    static {
        message.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        // Times scale by 1000 and distances by 100, as in pace_band, so raw 90500 is 90.5 s and
        // raw 100000 is 1000 m.
        message.addField(new FieldDefinition2("cumulative_time", 0, 134, 1000.0, 0.0, "s", false, BaseType.UINT32));
        message.addField(new FieldDefinition2("cumulative_distance", 1, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
        message.addField(new FieldDefinition2("target_split_time", 2, 134, 1000.0, 0.0, "s", false, BaseType.UINT32));
        message.addField(new FieldDefinition2("target_split_distance", 3, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
        message.addField(new FieldDefinition2("target_split_avg_speed", 4, 132, 1000.0, 0.0, "m/s", false, BaseType.UINT16));
        // Unit semicircles: a span of 2^31 is 180 degrees, so raw 2^30 means 90 degrees.
        message.addField(new FieldDefinition2("start_long", 9, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        message.addField(new FieldDefinition2("start_lat", 10, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        message.addField(new FieldDefinition2("end_long", 11, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        message.addField(new FieldDefinition2("end_lat", 12, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        // Scale 5 with offset 500 gives raw 3000 as 3000 / 5 − 500 = 100 m and raw 0 as −500 m, so
        // elevations below zero still fit an unsigned field.
        message.addField(new FieldDefinition2("start_elevation", 13, 134, 5.0, 500.0, "m", false, BaseType.UINT32));
        message.addField(new FieldDefinition2("end_elevation", 14, 134, 5.0, 500.0, "m", false, BaseType.UINT32));
        message.addField(new FieldDefinition2("end_bearing", 15, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public PaceBandSplitMessage(Message3 parent) {
        super(parent);
    }

}
