/*
 * Abstract binding for a screen with a title, an icon, a primary button, two guidelines and an
 * included nav bar binding. The constructor only stores views that the subclass has already mapped
 * and cast, and buttonModel is left for the subclass to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.onboarding.SmartphoneLinkViewModel;

/**
 * Base class that holds the views of a button panel with a nav bar. A subclass binds a
 * SmartphoneLinkViewModel through setButtonModel.
 */
public abstract class ActivityGetSmartphoneLinkBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final ImageView iconView;
    /**
     * Null until set through setButtonModel().
     */
    protected SmartphoneLinkViewModel buttonModel;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    /**
     * A child binding rather than a view, with its own pending bindings and lifecycle owner.
     */
    public final DefaultNavBarBinding navBar;
    public final TextView titleText;
    /**
     * The iconImage parameter is stored in the iconView field.
     */
    protected ActivityGetSmartphoneLinkBinding(Object bindingComponent, View rootView, int localFieldCount, Button primaryButton, ImageView iconImage, Guideline startGuideline, Guideline endGuideline, DefaultNavBarBinding navBar, TextView titleText) {
        super(bindingComponent, rootView, localFieldCount);
        this.primaryButton = primaryButton;
        this.iconView = iconImage;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.navBar = navBar;
        this.titleText = titleText;
    }

    public abstract void setButtonModel(SmartphoneLinkViewModel buttonModel);

}
