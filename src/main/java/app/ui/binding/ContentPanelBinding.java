/*
 * Holds typed references to the views of one content layout and a StartViewModel slot that a
 * generated subclass binds into those views. The constructor passes component, root and
 * observed-field count to ViewDataBinding and then stores each view reference it is handed. Both
 * inflate overloads end in inflateInternal, which builds the subclass for the layout and is cast
 * back to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.onboarding.StartViewModel;

public abstract class ContentPanelBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Button secondaryButton;

    /**
     * This is a binding for an included layout rather than a plain view, so the nav bar's own
     * variables are set through this object.
     */
    @NonNull
    public final NavBarNoRhsBinding titleBar;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView bodyText;

    protected StartViewModel viewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields a subclass will register.
     * The view arguments arrive already located and are stored as given.
     */
    protected ContentPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button primaryButton, TextView titleText, ImageView iconImage, ConstraintLayout rootLayout,
        Guideline startGuideline, Button secondaryButton, NavBarNoRhsBinding titleBar,
        Guideline endGuideline, TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.startGuideline = startGuideline;
        this.secondaryButton = secondaryButton;
        this.titleBar = titleBar;
        this.endGuideline = endGuideline;
        this.bodyText = bodyText;
    }

    public abstract void setViewModel(@Nullable StartViewModel viewModel);

    @NonNull
    public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fetches the default component before delegating. Passing it next makes
        // the inflation use that default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The numeric argument is the layoutId that inflateInternal inflates. Its ViewDataBinding
        // result is cast here, so the cast throws ClassCastException if that layout yields a
        // different binding type.
        return (ContentPanelBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, 2131493028, root, attachToRoot, component);
    }

}
