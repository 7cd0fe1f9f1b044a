/*
 * Declares the file_description message, number 138. Its purpose field carries one subfield that
 * applies only for certain values of another field. The whole layout is one static Message3 built
 * at class load.
 */
package fit.profile;

public class FileDescriptionMesg extends Message3 {
    protected static final Message3 mesg = new Message3("file_description", 138);
    static {
        mesg.addField(new FieldDefinition2("message_index", 254, 132, 1.0d, 0.0d, "", false, BaseType.MESSAGE_INDEX));
        mesg.addField(new FieldDefinition2("manufacturer", 0, 132, 1.0d, 0.0d, "", false, BaseType.MANUFACTURER));
        mesg.addField(new FieldDefinition2("directory", 1, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        mesg.addField(new FieldDefinition2("name", 2, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        mesg.addField(new FieldDefinition2("flags", 3, 10, 1.0d, 0.0d, "", false, BaseType.FILE_FLAGS));
        mesg.addField(new FieldDefinition2("purpose", 4, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        // Index 5 is purpose only because it is the sixth addField call, so inserting a field
        // above it would attach this subfield to the wrong entry. The three references each pass
        // 0, the field number given to manufacturer, with the values 1, 15 and 13.
        mesg.fields.get(5).subFields.add(new SubField("garmin_file_purpose", 0, 1.0d, 0.0d, ""));
        mesg.fields.get(5).subFields.get(0).addReference(0, 1L);
        mesg.fields.get(5).subFields.get(0).addReference(0, 15L);
        mesg.fields.get(5).subFields.get(0).addReference(0, 13L);
        mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public FileDescriptionMesg(Message3 message) {
        super(message);
    }
}
