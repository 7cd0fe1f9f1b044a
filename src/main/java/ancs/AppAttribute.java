/*
 * Builds attributes with every limit at zero; the one-argument form leaves the value null, which
 * is the shape used for requested ids before any answer exists.
 */
package ancs;

/**
 * An app attribute carries no limits; only its type and value.
 */
public class AppAttribute extends AncsAttribute {
    public final AncsCodec.AppAttributeId type;

    public AppAttribute(AncsCodec.AppAttributeId type) {
        this(type, null);
    }

    public AppAttribute(AncsCodec.AppAttributeId type, byte[] value) {
        super(0, 0, 0, value);
        this.type = type;
    }
}
