/*
 * Declares graph_data_point, number 100, as a static Message3 filled when the class initializes;
 * unlike the timed messages it has no timestamp field and starts at series_index.
 */
package fit.profile;

public class GraphDataPointMessage extends Message3 {
	
	protected static final Message3 message = new Message3 ( "graph_data_point", 100 );
	static {
		message.addField ( new FieldDefinition2 ( "series_index", 0, 2, 1.0, 0.0, "", false, BaseType.UINT8 ) );
		// x, x width and y each appear in SINT8, SINT16 and SINT32 forms at consecutive numbers 1
		// to 9, and the third argument follows the width as 1, 131 and 133.
		message.addField ( new FieldDefinition2 ( "x_sint8", 1, 1, 1.0, 0.0, "", false, BaseType.SINT8 ) );
		message.addField ( new FieldDefinition2 ( "x_sint16", 2, 131, 1.0, 0.0, "", false, BaseType.SINT16 ) );
		message.addField ( new FieldDefinition2 ( "x_sint32", 3, 133, 1.0, 0.0, "", false, BaseType.SINT32 ) );
		message.addField ( new FieldDefinition2 ( "x_sint8_width", 4, 1, 1.0, 0.0, "", false, BaseType.SINT8 ) );
		message.addField ( new FieldDefinition2 ( "x_sint16_width", 5, 131, 1.0, 0.0, "", false, BaseType.SINT16 ) );
		message.addField ( new FieldDefinition2 ( "x_sint32_width", 6, 133, 1.0, 0.0, "", false, BaseType.SINT32 ) );
		message.addField ( new FieldDefinition2 ( "y_sint8", 7, 1, 1.0, 0.0, "", false, BaseType.SINT8 ) );
		message.addField ( new FieldDefinition2 ( "y_sint16", 8, 131, 1.0, 0.0, "", false, BaseType.SINT16 ) );
		message.addField ( new FieldDefinition2 ( "y_sint32", 9, 133, 1.0, 0.0, "", false, BaseType.SINT32 ) );
		message.addField ( new FieldDefinition2 ( "checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM ) );
		message.addField ( new FieldDefinition2 ( "pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE ) );
	}
	
	/**
	 * Only forwards the given definition to Message3.
	 */
	public GraphDataPointMessage ( Message3 definition) {
		super ( definition );
	}

}
