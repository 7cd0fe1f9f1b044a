/*
 * Static forwarders that binding classes call by name, one per widget and model pair, each routing
 * the view and its userInterface model on to ViewBinder. Several names lead to the same ViewBinder
 * call, so changing which call one name makes affects only the layouts that use that name. Only
 * setIconButtonIcon does work itself, for an ImageView that is not an ImageButton.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.bindingadapters.ViewBinder;

import com.garmin.android.lib.userinterface.HtmlLabel;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import java.util.ArrayList;

/**
 * The binding adapters that the generated binding classes call to show a view model's view state.
 * Each one hands the view and its userInterface model to ViewBinder, which does the work; a null
 * model hides the view there.
 */
public abstract class ViewAdapters {

    /** A full View model with the corner helper enabled (no extra border inset). */
    public static void bindView(View view, com.garmin.android.lib.userinterface.View element) {
        // Routes to the styled ViewBinder call, while bindViewPlain and setViewData route to the
        // plain one, so the same model is bound differently depending on which name a binding
        // calls.
        ViewBinder.bindViewStyled(view, element);
    }

    /** A full View model with the default 4/7 dp border inset. */
    public static void bindViewPlain(View view, com.garmin.android.lib.userinterface.View element) {
        ViewBinder.bindViewPlain(view, element);
    }

    /**
     * Label and HtmlLabel each have their own ViewBinder method, so a binding must call the one
     * matching its model type; the typed parameters reject the wrong model at build time.
     */
    public static void bindLabel(TextView view, Label element) {
        ViewBinder.bindLabel(view, element);
    }

    public static void bindHtmlLabel(TextView view, HtmlLabel element) {
        ViewBinder.bindHtmlLabel(view, element);
    }

    public static void bindTextButton(Button view, TextButton element) {
        ViewBinder.bindTextButton(view, element);
    }

    public static void bindIconTextButton(Button view, IconTextButton element) {
        ViewBinder.bindIconTextButton(view, element);
    }

    /**
     * This path needs a real ImageButton; setIconButtonIcon below accepts any ImageView.
     */
    public static void bindImageButton(ImageButton view, IconButton element) {
        ViewBinder.bindImageButton(view, element);
    }

    public static void bindImage(ImageView view, com.garmin.android.lib.userinterface.ImageView element) {
        ViewBinder.bindImage(view, element);
    }

    /** Same as bindImage; some layouts name the attribute after the model's type. */
    public static void bindImageView(ImageView view, com.garmin.android.lib.userinterface.ImageView element) {
        ViewBinder.bindImage(view, element);
    }

    public static void bindProgressBar(ProgressBar view, com.garmin.android.lib.userinterface.ProgressBar element) {
        ViewBinder.bindProgressBar(view, element);
    }

    public static void bindTextInput(EditText view, TextInput element) {
        ViewBinder.bindTextInput(view, element);
    }

    public static void bindCheckBox(AppCompatCheckBox view, ToggleButton element) {
        ViewBinder.bindCheckBox(view, element);
    }

    public static void bindWebView(WebView view, com.garmin.android.lib.userinterface.WebView element) {
        ViewBinder.bindWebView(view, element);
    }

    /**
     * Both row variants take the whole button list and one shared command, not a command per
     * button; they differ only in the ViewBinder method that lays the row out.
     */
    public static void bindWeightedButtonRow(LinearLayout view, ArrayList<TextButton> elements, VMInt32CommandIntf command) {
        ViewBinder.bindWeightedButtonRow(view, elements, command);
    }

    public static void bindWrapButtonRow(LinearLayout view, ArrayList<TextButton> elements, VMInt32CommandIntf command) {
        ViewBinder.bindWrapButtonRow(view, elements, command);
    }

    /** The set...Data names are the attribute names of the media control layouts. */
    public static void setViewData(View view, com.garmin.android.lib.userinterface.View element) {
        // Delegates to bindViewPlain rather than the styled bindView, so these layouts get the
        // plain variant.
        ViewBinder.bindViewPlain(view, element);
    }

    public static void setLabelData(TextView view, Label element) {
        ViewBinder.bindLabel(view, element);
    }

    public static void setTextButtonData(Button view, TextButton element) {
        ViewBinder.bindTextButton(view, element);
    }

    public static void setImageData(ImageView view, com.garmin.android.lib.userinterface.ImageView element) {
        ViewBinder.bindImage(view, element);
    }

    /**
     * Shows an IconButton's icon on an ImageButton; a plain ImageView gets only the icon, its
     * visibility and its enabled state, since it has no button background.
     */
    public static void setIconButtonIcon(ImageView view, IconButton element) {
        // ImageButton is tested first because it is also an ImageView; a null view fails
        // instanceof and the next test as well, so nothing is touched.
        if (view instanceof ImageButton) {
            ViewBinder.bindImageButton((ImageButton) view, element);
        } else if (view != null) {
            // A null model hides the view and returns before any getter is called on it.
            if (element == null) {
                view.setVisibility(View.GONE);
                return;
            }
            // The drawable is built from the whole element by ButtonStyles, not from a single icon
            // field.
            view.setImageDrawable(app.ui.style.ButtonStyles.iconStateDrawable(element));
            // False maps to GONE rather than INVISIBLE, so a hidden icon gives up its layout
            // space.
            view.setVisibility(element.getIsVisible() ? View.VISIBLE : View.GONE);
            view.setEnabled(element.getIsEnabled());
        }
    }
}
