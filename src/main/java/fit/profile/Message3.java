package fit.profile;

import com.garmin.fit.FitRuntimeException;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class Message3 {

    protected String name = null;
    protected int globalMessageNumber;
    protected int localMessageNumber;
    protected ArrayList<FieldDefinition2> fields = null;
    protected ArrayList developerFields = null;
    protected long baseTimestamp = 0;

    /**
     * Matches on field number and on the local number of the field's definition; returns null
     * when no field matches both.
     */
    private FieldWrapper findDeveloperField(short nativeFieldNum, int devDataIndex) {
        for (FieldWrapper field : (ArrayList<FieldWrapper>) developerFields) {
            short fieldNum = field.getNumber();
            int devDataIdx = field.getInfo().getLocalNum();
            if (fieldNum == nativeFieldNum && devDataIdx == devDataIndex)
                return field;
        }
        return null;
    }

    /**
     * Replaces in place when number and local number both match, so list order and position are
     * kept; otherwise appends.
     */
    public void addOrReplaceDeveloperField(FieldWrapper newField) {
        for (int i = 0; i < developerFields.size(); i++) {
            FieldWrapper f = (FieldWrapper) developerFields.get(i);
            if (f.getInfo().getLocalNum() == newField.getInfo().getLocalNum() &&
                    f.getNumber() == newField.getNumber()) {
                developerFields.set(i, newField);
                return;
            }
        }
        developerFields.add(newField);
    }

    /**
     * A null source gives an empty message named "unknown" whose global number is
     * MesgNumNames.typeOffset. Fields of zero length are dropped, so a copy can hold fewer fields
     * than its source.
     */
    public Message3(Message3 dup) {
        fields = new ArrayList();
        developerFields = new ArrayList();
        if (dup == null) {
            name = "unknown";
            globalMessageNumber = MesgNumNames.typeOffset;
            baseTimestamp = 0;
            return;
        }
        this.name = dup.name;
        this.globalMessageNumber = dup.globalMessageNumber;
        this.localMessageNumber = dup.localMessageNumber;
        this.baseTimestamp = dup.baseTimestamp;
        for (FieldDefinition2 fieldDef : dup.fields) {
            if (fieldDef.getLength() > 0)
                this.fields.add(new FieldDefinition2(fieldDef));
        }
        for (FieldWrapper field : (ArrayList<FieldWrapper>) dup.developerFields) {
            if (field.getLength() > 0)
                this.developerFields.add(new FieldWrapper(field));
        }
    }

    protected Message3(String name, int globalMessageNumber) {
        this.name = new String(name);
        this.globalMessageNumber = globalMessageNumber;
        this.localMessageNumber = 0;
        fields = new ArrayList();
        developerFields = new ArrayList();
        baseTimestamp = 0;
    }

    public void addField(FieldDefinition2 field) {
        fields.add(field);
    }

    /* Returns the index of the first matching subfield, or 65535 for the main field */
    public int getActiveSubfieldIndex(int fieldNum) {
        // The subfield list comes from the registry definition, not from this message's own copy,
        // so the answer depends only on which reference values match.
        FieldDefinition2 field = TypeRegistry.valueOf(globalMessageNumber, fieldNum);
        if (field == null)
            return FieldBase.MAIN_FIELD;
        // The first matching subfield wins, so subfields whose references overlap resolve in list
        // order.
        for (int j = 0; j < field.subFields.size(); j++) {
            if (field.subFields.get(j).matches(this))
                return j;
        }
        // 65535 means no subfield matched, and callers read the main field.
        return FieldBase.MAIN_FIELD;
    }

    /* Return the  FieldDefinition object for the Field exists, null otherwise
     *
     */
    public FieldDefinition2 getField(int number) {
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).number == number)
                return fields.get(i);
        }
        return null;
    }

    /* Return value of field from first or specified subfield (if any) or null if field or as 8 bit signed */
    public Byte getByte(int number, int index, int subField) {
        FieldDefinition2 field = getField(number);
        if (field == null)
            return null;
        // 65534 selects the currently active subfield
        if (subField == 65534)
            return field.getByte(index, getActiveSubfieldIndex(number));
        SubField sub = field.getSubField(subField);
        if (sub != null && !sub.matches(this))
            return null;  //subfield specified, but doesn't match
        return field.getByte(index, subField);
    }

    /* Return value of field from first or specified subfield (if any) or null if field or as 32 bit signed */
    public Long getLong(int number, int index, int subField) {
        FieldDefinition2 field = getField(number);
        if (field == null)
            return null;
        if (subField == 65534)
            return field.getLong(index, getActiveSubfieldIndex(number));
        SubField sub = field.getSubField(subField);
        if (sub != null && !sub.matches(this))
            return null;  //subfield specified, but doesn't match
        return field.getLong(index, subField);
    }

    /* Return value of field from first or specified subfield (if any) or null if field or as 16 bit signed */
    public Short getShort(int number, int index, int subField) {
        FieldDefinition2 field = getField(number);
        if (field == null)
            return null;
        if (subField == 65534)
            return field.getShort(index, getActiveSubfieldIndex(number));
        SubField sub = field.getSubField(subField);
        if (sub != null && !sub.matches(this))
            return null;  //subfield specified, but doesn't match
        return field.getShort(index, subField);
    }

    /* Return value of field from first or specified subfield (if any) */
    public String getString(int number, int index, int subField) {
        FieldDefinition2 field = getField(number);
        if (field == null)
            return null;
        if (subField == 65534)
            return field.getString(index, getActiveSubfieldIndex(number));
        SubField sub = field.getSubField(subField);
        if (sub != null && !sub.matches(this))
            return null;  //subfield specified, but doesn't match
        return field.getString(index, subField);
    }



    public int getLocalMessageNumber() {
        return localMessageNumber;
    }

    public int getGlobalMessageNumber() {
        return globalMessageNumber;
    }

    public boolean hasField(int number) {
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).number == number)
                return true;
        }
        return false;
    }

    /**
     * Create / Add / Replace the given field
     */
    public void putField(FieldDefinition2 field) {
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).number == field.number) {
                fields.set(i, field);
                return;
            }
        }

        //Didn't find the field, so add it
        fields.add(field);
    }



    /**
     * Resolving 65534 happens before the field lookup, so the active subfield is chosen from the
     * values already set on this message.
     */
    public void setValue(int number, int index, Object value, int subField) {
        if (subField == 65534)
            subField = getActiveSubfieldIndex(number);
        FieldDefinition2 field = getField(number);
        if (field == null) {
            // A field missing from this message is fetched from the registry and added; if the
            // registry also lacks it, field is null and setValue fails.
            field = TypeRegistry.valueOf(this.globalMessageNumber, number);
            addField(field);
        }
        field.setValue(index, value, subField);
    }

    /**
     * Only messages with the same global number merge. Source field objects are shared, not
     * copied, so later changes through either message touch both.
     */
    public void merge(Message3 src) {
        if (src.globalMessageNumber != this.globalMessageNumber)
            return;

        for (FieldDefinition2 field : src.fields) {
            putField(field);
        }
    }

    public void setLocalMessageNumber(int localNum) {
        // The normal header keeps the local number in 4 bits, so 0 to 15 are allowed; negative
        // values are not rejected here.
        if (localNum >= 16)
            throw new FitRuntimeException("Invalid local message number " + localNum + ".  Local message number must be < 16.");
        this.localMessageNumber = localNum;
    }

    public DateTime createDateTime(Long timestamp) {
        if (timestamp == null)
            return null;
        DateTime dt = new DateTime(timestamp.longValue());
        // The stored timestamp is relative to baseTimestamp; for example, 100 with a base of 1000
        // gives 1100 seconds.
        dt.addSeconds(baseTimestamp);
        return dt;
    }

    public void write(OutputStream out) {
        write(out, null);
    }

    public void write(OutputStream out, MessageData messageData) {
        try {
            int normalHeader = 0x00;
            int messageType = normalHeader;
            // Header type bits are zero for a normal message, and the low nibble carries the local
            // number, so local 3 writes 0x03.
            int header = messageType |
                    (((byte) localMessageNumber) & 0x0F);
            DataOutputStream dataOut = new DataOutputStream(out);
            dataOut.writeByte(header);
        } catch (IOException e) {
            throw new FitRuntimeException(e);
        }

        if (messageData == null)
            messageData = new MessageData(this);

        for (ValueTriple valueTriple : (ArrayList<ValueTriple>) messageData.valueTriples) {
            FieldBase field = getField(valueTriple.number);
            if (field == null)
                field = TypeRegistry.valueOf(globalMessageNumber, valueTriple.number);
            field.write(out, valueTriple);
        }

        for (FieldDefinition definition : (ArrayList<FieldDefinition>) messageData.definitions) {
            FieldBase df = findDeveloperField(definition.getBaseType(), definition.getLocalNum());
            // A developer definition with no matching field on this message falls back to its own
            // reader for writing.
            if (df == null)
                df = definition.newReader();
            df.write(out, definition);
        }
    }

}
