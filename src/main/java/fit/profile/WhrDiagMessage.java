/*
 * Builds the whr_diag template, number 233, once at class load: a timestamp, a fractional
 * timestamp with divisor 32768, page_data as BYTE, then checksum and pad. The constructor passes a
 * Message3 to the superclass.
 */
package fit.profile;

public class WhrDiagMessage extends Message3{

  protected static final Message3 whrDiag;
  static {
    whrDiag = new Message3("whr_diag", 233);
    whrDiag.addField(new FieldDefinition2("timestamp", 253, 134, 1.0D, 0.0D, "s", false, BaseType.DATE_TIME));
    whrDiag.addField(new FieldDefinition2("fractional_timestamp", 1, 132, 32768.0D, 0.0D, "s", false, BaseType.UINT16));
    whrDiag.addField(new FieldDefinition2("page_data", 2, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
    whrDiag.addField(new FieldDefinition2("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
    whrDiag.addField(new FieldDefinition2("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
  }
	
	public WhrDiagMessage(Message3 message) {
		super(message);
	}

}
