/*
 * Describes the "bat_swing_metrics" message, number 237, as a static template. A class initializer
 * builds one shared Message3 named definition and appends its field definitions in a fixed order,
 * and the constructor only wraps an already decoded Message3. Fields are keyed by number rather
 * than list position, so timestamp (253) sits first while swing_start_time (9) comes later.
 */
package fit.profile;

public class BatSwingMetricsMesg extends Message3 {

    /**
     * Built once when the class is initialized and shared by all instances; the protected modifier
     * lets subclasses and the rest of the package reach it.
     */
    protected static final Message3 definition;

    static {
        definition = new Message3("bat_swing_metrics", 237);

        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0d, 0.0d, "s", false, BaseType.DATE_TIME));
        definition.addField(new FieldDefinition2("bat_speed", 1, 136, 1.0d, 0.0d, "kph", false, BaseType.FLOAT32));
        definition.addField(new FieldDefinition2("hand_speed", 2, 136, 1.0d, 0.0d, "kph", false, BaseType.FLOAT32));
        definition.addField(new FieldDefinition2("time_to_impact", 3, 136, 1.0d, 0.0d, "s", false, BaseType.FLOAT32));
        definition.addField(new FieldDefinition2("attack_angle", 4, 136, 1.0d, 0.0d, "degrees", false, BaseType.FLOAT32));
        definition.addField(new FieldDefinition2("elevation_angle", 5, 136, 1.0d, 0.0d, "degrees", false, BaseType.FLOAT32));
        definition.addField(new FieldDefinition2("sampling_interval", 6, 136, 1.0d, 0.0d, "s", false, BaseType.FLOAT32));
        definition.addField(new FieldDefinition2("coaching_tip_index", 7, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("num_bat_swing_path_records", 8, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("swing_start_time", 9, 136, 1.0d, 0.0d, "s", false, BaseType.FLOAT32));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    /**
     * Hands msg to the Message3 constructor; this constructor does not consult any field in
     * definition.
     */
    public BatSwingMetricsMesg(Message3 msg) {
        super(msg);
    }
}
