/*
 * Abstract data binding base that keeps final references to a form dialog's four buttons, two text
 * fields, three text views, four guidelines and divider, plus a presenter field of type
 * LoginViewModel. The constructor passes the binding component, root view and observed-slot count
 * to ViewDataBinding, then stores each view in its field. Subclasses supply setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dalreria.ui.LoginViewModel;

public abstract class DialogFormBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText nameField;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Guideline topGuide;
    @NonNull
    public final Guideline bottomGuide;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final Guideline leftGuide;
    @NonNull
    public final Guideline rightGuide;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView footerText;
    @Bindable
    protected LoginViewModel presenter;
    protected DialogFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, EditText nameField, TextView headerText
        , Button cancelButton, Guideline topGuide, Guideline bottomGuide
        , EditText emailField, TextView hintText, Button helpButton
        , Guideline leftGuide, Guideline rightGuide, Button closeButton
        , View divider, TextView footerText) {
        // The superclass call has to come first. _localFieldCount sizes the table of observed
        // objects that ViewDataBinding keeps for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nameField = nameField;
        this.headerText = headerText;
        this.cancelButton = cancelButton;
        this.topGuide = topGuide;
        this.bottomGuide = bottomGuide;
        this.emailField = emailField;
        this.hintText = hintText;
        this.helpButton = helpButton;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
        this.closeButton = closeButton;
        this.divider = divider;
        this.footerText = footerText;
    }
    public abstract void setPresenter(@Nullable LoginViewModel presenter);
}
