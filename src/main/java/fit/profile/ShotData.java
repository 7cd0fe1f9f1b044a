/*
 * Describes message 300, "shot_data", as one shared Message3 built by the class initializer: a
 * timestamp, seventeen fields numbered 0 through 16, then checksum and pad. Every field here
 * passes scale 1, offset 0 and a false Boolean flag, so the field types and units are what set
 * these definitions apart.
 */
package fit.profile;

public class ShotData extends Message3 {
    protected static final Message3 shotData;

    static {
        shotData = new Message3("shot_data", 300);
        shotData.addField(
                new FieldDefinition2("timestamp", (short) 253, 134,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.DATE_TIME));

        shotData.addField(
                new FieldDefinition2("shot_id", (short) 0, 134,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.UINT32));

        // The numeric code 0 also appears with the break_category and clay_direction enumerations
        // below; only the BaseType argument differs between them.
        shotData.addField(
                new FieldDefinition2("hit", (short) 1, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // An unsigned byte of whole meters, so the handicap spans 0 to 255 m.
        shotData.addField(
                new FieldDefinition2("handicap", (short) 2, 2,(double) 1, (double) 0, "meters", Boolean.valueOf(false), BaseType.UINT8));

        shotData.addField(
                new FieldDefinition2("shot_num", (short) 3, 2,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.UINT8));

        shotData.addField(
                new FieldDefinition2("round_num", (short) 4, 2,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.UINT8));

        shotData.addField(
                new FieldDefinition2("station", (short) 5, 2,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.UINT8));

        shotData.addField(
                new FieldDefinition2("clay_exit_distance", (short) 6, 132,(double) 1, (double) 0, "meters", Boolean.valueOf(false), BaseType.UINT16));

        shotData.addField(
                new FieldDefinition2("clay_break_distance", (short) 7, 132,(double) 1, (double) 0, "meters", Boolean.valueOf(false), BaseType.UINT16));

        // Unsigned 16 bits of milliseconds cap the reaction time at 65535 ms, about 65.5 s.
        shotData.addField(
                new FieldDefinition2("reaction_time", (short) 8, 132,(double) 1, (double) 0, "milliseconds", Boolean.valueOf(false), BaseType.UINT16));

        // SINT16 with code 131, unlike the unsigned distance fields, so an offset can be negative,
        // from -32768 to 32767 cm; vertical_offset uses the same pairing.
        shotData.addField(
                new FieldDefinition2("horizontal_offset", (short) 9, 131,(double) 1, (double) 0, "cm", Boolean.valueOf(false), BaseType.SINT16));

        shotData.addField(
                new FieldDefinition2("vertical_offset", (short) 10, 131,(double) 1, (double) 0, "cm", Boolean.valueOf(false), BaseType.SINT16));

        // Unsigned 32 bits of centimetres per second: a raw 1500 is 15 m/s, and shot_speed is
        // stored the same way.
        shotData.addField(
                new FieldDefinition2("clay_speed", (short) 11, 134,(double) 1, (double) 0, "cm/s", Boolean.valueOf(false), BaseType.UINT32));

        shotData.addField(
                new FieldDefinition2("shot_speed", (short) 12, 134,(double) 1, (double) 0, "cm/s", Boolean.valueOf(false), BaseType.UINT32));

        shotData.addField(
                new FieldDefinition2("break_category", (short) 13, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BREAK_TYPE));

        shotData.addField(
                new FieldDefinition2("clay_direction", (short) 14, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.CLAY_DIRECTION));

        // Code 1 with SINT8 keeps the score signed, from -128 to 127; break_factor below uses the
        // same pairing.
        shotData.addField(
                new FieldDefinition2("score", (short) 15, 1,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.SINT8));

        shotData.addField(
                new FieldDefinition2("break_factor", (short) 16, 1,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.SINT8));

        // Checksum and pad use field numbers 252 and 251 with the same arguments as in
        // AntGenericDebug, InertialState and TrainingSettings.
        shotData.addField(
                new FieldDefinition2("checksum", (short) 252, 2,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.CHECKSUM));

        shotData.addField(
                new FieldDefinition2("pad", (short) 251, 13,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BYTE));

    }

    public ShotData(Message3 frame) {
        super(frame);
    }
}
