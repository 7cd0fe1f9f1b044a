/*
 * Defines the vector_command message, number 111, whose only data field is id, typed
 * VECTOR_COMMAND, followed by checksum and pad; the static block fills it once when the class
 * initializes.
 */
package fit.profile;

public class VectorCommand extends Message3 {
    protected static final Message3 vectorCommandMesg = new Message3("vector_command", (short)111);

    public VectorCommand(Message3 message) {
        super(message);
    }

    static {
        vectorCommandMesg.addField(new FieldDefinition2("id", (short)0, 0, 1.0, 0.0, "", false, BaseType.VECTOR_COMMAND));
        vectorCommandMesg.addField(new FieldDefinition2("checksum", (short)252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        vectorCommandMesg.addField(new FieldDefinition2("pad", (short)251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
