/*
 * Abstract data-binding base that keeps a title text view, a subtitle text view and a content
 * layout as final fields, each set once by a subclass constructor. It also holds a selection
 * listener and an item presenter in protected fields. This class never reads or writes those two
 * fields, so subclasses own setting and using them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.savedlocations.CandidateSelectionListener;
import app.savedlocations.ItemPresenter;

public abstract class BaseTitleBinding extends ViewDataBinding {

    protected CandidateSelectionListener rowPresenter;
    protected ItemPresenter itemPresenter;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RelativeLayout contentLayout;

    protected BaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleText, TextView subtitleText, RelativeLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
    }
}
