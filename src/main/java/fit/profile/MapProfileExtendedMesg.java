/*
 * Describes message 239, "map_profile_extended", as one shared definition built at class load:
 * message_index, a string name, a map type, an id and a float gamma value, then checksum and pad.
 * Its constructor only wraps an existing Message3 and leaves definition untouched.
 */
package fit.profile;

public class MapProfileExtendedMesg extends Message3 {

    protected static final Message3 definition;

    static {
        definition = new Message3("map_profile_extended", 239);

        // message_index uses number 254 yet is added first, so list order here does not follow
        // field numbers.
        definition.addField(new FieldDefinition2("message_index", 254, 132, 1.0d, 0.0d, "", false, BaseType.MESSAGE_INDEX));
        definition.addField(new FieldDefinition2("custom_map_name", 1, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        definition.addField(new FieldDefinition2("map_type", 2, 0, 1.0d, 0.0d, "", false, BaseType.MAP_TYPE));
        definition.addField(new FieldDefinition2("map_id", 3, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("gamma_value", 4, 136, 1.0d, 0.0d, "", false, BaseType.FLOAT32));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public MapProfileExtendedMesg(Message3 msg) {
        super(msg);
    }
}
