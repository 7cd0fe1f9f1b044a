/*
 * Builds the shared field table for message 180, "bikelight_button_settings", once in a static
 * block when the class is initialized. The table is a static Message3 shared by every instance,
 * while each instance is built from whatever definition message its caller passes in.
 */
package fit.profile;

public class BikelightButtonSettings extends Message3 {
    protected static final Message3 definition = new Message3("bikelight_button_settings", 180);

    static {
        // The five light-mode flags take field numbers 0 through 4 in order, and each is
        // registered as BOOL.
        definition.addField(new FieldDefinition2("overdrive", 0, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("high", 1, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("medium", 2, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("low", 3, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("flashing", 4, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // Checksum (252) and pad (251) close the table as in the other message classes, with
        // numbers well clear of the 0–4 data fields.
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Passes its argument, not the static table above, to Message3.
     */
    public BikelightButtonSettings(Message3 definitionMessage) {
        super(definitionMessage);
    }
}
