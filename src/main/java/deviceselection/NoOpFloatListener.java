/*
 * Provides a single reusable Kotlin callback that accepts a number and discards it.
 */
package deviceselection;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NoOpFloatListener extends Lambda implements Function1 {
    public static final NoOpFloatListener INSTANCE;

    static {
        // Eagerly created when the class loads and shared by all users.
        INSTANCE = new NoOpFloatListener();
    }

    NoOpFloatListener() {
        super(1);
    }

    public void onFloatChanged(float f) {
    }

    @Override
    public Object invoke(Object value) {
        // Unboxing runs first, so a null or non-Number argument fails.
        this.onFloatChanged(((Number)value).floatValue());
        return Unit.INSTANCE;
    }
}
