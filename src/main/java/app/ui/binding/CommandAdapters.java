/*
 * Static binding adapters that attach a view model command to a view event by delegating to
 * ViewListeners. Several names lead to the same listener so that layouts using different attribute
 * names share one behavior: three names map to a plain click and two to a text-changed command.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import app.bindingadapters.ViewListeners;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

/**
 * The binding adapters that route a view's events to a view model's command. Each one hands the
 * view and the command to ViewListeners; a null command makes the event do nothing.
 */
public abstract class CommandAdapters {

    public static void bindClick(View view, VMCommandIntf command) {
        ViewListeners.bindClick(view, command);
    }

    /** Same as bindClick, under the attribute name that the nav bar layouts use. */
    public static void bindCommand(View view, VMCommandIntf command) {
        ViewListeners.bindClick(view, command);
    }

    /** Same as bindClick, under the attribute name that the media control layouts use. */
    public static void setCommand(View view, VMCommandIntf command) {
        ViewListeners.bindClick(view, command);
    }

    /** A click runs the command with the value given at bind time. */
    public static void bindClickInt(View view, VMInt32CommandIntf command, Integer value) {
        ViewListeners.bindClickInt(view, command, value);
    }

    /** Every text change runs the command with the whole current text. */
    public static void bindTextChanged(EditText view, VMStringCommandIntf command) {
        ViewListeners.bindTextChanged(view, command);
    }

    /** Same as bindTextChanged, under the attribute name of the input screens. */
    public static void bindStringCommand(EditText view, VMStringCommandIntf command) {
        ViewListeners.bindTextChanged(view, command);
    }
}
