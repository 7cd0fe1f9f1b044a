/*
 * Abstract binding that exposes one Button as actionButton and creates instances through two
 * static inflate methods. The three-argument inflate delegates to inflateWithComponent with a null
 * component. inflateWithComponent has ViewDataBinding.inflateInternal inflate the view and return
 * its binding, which is then cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the single_button_binding layout, exposing its one button.
 */
public abstract class TroubleshooterLauncherItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button actionButton;

    /**
     * localFieldCount passes through untouched, so the subclass decides how many observable slots
     * exist. The button is stored only after the ViewDataBinding constructor has run.
     */
    protected TroubleshooterLauncherItemBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount,
        @NonNull final Button actionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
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
    public static TroubleshooterLauncherItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The result is discarded; inflation always passes a null component.
        DataBindingUtil.getDefaultComponent();
        // Callers that need adapters from a specific component must call inflateWithComponent
        // themselves.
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
    public static TroubleshooterLauncherItemBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only if single_button_binding is generated as this binding class.
        return (TroubleshooterLauncherItemBinding)ViewDataBinding.inflateInternal(inflater, 2131493250, parent, attachToParent, bindingComponent);
    }
}
