/*
 * Defines spindle_finish_spin_cal, number 93: a timestamp, a fractional timestamp and four UINT8
 * index fields, plus checksum and pad, all added when the class initializes.
 */
package fit.profile;

public class SpindleFinishSpinCal extends Message3 {
    protected static final Message3 spindleFinishSpinCalMesg = new Message3("spindle_finish_spin_cal", (short)93);

    public SpindleFinishSpinCal(Message3 message) {
        super(message);
    }

    static {
        spindleFinishSpinCalMesg.addField(
                new FieldDefinition2("timestamp", (short)253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // fractional_timestamp passes 32768.0 where the other fields pass 1.0, and shares unit s
        // with the timestamp field.
        spindleFinishSpinCalMesg.addField(
                new FieldDefinition2("fractional_timestamp", (short)0, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
        // The four index fields, numbers 1 to 4, are defined identically except for name and
        // number.
        spindleFinishSpinCalMesg.addField(
                new FieldDefinition2("pco_neg_index", (short)1, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        spindleFinishSpinCalMesg.addField(
                new FieldDefinition2("pco_pos_index", (short)2, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        spindleFinishSpinCalMesg.addField(
                new FieldDefinition2("pedal_hanger_index", (short)3, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        spindleFinishSpinCalMesg.addField(
                new FieldDefinition2("pedal_index", (short)4, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        spindleFinishSpinCalMesg.addField(
                new FieldDefinition2("checksum", (short)252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        spindleFinishSpinCalMesg.addField(
                new FieldDefinition2("pad", (short)251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
