/*
 * Builds and writes the definition message that describes a message's layout. The Message3
 * constructor derives one number-size-type triple per field that holds values, and one developer
 * entry per developer field that holds values; write then serialises them in that order. Sizes
 * come from FieldBase.getFlags when the object is built, so values changed afterwards are not
 * reflected.
 */
package fit.profile;

import com.garmin.fit.FitRuntimeException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A definition message: the local and global message numbers, the byte order of the data, and for
 * each field its number, size and base type (valueTriples), then the developer fields
 * (definitions).
 */
public class MessageData {
    protected int localMessageNumber;
    protected int globalMessageNumber;
    protected boolean bigEndian;
    protected ArrayList valueTriples = new ArrayList();
    protected ArrayList definitions = new ArrayList();

    public MessageData() {
    }

    /** The definition that writes message as it stands: one entry per field that holds values. */
    public MessageData(Message3 message) {
        localMessageNumber = message.getLocalMessageNumber();
        globalMessageNumber = message.getGlobalMessageNumber();
        for (FieldDefinition2 field : (ArrayList<FieldDefinition2>) message.fields) {
            // Fields with no values are left out of the definition entirely.
            if (field.getLength() > 0)
                valueTriples.add(triple(field.number, field.getFlags(), field.type));
        }
        for (FieldWrapper field : (ArrayList<FieldWrapper>) message.developerFields) {
            if (field.getLength() > 0)
                definitions.add(new FieldDefinition(field));
        }
    }

    static ValueTriple triple(int number, int size, int type) {
        ValueTriple triple = new ValueTriple();
        triple.number = number;
        triple.size = size;
        triple.type = type;
        return triple;
    }

    public int getLocalMessageNumber() {
        return localMessageNumber;
    }

    public int getGlobalMessageNumber() {
        return globalMessageNumber;
    }

    /** Writes this definition message, little-endian. */
    public void write(OutputStream out) {
        try {
            // 0x40 marks a definition record. Only the low four bits of the local number fit, so
            // 17 is written as 1, and 0x20 flags that developer field definitions follow.
            int header = 0x40 | (localMessageNumber & 0x0F) | (definitions.isEmpty() ? 0 : 0x20);
            out.write(header);
            // A reserved byte, then architecture 0, which matches the little-endian order of the
            // global number written next.
            out.write(0);
            out.write(0);
            // The global number goes low byte first: 306 writes 0x32, then 0x01.
            out.write(globalMessageNumber & 0xFF);
            out.write((globalMessageNumber >> 8) & 0xFF);
            out.write(valueTriples.size());
            for (ValueTriple triple : (ArrayList<ValueTriple>) valueTriples)
                triple.writeTo(out);
            // The developer count and its entries are written only when the header carries 0x20,
            // which keeps the two in step.
            if (!definitions.isEmpty()) {
                out.write(definitions.size());
                for (FieldDefinition definition : (ArrayList<FieldDefinition>) definitions)
                    definition.writeDefinition(out);
            }
        } catch (IOException e) {
            throw new FitRuntimeException(e);
        }
    }
}
