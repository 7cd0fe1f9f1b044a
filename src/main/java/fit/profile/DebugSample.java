/*
 * Builds one static Message3 named "debug_sample" when the class loads, adds 18 field definitions
 * to it, then attaches Component lists to four of those fields by looking them up by position in
 * the definition's fields list. Because that wiring uses list positions and not names, the order
 * of the addField calls is part of the contract: inserting or moving a field before
 * diff_13bit_8s_3ch moves components onto the wrong field. The constructor only forwards a
 * Message3 to the superclass and never reads the static definition.
 */
package fit.profile;

public class DebugSample extends Message3
{
    /**
     * Only the static block below fills this. The final modifier fixes the reference, not the
     * contents, so addField and the components lists still change it, and it is complete only once
     * class initialization has finished.
     */
    protected static final Message3 definition;

    static
    {
        // The fields.get indices below count addField calls from zero in this block: timestamp 0,
        // time256 1, raw 2, diff 3, diff_4bit_8s_3ch 4, diff_8bit_8s_3ch 5, diff_13bit_8s_3ch 6.
        definition = new Message3("debug_sample", 46);
        // Each BaseType local is assigned inside the first addField call that needs it and reused
        // by later fields of the same type. For example, byteType also serves diff_8bit_8s_3ch,
        // diff_13bit_8s_3ch, sample_status and pad, while dateTimeType is used only here.
        BaseType dateTimeType;
        // Across these profiles the third argument moves in step with the BaseType: 134 goes with
        // DATE_TIME and UINT32, 132 with UINT16, 131 with SINT16, 2 with UINT8 and 13 with BYTE.
        // An edit to one of the pair keeps the other matched, as every existing line does.
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0f, "s", false, dateTimeType = BaseType.DATE_TIME));
        BaseType uint8Type;
        definition.addField(new FieldDefinition2("time256", 0, 2, 256.0, 0.0f, "s", false, uint8Type = BaseType.UINT8));
        // Index 1 is time256. The component's first argument, 8, equals the field number given to
        // fractional_timestamp further down, and its fourth argument repeats time256's own 256.0.
        DebugSample.definition.fields.get(1).components.add(new Component(8, false, 8, 256.0, 0.0));
        BaseType uint16Type;
        // The number 2 given to raw is the first argument of every Component(2, ...) entry in the
        // three diff_*_8s_3ch fields, and diff's 3 on the next line is the first argument of every
        // Component(3, ...) entry.
        definition.addField(new FieldDefinition2("raw", 2, 132, 1.0, 0.0f, "counts", false, uint16Type = BaseType.UINT16));
        BaseType sint16Type;
        definition.addField(new FieldDefinition2("diff", 3, 131, 1.0, 0.0f, "counts", false, sint16Type = BaseType.SINT16));
        BaseType byteType;
        definition.addField(new FieldDefinition2("diff_4bit_8s_3ch", 5, 13, 1.0, 0.0f, "", false, byteType = BaseType.BYTE));
        // Index 4 is diff_4bit_8s_3ch. Its 24 components form three identical runs of eight, each
        // one Component(2, false, 16, ...) followed by seven Component(3, false, 4, ...). The
        // third arguments of one run add up to 16 + 7 × 4 = 44, or 132 across the field.
        DebugSample.definition.fields.get(4).components.add(new Component(2, false, 16, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        // Second run of eight starts here, laid out like the first.
        DebugSample.definition.fields.get(4).components.add(new Component(2, false, 16, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        // Third and last run; after it this field holds 24 components.
        DebugSample.definition.fields.get(4).components.add(new Component(2, false, 16, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        DebugSample.definition.fields.get(4).components.add(new Component(3, false, 4, 1.0, 0.0));
        definition.addField(new FieldDefinition2("diff_8bit_8s_3ch", 6, 13, 1.0, 0.0f, "", false, byteType));
        // Index 5 is diff_8bit_8s_3ch, with the same three-run layout of 24 components, but the
        // seven entries of each run carry 8 instead of 4: 16 + 7 × 8 = 72 per run, 216 in total.
        DebugSample.definition.fields.get(5).components.add(new Component(2, false, 16, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(2, false, 16, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(2, false, 16, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        DebugSample.definition.fields.get(5).components.add(new Component(3, false, 8, 1.0, 0.0));
        definition.addField(new FieldDefinition2("diff_13bit_8s_3ch", 7, 13, 1.0, 0.0f, "", false, byteType));
        // Index 6 is diff_13bit_8s_3ch, laid out the same way with 13 in the seven-entry slots: 16
        // + 7 × 13 = 107 per run, 321 in total. After this line no other field receives
        // components.
        DebugSample.definition.fields.get(6).components.add(new Component(2, false, 16, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(2, false, 16, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(2, false, 16, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        DebugSample.definition.fields.get(6).components.add(new Component(3, false, 13, 1.0, 0.0));
        // Field number 8 is the number time256's component names as its first argument. Both
        // fields use units "s", but this one passes 32768.0 where time256 passes 256.0.
        definition.addField(new FieldDefinition2("fractional_timestamp", 8, 132, 32768.0, 0.0f, "s", false, uint16Type));
        definition.addField(new FieldDefinition2("stream_index", 11, 2, 1.0, 0.0f, "", false, uint8Type));
        definition.addField(new FieldDefinition2("sample_status", 12, 13, 1.0, 0.0f, "", false, byteType));
        // raw32, sraw32, rawf32 and rawd64 pass their BaseType constant directly because no other
        // field in this message shares those types. They still keep the third-argument pairing,
        // with 134, 133, 136 and 137.
        definition.addField(new FieldDefinition2("raw32", 17, 134, 1.0, 0.0f, "counts", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("sraw16", 18, 131, 1.0, 0.0f, "counts", false, sint16Type));
        definition.addField(new FieldDefinition2("sraw32", 19, 133, 1.0, 0.0f, "counts", false, BaseType.SINT32));
        definition.addField(new FieldDefinition2("rawf32", 20, 136, 1.0, 0.0f, "counts", false, BaseType.FLOAT32));
        definition.addField(new FieldDefinition2("rawd64", 21, 137, 1.0, 0.0f, "counts", false, BaseType.FLOAT64));
        // UINT8Z is paired with 10, distinct from the 2 used by plain UINT8 fields such as
        // stream_index.
        definition.addField(new FieldDefinition2("sample_count", 22, 10, 1.0, 0.0f, "", false, BaseType.UINT8Z));
        // checksum (252) and pad (251) close the list as in the other profiles. Together with
        // timestamp (253), they are the only field numbers above 22 in this message.
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0f, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0f, "", false, byteType));
    }

    /**
     * Hands the given message to the Message3 constructor; the shared static definition is neither
     * read nor changed here.
     */
    public DebugSample(final Message3 message) {
        super(message);
    }
}
