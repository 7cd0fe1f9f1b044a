/*
 * Exposes a static entry point that forwards text-button binding straight to
 * ViewBinder.bindTextButton.
 */
package app.bindingadapters;

import android.widget.Button;

import com.garmin.android.lib.userinterface.TextButton;

public abstract class ButtonViewKt {


    public static final void bindTextButton( Button button, TextButton aButton) {
        ViewBinder.bindTextButton( button, aButton);
    }

}
