/*
 * Defines the whrm_activity_level layout under number 199: a fractional timestamp, an activity
 * level and a raw 32-bit value, built once in a static initializer.
 */
package fit.profile;

public class WhrmActivityLevel extends Message3
{
	protected static final Message3	profile;
	
	public WhrmActivityLevel(Message3 data)
	{
		super(data);
	}
	
	static
	{
		profile = new Message3("whrm_activity_level", 199);
		// This layout has no field 253 timestamp; its only time field is fractional_timestamp,
		// with a scale of 32768, in seconds.
		profile.addField(new FieldDefinition2("fractional_timestamp", 0, 132, 32768, 0, "s", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("activity_level", 1, 2, 1, 0, "", false, BaseType.UINT8));
		profile.addField(new FieldDefinition2("raw32", 2, 134, 1, 0, "", false, BaseType.UINT32));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}
}
