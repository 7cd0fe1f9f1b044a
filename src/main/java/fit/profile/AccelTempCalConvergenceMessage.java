/*
 * Defines the "accel_temp_cal_convergence" message, number 252, by filling one shared static
 * definition with four fields when the class loads.
 */
package fit.profile;

public class AccelTempCalConvergenceMessage extends Message3 {

	protected final static Message3 definition;

	static {
		definition = new Message3("accel_temp_cal_convergence", 252);
		definition.addField(new FieldDefinition2("temperature", 0, 132, 1, 0, "", false, BaseType.UINT16));
		definition.addField(new FieldDefinition2("offset", 1, 131, 1, 0, "", false, BaseType.SINT16));
		definition.addField(new FieldDefinition2("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		definition.addField(new FieldDefinition2("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}

	/**
	 * Hands the given message straight to the Message3 constructor and adds no state of its own.
	 */
	public AccelTempCalConvergenceMessage(final Message3 msg) {
		super(msg);
	}

}
