/*
 * Defines the battery save mode settings message layout. A static initializer builds one shared
 * Message3 named "battery_save_mode_settings" with number 0xD7 (215) and appends six field
 * definitions in order. Instances wrap an existing Message3 through the superclass constructor.
 */
package fit.profile;

/**
 * Battery save mode settings message.
 */
public class BatterySaveModeSettings extends Message3 {

    /**
     * Built once when the class is initialized and shared by every instance; being final, only the
     * static block assigns it.
     */
    protected static final Message3 batterySaveMessage;

    /*
     * Build the message definition.
     */
    static {
        batterySaveMessage = new Message3("battery_save_mode_settings", 0xD7);
        batterySaveMessage.addField(new FieldDefinition2("message_index", 0xFE, 0x84, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        batterySaveMessage.addField(new FieldDefinition2("enabled", 0x00, 0x00, 1.0, 0.0, "", false, BaseType.BOOL));        
        batterySaveMessage.addField(new FieldDefinition2("alerts", 0x01, 0x8C, 1.0, 0.0, "", false, BaseType.BATTERY_SAVE_MODE_ALERTS));
        batterySaveMessage.addField(new FieldDefinition2("phone_notification_filters", 0x02, 0x0A, 1.0, 0.0, "", false, BaseType.PHONE_NOTIFICATION_FILTER_0));
        // Checksum takes 0xFC (252) and pad 0xFB (251), the same numbers the other settings
        // messages here use for these fields.
        batterySaveMessage.addField(new FieldDefinition2("checksum", 0xFC, 0x02, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        batterySaveMessage.addField(new FieldDefinition2("pad", 0xFB, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }        
    
    public BatterySaveModeSettings(Message3 message) {
        super(message);
    }
}
