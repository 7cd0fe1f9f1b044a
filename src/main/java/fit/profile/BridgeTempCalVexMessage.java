/*
 * Describes message 115, bridge_temp_cal_vex, as a static template built once at class load; the
 * sole constructor copies a given Message3 and does not read the template.
 */
package fit.profile;

public class BridgeTempCalVexMessage extends Message3 {
	protected static final Message3 message;

	public BridgeTempCalVexMessage(Message3 copyFrom) {
		super(copyFrom);
	}

	static {
		// bridge_temp_cal_vex
		message = new Message3("bridge_temp_cal_vex", 115);
		message.addField(new FieldDefinition2("vex_start_offset", 0, 132, 1.0, 0.0, "", false,
			BaseType.UINT16));
		// Unlike num_samples in message 116, num_points is UINT16 rather than UINT8.
		message.addField(new FieldDefinition2("num_points", 1, 132, 1.0, 0.0, "", false,
			BaseType.UINT16));
		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false,
			BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false,
			BaseType.BYTE));
	}
}
