/*
 * Declares the lev_profile message, number 139, whose static table starts with a message_index at
 * field 254. That entry is followed by enablement, identifier, logging and wheel-size settings,
 * and then checksum and pad; the constructor wraps a given Message3.
 */
package fit.profile;

public class LevProfileMesg extends Message3
{
	protected static final Message3 profile = new Message3("lev_profile", 139);

	static
	{
		profile.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
		profile.addField(new FieldDefinition2("enabled", 0, 0, 1.0, 0.0, "", false, BaseType.BOOL));
		// The identifier uses UINT16Z with code 139 and its transmission type uses UINT8Z with
		// code 10, unlike plain UINT16 (132) and UINT8 (2).
		profile.addField(new FieldDefinition2("lev_ant_id", 1, 139, 1.0, 0.0, "", false, BaseType.UINT16Z));
		profile.addField(new FieldDefinition2("log_lev", 2, 0, 1.0, 0.0, "", false, BaseType.BOOL));
		profile.addField(new FieldDefinition2("lev_ant_id_trans_type", 3, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
		profile.addField(new FieldDefinition2("auto_wheel_size", 4, 0, 1.0, 0.0, "", false, BaseType.BOOL));
		// custom_wheel_size has its own BaseType but shares code 132 with the UINT16 entries.
		profile.addField(new FieldDefinition2("custom_wheel_size", 5, 132, 1.0, 0.0, "", false, BaseType.LEV_WHEEL_SIZE));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	};

	public LevProfileMesg(Message3 mesg)
	{
		super(mesg);
	}
}
