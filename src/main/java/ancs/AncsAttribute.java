/*
 * Keeps an attribute's limits in fixed fields and its value as the one mutable part, so a
 * requested attribute can later carry its answer.
 */
package ancs;

/**
 * One requested attribute: the limits that came with the request (max length or count, flags and,
 * for actions, the longest action text) and the value that answers it.
 */
public abstract class AncsAttribute extends AncsCodec {
    public final int max;
    public final int flags;
    public final int actionFlags;
    private byte[] value;

    public AncsAttribute(int max, int flags, int actionFlags, byte[] value) {
        this.max = max;
        this.flags = flags;
        this.actionFlags = actionFlags;
        // The array is kept as given, not copied, so the caller and getValue share it.
        this.value = value;
    }

    public byte[] getValue() {
        return this.value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }
}
