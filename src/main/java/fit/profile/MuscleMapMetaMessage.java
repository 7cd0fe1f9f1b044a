/*
 * Defines the shared "muscle_map_meta" layout, number 333: a single UINT16 version field plus
 * checksum and pad entries, registered once when the class loads. Instances wrap an existing
 * Message3.
 */
package fit.profile;

public class MuscleMapMetaMessage extends Message3 {
  protected static final Message3 definition = new Message3("muscle_map_meta", 333);

  static {
    definition.addField(new FieldDefinition2("version", 0, 132, 1, 0, "", false, BaseType.UINT16));
    definition.addField(new FieldDefinition2("checksum", 252, 2, 1, 0.0, "", false, BaseType.CHECKSUM));
    definition.addField(new FieldDefinition2("pad", 251, 13, 1, 0.0, "", false, BaseType.BYTE));
  }

  public MuscleMapMetaMessage(Message3 message) {
    super(message);
  }
}
