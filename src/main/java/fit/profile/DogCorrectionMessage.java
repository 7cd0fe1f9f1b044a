/*
 * Registers the dog_correction layout, number 224, as a static template built once when the class
 * loads. It holds a timestamp, the correction's source, type, intensity, duration and serial
 * number, closed by checksum and pad. The constructor ignores the template and forwards its
 * argument to Message3.
 */
package fit.profile;

public class DogCorrectionMessage extends Message3{
  protected static final Message3 dogCorrection;
  static {
    dogCorrection = new Message3("dog_correction", 224);
    // Every field here has scale 1 and offset 0, so stored and read values are the same number.
    dogCorrection.addField(new FieldDefinition2("timestamp", 253, 134, 1.0D, 0.0D, "", false, BaseType.DATE_TIME));
    dogCorrection.addField(new FieldDefinition2("source", 0, 0, 1.0D, 0.0D, "", false, BaseType.DOG_CORRECTION_SOURCE));
    dogCorrection.addField(new FieldDefinition2("type", 1, 2, 1.0D, 0.0D, "", false, BaseType.DOG_CORRECTION_TYPE));
    dogCorrection.addField(new FieldDefinition2("intensity", 2, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
    dogCorrection.addField(new FieldDefinition2("duration", 3, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
    dogCorrection.addField(new FieldDefinition2("serial_number", 4, 134, 1.0D, 0.0D, "", false, BaseType.UINT32));
    dogCorrection.addField(new FieldDefinition2("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
    dogCorrection.addField(new FieldDefinition2("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
  }
	
	public DogCorrectionMessage(Message3 message) {
		super(message);
	}

}
