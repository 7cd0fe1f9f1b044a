/*
 * Holds direct references to the views of the BLE pairing layout as final fields, plus a bindable
 * DashcamPairingViewModel slot. Callers get an instance through inflate, which hands a fixed
 * layout resource to ViewDataBinding.inflateInternal, so the data binding runtime picks the
 * concrete class returned. The constructor stores every view once and never reassigns it. The
 * model is supplied afterwards through setLottieModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.onboarding.DashcamPairingViewModel;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for the pairing dialog; views are stored by the constructor, bindings live in the subclass.
 */
public abstract class FragmentDashcamBlePairingBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Space spacer;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final View overlayView;
    @NonNull
    public final Guideline topGuideline;
    /**
     * Holds a DefaultNavBarBinding rather than a View, so the toolbar's own views are reached
     * through that object's fields.
     */
    @NonNull
    public final DefaultNavBarBinding toolbarContent;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Button tertiaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @Bindable
    protected DashcamPairingViewModel viewModel;

    /**
     * Each view argument is stored as-is in the matching final field. The first three go to
     * ViewDataBinding, where localFieldCount sizes the table of observed fields.
     */
    protected FragmentDashcamBlePairingBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Space spacer, View dividerView, LottieAnimationView loadingAnimation, Button secondaryButton, ConstraintLayout rootLayout, ImageView logoImage, View overlayView, Guideline topGuideline, DefaultNavBarBinding toolbarContent, ProgressBar progressBar, Guideline bottomGuideline, Button tertiaryButton, TextView titleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.spacer = spacer;
        this.dividerView = dividerView;
        this.loadingAnimation = loadingAnimation;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.overlayView = overlayView;
        this.topGuideline = topGuideline;
        this.toolbarContent = toolbarContent;
        this.progressBar = progressBar;
        this.bottomGuideline = bottomGuideline;
        this.tertiaryButton = tertiaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public static FragmentDashcamBlePairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned default component is not used; null is passed on below.
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload, so both entry points share one inflation path
        // and one cast.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentDashcamBlePairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal chooses the concrete subclass for this layout resource; the cast holds
        // only if the layout maps to this binding.
        return ((FragmentDashcamBlePairingBinding) ViewDataBinding.inflateInternal(inflater, 2131493000, root, attachToRoot, component));
    }

    /**
     * The subclass stores the model and schedules a rebind.
     */
    public abstract void setLottieModel(@Nullable DashcamPairingViewModel dashcamPairingViewModel);
}
