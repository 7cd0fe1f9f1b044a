/*
 * Lets a Kotlin lambda serve as a view model string event handler. Execute passes the event's
 * string straight to the stored function, with no null check, and discards its Unit result.
 */
package app.events;

import com.garmin.android.lib.userinterface.VMStringEventHandlerIntf;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Event handler that passes the string of each event the view model raises to a function.
 */
public final class StringEventHandlerAdapter extends VMStringEventHandlerIntf {
    private final Function1<String, Unit> handler;

    public StringEventHandlerAdapter(Function1<String, Unit> handler) {
        this.handler = handler;
    }

    @Override
    public void execute(String value) {
        handler.invoke(value);
    }
}
