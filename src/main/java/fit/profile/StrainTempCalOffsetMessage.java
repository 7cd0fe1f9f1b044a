/*
 * Declares strain_temp_cal_offset, number 248, as a static Message3 holding a signed offset at 0
 * and a TEMP_CAL_BIN_STATUS at 1, followed by checksum and pad.
 */
package fit.profile;

public class StrainTempCalOffsetMessage extends Message3 {
	
	protected static final Message3 message = new Message3 ( "strain_temp_cal_offset", 248 );
	static {
		message.addField ( new FieldDefinition2 ( "offset", 0, 131, 1.0, 0.0, "", false, BaseType.SINT16 ) );
		message.addField ( new FieldDefinition2 ( "bin_filled", 1, 2, 1.0, 0.0, "", false, BaseType.TEMP_CAL_BIN_STATUS ) );
		message.addField ( new FieldDefinition2 ( "checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM ) );
		message.addField ( new FieldDefinition2 ( "pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE ) );
	}
	
	/**
	 * Forwards the given definition to Message3 and leaves the static message untouched.
	 */
	public StrainTempCalOffsetMessage ( Message3 definition) {
		super ( definition );
	}

}
