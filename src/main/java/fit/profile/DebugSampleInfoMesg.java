/*
 * Describes message 52, "debug_sample_info", by building one shared definition at class load and
 * then attaching a conditional subfield to one of its fields. Because that subfield is reached by
 * list position, the order of the addField calls is part of how it is found. Wrapping a decoded
 * message goes through the constructor alone.
 */
package fit.profile;

public class DebugSampleInfoMesg extends Message3 {

    protected static final Message3 definition;

    static {
        definition = new Message3("debug_sample_info", 52);

        // One local holds UINT8 for the three fields stream_index, range and num_channels; nothing
        // reassigns it, so each of them gets UINT8.
        BaseType baseType = BaseType.UINT8;
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0d, 0.0d, "s", false, BaseType.DATE_TIME));
        definition.addField(new FieldDefinition2("stream_index", 0, 2, 1.0d, 0.0d, "", false, baseType));
        definition.addField(new FieldDefinition2("type", 1, 0, 1.0d, 0.0d, "", false, BaseType.DEBUG_SAMPLE_TYPE));
        definition.addField(new FieldDefinition2("rate", 2, 132, 1.0d, 0.0d, "Hz", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("range", 3, 2, 1.0d, 0.0d, "bits", false, baseType));
        definition.addField(new FieldDefinition2("sensor_location", 4, 0, 1.0d, 0.0d, "", false, BaseType.SENSOR_LOCATION));
        definition.addField(new FieldDefinition2("num_channels", 5, 2, 1.0d, 0.0d, "", false, baseType));
        definition.addField(new FieldDefinition2("scale", 6, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        // "scale" (list index 7) is read as "g_scale" when field 1 ("type") has the value 0
        definition.fields.get(7).subFields.add(new SubField("g_scale", 134, 1.0d, 0.0d, "counts/g"));
        // get(0) picks g_scale only because it is the first subfield added, on the previous line.
        // The reference names field number 1, which is type, not list index 1 (stream_index).
        // Inserting any addField before scale would move scale off index 7 and attach the subfield
        // to the wrong field.
        definition.fields.get(7).subFields.get(0).addReference(1, 0L);
        definition.addField(new FieldDefinition2("raw_initial", 7, 134, 1.0d, 0.0d, "counts", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("fractional_timestamp", 8, 132, 32768.0d, 0.0d, "s", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("status_type", 9, 0, 1.0d, 0.0d, "", false, BaseType.DEBUG_SAMPLE_STATUS_TYPE));
        definition.addField(new FieldDefinition2("nominal_rate", 10, 132, 1.0d, 0.0d, "Hz", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public DebugSampleInfoMesg(Message3 msg) {
        super(msg);
    }
}
