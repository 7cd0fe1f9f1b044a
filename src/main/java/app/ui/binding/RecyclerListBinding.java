/*
 * Holds the empty image, recycler view and frame container of an inflated layout, plus an
 * OptionsPanelViewModelHolder that subclasses apply through setAdapter. Its static inflate methods
 * create the binding from a layout id through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.OptionsPanelViewModelHolder;

/**
 * RecyclerListBinding inflates a view with a recycler view, an image and a frame container.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

    public final ImageView emptyImage;
    public final RecyclerView recyclerView;
    public final FrameLayout container;

    protected OptionsPanelViewModelHolder mAdapter;

    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView emptyImage, RecyclerView recyclerView,
                                  FrameLayout container) {
        // localFieldCount is forwarded so the base binding reserves that many observable slots
        // before the views are stored.
        super(bindingComponent, root, localFieldCount);

        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    /**
     * Abstract; the concrete binding produced by inflate decides how the holder is stored and
     * applied.
     */
    public abstract void setAdapter(OptionsPanelViewModelHolder adapter);

    /**
     * Passes a null component to the four-argument overload.
     */
    public static RecyclerListBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot,
                                              Object component) {
        // The cast holds only if the binding created for the inflated layout extends
        // RecyclerListBinding; attachToRoot decides whether the new view is added to root.
        return (RecyclerListBinding) ViewDataBinding.inflateInternal(inflater, 2131493045, root, attachToRoot, component);
    }
}
