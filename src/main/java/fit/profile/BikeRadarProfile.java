/*
 * Describes the layout of the FIT "bike_radar_profile" message. The class holds one shared static
 * Message3 template, and its static block fills that template with field definitions when the
 * class initializes. The constructor wraps an existing Message3.
 */
package fit.profile;

/**
 * Implementation of FIT message "bike_radar_profile".
 */
public class BikeRadarProfile extends Message3
{
	protected static final Message3 MESG = new Message3("bike_radar_profile", 212);
	static
	{
		// The third argument follows the storage type. It is 132 for MESSAGE_INDEX, 139 for
		// UINT16Z and 10 for UINT8Z.
		MESG.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
		MESG.addField(new FieldDefinition2("enabled", 0, 0, 1.0, 0.0, "", false, BaseType.BOOL)); //Radar Enabled
		MESG.addField(new FieldDefinition2("radar_ant_id", 1, 139, 1.0, 0.0, "", false, BaseType.UINT16Z)); //Radar ANT ID
		MESG.addField(new FieldDefinition2("radar_ant_id_trans_type", 2, 10, 1.0, 0.0, "", false, BaseType.UINT8Z)); //Transmission Type
		MESG.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		MESG.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	}

	public BikeRadarProfile(Message3 mesg)
	{
		super(mesg);
	}
}
