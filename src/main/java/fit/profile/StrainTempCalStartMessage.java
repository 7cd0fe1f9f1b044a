/*
 * Declares strain_temp_cal_start, number 247, as a static Message3 with two UINT16 fields at 0 and
 * 1, followed by checksum 252 and pad 251, all added at class initialization.
 */
package fit.profile;

public class StrainTempCalStartMessage extends Message3 {
	
	protected static final Message3 message = new Message3 ( "strain_temp_cal_start", 247 );
	static {
		message.addField ( new FieldDefinition2 ( "vex_start_offset", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16 ) );
		message.addField ( new FieldDefinition2 ( "num_points", 1, 132, 1.0, 0.0, "", false, BaseType.UINT16 ) );
		message.addField ( new FieldDefinition2 ( "checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM ) );
		message.addField ( new FieldDefinition2 ( "pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE ) );
	}
	
	/**
	 * Passes the given definition to Message3 unchanged.
	 */
	public StrainTempCalStartMessage ( Message3 definition) {
		super ( definition );
	}

}
