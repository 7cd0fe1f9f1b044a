/*
 * Declares the abstract data-binding base for a dialog layout. It holds final references to the
 * layout's icon, action button, content frame, two guidelines and two text views, plus a slot for
 * a vault subscription page view model. Callers get an instance through inflate, which defers to
 * ViewDataBinding.inflateInternal. The returned object is a concrete subclass whose constructor
 * receives the views found in the inflated layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.vault.VaultEnableSubscriptionPageViewModel;

public abstract class DialogBinding extends ViewDataBinding {

    public final ImageView icon;
    public final Button actionButton;
    public final FrameLayout contentFrame;
    public final Guideline topGuideline;
    public final TextView messageText;
    public final Guideline bottomGuideline;
    public final TextView subtitleText;
    /**
     * No code in this class writes this field; because it is protected, only subclasses can assign
     * it, for example in their setViewModel.
     */
    protected VaultEnableSubscriptionPageViewModel mViewModel;

    /**
     * localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields from
     * it. The views are stored exactly as given, with no null checks.
     */
    protected DialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, Button actionButton, FrameLayout contentFrame, Guideline topGuideline, TextView messageText, Guideline bottomGuideline, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.topGuideline = topGuideline;
        this.messageText = messageText;
        this.bottomGuideline = bottomGuideline;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up but not passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout behind this resource id is bound by a DialogBinding
        // subclass; otherwise a ClassCastException is thrown here.
        return (DialogBinding)ViewDataBinding.inflateInternal(inflater, 2131493084, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable VaultEnableSubscriptionPageViewModel viewModel);
}
