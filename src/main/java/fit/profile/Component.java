/*
 * Plain value holder: the constructor sets all five protected fields and there are no accessors,
 * so only classes in this package or subclasses can read them.
 */
package fit.profile;

/**
 * A part of a field's bits that expands into another field of the same message: the target field
 * number, whether the target accumulates, the bit width, and the target's scale and offset.
 */
public class Component {
    protected int fieldNum;
    protected boolean accumulate;
    protected int bits;
    protected double scale;
    protected double offset;

    public Component(int fieldNum, boolean accumulate, int bits, double scale, double offset) {
        this.fieldNum = fieldNum;
        this.accumulate = accumulate;
        this.bits = bits;
        this.scale = scale;
        this.offset = offset;
    }
}
