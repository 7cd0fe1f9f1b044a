package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dashboard.FeatureFragment;

import com.garmin.android.lib.userinterface.widget.ScrollingTextView;

/**
 * Abstract binding for a constraint row with title, subtitle and detail ScrollingTextViews, an
 * icon and a progress bar. Subclasses bind FeatureFragment.
 */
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
     * The argument order differs from the field order: title comes before icon, then subtitle,
     * then detail. Subclasses must pass views in exactly this order.
     */
    protected ScrollingStatusBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, Barrier barrier2, ProgressBar progressBar2, ScrollingTextView scrollingTextView, ImageView imageView, ScrollingTextView scrollingTextView2, ScrollingTextView scrollingTextView3) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.barrier = barrier2;
        this.progressBar = progressBar2;
        this.titleText = scrollingTextView;
        this.iconImage = imageView;
        this.subtitleText = scrollingTextView2;
        this.detailText = scrollingTextView3;
    }

    /**
     * Subclasses store the fragment and schedule a rebind.
     */
    public abstract void setViewModel(FeatureFragment featureFragment);
}
