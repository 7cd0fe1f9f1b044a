package fit.profile;

public class SaveOffsets extends Message
{
	protected static final Message	profile;
	
	public SaveOffsets(Message data)
	{
		super(data);
	}
	
	static
	{
		// The only data field here is flash_key; checksum and pad follow the same pattern as every
		// other profile.
		profile = new Message("save_offsets", 126);
		profile.addField(new FieldDefinition("flash_key", 0, 2, 1, 0, "", false, BaseType.UINT8));
		profile.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}
}
