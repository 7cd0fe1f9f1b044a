/*
 * Declares the batter_profile message layout: a static definition named "batter_profile" with
 * number 235, one field entry per attribute numbered 0 through 33, then the checksum and pad
 * entries. The definition is built once, when the class initializes, and every instance shares it.
 * Instances only hand a Message3 to the superclass and hold no state of their own.
 */
package fit.profile;

public class BatterProfile extends Message3 {
    /**
     * Assigned exactly once, in the static block below. Being final, the reference cannot be
     * replaced, but the object it points to still takes new fields through addField.
     */
    protected static final Message3 definition;

    /**
     * Passes the given message straight to the superclass; nothing here checks that it is a
     * batter_profile message.
     */
    public BatterProfile(Message3 message) {
        super(message);
    }

    static {
        definition = new Message3("batter_profile", 235);
        // Each entry gives a name, a field number, a numeric code, two doubles, a unit string, a
        // flag and a BaseType. The numeric code is paired with the BaseType the same way in every
        // file here (134 with UINT32, 132 with UINT16, 7 with STRING), so change both together.
        definition.addField(new FieldDefinition2("index", 0, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("friendly_name", 1, 7, 1.0, 0.0, "", false, BaseType.STRING));
        definition.addField(new FieldDefinition2("height", 2, 136, 1.0, 0.0, "m", false, BaseType.FLOAT32));
        definition.addField(new FieldDefinition2("weight", 3, 136, 1.0, 0.0, "kg", false, BaseType.FLOAT32));
        // birth_year is the only field in this file whose fifth argument is nonzero (-1900.0), and
        // it is stored as a UINT8 with code 2.
        definition.addField(new FieldDefinition2("birth_year", 4, 2, 1.0, -1900.0, "", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("gender", 5, 0, 1.0, 0.0, "", false, BaseType.GENDER));
        definition.addField(new FieldDefinition2("coaching", 6, 0, 1.0, 0.0, "", false, BaseType.COACHING));
        definition.addField(new FieldDefinition2("skill_level", 7, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("handedness", 8, 0, 1.0, 0.0, "", false, BaseType.HANDEDNESS));
        definition.addField(new FieldDefinition2("last_bat_index", 9, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("bat_sport", 10, 0, 1.0, 0.0, "", false, BaseType.SPORT));
        definition.addField(new FieldDefinition2("feet_position", 11, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("bat_position", 12, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("swing_count", 13, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        // highest_bat_speed and highest_hand_speed carry 10.0 in the fourth argument, where every
        // other field in this file carries 1.0; both use the unit kph.
        definition.addField(new FieldDefinition2("highest_bat_speed", 14, 132, 10.0, 0.0, "kph", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("highest_hand_speed", 15, 132, 10.0, 0.0, "kph", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("lowest_time_to_impact", 16, 132, 1.0, 0.0, "ms", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("highest_swings_per_session", 17, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("avatar", 18, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("goals", 19, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("badges", 20, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("status", 21, 132, 1.0, 0.0, "", false, BaseType.RECORD_SYNC_STATUS));
        // last_mod_time uses DATE_TIME with the same code, 134, as the UINT32 fields.
        definition.addField(new FieldDefinition2("last_mod_time", 22, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        definition.addField(new FieldDefinition2("curr_batting_mode", 23, 0, 1.0, 0.0, "", false, BaseType.BATTING_MODE));
        definition.addField(new FieldDefinition2("shirt_color", 24, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("skin_color", 25, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("shoe_color", 26, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("pant_color", 27, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("helmet_color", 28, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("jersey_name", 29, 7, 1.0, 0.0, "", false, BaseType.STRING));
        definition.addField(new FieldDefinition2("jersey_number", 30, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("picture_type", 31, 0, 1.0, 0.0, "", false, BaseType.BATTER_PICTURE_TYPE));
        definition.addField(new FieldDefinition2("picture_number", 32, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("detection_sensitivity", 33, 0, 1.0, 0.0, "", false, BaseType.SWING_DETECT_SENSITIVITY));
        // checksum (252) and pad (251) close every definition in these files, added in that order
        // after the numbered fields. Numbers from 34 up to 250 would not collide with any number
        // used in this message.
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
