/*
 * Builds one shared "flashlight" message definition with number 347 and four fields, once at class
 * initialization; the constructor wraps a given Message3.
 */
package fit.profile;

/**
 * Flashlight settings message.
 */
public class FlashlightSettings extends Message3 {

    protected static final Message3 flashlightMessage;

    /*
     * Build the message definition.
     */
    static {
        flashlightMessage = new Message3("flashlight", 347);
        flashlightMessage.addField(new FieldDefinition2("mode", 0, 0, 1.0, 0.0, "", false, BaseType.FLASHLIGHT_MODE));
        flashlightMessage.addField(new FieldDefinition2("light_activation", 1, 0, 1.0, 0.0, "", false, BaseType.FLASHLIGHT_LIGHT_ACTIVATION));
        // Decimal 252 and 251 equal the 0xFC and 0xFB checksum and pad numbers written in hex by
        // the other messages.
        flashlightMessage.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        flashlightMessage.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public FlashlightSettings(Message3 message) {
        super(message);
    }
}
