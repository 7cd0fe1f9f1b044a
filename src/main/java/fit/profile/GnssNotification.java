package fit.profile;

/**
 * Profile entry for global message number 326, named "gnss_ntfctn" with that spelling.
 */
public class GnssNotification extends Message3 {
    protected static final Message3 definition = new Message3("gnss_ntfctn", 326);

    static {
        BaseType dateTime = BaseType.DATE_TIME;
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, dateTime));
        BaseType uint32 = BaseType.UINT32;
        // The units string "enum" is only a label; the field still decodes as UINT32 with scale 1.
        definition.addField(new FieldDefinition2("ntfctn_type", 0, 134, 1.0, 0.0, "enum", false, uint32));
        BaseType uint322 = BaseType.UINT32;
        definition.addField(new FieldDefinition2("payload", 1, 134, 1.0, 0.0, "unitless", false, uint322));
        BaseType checksum = BaseType.CHECKSUM;
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, checksum));
        BaseType pad = BaseType.BYTE;
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, pad));
    }

    public GnssNotification(Message3 definitionMessage) {
        super(definitionMessage);
    }
}
