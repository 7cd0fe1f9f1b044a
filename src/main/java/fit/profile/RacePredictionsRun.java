/*
 * Builds the static race_predictions_run definition, number 339: a DATE_TIME timestamp and a
 * LOCAL_DATE_TIME local_timestamp, followed by four race time fields, then checksum and pad. All
 * six data fields carry the unit s.
 */
package fit.profile;

public class RacePredictionsRun extends Message3 {
    protected static final Message3 racePredictionsRunMesg = new Message3("race_predictions_run", (short)339);

    public RacePredictionsRun(Message3 message) {
        super(message);
    }

    static {
        racePredictionsRunMesg.addField(
                new FieldDefinition2("timestamp", (short)253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // local_timestamp is field 0 with its own LOCAL_DATE_TIME type, kept separate from the
        // DATE_TIME of field 253.
        racePredictionsRunMesg.addField(
                new FieldDefinition2("local_timestamp", (short)0, 134, 1.0, 0.0, "s", false, BaseType.LOCAL_DATE_TIME));
        // The four race time fields pass identical arguments apart from name and number, 1 to 4.
        racePredictionsRunMesg.addField(
                new FieldDefinition2("race_time_5k", (short)1, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        racePredictionsRunMesg.addField(
                new FieldDefinition2("race_time_10k", (short)2, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        racePredictionsRunMesg.addField(
                new FieldDefinition2("race_time_half", (short)3, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        racePredictionsRunMesg.addField(
                new FieldDefinition2("race_time_marathon", (short)4, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        racePredictionsRunMesg.addField(
                new FieldDefinition2("checksum", (short)252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        racePredictionsRunMesg.addField(new FieldDefinition2("pad", (short)251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
