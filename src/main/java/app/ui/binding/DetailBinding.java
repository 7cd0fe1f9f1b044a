/*
 * Holds final references to the views of one layout whose model type is VaultSetupViewModel. It
 * offers static inflate methods that build the layout and return it as a DetailBinding. A subclass
 * passes every view into the constructor and implements setViewModel, keeping the model in
 * mViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.vault.VaultSetupViewModel;

/**
 * This is an abstract base that holds the views of one layout, including a nested DefaultNavBarBinding.
 * Subclasses bind the vault setup view model.
 */
public abstract class DetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor from what the subclass passes, so
     * it points at the same view for the whole life of the binding.
     */
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.Button editButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline leftGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline centerGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline rightGuideline;
    /**
     * The included navigation bar is held as its own DefaultNavBarBinding rather than as a plain
     * view.
     */
    @NonNull
    public final DefaultNavBarBinding sectionView;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.Button closeButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline middleGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    /**
     * Protected so that a subclass can store and read the model in setViewModel; nothing in this
     * class writes it.
     */
    protected VaultSetupViewModel mViewModel;

    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button saveButton
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.ImageView iconImage
        , android.widget.Button editButton
        , androidx.constraintlayout.widget.Guideline leftGuideline
        , androidx.constraintlayout.widget.Guideline centerGuideline
        , androidx.constraintlayout.widget.Guideline rightGuideline
        , DefaultNavBarBinding sectionView
        , android.widget.FrameLayout contentFrame
        , android.widget.Button closeButton
        , androidx.constraintlayout.widget.Guideline topGuideline
        , androidx.constraintlayout.widget.Guideline middleGuideline
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        , android.widget.TextView footerText
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.editButton = editButton;
        this.leftGuideline = leftGuideline;
        this.centerGuideline = centerGuideline;
        this.rightGuideline = rightGuideline;
        this.sectionView = sectionView;
        this.contentFrame = contentFrame;
        this.closeButton = closeButton;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }
    @NonNull
    public static DetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed on to inflation
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout for the numeric constant and casts the result, which throws
     * ClassCastException if the binding made for that layout is not a DetailBinding. attachToRoot
     * decides whether the new view is added to root.
     */
    @NonNull
    public static DetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493089, root, attachToRoot, bindingComponent);
    }
    /**
     * A subclass decides how the model is stored and what is rebound when it changes.
     */
    public abstract void setViewModel(@Nullable VaultSetupViewModel viewModel);
}
