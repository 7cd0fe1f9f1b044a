/*
 * Abstract binding for a list layout. It keeps the root ConstraintLayout, a RecyclerView for the
 * items and a TextView for the empty case, along with a ThingsToTryCardViewModel that subclasses
 * receive through setListModel. Instances come from the inflate overloads, which inflate a fixed
 * layout resource and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.ThingsToTryCardViewModel;

public abstract class SimpleListBinding extends ViewDataBinding {
    public final TextView emptyText;
    public final RecyclerView itemList;
    protected ThingsToTryCardViewModel listModel;
    public final ConstraintLayout rootLayout;

    public abstract void setListModel(ThingsToTryCardViewModel thingsToTryCardViewModel);

    /**
     * Views arrive as text, root layout and list, which is not the field declaration order, and
     * each is stored once as a final reference.
     */
    protected SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = textView;
        this.rootLayout = constraintLayout;
        this.itemList = recyclerView;
    }

    public static SimpleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Calls DataBindingUtil.getDefaultComponent() before inflating with no binding component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * inflateInternal returns the binding for this layout id, and the cast throws
     * ClassCastException if that binding is not a SimpleListBinding.
     */
    public static SimpleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SimpleListBinding) ViewDataBinding.inflateInternal(inflater, 2131493066, root, attachToRoot, component);
    }
}
