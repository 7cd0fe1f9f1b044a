/*
 * Holds a shared boxed Boolean true value as a static constant.
 */
package app.constants;

public abstract class BooleanConstants {
    public static final Boolean TRUE = Boolean.TRUE;
}
