/*
 * Describes message 350, ebike_range_model_info, as a static Message3 template built once when the
 * class loads. It holds a timestamp, sensor identity fields, an assist mode, a model version and
 * two FLOAT32 coefficients, followed by the checksum and pad fields. The constructor copies a
 * given Message3.
 */
package fit.profile;

public class EbikeRangeModelInfoMessage extends Message3 {
	protected static final Message3 message;

	public EbikeRangeModelInfoMessage(Message3 copyFrom) {
		super(copyFrom);
	}

	static {
		// ebike_range_model_info
		message = new Message3("ebike_range_model_info", 350);
		message.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false,
			BaseType.DATE_TIME));
		message.addField(new FieldDefinition2("manufacturer", 0, 132, 1.0, 0.0, "", false,
			BaseType.MANUFACTURER));
		message.addField(new FieldDefinition2("ant_channel_id", 1, 140, 1.0, 0.0, "", false,
			BaseType.ANT_CHANNEL_ID));
		// The units slot holds free text instead of a unit, so this value has no fixed unit across
		// sensors.
		message.addField(new FieldDefinition2("ebike_assist_mode", 2, 2, 1.0, 0.0, "depends on sensor", false,
			BaseType.UINT8));
		message.addField(new FieldDefinition2("range_model_version", 3, 2, 1.0, 0.0, "", false,
			BaseType.UINT8));
		message.addField(new FieldDefinition2("distance_coefficient", 4, 136, 1.0, 0.0, "", false,
			BaseType.FLOAT32));
		message.addField(new FieldDefinition2("ascent_coefficient", 5, 136, 1.0, 0.0, "", false,
			BaseType.FLOAT32));
		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false,
			BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false,
			BaseType.BYTE));
	}
}
