/*
 * Gives typed access to a status row made of a constraint layout, a barrier, a progress bar, an
 * icon and three scrolling text views, with a FeatureFragment as the bound variable. The
 * constructor passes bindingComponent, root and the observed-field count to ViewDataBinding, and a
 * subclass implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dashboard.FeatureFragment;

import com.garmin.android.lib.userinterface.widget.ScrollingTextView;

public abstract class ScrollingStatusBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final ConstraintLayout container;
    public final ImageView iconImage;
    public final ScrollingTextView detailText;
    public final ProgressBar progressBar;
    public final ScrollingTextView subtitleText;
    public final ScrollingTextView titleText;
    protected FeatureFragment viewModel;

    /**
     * The three ScrollingTextView parameters share a type, so a subclass must keep the title,
     * subtitle and detail order or the texts land in the wrong views.
     */
    protected ScrollingStatusBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, Barrier barrier, ProgressBar progressBar, ScrollingTextView titleText, ImageView iconImage, ScrollingTextView subtitleText, ScrollingTextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.barrier = barrier;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public abstract void setViewModel(FeatureFragment featureFragment);
}
