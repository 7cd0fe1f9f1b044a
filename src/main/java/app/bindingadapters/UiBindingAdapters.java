/*
 * Static adapters that pass each widget and its userInterface model straight to ViewBinder, with
 * no checks of their own, so all null handling and styling is decided there.
 */
package app.bindingadapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

/**
 * The binding adapters of the dialog, playback and summary layouts. Each one hands the view and
 * its userInterface model to ViewBinder; a null model hides the view there.
 */
public abstract class UiBindingAdapters {

    /** A full View model with the corner helper enabled (no extra border inset). */
    public static void bindView(View view, com.garmin.android.lib.userinterface.View element) {
        // This takes the styled path; ViewBindingAdapters also offers the plain one.
        ViewBinder.bindViewStyled(view, element);
    }

    public static void bindLabel(TextView view, Label element) {
        ViewBinder.bindLabel(view, element);
    }

    public static void bindTextButton(Button view, TextButton element) {
        ViewBinder.bindTextButton(view, element);
    }

    /**
     * The IconButton model is bound through ViewBinder.bindImageButton, the same call that
     * ViewBindingAdapters uses for its image buttons.
     */
    public static void bindIconButton(ImageButton view, IconButton element) {
        ViewBinder.bindImageButton(view, element);
    }

    public static void bindImageView(ImageView view, com.garmin.android.lib.userinterface.ImageView element) {
        ViewBinder.bindImage(view, element);
    }

    public static void bindProgressBar(ProgressBar view, com.garmin.android.lib.userinterface.ProgressBar element) {
        ViewBinder.bindProgressBar(view, element);
    }

    /** A raw pixel height, written into the view's layout params. */
    public static void bindHeight(View view, float height) {
        // The float is passed on unchanged and nothing here converts from dp, so the bound value
        // must already be in pixels.
        ViewBinder.setViewHeight(view, height);
    }
}
