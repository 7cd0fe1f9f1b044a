/*
 * Defines the accel_temp_cal message (number 118) as one static Message3, filled once with field
 * definitions, and wraps a given Message3 as AccelTempCal.
 */
package fit.profile;

public class AccelTempCal extends Message3 {

	/**
	 * Built during class initialization, before the static block below fills it.
	 */
	protected static final Message3 accelTempCal = new Message3("accel_temp_cal",118);

	static {
		accelTempCal.addField(new FieldDefinition2("temperature_variance",0,2,1.000000,0.000000,"",false,BaseType.UINT8));

		accelTempCal.addField(new FieldDefinition2("temperature_delta",1,2,1.000000,0.000000,"",false,BaseType.UINT8));

		// offset is the only field here passed 16 rather than 1, and the only one declared UINT32.
		accelTempCal.addField(new FieldDefinition2("offset",2,134,16.000000,0.000000,"",false,BaseType.UINT32));

		accelTempCal.addField(new FieldDefinition2("offset_variance",3,2,1.000000,0.000000,"",false,BaseType.UINT8));

		accelTempCal.addField(new FieldDefinition2("offset_delta",4,2,1.000000,0.000000,"",false,BaseType.UINT8));

		accelTempCal.addField(new FieldDefinition2("checksum",252,2,1.000000,0.000000,"",false,BaseType.CHECKSUM));

		accelTempCal.addField(new FieldDefinition2("pad",251,13,1.000000,0.000000,"",false,BaseType.BYTE));

	}

	public AccelTempCal(Message3 message) {
		super(message);
	}

}
