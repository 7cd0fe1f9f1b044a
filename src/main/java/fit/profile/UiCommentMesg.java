/*
 * Declares the ui_comment message, number 75, whose static table holds an index and a text string,
 * plus checksum and pad.
 */
package fit.profile;

public class UiCommentMesg extends Message3
{
	protected static final Message3 profile = new Message3("ui_comment", 75);

	static
	{
		// The index uses field 254 and the MESSAGE_INDEX type with code 132, as in
		// UiBarGraphOptionMesg.
		profile.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
		profile.addField(new FieldDefinition2("text", 0, 7, 1.0, 0.0, "", false, BaseType.STRING));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	};

	public UiCommentMesg(Message3 mesg)
	{
		super(mesg);
	}
}
