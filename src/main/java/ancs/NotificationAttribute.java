/*
 * Holds one requested notification attribute. Construction throws IllegalArgumentException when
 * max is zero or negative for TITLE, SUBTITLE, MESSAGE, PHONE_NUMBER or ACTIONS; other types
 * accept any max.
 */
package ancs;

public class NotificationAttribute extends AncsAttribute {
    public final AncsCodec.NotificationAttributeId type;

    public NotificationAttribute(AncsCodec.NotificationAttributeId type, int max, int flags, int actionFlags, byte[] value) {
        super(max, flags, actionFlags, value);
        switch (type) {
            case TITLE:
            case SUBTITLE:
            case MESSAGE:
            case PHONE_NUMBER:
            case ACTIONS:
                if (max <= 0) {
                    throw new IllegalArgumentException();
                }
                break;
        }
        this.type = type;
    }
}
