/*
 * Builds the bridge_inter_cal_bin template, number 135, once at class load: a message_index, one
 * bridge value with scale 16, then checksum and pad. The constructor just passes a Message3 to the
 * superclass.
 */
package fit.profile;

public class BridgeInterCalBinMessage extends Message3{
  
	 
  protected static final Message3 bridgeInterCalBin;
	
  static {
    bridgeInterCalBin = new Message3("bridge_inter_cal_bin", 135);
    bridgeInterCalBin.addField(new FieldDefinition2("message_index", 254, 132, 1.0D, 0.0D, "", false, BaseType.MESSAGE_INDEX));
    bridgeInterCalBin.addField(new FieldDefinition2("bridge", 1, 132, 16.0D, 0.0D, "", false, BaseType.UINT16));
    bridgeInterCalBin.addField(new FieldDefinition2("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
    bridgeInterCalBin.addField(new FieldDefinition2("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
  }
  
  public BridgeInterCalBinMessage(Message3 message) {
		super(message);
	}
}
