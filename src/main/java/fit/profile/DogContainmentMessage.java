/*
 * Builds the dog_containment definition, number 253, once as a static Message3 whose four fields
 * the static block adds, in order, when the class first initializes.
 */
package fit.profile;

public class DogContainmentMessage extends Message3 {
	
	protected static final Message3 message = new Message3 ( "dog_containment", 253 );
	static {
		message.addField ( new FieldDefinition2 ( "timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME ) );
		message.addField ( new FieldDefinition2 ( "dog_containment_event", 0, 0, 1.0, 0.0, "", false, BaseType.DOG_CONTAINMENT_EVENT ) );
		message.addField ( new FieldDefinition2 ( "checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM ) );
		message.addField ( new FieldDefinition2 ( "pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE ) );
	}
	
	/**
	 * Hands the caller's definition to Message3 unchanged and does not consult the static message.
	 */
	public DogContainmentMessage ( Message3 definition) {
		super ( definition );
	}

}
