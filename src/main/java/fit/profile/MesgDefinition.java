/*
 * Wraps a decoded field_description message and reads its entries by field number through the
 * Message3 getters, always passing MAIN_FIELD, so the main field's scale and offset apply.
 */
package fit.profile;

/**
 * Message 206 (field_description): describes one developer field, which FieldDefinition reads its
 * type information from. Its values are read by field number; the tree holds no field table for
 * this message, so the numbers are those of the FIT developer-data layout.
 */
public class MesgDefinition extends Message3 {
    protected static final Message3 definition = new Message3("field_description", 206);

    /**
     * Field numbers within the field_description message; each getter passes one of them as the
     * field argument.
     */
    private static final int DEVELOPER_DATA_INDEX = 0;
    private static final int FIELD_DEFINITION_NUMBER = 1;
    private static final int FIT_BASE_TYPE_ID = 2;
    private static final int FIELD_NAME = 3;
    private static final int SCALE = 6;
    private static final int OFFSET = 7;

    public MesgDefinition(Message3 mesg) {
        super(mesg);
    }

    /** Base type code of the developer field. */
    public Short getGlobalNum() {
        return getShort(FIT_BASE_TYPE_ID, 0, FieldBase.MAIN_FIELD);
    }

    /** Field number of the developer field. */
    public Short getLocalNum() {
        return getShort(FIELD_DEFINITION_NUMBER, 0, FieldBase.MAIN_FIELD);
    }

    /**
     * Only this getter takes an element index, so a field that holds several strings can be read
     * one value at a time; every other getter reads element 0.
     */
    public String getMesgName(int index) {
        return getString(FIELD_NAME, index, FieldBase.MAIN_FIELD);
    }

    public Byte getArchitecture() {
        return getByte(OFFSET, 0, FieldBase.MAIN_FIELD);
    }

    public Short getScaleValue() {
        return getShort(SCALE, 0, FieldBase.MAIN_FIELD);
    }

    /** Developer data index the field belongs to. */
    public Short getFieldCount() {
        return getShort(DEVELOPER_DATA_INDEX, 0, FieldBase.MAIN_FIELD);
    }
}
