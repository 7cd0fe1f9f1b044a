/*
 * Defines the whrm_ant_device_data layout under number 205, pairing a data_type enumeration with a
 * BYTE data field.
 */
package fit.profile;

public class WhrmAntDeviceData extends Message3
{
	protected static final Message3	profile;
	
	public WhrmAntDeviceData(Message3 data)
	{
		super(data);
	}
	
	static
	{
		profile = new Message3("whrm_ant_device_data", 205);
		// timestamp here is field 0 of type UINT32 in seconds, not the DATE_TIME field 253 that
		// other layouts in this set use.
		profile.addField(new FieldDefinition2("timestamp", 0, 134, 1, 0, "s", false, BaseType.UINT32));
		profile.addField(new FieldDefinition2("data_type", 1, 0, 1, 0, "", false, BaseType.WHRM_ANT_DEVICE_DATA_TYPE));
		profile.addField(new FieldDefinition2("data", 2, 13, 1, 0, "", false, BaseType.BYTE));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}
}
