/*
 * Abstract binding base that keeps public final references to the primary and secondary progress
 * bars, the seek bar and the start and end guidelines. The concrete binding passes all of these in
 * after mapBindings locates them. It holds no bound values; the concrete class keeps its own dirty
 * flags.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SeekProgressBindingBase extends ViewDataBinding {
    public final ProgressBar primaryBar;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final SeekBar seekBar;
    public final ProgressBar secondaryBar;

    protected SeekProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar primaryBar, Guideline startGuide, Guideline endGuide, SeekBar seekBar, ProgressBar secondaryBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryBar = primaryBar;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.seekBar = seekBar;
        this.secondaryBar = secondaryBar;
    }

}
