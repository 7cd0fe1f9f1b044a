/*
 * Registers message 250, "accel_temp_cal_start", on a shared static definition when the class
 * loads: two data fields, then checksum and pad.
 */
package fit.profile;

public class AccelTempCalStart extends Message3 {

	protected static final Message3 definition = new Message3("accel_temp_cal_start", 250); static {
		Message3 message = null;

		// Both data fields reuse this local, so changing it changes temp_start_offset and
		// num_points together.
		BaseType type = BaseType.UINT16;

		message = definition;
		message.addField(new FieldDefinition2("temp_start_offset", 0, 132, 1.0, 0.0, "", false, type));
		message.addField(new FieldDefinition2("num_points", 1, 132, 1.0, 0.0, "", false, type));
		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));		
	}

	public AccelTempCalStart(Message3 message) {
		super(message);
	}
}
