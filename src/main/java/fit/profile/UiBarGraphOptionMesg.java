/*
 * Declares the ui_bar_graph_option message, number 77, whose static table holds an index, a group
 * number, a text label, a value, checksum and pad.
 */
package fit.profile;

public class UiBarGraphOptionMesg extends Message3
{
	protected static final Message3 profile = new Message3("ui_bar_graph_option", 77);

	static
	{
		profile.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
		// group is UINT16 with code 132 and value is UINT32 with code 134; neither has a unit or a
		// factor other than 1.
		profile.addField(new FieldDefinition2("group", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("text", 1, 7, 1.0, 0.0, "", false, BaseType.STRING));
		profile.addField(new FieldDefinition2("value", 2, 134, 1.0, 0.0, "", false, BaseType.UINT32));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	};

	public UiBarGraphOptionMesg(Message3 mesg)
	{
		super(mesg);
	}
}
