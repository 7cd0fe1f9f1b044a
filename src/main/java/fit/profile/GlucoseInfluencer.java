/*
 * Defines glucose_influencer, number 63, whose subtype and amount fields carry subfields that each
 * reference field number 0, type. Each subfield is appended to its field's list and then given its
 * reference through its list index. Each add must come before the matching addReference, and the
 * indexes used must match insertion order.
 */
package fit.profile;

public class GlucoseInfluencer extends Message3 {
    protected static final Message3 glucoseInfluencerMesg = new Message3("glucose_influencer", (short)63);

    public GlucoseInfluencer(Message3 message) {
        super(message);
    }

    static {
        glucoseInfluencerMesg.addField(
                new FieldDefinition2("timestamp", (short)253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        glucoseInfluencerMesg.addField(
                new FieldDefinition2("type", (short)0, 0, 1.0, 0.0, "", false, BaseType.GLUCOSE_INFLUENCER_TYPE));
        glucoseInfluencerMesg.addField(new FieldDefinition2("subtype", (short)1, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        // fields.get(2) is subtype only because timestamp, type and subtype were added in that
        // order; adding a field earlier would shift this index onto the wrong definition.
        glucoseInfluencerMesg.fields
                .get(2)
                .subFields
                .add(new SubField("calories_subtype", 0, 1.0, 0.0, ""));
        // Pairs field number 0, type, with value 0; the next two subtype subfields use 1 and 2 in
        // turn.
        glucoseInfluencerMesg.fields
                .get(2)
                .subFields
                .get(0)
                .addReference((short)0, 0L);
        glucoseInfluencerMesg.fields
                .get(2)
                .subFields
                .add(new SubField("medication_subtype", 0, 1.0, 0.0, ""));
        glucoseInfluencerMesg.fields
                .get(2)
                .subFields
                .get(1)
                .addReference((short)0, 1L);
        glucoseInfluencerMesg.fields
                .get(2)
                .subFields
                .add(new SubField("health_subtype", 0, 1.0, 0.0, ""));
        glucoseInfluencerMesg.fields
                .get(2)
                .subFields
                .get(2)
                .addReference((short)0, 2L);
        // amount lands at index 3 and gets subfields only for type values 0 and 1; no amount
        // subfield is paired with value 2.
        glucoseInfluencerMesg.addField(new FieldDefinition2("amount", (short)2, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        glucoseInfluencerMesg.fields
                .get(3)
                .subFields
                .add(new SubField("calories_amount", 132, 1.0, 0.0, "kcal"));
        glucoseInfluencerMesg.fields
                .get(3)
                .subFields
                .get(0)
                .addReference((short)0, 0L);
        glucoseInfluencerMesg.fields
                .get(3)
                .subFields
                .add(new SubField("medication_amount", 132, 1.0, 0.0, "units"));
        glucoseInfluencerMesg.fields
                .get(3)
                .subFields
                .get(1)
                .addReference((short)0, 1L);
        glucoseInfluencerMesg.addField(
                new FieldDefinition2("checksum", (short)252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        glucoseInfluencerMesg.addField(new FieldDefinition2("pad", (short)251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
