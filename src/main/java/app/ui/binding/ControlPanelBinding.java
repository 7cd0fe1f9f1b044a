/*
 * Holds typed references to a control-panel layout's views: a root ConstraintLayout, title and
 * subtitle texts, a close image button, an action button and two guidelines. The constructor fixes
 * each reference once. A protected AudioOutputCardPresenter field is left for a concrete
 * setViewModel implementation to fill and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.AudioOutputCardPresenter;

public abstract class ControlPanelBinding extends ViewDataBinding {

    protected AudioOutputCardPresenter viewModel;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final ImageButton closeButton;
    public final Guideline startGuideline;
    public final Button actionButton;
    public final Guideline endGuideline;
    public final TextView subtitleView;

    protected ControlPanelBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout,
            TextView titleView, ImageButton closeButton, Guideline startGuideline, Button actionButton,
            Guideline endGuideline, TextView subtitleView) {
        // The view references arrive already resolved from the inflated layout and are stored as
        // given, with no null checks.
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.startGuideline = startGuideline;
        this.actionButton = actionButton;
        this.endGuideline = endGuideline;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(AudioOutputCardPresenter audioOutputCardPresenter);
}
