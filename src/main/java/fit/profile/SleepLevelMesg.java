/*
 * Declares the sleep_level message, number 275, whose static table pairs a timestamp with a
 * SLEEP_LEVEL value, plus checksum and pad.
 */
package fit.profile;

public class SleepLevelMesg extends Message3
{
	protected static final Message3 profile = new Message3("sleep_level", 275);

	static
	{
		// This timestamp takes field number 253, unlike the field 0 used in
		// AudioPromptSettingsEventMesg.
		profile.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
		profile.addField(new FieldDefinition2("sleep_level", 0, 0, 1.0, 0.0, "", false, BaseType.SLEEP_LEVEL));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	};

	public SleepLevelMesg(Message3 mesg)
	{
		super(mesg);
	}
}
