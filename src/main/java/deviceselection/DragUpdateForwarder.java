/*
 * Adapts a boxed one-argument Kotlin function call into a float callback and passes that float on
 * to the wrapped Function1.
 */
package deviceselection;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DragUpdateForwarder extends Lambda implements Function1 {
    final Function1 dragUpdate;

    DragUpdateForwarder(Function1 dragUpdate) {
        super(1);
        this.dragUpdate = dragUpdate;
    }

    public void onDragUpdate(float f) {
        // The float is boxed again when passed to the wrapped function.
        this.dragUpdate.invoke(f);
    }

    @Override
    public Object invoke(Object value) {
        // Any Number is accepted and narrowed to float; a null or non-Number argument throws.
        this.onDragUpdate(((Number)value).floatValue());
        return Unit.INSTANCE;
    }
}
