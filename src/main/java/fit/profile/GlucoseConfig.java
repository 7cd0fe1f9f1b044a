/*
 * Builds the static definition of the glucose_config message, number 64: four data fields numbered
 * 0 to 3 plus checksum and pad, added once in the static initializer. Instances come from an
 * existing Message3 passed to the parent constructor.
 */
package fit.profile;

public class GlucoseConfig extends Message3 {
    protected static final Message3 glucoseConfigMesg = new Message3("glucose_config", (short)64);

    public GlucoseConfig(Message3 message) {
        super(message);
    }

    static {
        // Three of the four data fields use glucose-specific BaseTypes; strip_code is the one
        // plain UINT16.
        glucoseConfigMesg.addField(
                new FieldDefinition2("measurement_type", (short)0, 0, 1.0, 0.0, "", false, BaseType.GLUCOSE_MEASUREMENT_TYPE));
        glucoseConfigMesg.addField(
                new FieldDefinition2("strip_code", (short)1, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        glucoseConfigMesg.addField(
                new FieldDefinition2("tester", (short)2, 0, 1.0, 0.0, "", false, BaseType.GLUCOSE_TESTER));
        glucoseConfigMesg.addField(
                new FieldDefinition2("sample_location", (short)3, 0, 1.0, 0.0, "", false, BaseType.GLUCOSE_SAMPLE_LOCATION));
        glucoseConfigMesg.addField(
                new FieldDefinition2("checksum", (short)252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        glucoseConfigMesg.addField(
                new FieldDefinition2("pad", (short)251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
