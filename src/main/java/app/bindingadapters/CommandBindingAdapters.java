/*
 * Offers three attribute names, bindClick, bindCommand and setCommand, that all end in the same
 * ViewListeners.bindClick call, so a layout can use any of them and get identical click wiring.
 */
package app.bindingadapters;

import android.view.View;

import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * The click adapters of the nav bar, header and panel layouts: a click on the view runs the view
 * model's command (through ViewListeners; a null command makes the click do nothing).
 */
public abstract class CommandBindingAdapters {

    public static void bindClick(View view, VMCommandIntf command) {
        ViewListeners.bindClick(view, command);
    }

    public static void bindCommand(View view, VMCommandIntf command) {
        ViewListeners.bindClick(view, command);
    }

    public static void setCommand(View view, VMCommandIntf command) {
        ViewListeners.bindClick(view, command);
    }
}
