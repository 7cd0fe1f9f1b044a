/*
 * Declares the binding type for a layout whose root is a FrameLayout, paired with a
 * VideoEditCameraSelectionViewModel that a concrete subclass receives through setFrameViewModel.
 * Both static inflate methods end in ViewDataBinding.inflateInternal, which builds the concrete
 * binding for the layout. The result comes back cast to this type, and the shorter form passes a
 * null binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.aldatro.VideoEditCameraSelectionViewModel;

/**
 * Base for a single FrameLayout binding driven by a camera selection view model.
 */
public abstract class FragmentVideoEditCameraSelectionBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;
    /**
     * Protected so the concrete binding can keep the model it is given; nothing in this class
     * reads or writes it, so it stays null until a subclass assigns it.
     */
    protected VideoEditCameraSelectionViewModel frameViewModel;

    protected FragmentVideoEditCameraSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Callers that have no binding component of their own use this form.
     */
    public static FragmentVideoEditCameraSelectionBinding inflate(LayoutInflater inflater, 
        ViewGroup root, boolean attachToRoot) {
        // The return value is thrown away and null goes on as the component, so the default
        // component is not used here.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentVideoEditCameraSelectionBinding inflate(LayoutInflater inflater, 
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout resource id fixes which layout is inflated; the cast holds only if that
        // layout makes this binding type.
        return (FragmentVideoEditCameraSelectionBinding) ViewDataBinding.inflateInternal(inflater, 2131493093, root, attachToRoot, bindingComponent);
    }

    /**
     * Abstract here; the concrete binding decides how the model is stored and when the views are
     * refreshed from it.
     */
    public abstract void setFrameViewModel(VideoEditCameraSelectionViewModel FrameViewModel);
}
