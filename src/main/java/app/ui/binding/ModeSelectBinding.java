/*
 * Holds the views of a screen as final fields fixed by the constructor. These are a radio group,
 * text views, confirm and cancel buttons, a logo, a progress bar, a web view, a divider, two
 * guidelines and an included nav bar binding. Subclasses bind the screen's view model. Both
 * inflate overloads inflate without a parent and never attach, unlike the other abstract bindings
 * here, which take a parent and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import garmin.login.LoginWithGarminScreenViewModel;

/**
 * Holds the views of the mode-selection screen; subclasses bind them to a LoginWithGarminScreenViewModel.
 */
public abstract class ModeSelectBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup modeGroup;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Guideline centerGuideline;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Guideline bottomGuideline;
    /**
     * A nested binding for an included layout, not a View.
     */
    @NonNull
    public final DefaultNavBarBinding navBar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final View dividerView;
    /**
     * Never assigned in this class; a subclass fills it.
     */
    protected LoginWithGarminScreenViewModel viewModel;

    protected ModeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup modeGroup, LinearLayout contentLayout, TextView titleView, Button confirmButton, Guideline centerGuideline, ImageView logoView, TextView subtitleView, ProgressBar loadingBar, Button cancelButton, Guideline bottomGuideline, DefaultNavBarBinding navBar, WebView webView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modeGroup = modeGroup;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.centerGuideline = centerGuideline;
        this.logoView = logoView;
        this.subtitleView = subtitleView;
        this.loadingBar = loadingBar;
        this.cancelButton = cancelButton;
        this.bottomGuideline = bottomGuideline;
        this.navBar = navBar;
        this.webView = webView;
        this.dividerView = dividerView;
    }

    @NonNull
    public static ModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the component overload with a null component.
        return inflate(inflater, null);
    }

    @NonNull
    public static ModeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToParent false, the caller must add the returned root to a
        // hierarchy itself, and no parent layout parameters are applied during inflation.
        return (ModeSelectBinding) ViewDataBinding.inflateInternal(inflater, 2131493020, null, false, component);
    }

    /**
     * Abstract so callers can set the model through this base type.
     */
    public abstract void setViewModel(@Nullable LoginWithGarminScreenViewModel viewModel);
}
