/*
 * Builds one shared "spindle_do_spin_cal" message definition, number 0x5C (92), in a static block
 * that runs once when the class is initialized. It appends eight fields in order, from timestamp
 * to pad. Instances only wrap an existing Message3 passed to the superclass.
 */
package fit.profile;

/**
 * Spindle spin calibration message.
 */
public class SpindleCalibration extends Message3 {

    protected static final Message3 spindleCalMessage;
    
    /*
     * Build the message definition.
     */
    static {
        spindleCalMessage = new Message3("spindle_do_spin_cal", 0x5C);
        // Timestamp is numbered 253 in decimal, beside the 0xFC (252) checksum and 0xFB (251) pad
        // numbers below.
        spindleCalMessage.addField(new FieldDefinition2("timestamp", 253, 0x86, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // Only this field and mass pass a value other than 1.0 in this position: 32768.0 here and
        // 256.0 for mass.
        spindleCalMessage.addField(new FieldDefinition2("fractional_timestamp", 0x00, 0x84, 32768.0, 0.0, "s", false, BaseType.UINT16));
        spindleCalMessage.addField(new FieldDefinition2("pco", 0x01, 0x83, 16.0, 0.0, "mm", false, BaseType.SINT16));
        spindleCalMessage.addField(new FieldDefinition2("mass", 0x02, 0x84, 256.0, 0.0, "kg", false, BaseType.UINT16));
        spindleCalMessage.addField(new FieldDefinition2("index", 0x03, 0x02, 1.0, 0.0, "", false, BaseType.UINT8));
        spindleCalMessage.addField(new FieldDefinition2("g_range", 0x04, 0x02, 1.0, 0.0, "", false, BaseType.UINT8));
        spindleCalMessage.addField(new FieldDefinition2("checksum", 0xFC, 0x02, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        spindleCalMessage.addField(new FieldDefinition2("pad", 0xFB, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }


    public SpindleCalibration(Message3 message) {
        super(message);
    }
}
