/*
 * Defines the pace_band message (number 310) as a static Message3 shared by every instance. A
 * static block adds seventeen field definitions to it once, at class initialization, before any
 * constructor runs; the constructor only hands its parent to Message3.
 */
package fit.profile;

public class PaceBandMessage extends Message3 {

    // Fields
    protected static final Message3 message = new Message3("pace_band", 310);

    static {
        message.addField(new FieldDefinition2("event_timestamp", 0, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        message.addField(new FieldDefinition2("name", 1, 7, 1.0, 0.0, "", false, BaseType.STRING));
        message.addField(new FieldDefinition2("segmentation_type", 2, 0, 1.0, 0.0, "", false, BaseType.PACE_BAND_SPLIT_SEGMENTATION));
        // With a scale of 1000 the stored time is in milliseconds, so raw 3600000 reads as 3600 s.
        message.addField(new FieldDefinition2("goal_total_time", 3, 134, 1000.0, 0.0, "s", false, BaseType.UINT32));
        // Speed keeps three decimals: raw 3500 divided by 1000 gives 3.5 m/s.
        message.addField(new FieldDefinition2("goal_avg_speed", 4, 132, 1000.0, 0.0, "m/s", false, BaseType.UINT16));
        // Scale 100 keeps centimetres, so raw 4219500 is 42195 m.
        message.addField(new FieldDefinition2("goal_distance", 5, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
        message.addField(new FieldDefinition2("split_count", 6, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        message.addField(new FieldDefinition2("user_fixed_split_distance", 7, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
        // FLOAT32 fields keep scale 1 and offset 0, so stored floats are read as they are.
        message.addField(new FieldDefinition2("pacing_strategy", 8, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        message.addField(new FieldDefinition2("hill_effort", 9, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        message.addField(new FieldDefinition2("course_serial_number", 10, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
        message.addField(new FieldDefinition2("elevation_segment_tolerance", 11, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        message.addField(new FieldDefinition2("elevation_segment_min_length", 12, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        message.addField(new FieldDefinition2("pace_factor", 13, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        message.addField(new FieldDefinition2("contains_manual_pace_edits", 14, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public PaceBandMessage(Message3 parent) {
        super(parent);
    }

}
