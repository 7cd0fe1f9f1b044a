/*
 * Declares the avtn_settings message, number 240, as one static Message3 filled once at class load
 * with four setting fields, then the checksum and pad entries that close each message class here;
 * each instance only wraps the Message3 passed to its constructor.
 */
package fit.profile;

public class AvtnSettingsMesg extends Message3 {
    protected static final Message3 mesg = new Message3("avtn_settings", 240);
    static {
        mesg.addField(new FieldDefinition2("avtn_units_enabled", 0, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        mesg.addField(new FieldDefinition2("avtn_dist_setting", 1, 0, 1.0d, 0.0d, "", false, BaseType.DISPLAY_MEASURE));
        mesg.addField(new FieldDefinition2("avtn_speed_setting", 2, 0, 1.0d, 0.0d, "", false, BaseType.DISPLAY_MEASURE));
        mesg.addField(new FieldDefinition2("avtn_elev_setting", 3, 0, 1.0d, 0.0d, "", false, BaseType.DISPLAY_MEASURE));
        mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public AvtnSettingsMesg(Message3 message) {
        super(message);
    }
}
