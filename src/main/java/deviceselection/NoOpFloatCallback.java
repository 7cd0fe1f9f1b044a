/*
 * Supplies a shared one-argument Kotlin function that takes a number and ignores it, returning
 * Unit.
 */
package deviceselection;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NoOpFloatCallback extends Lambda implements Function1 {
    public static final NoOpFloatCallback INSTANCE;

    static {
        // Built once at class load, so callers reuse this instance.
        INSTANCE = new NoOpFloatCallback();
    }

    NoOpFloatCallback() {
        super(1);
    }

    public void onFloatChanged(float f) {
    }

    @Override
    public Object invoke(Object value) {
        // The argument is still unboxed, so a null or non-Number value throws.
        this.onFloatChanged(((Number)value).floatValue());
        return Unit.INSTANCE;
    }
}
