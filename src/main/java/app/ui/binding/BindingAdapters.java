/*
 * Static binding adapters that pass each Android view, together with its matching userInterface
 * model, to ViewBinder. Nothing is kept here, so calls can arrive in any order, and each method
 * covers one view type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.bindingadapters.ViewBinder;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

/**
 * The binding adapters of the status and two-button layouts: each hands the view and its
 * userInterface model to ViewBinder, which does the work; a null model hides the view there.
 */
public abstract class BindingAdapters {

    /**
     * The model type is written fully qualified because android.view.View is already imported
     * under the same simple name.
     */
    public static void bindViewPlain(View view, com.garmin.android.lib.userinterface.View element) {
        ViewBinder.bindViewPlain(view, element);
    }

    public static void bindLabel(TextView view, Label element) {
        ViewBinder.bindLabel(view, element);
    }

    public static void bindTextButton(Button view, TextButton element) {
        ViewBinder.bindTextButton(view, element);
    }

    /**
     * Also fully qualified, since android.widget.ImageView is imported. The same applies to the
     * ProgressBar overload below.
     */
    public static void bindImage(ImageView view, com.garmin.android.lib.userinterface.ImageView element) {
        ViewBinder.bindImage(view, element);
    }

    public static void bindProgressBar(ProgressBar view, com.garmin.android.lib.userinterface.ProgressBar element) {
        ViewBinder.bindProgressBar(view, element);
    }
}
