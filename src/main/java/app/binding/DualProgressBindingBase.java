/*
 * Abstract binding base that holds the two progress bars as public final views, plus the progress
 * value written by the concrete binding's setProgress and read by its executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class DualProgressBindingBase extends ViewDataBinding {
    public final ProgressBar primaryBar;
    public final ProgressBar secondaryBar;
    protected int progress;

    protected DualProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar primaryBar, ProgressBar secondaryBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryBar = primaryBar;
        this.secondaryBar = secondaryBar;
    }
}
