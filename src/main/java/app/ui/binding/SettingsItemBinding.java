/*
 * Holds a single text row between two guidelines as final fields, leaves the viewport view model
 * for subclasses to bind, and inflates its layout through the data binding runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.aldatro.VideoEditViewportViewModel;

public abstract class SettingsItemBinding extends ViewDataBinding {
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final TextView textView;
    @NonNull
    public final Guideline bottomGuideline;
    /**
     * Never assigned in this class; a subclass fills it.
     */
    protected VideoEditViewportViewModel mViewModel;

    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline topGuideline, TextView textView, Guideline bottomGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topGuideline = topGuideline;
        this.textView = textView;
        this.bottomGuideline = bottomGuideline;
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument overload with a null component.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The cast requires the runtime to build a binding of this type for this layout id;
        // otherwise it throws ClassCastException.
        return (SettingsItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493099, parent, attachToParent, component);
    }

    /**
     * Abstract so callers can set the model through this base type.
     */
    public abstract void setViewModel(@Nullable VideoEditViewportViewModel viewModel);
}
