/*
 * check accepts only null and throws ClassCastException for any other value, whatever its type, so
 * callers can use it to assert that a reference is empty.
 */
package app.r8;

/**
 * R8's synthetic throwing-cast helper, in its smallest form: a cast to a type that the app never
 * instantiates, so only null passes.
 */
public final class ReferentCheck {
    private ReferentCheck() {
    }

    public static void check(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
