/*
 * Declares gps_user_behavior, number 316, as one static Message3 that the static block fills at
 * class initialization with a timestamp, four payload fields numbered 0 to 3, and then checksum
 * and pad.
 */
package fit.profile;

public class GpsUserBehaviorMessage extends Message3 {
	
	protected static final Message3 message = new Message3 ( "gps_user_behavior", 316 );
	static {
		message.addField ( new FieldDefinition2 ( "timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME ) );
		message.addField ( new FieldDefinition2 ( "cep_download_count", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16 ) );
		message.addField ( new FieldDefinition2 ( "device_life_time", 1, 134, 1.0, 0.0, "", false, BaseType.UINT32 ) );
		message.addField ( new FieldDefinition2 ( "gps_source", 2, 140, 1.0, 0.0, "", false, BaseType.GPS_SOURCE ) );
		message.addField ( new FieldDefinition2 ( "gps_source_count", 3, 132, 1.0, 0.0, "", false, BaseType.UINT16 ) );
		message.addField ( new FieldDefinition2 ( "checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM ) );
		message.addField ( new FieldDefinition2 ( "pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE ) );
	}
	
	/**
	 * The given definition is passed to Message3 unchanged; the static message plays no part here.
	 */
	public GpsUserBehaviorMessage ( Message3 definition) {
		super ( definition );
	}

}
