/*
 * Lays out the "strain_temp_cal_convergence" message (number 249). It holds a temperature and a
 * vex value that share one UINT16 base type, a signed SINT16 offset, then checksum and pad. All of
 * these are added to the static messageType once, when the class initializes.
 */
package fit.profile;

public class StrainTempCalConvergenceMesg extends Message3 {

    protected static final Message3 messageType = new Message3("strain_temp_cal_convergence", 249);

    public StrainTempCalConvergenceMesg(Message3 msg) {
        super(msg);
    }

    static {
        Double scale = Double.valueOf(1.0d);
        Double offset = Double.valueOf(0.0d);
        String noUnits = "";
        BaseType baseType = BaseType.UINT16;
        messageType.addField(new FieldDefinition2("temperature", 0, 132, scale, offset, noUnits, false, baseType));
        messageType.addField(new FieldDefinition2("vex", 1, 132, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, baseType));
        // The "offset" field is unrelated to the local offset variable, which only supplies the
        // 0.0 offset of temperature.
        messageType.addField(new FieldDefinition2("offset", 2, 131, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.SINT16));
        messageType.addField(new FieldDefinition2("checksum", 252, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.CHECKSUM));
        messageType.addField(new FieldDefinition2("pad", 251, 13, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.BYTE));
    }
}
