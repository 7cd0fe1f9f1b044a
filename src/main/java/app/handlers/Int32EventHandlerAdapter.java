/*
 * Bridges a view model's integer event to a Kotlin function: execute boxes the int into an Integer
 * and passes it on, once per event, on whatever thread raises it.
 */
package app.handlers;

import com.garmin.android.lib.userinterface.VMInt32EventHandlerIntf;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Event handler with an integer value that runs a function each time the view model raises its event.
 */
public final class Int32EventHandlerAdapter extends VMInt32EventHandlerIntf {
    private final Function1<Integer, Unit> handler;

    public Int32EventHandlerAdapter(Function1<Integer, Unit> handler) {
        this.handler = handler;
    }

    @Override
    public void execute(int value) {
        handler.invoke(value);
    }
}
