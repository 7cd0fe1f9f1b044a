/*
 * Keeps the single RelativeLayout root of a layout as a final field, after handing the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    protected RootLayoutBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount,
        @NonNull final RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
