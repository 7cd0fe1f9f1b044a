/*
 * Defines the metronome_settings layout under number 152: an indexed record with an enabled flag,
 * cadence, frequency and an alerts tone, registered once in a static initializer and shared by all
 * instances.
 */
package fit.profile;

public class MetronomeSettings extends Message3
{
	protected static final Message3	profile;
	
	public MetronomeSettings(Message3 data)
	{
		super(data);
	}
	
	static
	{
		profile = new Message3("metronome_settings", 152);
		// message_index, field 254, gives each settings record its own index.
		profile.addField(new FieldDefinition2("message_index", 254, 132, 1, 0, "", false, BaseType.MESSAGE_INDEX));
		profile.addField(new FieldDefinition2("enabled", 0, 0, 1, 0, "", false, BaseType.BOOL));
		profile.addField(new FieldDefinition2("cadence", 1, 2, 1, 0, "", false, BaseType.UINT8));
		profile.addField(new FieldDefinition2("frequency", 2, 2, 1, 0, "", false, BaseType.UINT8));
		profile.addField(new FieldDefinition2("alerts", 3, 0, 1, 0, "", false, BaseType.TONE));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}
}
