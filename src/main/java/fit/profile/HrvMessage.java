/*
 * Defines the shared "hrv" layout, number 78: a single UINT16 time field in seconds, plus checksum
 * and pad entries, added once when the class loads.
 */
package fit.profile;

public class HrvMessage extends Message3 {
  protected static final Message3 definition = new Message3("hrv", 78);

  static {
    definition.addField(new FieldDefinition2("time", 0, 132, 1000.0, 0, "s", false, BaseType.UINT16));
    definition.addField(new FieldDefinition2("checksum", 252, 2, 1, 0.0, "", false, BaseType.CHECKSUM));
    definition.addField(new FieldDefinition2("pad", 251, 13, 1, 0.0, "", false, BaseType.BYTE));
  }

  public HrvMessage(Message3 message) {
    super(message);
  }
}
