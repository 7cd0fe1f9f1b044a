/*
 * Holds the views of a dialog layout as final fields set once by the constructor. These are an
 * animation view, an icon, title, subtitle and message texts, a progress bar, three buttons, two
 * guidelines and an included nav bar binding. It keeps a dialog view model for subclasses to bind
 * and inflates the layout through the data binding runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.onboarding.DialogViewModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Guideline topGuideline;
    /**
     * A nested binding for an included layout, not a View; its views are reached through that
     * binding's own fields.
     */
    @NonNull
    public final DefaultNavBarBinding navBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView messageView;
    /**
     * Never assigned in this class; subclasses own writing it.
     */
    protected DialogViewModel viewModel;

    protected LottieDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, LottieAnimationView animationView, Button secondaryButton, ConstraintLayout rootLayout, ImageView iconView, Guideline topGuideline, DefaultNavBarBinding navBar, ProgressBar progressBar, Guideline bottomGuideline, Button closeButton, TextView titleView, TextView subtitleView, TextView messageView) {
        // _localFieldCount tells the base class how many observable slots the concrete subclass
        // will use.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.topGuideline = topGuideline;
        this.navBar = navBar;
        this.progressBar = progressBar;
        this.bottomGuideline = bottomGuideline;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
    }

    @NonNull
    public static LottieDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument overload with a null component.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static LottieDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // When parent is null, nothing is attached regardless of attachToParent; the cast requires
        // the runtime to return a binding of this type for this layout id.
        return (LottieDialogBinding) ViewDataBinding.inflateInternal(inflater, 2131492990, parent, attachToParent, component);
    }

    /**
     * Declared here so callers can supply the model through this base type without knowing the
     * concrete binding class.
     */
    public abstract void setViewModel(@Nullable DialogViewModel viewModel);
}
