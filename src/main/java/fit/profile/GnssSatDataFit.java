/*
 * Fills the static field table for message 325, "gnss_sat_data_fit", once at class initialization:
 * a timestamp followed by six UINT8 satellite-count fields. Instances are built from a definition
 * message supplied by the caller, not from this table.
 */
package fit.profile;

public class GnssSatDataFit extends Message3 {
    protected static final Message3 definition = new Message3("gnss_sat_data_fit", 325);

    static {
        // Field 253 carries the time, with units "s".
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // Fields 0 to 5 are all UINT8 and all carry the units string "bf", while each name joins
        // two counts into one field.
        definition.addField(new FieldDefinition2("num_used_tracked", 0, 2, 1.0, 0.0, "bf", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("num_lbe_cpe", 1, 2, 1.0, 0.0, "bf", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("num_ape_hdop", 2, 2, 1.0, 0.0, "bf", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("num_cno_low_mid", 3, 2, 1.0, 0.0, "bf", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("num_cno_high_elev_low", 4, 2, 1.0, 0.0, "bf", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("num_elev_mid_high", 5, 2, 1.0, 0.0, "bf", false, BaseType.UINT8));
        // Checksum and pad follow the data fields, keeping numbers 252 and 251.
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Forwards the given definition message to Message3.
     */
    public GnssSatDataFit(Message3 definitionMessage) {
        super(definitionMessage);
    }
}
