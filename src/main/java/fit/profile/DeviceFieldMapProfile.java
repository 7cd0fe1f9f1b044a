/*
 * Describes the layout of the FIT "device_field_map" message. A static block fills the shared MESG
 * template once, when the class initializes, and the constructor hands an existing Message3 to the
 * superclass.
 */
package fit.profile;

/**
 * Implementation of FIT message "device_field_map".
 */
public class DeviceFieldMapProfile extends Message3
{
	protected static final Message3 MESG = new Message3("device_field_map", 263);
	static
	{
		// With scale 1.0 and offset 0.0, the stored and decoded values are equal. The codes 132
		// and 2 go with the UINT16 and UINT8 base types.
		MESG.addField(new FieldDefinition2("map_mesg_num",0, 132, 1.0, 0.0, "", false, BaseType.UINT16)); //Mapped message number
		MESG.addField(new FieldDefinition2("field_num", 1, 2, 1.0, 0.0, "", false, BaseType.UINT8)); // Mapped Field number
		MESG.addField(new FieldDefinition2("device_index",2, 132, 1.0, 0.0, "", false, BaseType.UINT16)); //map device index
		MESG.addField(new FieldDefinition2("developer_index",3, 2, 1.0, 0.0, "", false, BaseType.UINT8));
		MESG.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		MESG.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	}

	public DeviceFieldMapProfile(Message3 mesg)
	{
		super(mesg);
	}
}
