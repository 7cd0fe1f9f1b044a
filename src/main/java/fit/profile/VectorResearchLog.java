/*
 * Defines vector_research_log, number 146: a timestamp, a one-byte time256 field, signed force,
 * accel and pco samples, fractional_timestamp and cycle_count, then checksum and pad. time256 is
 * the only field given a component, attached right after it is added.
 */
package fit.profile;

public class VectorResearchLog extends Message3 {
    protected static final Message3 vectorResearchLogMesg = new Message3("vector_research_log", (short)146);

    public VectorResearchLog(Message3 message) {
        super(message);
    }

    static {
        vectorResearchLogMesg.addField(
                new FieldDefinition2("timestamp", (short)253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        vectorResearchLogMesg.addField(
                new FieldDefinition2("time256", (short)0, 2, 256.0, 0.0, "s", false, BaseType.UINT8));
        // fields.get(1) is time256 because only timestamp precedes it. The component's first
        // argument, 4, matches fractional_timestamp's field number, and it repeats the 256.0 that
        // time256 passes.
        vectorResearchLogMesg.fields
                .get(1)
                .components
                .add(new Component(4, false, 0, 256.0, 0.0));
        vectorResearchLogMesg.addField(new FieldDefinition2("force", (short)1, 131, 16.0, 0.0, "N", false, BaseType.SINT16));
        vectorResearchLogMesg.addField(
                new FieldDefinition2("accel", (short)2, 131, 256.0, 0.0, "m/s^2", false, BaseType.SINT16));
        vectorResearchLogMesg.addField(new FieldDefinition2("pco", (short)3, 131, 16.0, 0.0, "mm", false, BaseType.SINT16));
        // fractional_timestamp passes 32768.0 where time256 passes 256.0; both carry unit s.
        vectorResearchLogMesg.addField(
                new FieldDefinition2("fractional_timestamp", (short)4, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
        vectorResearchLogMesg.addField(
                new FieldDefinition2("cycle_count", (short)5, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        vectorResearchLogMesg.addField(
                new FieldDefinition2("checksum", (short)252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        vectorResearchLogMesg.addField(new FieldDefinition2("pad", (short)251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
