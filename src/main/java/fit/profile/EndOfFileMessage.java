/*
 * Defines the shared "end_of_file" layout, number 276, holding only a DATE_TIME timestamp in
 * seconds plus checksum and pad entries. Instances wrap an existing Message3.
 */
package fit.profile;

public class EndOfFileMessage extends Message3 {
  protected static final Message3 definition = new Message3("end_of_file", 276);

  static {
    definition.addField(new FieldDefinition2("timestamp", 253, 134, 1, 0, "s", false, BaseType.DATE_TIME));
    definition.addField(new FieldDefinition2("checksum", 252, 2, 1, 0.0, "", false, BaseType.CHECKSUM));
    definition.addField(new FieldDefinition2("pad", 251, 13, 1, 0.0, "", false, BaseType.BYTE));
  }

  public EndOfFileMessage(Message3 message) {
    super(message);
  }
}
