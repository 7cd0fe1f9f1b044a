/*
 * Defines the bridge_cal message layout as a shared static template, and a subclass that wraps an
 * existing Message3. The static initializer runs once when the class loads. It builds a Message3
 * named bridge_cal with number 108 and adds twenty calibration fields numbered 0 to 19, followed
 * by checksum and pad entries. The constructor does not read the template; it only hands its
 * argument to the Message3(Message3) constructor.
 */
package fit.profile;

public class BridgeCalMessage extends Message3{
	
	/**
	 * Final and assigned only in the static block, so it is built once per class load; being
	 * static and protected, every instance and subclass sees this same template.
	 */
	protected static final Message3 bridgeCal;
	static {
	  bridgeCal = new Message3("bridge_cal", 108);
	  bridgeCal.addField(new FieldDefinition2("force", 0, 134, 16.0D, 0.0D, "", false, BaseType.UINT32));
	  bridgeCal.addField(new FieldDefinition2("pco", 1, 131, 16.0D, 0.0D, "", false, BaseType.SINT16));
	  bridgeCal.addField(new FieldDefinition2("temperature", 2, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
	  bridgeCal.addField(new FieldDefinition2("temp_slope", 3, 131, 1.0D, 0.0D, "", false, BaseType.SINT16));
	  bridgeCal.addField(new FieldDefinition2("handedness", 4, 0, 1.0D, 0.0D, "", false, BaseType.SIDE));
	  bridgeCal.addField(new FieldDefinition2("offset", 5, 132, 16.0D, 0.0D, "", false, BaseType.UINT16));
	  // Several fields here share scale 16384; in the FIT scale convention, a stored 8192 reads as
	  // 0.5.
	  bridgeCal.addField(new FieldDefinition2("x_sens", 6, 131, 16384.0D, 0.0D, "", false, BaseType.SINT16));
	  bridgeCal.addField(new FieldDefinition2("gain", 7, 131, 16384.0D, 0.0D, "", false, BaseType.SINT16));
	  bridgeCal.addField(new FieldDefinition2("adb_matrix", 8, 131, 32768.0D, 0.0D, "", false, BaseType.SINT16));
	  bridgeCal.addField(new FieldDefinition2("correction", 9, 131, 16384.0D, 0.0D, "", false, BaseType.SINT16));
	  bridgeCal.addField(new FieldDefinition2("db_slope", 10, 132, 4096.0D, 0.0D, "", false, BaseType.UINT16));
	  bridgeCal.addField(new FieldDefinition2("db_offset", 11, 132, 16.0D, 0.0D, "", false, BaseType.UINT16));
	  bridgeCal.addField(new FieldDefinition2("vex_offset", 12, 132, 16.0D, 0.0D, "", false, BaseType.UINT16));
	  bridgeCal.addField(new FieldDefinition2("g_range", 13, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
	  bridgeCal.addField(new FieldDefinition2("xb", 14, 131, 16384.0D, 0.0D, "", false, BaseType.SINT16));
	  // The scale 1.6777216E7 equals 2^24, the largest divisor in this message.
	  bridgeCal.addField(new FieldDefinition2("xm", 15, 131, 1.6777216E7D, 0.0D, "", false, BaseType.SINT16));
	  bridgeCal.addField(new FieldDefinition2("pedal_weight", 16, 132, 16.0D, 0.0D, "", false, BaseType.UINT16));
	  bridgeCal.addField(new FieldDefinition2("pedal_pco", 17, 131, 16.0D, 0.0D, "", false, BaseType.SINT16));
	  bridgeCal.addField(new FieldDefinition2("mag", 18, 132, 16.0D, 0.0D, "", false, BaseType.UINT16));
	  bridgeCal.addField(new FieldDefinition2("offset_slope", 19, 131, 16384.0D, 0.0D, "", false, BaseType.SINT16));
	  // checksum and pad carry numbers 252 and 251 and are added after every ordinary field, so
	  // they come last in the field list.
	  bridgeCal.addField(new FieldDefinition2("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
	  bridgeCal.addField(new FieldDefinition2("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
	}
	
	public BridgeCalMessage(Message3 message) {
		super(message);
	}

}
