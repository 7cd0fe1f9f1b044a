/*
 * Declares the pages_map message, number 254, as a shared static table of index, map byte,
 * default_to_last flag, checksum and pad.
 */
package fit.profile;

public class PagesMapMesg extends Message3
{
	/**
	 * The message number 254 equals the field number that message_index takes in this and other
	 * tables.
	 */
	protected static final Message3 profile = new Message3("pages_map", 254);

	static
	{
		profile.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
		profile.addField(new FieldDefinition2("map", 0, 2, 1.0, 0.0, "", false, BaseType.UINT8));
		profile.addField(new FieldDefinition2("default_to_last", 1, 0, 1.0, 0.0, "", false, BaseType.BOOL));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	};

	public PagesMapMesg(Message3 mesg)
	{
		super(mesg);
	}
}
