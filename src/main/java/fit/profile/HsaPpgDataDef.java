/*
 * Builds message 303's static layout once at class load. It holds a timestamp, a millisecond
 * offset and a sampling interval, then four UINT32 sample channels, and closes with checksum and
 * pad entries.
 */
package fit.profile;

public class HsaPpgDataDef extends Message3 {

    protected static final Message3 definition;

    static {
        definition = new Message3("hsa_ppg_data", 303);

        // Field numbers do not follow declaration order: timestamp uses 253, the data fields run 0
        // to 5, and checksum 252 and pad 251 come last.
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        BaseType uint16Type = BaseType.UINT16;
        definition.addField(new FieldDefinition2("timestamp_ms", 0, 132, 1.0, 0.0, "ms", false, uint16Type));
        definition.addField(new FieldDefinition2("sampling_interval", 1, 132, 1.0, 0.0, "ms", false, uint16Type));
        BaseType uint32Type = BaseType.UINT32;
        definition.addField(new FieldDefinition2("green", 2, 134, 1.0, 0.0, "", false, uint32Type));
        definition.addField(new FieldDefinition2("red", 3, 134, 1.0, 0.0, "", false, uint32Type));
        definition.addField(new FieldDefinition2("ir", 4, 134, 1.0, 0.0, "", false, uint32Type));
        definition.addField(new FieldDefinition2("timestamp_32k", 5, 134, 1.0, 0.0, "", false, uint32Type));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public HsaPpgDataDef(Message3 rhs) {
        super(rhs);
    }
}
