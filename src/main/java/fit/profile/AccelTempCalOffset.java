/*
 * Sets up the field layout of message 251, "accel_temp_cal_offset", once, in a static block that
 * runs when the class loads. The constructor only passes an existing Message3 up to the
 * superclass.
 */
package fit.profile;

public class AccelTempCalOffset extends Message3 {

	protected static final Message3 definition = new Message3("accel_temp_cal_offset", 251); static {
		Message3 message = null;

		message = definition;
		message.addField(new FieldDefinition2("offset", 0, 131, 1.0, 0.0, "", false, BaseType.SINT16));
		message.addField(new FieldDefinition2("bin_filled", 1, 2, 1.0, 0.0, "", false, BaseType.TEMP_CAL_BIN_STATUS));
		
		// Checksum (252) and pad (251) end the field list here, as they do in the other profile
		// messages.
		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));		
	}

	public AccelTempCalOffset(Message3 message) {
		super(message);
	}
}
