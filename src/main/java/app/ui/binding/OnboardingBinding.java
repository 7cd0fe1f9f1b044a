/*
 * Declares the abstract data binding for the fragment_camera_setup layout. It holds a public final
 * reference to each view of that layout, plus two bindable view-model variables whose setters a
 * generated subclass provides. Both static inflate overloads end in
 * ViewDataBinding.inflateInternal with that fixed layout id; the framework then builds the
 * concrete subclass, which passes the views it found into the protected constructor. The
 * constructor only stores those views and no binding logic runs here, so all view updates depend
 * on the subclass's setter and rebind code.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.aldatro.DisclaimerViewModel;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.onboarding.CameraSetupViewModel;
import com.garmin.android.lib.video.livepreview.StreamView;

/**
 * Keeps no change-tracking state of its own beyond the view fields and the two protected
 * variables; tracking and rebinding belong to the ViewDataBinding superclass and the concrete
 * subclass.
 */
public abstract class OnboardingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final FrameLayout streamContainer;
    @NonNull
    public final StreamView streamView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ImageView successIcon;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    /**
     * A nested binding for the included navigation bar layout rather than a View, so the bar's own
     * views are reached through this object.
     */
    @NonNull
    public final DefaultNavBarBinding header;
    @NonNull
    public final TextView errorText;

    // variables
    @Bindable
    protected CameraSetupViewModel onboardingViewModel;
    /**
     * Neither variable is read or written in this class; the abstract setters below are where the
     * subclass stores them.
     */
    @Bindable
    protected DisclaimerViewModel onboardingModel;

    /**
     * Parameters arrive in the layout's order, not the field order, and several are stored under
     * other names: titleText becomes subtitleText, textContent becomes titleText, statusText
     * becomes primaryLabel, spinner becomes loadingBar, errorLayout becomes footerLayout,
     * separator becomes divider and navBarBinding2 becomes header. When editing, follow the
     * assignments below rather than matching names.
     */
    protected OnboardingBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , @NonNull final TextView emptyText
            , @NonNull final View separator
            , @NonNull final androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , @NonNull final TextView titleText
            , @NonNull final androidx.recyclerview.widget.RecyclerView itemList
            , @NonNull final Guideline leftGuideline
            , @NonNull final Guideline rightGuideline
            , @NonNull final androidx.constraintlayout.widget.ConstraintLayout buttonLayout
            , @NonNull final ImageView successIcon
            , @NonNull final FrameLayout streamContainer
            , @NonNull final Guideline topGuideline
            , @NonNull final Button cancelButton
            , @NonNull final TextView captionText
            , @NonNull final TextView statusText
            , @NonNull final ProgressBar spinner
            , @NonNull final Button confirmButton
            , @NonNull final ImageView image
            , @NonNull final TextView textContent
            , @NonNull final StreamView streamView
            , @NonNull final ProgressBar progressBar
            , @NonNull final DefaultNavBarBinding navBarBinding2
            , @NonNull final androidx.constraintlayout.widget.ConstraintLayout errorLayout
            , @NonNull final View overlay
            , @NonNull final TextView errorText
            , @NonNull final Guideline bottomGuideline
    ) {
        // _localFieldCount tells the superclass how many observable fields the subclass will
        // register, so it has to match the number of slots the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        // views
        this.bottomGuideline = bottomGuideline;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.streamContainer = streamContainer;
        this.emptyText = emptyText;
        this.streamView = streamView;
        this.progressBar = progressBar;
        this.successIcon = successIcon;
        this.iconImage = image;
        this.recyclerView = itemList;
        this.startGuideline = leftGuideline;
        this.endGuideline = rightGuideline;
        this.primaryLabel = statusText;
        this.loadingBar = spinner;
        this.topGuideline = topGuideline;
        this.header = navBarBinding2;
        this.divider = separator;
        this.subtitleText = titleText;
        this.footerLayout = errorLayout;
        this.primaryButton = confirmButton;
        this.overlay = overlay;
        this.titleText = textContent;
        this.errorText = errorText;
        this.secondaryButton = cancelButton;
        this.actionLayout = buttonLayout;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull final LayoutInflater inflater,
                                            @Nullable final ViewGroup root,
                                            final boolean attach) {
        // the default component is looked up, and the binding is inflated with it
        // A null default means no custom DataBindingComponent is used for this inflate.
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both overloads inflate the same fixed layout; when attach is true the new view is added to
     * root, as with LayoutInflater.
     */
    @NonNull
    public static OnboardingBinding inflate(@NonNull final LayoutInflater inflater,
                                            @Nullable final ViewGroup root,
                                            final boolean attach,
                                            @Nullable final Object component) {
        // The cast holds only while fragment_camera_setup maps to an OnboardingBinding subclass; if
        // not, it throws ClassCastException.
        return (OnboardingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_setup, root, attach, component);
    }

    /**
     * Callers may pass null per the annotation; how the views react to a new or null value is
     * decided by the subclass's binding code.
     */
    public abstract void setOnboardingViewModel(@Nullable final CameraSetupViewModel viewModel);

    /**
     * Same contract as setOnboardingViewModel, for the DisclaimerViewModel variable.
     */
    public abstract void setOnboardingModel(@Nullable final DisclaimerViewModel model);
}
