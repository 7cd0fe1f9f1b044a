/*
 * Declares round_results, number 191, as a static Message3 whose static block adds, when the class
 * initializes, a timestamp, eleven player fields numbered 0 to 10, and then checksum and pad.
 */
package fit.profile;

public class RoundResultsMessage extends Message3 {
	
	protected static final Message3 message = new Message3 ( "round_results", 191 );
	static {
		// Only the timestamp passes "s" in the sixth argument; every other field here passes an
		// empty string.
		message.addField ( new FieldDefinition2 ( "timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME ) );
		message.addField( new FieldDefinition2 ( "player_name", 0, 7, 1.0, 0.0, "", false, BaseType.STRING ) );
		message.addField ( new FieldDefinition2 ( "player_index", 1, 2, 1.0, 0.0, "", false, BaseType.UINT8 ) );
		message.addField ( new FieldDefinition2 ( "out_score", 2, 2, 1.0, 0.0, "", false, BaseType.UINT8 ) );
		message.addField ( new FieldDefinition2 ( "in_score", 3, 2, 1.0, 0.0, "", false, BaseType.UINT8 ) );
		message.addField ( new FieldDefinition2 ( "total_score", 4, 132, 1.0, 0.0, "", false, BaseType.UINT16 ) );
		message.addField ( new FieldDefinition2 ( "total_handicap_score", 5, 132, 1.0, 0.0, "", false, BaseType.UINT16 ) );
		// total_game_score is the one signed total, SINT16 with 131, beside the UINT16 totals that
		// use 132.
		message.addField ( new FieldDefinition2 ( "total_game_score", 6, 131, 1.0, 0.0, "", false, BaseType.SINT16 ) );
		message.addField ( new FieldDefinition2 ( "fairways_hit", 7, 2, 1.0, 0.0, "", false, BaseType.UINT8 ) );
		message.addField ( new FieldDefinition2 ( "gir_count", 8, 2, 1.0, 0.0, "", false, BaseType.UINT8 ) );
		message.addField ( new FieldDefinition2 ( "total_putts", 9, 2, 1.0, 0.0, "", false, BaseType.UINT8 ) );
		message.addField ( new FieldDefinition2 ( "player_count", 10, 2, 1.0, 0.0, "", false, BaseType.UINT8 ) );
		message.addField ( new FieldDefinition2 ( "checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM ) );
		message.addField ( new FieldDefinition2 ( "pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE ) );
	}
	
	/**
	 * Passes the given definition to Message3 without using the static message.
	 */
	public RoundResultsMessage ( Message3 definition) {
		super ( definition );
	}

}
