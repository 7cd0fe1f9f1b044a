/*
 * Describes message 324, "ant_generic_debug", as one shared Message3 that the class initializer
 * fills with six field definitions, and lets an instance be built from an existing Message3.
 */
package fit.profile;

public class AntGenericDebug extends Message3 {
    protected static final Message3 antGenericDebug;

    static {
        // Fields are appended in the order written, so their list positions follow this order
        // rather than their field numbers.
        antGenericDebug = new Message3("ant_generic_debug", 324);
        antGenericDebug.addField(
                new FieldDefinition2("timestamp", (short) 253, 134,(double) 1, (double) 0, "s", Boolean.valueOf(false), BaseType.DATE_TIME));

        // A scale of 32768 with units of seconds gives steps of 1/32768 s, so a raw 16384 reads as
        // 0.5 s.
        antGenericDebug.addField(
                new FieldDefinition2("fractional_timestamp", (short) 0, 132, (double) 32768, (double) 0, "s", Boolean.valueOf(false), BaseType.UINT16));

        antGenericDebug.addField(
                new FieldDefinition2("device_index", (short) 1, 2,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.DEVICE_INDEX));

        antGenericDebug.addField(
                new FieldDefinition2("data", (short) 2, 13,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BYTE));

        antGenericDebug.addField(
                new FieldDefinition2("checksum", (short) 252, 2,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.CHECKSUM));

        antGenericDebug.addField(
                new FieldDefinition2("pad", (short) 251, 13,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BYTE));
    }

    public AntGenericDebug(Message3 frame) {
        super(frame);
    }
}
