/*
 * Holds one bound RelativeLayout for subclasses. The public field root is set from the root2
 * parameter, while the root View parameter goes to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout root;
    protected RelativeLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout root2
        ) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
    }
}
