/*
 * Defines the shared "cadence_zone" layout, number 131, as a message index, an rpm high value and
 * a name, closed by checksum and pad entries. The constructor hands an existing Message3 to the
 * superclass.
 */
package fit.profile;

public class CadenceZoneMessage extends Message3 {
  protected static final Message3 definition = new Message3("cadence_zone", 131);

  static {
    definition.addField(new FieldDefinition2("message_index", 254, 132, 1, 0, "", false, BaseType.MESSAGE_INDEX));
    definition.addField(new FieldDefinition2("high_value", 0, 2, 1, 0, "rpm", false, BaseType.UINT8));
    definition.addField(new FieldDefinition2("name", 1, 7, 1, 0, "", false, BaseType.STRING));
    definition.addField(new FieldDefinition2("checksum", 252, 2, 1, 0.0, "", false, BaseType.CHECKSUM));
    definition.addField(new FieldDefinition2("pad", 251, 13, 1, 0.0, "", false, BaseType.BYTE));
  }

  public CadenceZoneMessage(Message3 message) {
    super(message);
  }
}
