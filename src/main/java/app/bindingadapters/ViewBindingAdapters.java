/*
 * Static adapters, with several names per target, that forward a widget and its userInterface
 * model to one ViewBinder call each. The generic View model has two paths: bindView and setView go
 * to ViewBinder.bindViewStyled, while bindViewPlain, bindBackground and setBinding go to
 * ViewBinder.bindViewPlain, so the attribute name a layout uses picks the styling. Nothing is
 * checked here; every null model is passed on to ViewBinder.
 */
package app.bindingadapters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;

/**
 * The binding adapters of the nav bar, header and panel layouts. Each one hands the view and its
 * userInterface model to ViewBinder; a null model hides the view there. The set... names are the
 * attribute names that some layouts use for the same adapters.
 */
public abstract class ViewBindingAdapters {

    /** A full View model with the corner helper enabled (no extra border inset). */
    public static void bindView(View view, com.garmin.android.lib.userinterface.View element) {
        ViewBinder.bindViewStyled(view, element);
    }

    public static void setView(View view, com.garmin.android.lib.userinterface.View element) {
        ViewBinder.bindViewStyled(view, element);
    }

    /** A full View model with the default 4/7 dp border inset. */
    public static void bindViewPlain(View view, com.garmin.android.lib.userinterface.View element) {
        ViewBinder.bindViewPlain(view, element);
    }

    /**
     * bindBackground takes the same plain path as bindViewPlain, not the styled one that bindView
     * uses.
     */
    public static void bindBackground(View view, com.garmin.android.lib.userinterface.View element) {
        ViewBinder.bindViewPlain(view, element);
    }

    public static void setBinding(View view, com.garmin.android.lib.userinterface.View element) {
        ViewBinder.bindViewPlain(view, element);
    }

    public static void bindLabel(TextView view, Label element) {
        ViewBinder.bindLabel(view, element);
    }

    public static void setLabel(TextView view, Label element) {
        ViewBinder.bindLabel(view, element);
    }

    /**
     * This takes a Label, not a drawable, and binds it exactly as bindLabel and setLabel do.
     */
    public static void setTextDrawable(TextView view, Label element) {
        ViewBinder.bindLabel(view, element);
    }

    public static void bindTextButton(Button view, TextButton element) {
        ViewBinder.bindTextButton(view, element);
    }

    public static void setTextButton(Button view, TextButton element) {
        ViewBinder.bindTextButton(view, element);
    }

    public static void bindImageButton(ImageButton view, IconButton element) {
        ViewBinder.bindImageButton(view, element);
    }

    /**
     * bindImageButton, bindIconButton and setIconButton all bind an IconButton model through the
     * same bindImageButton call.
     */
    public static void bindIconButton(ImageButton view, IconButton element) {
        ViewBinder.bindImageButton(view, element);
    }

    public static void setIconButton(ImageButton view, IconButton element) {
        ViewBinder.bindImageButton(view, element);
    }

    public static void bindImage(ImageView view, com.garmin.android.lib.userinterface.ImageView element) {
        ViewBinder.bindImage(view, element);
    }

    /**
     * The argument is the userInterface ImageView model, not an Android Drawable, and it is bound
     * the same way as in bindImage.
     */
    public static void setImageDrawable(ImageView view, com.garmin.android.lib.userinterface.ImageView element) {
        ViewBinder.bindImage(view, element);
    }

    public static void bindProgressBar(ProgressBar view, com.garmin.android.lib.userinterface.ProgressBar element) {
        ViewBinder.bindProgressBar(view, element);
    }

    public static void setProgressBar(ProgressBar view, com.garmin.android.lib.userinterface.ProgressBar element) {
        ViewBinder.bindProgressBar(view, element);
    }

    /**
     * This is the only adapter for a TextInput model; EditText views have no other name here.
     */
    public static void bindTextInput(EditText view, TextInput element) {
        ViewBinder.bindTextInput(view, element);
    }
}
