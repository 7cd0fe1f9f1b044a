/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each changed value
 * straight to the function. Equality and hash come from the wrapped function, so two adapters
 * around the same function count as one observer wherever observers are compared with equals.
 */
package com.garmin.android.apps.gecko.main;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class FunctionObserverAdapter implements Observer<Object>,
                                               FunctionAdapter {
    private final Function1 function;

    FunctionObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object t) {
        function.invoke(t);
    }

    @Override
    public final boolean equals(Object that) {
        // Any Observer that also implements FunctionAdapter counts as equal when its delegate
        // equals this one, not only instances of this class.
        if ((that instanceof Observer && that instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) that).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
