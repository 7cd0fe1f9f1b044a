/*
 * Abstract binding base: the subclass maps the layout's views and passes in the root
 * RelativeLayout, while the binding component, root view and local field count go straight to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes the layout's RelativeLayout as root. The field is assigned once in the
 * constructor and never changes.
 */
public abstract class ActivityEulaBinding extends ViewDataBinding {

    public final RelativeLayout root;

    protected ActivityEulaBinding(Object _bindingComponent, View _root,
          int _localFieldCount, RelativeLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
