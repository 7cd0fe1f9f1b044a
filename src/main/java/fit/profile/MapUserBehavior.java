/*
 * Declares map_user_behavior, message 340, holding just a timestamp and a map_event value plus
 * checksum and pad, built once when the class initializes.
 */
package fit.profile;

public class MapUserBehavior extends Message3 {
    protected static final Message3 definition;

    public MapUserBehavior(Message3 message) {
        super(message);
    }

    static {
        definition = new Message3("map_user_behavior", 340);
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        // map_event is the only field in these files with code 140.
        definition.addField(new FieldDefinition2("map_event", 0, 140, 1.0, 0.0, "", false, BaseType.MAP_EVENT));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
