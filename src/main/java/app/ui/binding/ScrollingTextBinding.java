/*
 * Abstract view binding that exposes a LinearLayoutCompat and a ScrollingTextView as final fields,
 * and carries a WorkoutLabelViewModel that concrete subclasses receive through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.external.WorkoutLabelViewModel;

import com.garmin.android.lib.userinterface.widget.ScrollingTextView;

public abstract class ScrollingTextBinding extends ViewDataBinding {

    public final LinearLayoutCompat linearLayout;

    public final ScrollingTextView scrollingText;

    protected WorkoutLabelViewModel mViewModel;
    protected ScrollingTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat linearLayout
        , ScrollingTextView scrollingText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.scrollingText = scrollingText;
    }
    /**
     * This class declares mViewModel but never assigns or reads it, so storing the view model and
     * applying it to scrollingText is up to the subclass.
     */
    public abstract void setViewModel(WorkoutLabelViewModel viewModel);


}
