/*
 * A base binding for a layout with a single RecyclerView, whose model is a StatusCardsViewModel
 * set through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dashboard.StatusCardsViewModel;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * A protected model field for subclasses; this class neither reads nor writes it.
     */
    protected StatusCardsViewModel mViewModel;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static ListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but inflation goes on without one
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Inflates the layout for the numeric constant and casts the result to ListBinding; the
     * three-argument form reaches here with a null component.
     */
    @NonNull
    public static ListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493063, root, attachToRoot, bindingComponent);
    }
    public abstract void setViewModel(@Nullable StatusCardsViewModel viewModel);
}
