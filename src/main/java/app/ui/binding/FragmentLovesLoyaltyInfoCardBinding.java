/*
 * Declares the view fields of the loyalty info card layout and the view model slot that a subclass
 * fills and binds. The constructor stores each view that the subclass passes in. setViewModel is
 * left abstract, so the subclass decides how to record the change and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dashboard.LoyaltyInfoCardViewModel;

/**
 * This is an abstract base that holds the views of one layout. Subclasses supply setViewModel and
 * the binding logic.
 */
public abstract class FragmentLovesLoyaltyInfoCardBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Every view field is final and assigned only in the constructor, so each one refers to the
     * same view for the whole life of the binding.
     */
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;

    /**
     * Subclasses set this view model through setViewModel, and it may be null.
     */
    protected LoyaltyInfoCardViewModel mViewModel;

    /**
     * The view arguments come in a different order from the field declarations. Callers must pass
     * them by position as listed here, not as the fields are listed.
     */
    protected FragmentLovesLoyaltyInfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton backButton
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.Guideline topGuideline
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        , android.widget.Button actionButton
        , android.widget.ImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
    ) {
        // The local field count tells the base class how many observable fields subclasses may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.topGuideline = topGuideline;
        this.rootLayout = rootLayout;
        this.bottomGuideline = bottomGuideline;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
    }
    /**
     * The implementation in this package stores the value in mViewModel, sets a dirty bit and
     * requests a rebind. Null is accepted, and it leaves every bound view with null input.
     */
    public abstract void setViewModel(@Nullable LoyaltyInfoCardViewModel viewModel);
}
