/*
 * Declares the abstract binding for a scrollable form layout bound to an EulaViewModel. It holds
 * final references to the header, scrolling content, footer and action views, plus a nested
 * binding for an included nav bar. The constructor only stores the views a concrete subclass
 * passes in. inflate builds the binding from a fixed layout resource through
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.onboarding.EulaViewModel;

/**
 * Base binding for a scrollable form driven by an EulaViewModel, with an included
 * DefaultNavBarBinding for the nudge area.
 */
public abstract class ScrollableFormBinding extends ViewDataBinding {
    /**
     * Protected so subclasses can read the model while binding.
     */
    protected EulaViewModel viewModel;
    public final ConstraintLayout actionLayout;
    public final AppCompatCheckBox enabledCheckBox;
    public final ConstraintLayout headerLayout;
    public final ScrollView scrollView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final Button primaryButton;
    public final TextView contentText;
    public final TextView subtitleText;
    public final Button secondaryButton;
    public final TextView footerText;
    public final ImageView iconImage;
    public final Button submitButton;
    public final Button confirmButton;
    public final TextView titleText;
    /**
     * A nested binding rather than a plain view, because the included layout keeps its own
     * ViewDataBinding.
     */
    public final DefaultNavBarBinding statusNudge;

    protected ScrollableFormBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout actionLayout, AppCompatCheckBox enabledCheckBox, ConstraintLayout headerLayout, ScrollView scrollView, ConstraintLayout contentLayout, ConstraintLayout footerLayout, Button primaryButton, TextView contentText, TextView subtitleText, Button secondaryButton, TextView footerText, ImageView iconImage, Button submitButton, Button confirmButton, TextView titleText, DefaultNavBarBinding statusNudge) {
        // localFieldCount is the number of observable slots the subclass reserves.
        super(bindingComponent, root, localFieldCount);
        this.actionLayout = actionLayout;
        this.enabledCheckBox = enabledCheckBox;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.primaryButton = primaryButton;
        this.contentText = contentText;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
        this.iconImage = iconImage;
        this.submitButton = submitButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.statusNudge = statusNudge;
    }

    /**
     * Runs androidx.databinding.DataBindingUtil.getDefaultComponent() before delegating with a null binding component.
     */
    public static ScrollableFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The returned component is not used; the component passed on is always null.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public static ScrollableFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for that layout is not a
        // ScrollableFormBinding; viewGroup and attachToParent keep their usual LayoutInflater
        // meaning.
        return (ScrollableFormBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493015, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Implemented by the concrete binding, and used by callers to supply the model the views read
     * from.
     */
    public abstract void setViewModel(EulaViewModel eulaViewModel);
}
