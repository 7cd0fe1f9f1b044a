/*
 * Holds the dog_training layout, number 348, as a static Message3 template filled once at class
 * load. It covers a timestamp, a position in semicircles, GPS fix, dog type and status, bark rate,
 * battery voltage, charging status and training type, closed by checksum and pad. The constructor
 * only forwards a Message3 to the superclass.
 */
package fit.profile;

public class DogTrainingMessage extends Message3{
  
  protected static final Message3 dogTraining;
	 
	static {
	  dogTraining = new Message3("dog_training", 348);
	  dogTraining.addField(new FieldDefinition2("timestamp", 253, 134, 1.0D, 0.0D, "", false, BaseType.DATE_TIME));
	  dogTraining.addField(new FieldDefinition2("position_lat", 0, 133, 1.0D, 0.0D, "semicircles", false, BaseType.SINT32));
	  dogTraining.addField(new FieldDefinition2("position_long", 1, 133, 1.0D, 0.0D, "semicircles", false, BaseType.SINT32));
	  dogTraining.addField(new FieldDefinition2("gps_fix_type", 2, 0, 1.0D, 0.0D, "", false, BaseType.DOG_TRACKER_GPS_FIX_TYPE));
	  dogTraining.addField(new FieldDefinition2("dog_type", 3, 0, 1.0D, 0.0D, "", false, BaseType.DOG_TYPE));
	  dogTraining.addField(new FieldDefinition2("dog_status", 4, 0, 1.0D, 0.0D, "", false, BaseType.DOG_STATUS));
	  dogTraining.addField(new FieldDefinition2("barks_per_minute", 5, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
	  // battery_voltage is the only scaled field in this message; with divisor 1000, a stored 3700
	  // reads as 3.7 V.
	  dogTraining.addField(new FieldDefinition2("battery_voltage", 6, 132, 1000.0D, 0.0D, "V", false, BaseType.UINT16));
	  dogTraining.addField(new FieldDefinition2("charging_status", 7, 0, 1.0D, 0.0D, "", false, BaseType.PMIC_CHARGING_STATUS));
	  dogTraining.addField(new FieldDefinition2("training_type", 8, 0, 1.0D, 0.0D, "", false, BaseType.DOG_TRAINING_TYPE));
	  dogTraining.addField(new FieldDefinition2("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
	  dogTraining.addField(new FieldDefinition2("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
	}
	
	public DogTrainingMessage(Message3 message) {
		super(message);
	}

}
