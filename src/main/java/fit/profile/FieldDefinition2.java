/*
 * Pairs a field's profile metadata with FieldBase's value list. The overridden getters give
 * FieldBase this field's type, scale, offset and subfields, so every read and write converts
 * values with this field's own settings. Instances are built from profile data, or copied from
 * another field before values are added.
 */
package fit.profile;

import java.util.ArrayList;

/**
 * A field of a message as the profile defines it (name, number, base type code, scale, offset,
 * units, profile type, subfields and components) together with the values a message holds for it.
 */
public class FieldDefinition2 extends FieldBase {
    protected String name;
    protected int number;
    protected int type;
    protected double scale;
    protected double offset;
    protected String units;
    protected boolean accumulated;
    protected BaseType profileType;
    /**
     * Indexes into this list choose the subfield whose scale and offset getValue and setValue use.
     */
    protected ArrayList<SubField> subFields;
    protected ArrayList components;

    public FieldDefinition2(String name, int number, int type, double scale, double offset, String units,
            boolean accumulated, BaseType profileType) {
        this.name = name;
        this.number = number;
        this.type = type;
        this.scale = scale;
        this.offset = offset;
        this.units = units;
        this.accumulated = accumulated;
        this.profileType = profileType;
        subFields = new ArrayList();
        components = new ArrayList();
    }

    /**
     * Copies the definition and the values; the subfield and component lists are shared with the
     * source, since they belong to the profile. A null source gives an "unknown" field of number 255.
     */
    public FieldDefinition2(FieldDefinition2 field) {
        // The values are copied first; with a null source the value list stays empty.
        super(field);
        if (field == null) {
            name = "unknown";
            // A field with no source falls back to number 255, type 0 and the ENUM profile type,
            // and accumulated keeps its default false.
            number = 255;
            type = 0;
            scale = 1.0;
            offset = 0.0;
            units = "";
            profileType = BaseType.ENUM;
            subFields = new ArrayList();
            components = new ArrayList();
            return;
        }
        name = field.name;
        number = field.number;
        type = field.type;
        scale = field.scale;
        offset = field.offset;
        units = field.units;
        accumulated = field.accumulated;
        profileType = field.profileType;
        // These lists are shared, not copied: a subfield or component added through a copy also
        // shows up in the source and in every other copy.
        subFields = field.subFields;
        components = field.components;
    }

    public int getMarker() {
        return number;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public double getScale() {
        return scale;
    }

    @Override
    public double getOffset() {
        return offset;
    }

    public String getUnits() {
        return units;
    }

    @Override
    public SubField getSubField(int index) {
        // Any index outside the list, MAIN_FIELD and negatives included, gives null, which tells
        // FieldBase to use the main field's scale and offset.
        if (index < 0 || index >= subFields.size())
            return null;
        return subFields.get(index);
    }
}
