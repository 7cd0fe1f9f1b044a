/*
 * Describes the "round_info" message (number 190) of golf round data by filling the static
 * messageType with field definitions in one static block run at class initialization. The fields
 * cover course identity and names, local and absolute times, and scoring options. They also cover
 * par values, tee box details for a first and a second tee box, walking distance and steps,
 * profile ids and privacy settings. The layout ends with the checksum and pad entries that each
 * message class here appends last. Instances only wrap an existing message through the superclass
 * constructor.
 */
package fit.profile;

public class RoundInfoMesg extends Message3 {

    protected static final Message3 messageType = new Message3("round_info", 190);

    public RoundInfoMesg(Message3 msg) {
        super(msg);
    }

    static {
        Double scale = Double.valueOf(1.0d);
        Double offset = Double.valueOf(0.0d);
        // noUnits marks the unitless fields. dateTimeType is reused by timestamp, start_time and
        // stop_time, while local_timestamp uses LOCAL_DATE_TIME instead.
        String noUnits = "";
        BaseType dateTimeType = BaseType.DATE_TIME;
        // Unlike the timestamp in the other message classes here, this one carries units "s".
        messageType.addField(new FieldDefinition2("timestamp", 253, 134, scale, offset, "s", false, dateTimeType));
        messageType.addField(new FieldDefinition2("message_index", 254, 132, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.MESSAGE_INDEX));
        BaseType uint32Type = BaseType.UINT32;
        messageType.addField(new FieldDefinition2("global_course_id", 0, 134, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, uint32Type));
        BaseType stringType = BaseType.STRING;
        messageType.addField(new FieldDefinition2("course_name", 1, 7, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, stringType));
        messageType.addField(new FieldDefinition2("local_timestamp", 2, 134, Double.valueOf(1.0d), Double.valueOf(0.0d), "s", false, BaseType.LOCAL_DATE_TIME));
        // timeScale and timeOffset repeat the values 1.0 and 0.0 and feed only start_time;
        // stop_time builds its own equal values inline.
        Double timeScale = Double.valueOf(1.0d);
        Double timeOffset = Double.valueOf(0.0d);
        messageType.addField(new FieldDefinition2("start_time", 3, 134, timeScale, timeOffset, "s", false, dateTimeType));
        messageType.addField(new FieldDefinition2("stop_time", 4, 134, Double.valueOf(1.0d), Double.valueOf(0.0d), "s", false, dateTimeType));
        messageType.addField(new FieldDefinition2("scoring_method", 5, 0, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.GOLF_SCORING_TYPE));
        // boolType backs the four flag fields: use_handicap_scoring, use_stroke_counting,
        // club_track_on_putter and exclude_scorecard_from_stats.
        BaseType boolType = BaseType.BOOL;
        messageType.addField(new FieldDefinition2("use_handicap_scoring", 6, 0, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, boolType));
        messageType.addField(new FieldDefinition2("use_stroke_counting", 7, 0, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, boolType));
        // uint8Type covers the three par values and both tee box slopes.
        BaseType uint8Type = BaseType.UINT8;
        messageType.addField(new FieldDefinition2("out_par", 8, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, uint8Type));
        messageType.addField(new FieldDefinition2("in_par", 9, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, uint8Type));
        messageType.addField(new FieldDefinition2("total_par", 10, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, uint8Type));
        messageType.addField(new FieldDefinition2("tee_box_used", 11, 7, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, stringType));
        messageType.addField(new FieldDefinition2("tee_box_slope", 12, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, uint8Type));
        // distance_walked is the one field here scaled by 10.0 rather than 1.0, with units "m".
        // steps_walked below keeps scale 1.0 and units "steps".
        messageType.addField(new FieldDefinition2("distance_walked", 13, 134, Double.valueOf(10.0d), Double.valueOf(0.0d), "m", false, uint32Type));
        messageType.addField(new FieldDefinition2("steps_walked", 14, 134, Double.valueOf(1.0d), Double.valueOf(0.0d), "steps", false, uint32Type));
        messageType.addField(new FieldDefinition2("back_nine_global_course_id", 15, 134, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, uint32Type));
        messageType.addField(new FieldDefinition2("back_nine_course_name", 16, 7, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, stringType));
        messageType.addField(new FieldDefinition2("round_type", 17, 0, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.GOLF_ROUND_TYPE));
        messageType.addField(new FieldDefinition2("scorekeeper_profile_id", 18, 134, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, uint32Type));
        messageType.addField(new FieldDefinition2("player_profile_id", 19, 134, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, uint32Type));
        // player_course_handicap is the only signed integer field here. Because it is typed SINT8,
        // a handicap may be negative.
        messageType.addField(new FieldDefinition2("player_course_handicap", 20, 1, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.SINT8));
        // float32Type is reused for both tee box ratings.
        BaseType float32Type = BaseType.FLOAT32;
        messageType.addField(new FieldDefinition2("tee_box_rating", 21, 136, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, float32Type));
        messageType.addField(new FieldDefinition2("tee_box_type", 22, 0, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.GOLF_TEE_BOX));
        messageType.addField(new FieldDefinition2("privacy_type", 23, 0, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.GOLF_ROUND_PRIVACY_TYPE));
        messageType.addField(new FieldDefinition2("club_track_on_putter", 24, 0, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, boolType));
        // Entries numbered 25 to 28 repeat the tee box name, slope, rating and type for a second
        // tee box. They use the same base types as entries 11, 12, 21 and 22.
        messageType.addField(new FieldDefinition2("second_tee_box_used", 25, 7, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, stringType));
        messageType.addField(new FieldDefinition2("second_tee_box_slope", 26, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, uint8Type));
        messageType.addField(new FieldDefinition2("second_tee_box_rating", 27, 136, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, float32Type));
        messageType.addField(new FieldDefinition2("second_tee_box_type", 28, 0, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.GOLF_TEE_BOX));
        messageType.addField(new FieldDefinition2("exclude_scorecard_from_stats", 29, 0, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, boolType));
        // checksum and pad close the layout, as in the other message classes here.
        messageType.addField(new FieldDefinition2("checksum", 252, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.CHECKSUM));
        messageType.addField(new FieldDefinition2("pad", 251, 13, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.BYTE));
    }
}
