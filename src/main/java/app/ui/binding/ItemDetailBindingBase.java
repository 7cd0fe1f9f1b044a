/*
 * Holds the views of a sign-in style form as public final fields, plus a LoginViewModel for a
 * subclass to bind against. Every view reference is fixed once by the constructor and never
 * reassigned here, so code that reads these fields after construction always sees the same widgets
 * for the binding's whole life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dalreria.ui.LoginViewModel;

/**
 * Abstract base for a sign-in form with two input fields, header, hint and footer texts and four
 * buttons between outer and inner guidelines. A subclass supplies setPresenter and the binding
 * logic; this class only holds the view references handed over by the constructor.
 */
abstract public class ItemDetailBindingBase extends ViewDataBinding  {
    public final Button submitButton;
    public final EditText nameField;
    public final TextView headerText;
    public final Button cancelButton;
    public final Guideline leftGuideline;
    public final Guideline leftInnerGuideline;
    public final EditText emailField;
    public final TextView hintText;
    public final Button helpButton;
    public final Guideline rightGuideline;
    public final Guideline rightInnerGuideline;
    public final Button closeButton;
    public final View divider;
    public final TextView footerText;
    /**
     * This class never assigns it. It stays null until a subclass's setPresenter fills it, so
     * binding code must handle a missing presenter.
     */
    protected LoginViewModel presenter;
    /**
     * The first three arguments go straight to ViewDataBinding, and the rest are stored one to
     * one. A subclass must pass views in exactly this parameter order, or same-typed views such as
     * the four buttons or the four guidelines would silently swap.
     */
    protected ItemDetailBindingBase( Object _bindingComponent ,View root_ ,int localFieldCount ,Button submitButton ,EditText nameField ,TextView headerText ,Button cancelButton ,Guideline leftGuideline ,Guideline leftInnerGuideline ,EditText emailField ,TextView hintText ,Button helpButton ,Guideline rightGuideline ,Guideline rightInnerGuideline ,Button closeButton ,View divider ,TextView footerText ){
    super (_bindingComponent ,root_ ,localFieldCount );this.submitButton = submitButton;
this.nameField = nameField;
this.headerText = headerText;
this.cancelButton = cancelButton;
this.leftGuideline = leftGuideline;
this.leftInnerGuideline = leftInnerGuideline;
this.emailField = emailField;
this.hintText = hintText;
this.helpButton = helpButton;
this.rightGuideline = rightGuideline;
this.rightInnerGuideline = rightInnerGuideline;
this.closeButton = closeButton;
this.divider = divider;
this.footerText = footerText;
}
    public abstract void setPresenter (LoginViewModel presenter );
}
