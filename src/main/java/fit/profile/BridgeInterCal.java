/*
 * Declares the field layout of the bridge_inter_cal message. A static initializer builds one
 * shared Message3 under number 107 and registers its fields in order, and the constructor wraps an
 * existing Message3 so its data can be read against that layout. Twenty fields go in, numbered
 * 254, 0 through 17, 252 and 251.
 */
package fit.profile;

public class BridgeInterCal extends Message3
{
	/**
	 * Built once, when the class is first initialized, and shared by every instance; it holds the
	 * layout, not a decoded message.
	 */
	protected static final Message3	profile;
	
	/**
	 * Hands the incoming message straight to the Message3 constructor; no field is checked here.
	 */
	public BridgeInterCal(Message3 data)
	{
		super(data);
	}
	
	static
	{
		profile = new Message3("bridge_inter_cal", 107);
		profile.addField(new FieldDefinition2("message_index", 254, 132, 1, 0, "", false, BaseType.MESSAGE_INDEX));
		profile.addField(new FieldDefinition2("force", 0, 134, 16, 0, "", false, BaseType.UINT32));
		profile.addField(new FieldDefinition2("pco", 1, 131, 16, 0, "", false, BaseType.SINT16));
		profile.addField(new FieldDefinition2("temperature", 2, 132, 1, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("offset", 3, 132, 16, 0, "", false, BaseType.UINT16));
		// x_sens and gain are the only fields in this layout given 16384 as their scale; the
		// others here use 16 or 1.
		profile.addField(new FieldDefinition2("x_sens", 4, 131, 16384, 0, "", false, BaseType.SINT16));
		profile.addField(new FieldDefinition2("gain", 5, 131, 16384, 0, "", false, BaseType.SINT16));
		profile.addField(new FieldDefinition2("magnitude", 6, 132, 16, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("mag_var", 7, 132, 1, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("mag_min", 8, 132, 16, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("mag_max", 9, 132, 16, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("avg_mag_error", 10, 131, 16, 0, "", false, BaseType.SINT16));
		profile.addField(new FieldDefinition2("adb_offset", 11, 132, 1, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("vex_offset_old", 12, 132, 16, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("g_range", 13, 2, 1, 0, "", false, BaseType.UINT8));
		profile.addField(new FieldDefinition2("vex_offset", 14, 132, 16, 0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("x_amplitude", 15, 131, 16, 0, "", false, BaseType.SINT16));
		profile.addField(new FieldDefinition2("x_offset", 16, 131, 16, 0, "", false, BaseType.SINT16));
		profile.addField(new FieldDefinition2("bias", 17, 132, 16, 0, "", false, BaseType.UINT16));
		// checksum, field 252, and pad, field 251, close every layout in this set after the
		// message's own fields.
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}
}
