/*
 * Holds a title, a button, a RecyclerView and a root ConstraintLayout that may be null, and
 * inflates its layout through the data binding library, returning the binding typed as this class.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
    /**
     * Unlike the other fields this one is nullable, so callers must check it before use.
     */
    @Nullable
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    protected RecyclerPanelBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , Button button
        , RecyclerView recyclerView
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.button = button;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component's return value is not used; the overload below receives a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_options_list_dialog; the cast assumes that layout's generated binding
        // extends this class.
        return (RecyclerPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_options_list_dialog, root, attachToRoot, bindingComponent);
    }
}
