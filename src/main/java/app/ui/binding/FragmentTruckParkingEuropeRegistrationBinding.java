/*
 * Declares the shared part of a generated binding for a registration form of labelled text inputs,
 * a check box, navigation and submit buttons, and layout guidelines. A concrete subclass resolves
 * the inflated views and hands them to the constructor. The constructor fixes them in public final
 * fields, so callers read and wire the inputs directly. The model reference is protected and
 * written only through the subclass's setViewModel, which must run before the form can show model
 * data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dalreria.ui.RegistrationViewModel;

/**
 * Base binding for a registration form layout whose fields are captured once at construction; a
 * concrete subclass implements setViewModel and the binding logic.
 */
public abstract class FragmentTruckParkingEuropeRegistrationBinding extends ViewDataBinding {

    /**
     * Each view field is public and final, so callers reach the views without looking them up, and
     * a reference cannot be replaced after construction.
     */
    public final TextView label;

    public final Button backButton;

    public final Button nextButton;

    public final EditText nameInput;

    public final TextView nameLabel;

    public final EditText emailInput;

    public final TextView emailLabel;

    public final EditText phoneInput;

    public final TextView phoneLabel;

    public final Guideline leftGuide;

    public final Guideline rightGuide;

    public final EditText notesInput;

    public final TextView notesLabel;

    public final EditText codeInput;

    public final TextView codeLabel;

    public final TextView hintLabel;

    public final Guideline topGuideline;

    public final Guideline bottomGuideline;

    public final AppCompatCheckBox checkBox;

    public final Button submitButton;

    public final View divider;

    public final TextView statusText;

    /**
     * Written only through the subclass's setViewModel; nothing in this class reads it, and it
     * stays null until that call.
     */
    protected RegistrationViewModel viewModel;

    protected FragmentTruckParkingEuropeRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView label, Button backButton, Button nextButton, EditText nameInput,
            TextView nameLabel, EditText emailInput, TextView emailLabel, EditText phoneInput,
            TextView phoneLabel, Guideline leftGuide, Guideline rightGuide, EditText notesInput,
            TextView notesLabel, EditText codeInput, TextView codeLabel, TextView hintLabel,
            Guideline topGuideline, Guideline bottomGuideline, AppCompatCheckBox checkBox,
            Button submitButton, View divider, TextView statusText) {
        // _localFieldCount fixes how many observed slots the subclass can use. Views are assigned
        // in the exact parameter order the subclass passes, so reordering parameters here would
        // swap views of the same type without a compile error, such as two EditText fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Being final, each field must be assigned exactly once in this constructor or the class
        // does not compile, which keeps the views and parameters one to one.
        this.label = label;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
        this.notesInput = notesInput;
        this.notesLabel = notesLabel;
        this.codeInput = codeInput;
        this.codeLabel = codeLabel;
        this.hintLabel = hintLabel;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.checkBox = checkBox;
        this.submitButton = submitButton;
        this.divider = divider;
        this.statusText = statusText;
    }

    /**
     * The subclass stores the model in viewModel and schedules a rebind so the form reflects it.
     */
    public abstract void setViewModel(RegistrationViewModel viewModel);
}
