/*
 * Abstract binding for a layout with one bound child view, exposed as the public final rootView,
 * plus the library View model that setView replaces.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    // views
    public final android.view.View rootView;
    // variables
    protected com.garmin.android.lib.userinterface.View boundView;

    protected SingleViewBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , android.view.View rootView
    ){
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
    }
    public abstract void setView(com.garmin.android.lib.userinterface.View View);
}
