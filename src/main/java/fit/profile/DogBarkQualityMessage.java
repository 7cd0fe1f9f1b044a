/*
 * Builds the dog_bark_quality_factor definition, number 283, once as a static Message3 whose four
 * fields the static block adds, in order, when the class initializes.
 */
package fit.profile;

public class DogBarkQualityMessage extends Message3 {
	
	protected static final Message3 message = new Message3 ( "dog_bark_quality_factor", 283 );
	static {
		message.addField ( new FieldDefinition2 ( "timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME ) );
		message.addField ( new FieldDefinition2 ( "bark_quality_factor", 0, 0, 1.0, 0.0, "", false, BaseType.BARK_QUALITY_FACTOR ) );
		message.addField ( new FieldDefinition2 ( "checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM ) );
		message.addField ( new FieldDefinition2 ( "pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE ) );
	}
	
	/**
	 * Passes the given definition straight to Message3 and does not use the static message.
	 */
	public DogBarkQualityMessage ( Message3 definition) {
		super ( definition );
	}

}
