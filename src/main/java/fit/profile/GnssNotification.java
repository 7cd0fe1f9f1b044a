/*
 * Declares the static field table for message 326, registered under the name "gnss_ntfctn", filled
 * once when the class is initialized. The constructor binds each instance to a caller-supplied
 * definition message.
 */
package fit.profile;

public class GnssNotification extends Message3 {
    protected static final Message3 definition = new Message3("gnss_ntfctn", 326);

    static {
        // The timestamp uses field number 253 with units "s", as in the other timed messages here.
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // Both data fields are UINT32, told apart only by the units strings "enum" and "unitless".
        definition.addField(new FieldDefinition2("ntfctn_type", 0, 134, 1.0, 0.0, "enum", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("payload", 1, 134, 1.0, 0.0, "unitless", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Passes the caller's definition message to Message3.
     */
    public GnssNotification(Message3 definitionMessage) {
        super(definitionMessage);
    }
}
