/*
 * Declares the ss_spin_cal_data layout as one static Message3 with number 86, whose field
 * definitions are registered once during class initialization. Instances only wrap a given message
 * through the Message3 constructor.
 */
package fit.profile;

/**
 * Implements the SsSpinCalData profile message.
 */

public class SsSpinCalDataMesg extends Message3
{
    protected static final Message3 ssSpinCalData = new Message3("ss_spin_cal_data", 86);
    static {
        ssSpinCalData.addField(new FieldDefinition2("num_samples", 0, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        // bridge_mag is the only field here that passes 16.0 in the fifth argument; every other
        // field passes 1.0.
        ssSpinCalData.addField(new FieldDefinition2("bridge_mag", 4, 132, 16.0, 0.0, "", false, BaseType.UINT16));
        ssSpinCalData.addField(new FieldDefinition2("bridge_mag_delta", 5, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        ssSpinCalData.addField(new FieldDefinition2("bridge_mag_var", 6, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        ssSpinCalData.addField(new FieldDefinition2("accel_angle", 7, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        ssSpinCalData.addField(new FieldDefinition2("accel_angle_delta", 8, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        ssSpinCalData.addField(new FieldDefinition2("accel_angle_var", 9, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        ssSpinCalData.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        ssSpinCalData.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Passes the message straight to Message3; nothing here compares its name or number with the
     * static definition above.
     */
    public SsSpinCalDataMesg(Message3 message)
    {
        super(message);
    }

}
