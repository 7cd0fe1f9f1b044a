/*
 * Registers memory_transfer_data, number 168, as a static Message3 with memory_type, offset and
 * data fields followed by checksum and pad, filled once at class initialization.
 */
package fit.profile;

public class MemoryTransferData extends Message3 {
    protected static final Message3 memoryTransferDataMesg = new Message3("memory_transfer_data", (short)168);

    public MemoryTransferData(Message3 message) {
        super(message);
    }

    static {
        memoryTransferDataMesg.addField(
                new FieldDefinition2("memory_type", (short)0, 2, 1.0, 0.0, "", false, BaseType.MEMORY_TRANSFER_TYPE));
        // The field named offset is field 1 of this message and is separate from the offset value
        // that FieldWrapper.getOffset reads from a definition.
        memoryTransferDataMesg.addField(
                new FieldDefinition2("offset", (short)1, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        memoryTransferDataMesg.addField(
                new FieldDefinition2("data", (short)2, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        memoryTransferDataMesg.addField(
                new FieldDefinition2("checksum", (short)252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        memoryTransferDataMesg.addField(
                new FieldDefinition2("pad", (short)251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
