/*
 * Defines the save_offsets layout under number 126, holding a single flash_key byte besides the
 * checksum and pad common to these layouts.
 */
package fit.profile;

public class SaveOffsets extends Message3
{
	protected static final Message3	profile;
	
	public SaveOffsets(Message3 data)
	{
		super(data);
	}
	
	static
	{
		profile = new Message3("save_offsets", 126);
		profile.addField(new FieldDefinition2("flash_key", 0, 2, 1, 0, "", false, BaseType.UINT8));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}
}
