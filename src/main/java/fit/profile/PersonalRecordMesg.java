/*
 * Declares the personal_record message, number 114. Its duration, tolerance and result fields are
 * plain UINT32 values, and each takes a different named subfield, with its own units and a fourth
 * argument of 100.0, 1000.0 or 1.0, depending on the value of another field. Each subfield is tied
 * to its values through addReference, and every reference passes 0, the field number given to
 * category. The whole layout is one static Message3 filled once at class load.
 */
package fit.profile;

public class PersonalRecordMesg extends Message3 {
    protected static final Message3 mesg = new Message3("personal_record", 114);
    static {
        mesg.addField(new FieldDefinition2("message_index", 254, 132, 1.0d, 0.0d, "", false, BaseType.MESSAGE_INDEX));
        mesg.addField(new FieldDefinition2("timestamp", 253, 134, 1.0d, 0.0d, "", false, BaseType.DATE_TIME));
        mesg.addField(new FieldDefinition2("category", 0, 132, 1.0d, 0.0d, "", false, BaseType.PERSONAL_RECORD));
        mesg.addField(new FieldDefinition2("sport", 1, 0, 1.0d, 0.0d, "", false, BaseType.SPORT));
        mesg.addField(new FieldDefinition2("duration", 2, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        // fields.get(4) is duration only because it is the fifth addField call. The indexes 4, 5,
        // 6, 7 and 9 below all count addField calls in this way, so inserting or reordering fields
        // above them breaks every one.
        mesg.fields.get(4).subFields.add(new SubField("duration_distance", 134, 100.0d, 0.0d, "m"));
        mesg.fields.get(4).subFields.get(0).addReference(0, 0L);
        // A reference value of 0 selects duration_distance, and any of 1, 2 or 3 selects
        // duration_time, which passes 1000.0 with units s.
        mesg.fields.get(4).subFields.add(new SubField("duration_time", 134, 1000.0d, 0.0d, "s"));
        mesg.fields.get(4).subFields.get(1).addReference(0, 1L);
        mesg.fields.get(4).subFields.get(1).addReference(0, 2L);
        mesg.fields.get(4).subFields.get(1).addReference(0, 3L);
        mesg.addField(new FieldDefinition2("tolerance_min", 3, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        // Each tolerance field has a single distance subfield that applies only for value 0; no
        // subfield is declared for any other value.
        mesg.fields.get(5).subFields.add(new SubField("tolerance_min_distance", 134, 100.0d, 0.0d, "m"));
        mesg.fields.get(5).subFields.get(0).addReference(0, 0L);
        mesg.addField(new FieldDefinition2("tolerance_max", 4, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        mesg.fields.get(6).subFields.add(new SubField("tolerance_max_distance", 134, 100.0d, 0.0d, "m"));
        mesg.fields.get(6).subFields.get(0).addReference(0, 0L);
        mesg.addField(new FieldDefinition2("result", 5, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        // result and result_min each map the values 0 to 3, one to one and in order, onto time,
        // distance, ascent and power subfields. Here 0 means time, whereas for duration and the
        // tolerance fields 0 selects distance.
        mesg.fields.get(7).subFields.add(new SubField("result_time", 134, 1000.0d, 0.0d, "s"));
        mesg.fields.get(7).subFields.get(0).addReference(0, 0L);
        mesg.fields.get(7).subFields.add(new SubField("result_distance", 134, 100.0d, 0.0d, "m"));
        mesg.fields.get(7).subFields.get(1).addReference(0, 1L);
        mesg.fields.get(7).subFields.add(new SubField("result_ascent", 134, 1.0d, 0.0d, "m"));
        mesg.fields.get(7).subFields.get(2).addReference(0, 2L);
        mesg.fields.get(7).subFields.add(new SubField("result_power", 134, 1.0d, 0.0d, "watts"));
        mesg.fields.get(7).subFields.get(3).addReference(0, 3L);
        // flags sits at index 8, which is why result_min is fetched with get(9) rather than
        // get(8).
        mesg.addField(new FieldDefinition2("flags", 6, 140, 1.0d, 0.0d, "", false, BaseType.PR_FLAGS));
        mesg.addField(new FieldDefinition2("result_min", 7, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        mesg.fields.get(9).subFields.add(new SubField("result_min_time", 134, 1000.0d, 0.0d, "s"));
        mesg.fields.get(9).subFields.get(0).addReference(0, 0L);
        mesg.fields.get(9).subFields.add(new SubField("result_min_distance", 134, 100.0d, 0.0d, "m"));
        mesg.fields.get(9).subFields.get(1).addReference(0, 1L);
        mesg.fields.get(9).subFields.add(new SubField("result_min_ascent", 134, 1.0d, 0.0d, "m"));
        mesg.fields.get(9).subFields.get(2).addReference(0, 2L);
        mesg.fields.get(9).subFields.add(new SubField("result_min_power", 134, 1.0d, 0.0d, "watts"));
        mesg.fields.get(9).subFields.get(3).addReference(0, 3L);
        mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public PersonalRecordMesg(Message3 message) {
        super(message);
    }
}
