/*
 * Abstract data-binding base that exposes ten views of one inflated layout as final public fields.
 * One of them, navBarBinding, is an embedded DefaultNavBarBinding rather than a plain View. The
 * base also holds a nullable view model that implementations store through setViewModel. Callers
 * get an instance only through the static methods: inflate passes a null component to
 * inflateWithComponent, which has ViewDataBinding.inflateInternal build the concrete subclass and
 * casts it to this type. The protected constructor only stores what it is given, so the subclass
 * must locate each view before calling it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.onboarding.GdprNoticeViewModel;

/**
 * Base for the summary_binding layout; it embeds a nav bar binding and is driven by a
 * GdprNoticeViewModel.
 */
public abstract class FragmentGdprNoticeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Guideline topGuideline;
    /**
     * Every view field is final and set once in the constructor. The NonNull annotations promise
     * callers they can use the views without null checks once inflation has returned.
     */
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final Guideline middleGuideline;
    /**
     * Unlike the fields around it, this is a nested binding, so callers reach the nav bar's views
     * through its own fields rather than through findViewById.
     */
    @NonNull
    public final DefaultNavBarBinding navBarBinding;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Guideline endGuideline;
    // variables
    @Nullable
    protected GdprNoticeViewModel viewModel;

    /**
     * The view arguments must come from the summary_binding layout; navBarBinding is that layout's
     * included nav bar.
     */
    protected FragmentGdprNoticeBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount,
        @NonNull final Guideline topGuideline,
        @NonNull final Button actionButton,
        @NonNull final ConstraintLayout rootLayout,
        @NonNull final TextView titleText,
        @NonNull final TextView detailText,
        @NonNull final Guideline middleGuideline,
        @NonNull final DefaultNavBarBinding navBarBinding,
        @NonNull final Button secondaryButton,
        @NonNull final Guideline bottomGuideline,
        @NonNull final Guideline endGuideline
    ) {
        // ViewDataBinding must receive the root and the local field count before any field here is
        // assigned. The count sizes the base class's table of observable slots that the subclass
        // may register.
        super(bindingComponent, root, localFieldCount);
        this.topGuideline = topGuideline;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.detailText = detailText;
        this.middleGuideline = middleGuideline;
        this.navBarBinding = navBarBinding;
        this.secondaryButton = secondaryButton;
        this.bottomGuideline = bottomGuideline;
        this.endGuideline = endGuideline;
    }

    /**
     * Inflate the view represented by this binding and add it to
     * the parent without a binding component.
     *
     * @param inflater For inflating the view.
     * @param parent   Parent to which we will add the view.
     * @param attachToParent  If the view should be attached to the root.
     *
     * @return The binding with the view inflated.
     */
    @NonNull
    public static FragmentGdprNoticeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The result is discarded; the inflation below always passes a null component.
        DataBindingUtil.getDefaultComponent();
        // Delegating keeps a single inflation path for both entry points, and the component passed
        // along is always null here.
        return inflateWithComponent(inflater, parent, attachToParent, null);
    }

    /**
     * Inflate the view represented by this binding and add it to
     * the parent.
     *
     * @param inflater For inflating the view.
     * @param parent   Parent to which we will add the view.
     * @param attachToParent  If the view should be attached to the root.
     * @param bindingComponent The component from which to retrieve binding adapters
     *
     * @return The binding with the view inflated.
     */
    @NonNull
    public static FragmentGdprNoticeBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only if summary_binding is generated as this binding class.
        return (FragmentGdprNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gdpr_notice, parent, attachToParent, bindingComponent);
    }

    /**
     * Lets callers set the model through this base type. The protected viewModel field is where an
     * implementation keeps it, and it starts out null.
     */
    public abstract void setViewModel(@Nullable GdprNoticeViewModel viewModel);
}
