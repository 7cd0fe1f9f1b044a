/*
 * Defines the shared "temp_cal_error" layout, number 119: an error code, six temperature fields
 * and a state, all UINT16, followed by checksum and pad entries. Instances wrap an existing
 * Message3.
 */
package fit.profile;

public class TempCalErrorMessage extends Message3 {
  protected static final Message3 definition = new Message3("temp_cal_error", 119);

  static {
    BaseType tempType, errorCodeType;
    // The chain sets both locals to UINT16. As a result the six temperatures, which take 32.0 as
    // their fourth argument, and the state field, which reuses tempType, all have the same type as
    // error_code.
    tempType = errorCodeType = BaseType.UINT16;

    definition.addField(new FieldDefinition2("error_code", 0, 132, 1, 0, "", false, errorCodeType));
    definition.addField(new FieldDefinition2("min_temp", 1, 132, 32.0, 0, "", false, tempType));
    definition.addField(new FieldDefinition2("max_temp", 2, 132, 32.0, 0, "", false, tempType));
    definition.addField(new FieldDefinition2("init_temp", 3, 132, 32.0, 0, "", false, tempType));
    definition.addField(new FieldDefinition2("rise_temp", 4, 132, 32.0, 0, "", false, tempType));
    definition.addField(new FieldDefinition2("start_temp", 5, 132, 32.0, 0, "", false, tempType));
    definition.addField(new FieldDefinition2("stop_temp", 6, 132, 32.0, 0, "", false, tempType));
    definition.addField(new FieldDefinition2("state", 7, 132, 1, 0, "", false, tempType));

    definition.addField(new FieldDefinition2("checksum", 252, 2, 1, 0.0, "", false, BaseType.CHECKSUM));

    definition.addField(new FieldDefinition2("pad", 251, 13, 1, 0.0, "", false, BaseType.BYTE));
  }

  public TempCalErrorMessage(Message3 message) {
    super(message);
  }
}
