/*
 * Defines menu_group, number 183, as a static Message3 with two MESSAGE_INDEX fields plus checksum
 * and pad.
 */
package fit.profile;

public class MenuGroup extends Message3 {
    protected static final Message3 menuGroupMesg = new Message3("menu_group", (short)183);

    public MenuGroup(Message3 message) {
        super(message);
    }

    static {
        menuGroupMesg.addField(
                new FieldDefinition2("message_index", (short)254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        // parent_index is field 0 but uses the same MESSAGE_INDEX type as message_index, field
        // 254.
        menuGroupMesg.addField(
                new FieldDefinition2("parent_index", (short)0, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        menuGroupMesg.addField(new FieldDefinition2("checksum", (short)252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        menuGroupMesg.addField(new FieldDefinition2("pad", (short)251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
