/*
 * Defines the menu_item message template, number 182. Its entries name a message and field number,
 * a parent index and an applicability value, so each item refers to other messages rather than
 * carrying data.
 */
package fit.profile;

public class MenuItemMesg extends Message3 {
  protected static final Message3 mesg = new Message3("menu_item", 182);
  static {
    mesg.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));

    mesg.addField(new FieldDefinition2("message_number", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16));

    mesg.addField(new FieldDefinition2("field_number", 1, 2, 1.0, 0.0, "", false, BaseType.UINT8));

    // Uses the MESSAGE_INDEX type like message_index, so a parent is identified by another
    // record's index value.
    mesg.addField(new FieldDefinition2("parent_index", 2, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));

    mesg.addField(new FieldDefinition2("applicability", 3, 10, 1.0, 0.0, "", false, BaseType.FIELD_CONFIG_APPLICABILITY));

    mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));

    mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  public MenuItemMesg(Message3 mesg) {
    super(mesg);
  }
}
