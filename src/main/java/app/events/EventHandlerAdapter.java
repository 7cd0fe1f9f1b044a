/*
 * Lets a Kotlin no-argument lambda serve as a view model event handler. Each execute call invokes
 * the stored function once, on the thread that raised the event.
 */
package app.events;

import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Event handler that runs a function each time the view model raises its event.
 */
public final class EventHandlerAdapter extends VMEventHandlerIntf {
    private final Function0<Unit> handler;

    public EventHandlerAdapter(Function0<Unit> handler) {
        this.handler = handler;
    }

    @Override
    public void execute() {
        handler.invoke();
    }
}
