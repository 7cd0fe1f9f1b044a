/*
 * Abstract holder for a two-view layout: it keeps public final references to both bound views and
 * passes the local field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DualViewBinding extends ViewDataBinding {

    // views
    public final View firstView;
    public final View secondView;

    protected DualViewBinding(Object bindingComponent, View rootView, int localFieldCount
            , android.view.View firstView
            , android.view.View secondView
    ){
        super(bindingComponent, rootView, localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
