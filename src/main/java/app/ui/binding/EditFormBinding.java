/*
 * Declares the abstract binding for an edit form layout, which holds an image, title and subtitle
 * labels, an edit field, primary and secondary buttons, two guidelines, the included nav bar
 * binding and the root ConstraintLayout, plus two view model slots. A concrete subclass finds the
 * views and passes them to the constructor, and it implements the two setters. The static inflate
 * methods build that subclass from a fixed layout id through ViewDataBinding.inflateInternal and
 * cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.onboarding.WifiCommonViewModel;
import app.onboarding.WifiPasswordViewModel;

public abstract class EditFormBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final DefaultNavBarBinding navBar;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Both start null; they are protected so the concrete subclass can read and assign them while
     * binding.
     */
    protected WifiPasswordViewModel passwordViewModel;
    protected WifiCommonViewModel commonViewModel;
    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable local fields
     * the subclass may register; the view arguments must already be found in the inflated layout.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView titleLabel
        , Guideline topGuideline
        , DefaultNavBarBinding navBar
        , EditText editText
        , TextView subtitleLabel
        , Button primaryButton
        , Guideline bottomGuideline
        , Button secondaryButton
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleLabel = titleLabel;
        this.topGuideline = topGuideline;
        this.navBar = navBar;
        this.editText = editText;
        this.subtitleLabel = subtitleLabel;
        this.primaryButton = primaryButton;
        this.bottomGuideline = bottomGuideline;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
    }
    /**
     * The subclass supplies both setters; null is accepted for each view model.
     */
    public abstract void setPasswordViewModel(@Nullable WifiPasswordViewModel PasswordViewModel);
    public abstract void setCommonViewModel(@Nullable WifiCommonViewModel CommonViewModel);
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        // With a null component, the overload below inflates with no custom binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a plain ViewDataBinding, so this cast holds only if the inflated
        // layout id maps to an EditFormBinding subclass; any other class throws
        // ClassCastException.
        return (EditFormBinding) ViewDataBinding.inflateInternal(inflater, 2131493109, root, attachToRoot, bindingComponent);
    }
}
