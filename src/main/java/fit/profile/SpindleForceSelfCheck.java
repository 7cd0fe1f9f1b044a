/*
 * Registers spindle_force_self_check, number 136, as a static Message3 of thirteen data fields
 * numbered 0 to 12 followed by checksum and pad. Every data field after message_index passes 16.0.
 * The signed error and pco values use SINT16, while force, the two variances and the two fractions
 * use UINT16.
 */
package fit.profile;

public class SpindleForceSelfCheck extends Message3 {
    /**
     * The static field is declared before the static block, so it is already assigned when the
     * block runs its addField calls.
     */
    protected static final Message3 spindleForceSelfCheckMesg =
            new Message3("spindle_force_self_check", (short)136);

    public SpindleForceSelfCheck(Message3 message) {
        super(message);
    }

    static {
        // message_index here is field 0, not 254 as in the other messages that use the
        // MESSAGE_INDEX type.
        spindleForceSelfCheckMesg.addField(
                new FieldDefinition2("message_index", (short)0, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        spindleForceSelfCheckMesg.addField(
                new FieldDefinition2("force", (short)1, 132, 16.0, 0.0, "", false, BaseType.UINT16));
        spindleForceSelfCheckMesg.addField(
                new FieldDefinition2("force_error_avg", (short)2, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        spindleForceSelfCheckMesg.addField(
                new FieldDefinition2("force_error_min", (short)3, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        spindleForceSelfCheckMesg.addField(
                new FieldDefinition2("force_error_max", (short)4, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        spindleForceSelfCheckMesg.addField(
                new FieldDefinition2("force_error_var", (short)5, 132, 16.0, 0.0, "", false, BaseType.UINT16));
        // The pco group, fields 6 to 10, follows the same order as the force group, fields 1 to 5:
        // value, average, minimum, maximum, variance.
        spindleForceSelfCheckMesg.addField(
                new FieldDefinition2("pco", (short)6, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        spindleForceSelfCheckMesg.addField(
                new FieldDefinition2("pco_error_avg", (short)7, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        spindleForceSelfCheckMesg.addField(
                new FieldDefinition2("pco_error_min", (short)8, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        spindleForceSelfCheckMesg.addField(
                new FieldDefinition2("pco_error_max", (short)9, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        spindleForceSelfCheckMesg.addField(
                new FieldDefinition2("pco_error_var", (short)10, 132, 16.0, 0.0, "", false, BaseType.UINT16));
        // The two fraction fields, numbers 11 and 12, are the last data fields before checksum and
        // pad.
        spindleForceSelfCheckMesg.addField(
                new FieldDefinition2("force_error_fraction", (short)11, 132, 16.0, 0.0, "", false, BaseType.UINT16));
        spindleForceSelfCheckMesg.addField(
                new FieldDefinition2("pco_error_fraction", (short)12, 132, 16.0, 0.0, "", false, BaseType.UINT16));
        spindleForceSelfCheckMesg.addField(
                new FieldDefinition2("checksum", (short)252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        spindleForceSelfCheckMesg.addField(new FieldDefinition2("pad", (short)251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
