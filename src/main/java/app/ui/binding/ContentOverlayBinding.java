/*
 * Declares the view handles for a layout driven by HeadsetPairingViewModel: several buttons, an
 * animation view, a progress bar, an icon, text views, guidelines and an included navigation bar
 * binding. The constructor only stores views that a concrete subclass has already resolved from
 * the inflated layout, and no binding logic lives in this class. Subclasses implement setViewModel
 * to store the model in the protected field and update the views from it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.onboarding.HeadsetPairingViewModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ContentOverlayBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Space spacer;
    public final View overlay;
    public final LottieAnimationView animationView;
    public final Button secondButton;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final Guideline topGuideline;
    /**
     * This is a nested binding object for an included layout, so the included layout's views are
     * reached through it rather than as fields of this class.
     */
    public final DefaultNavBarBinding summary;
    public final ProgressBar progressBar;
    public final Guideline bottomGuideline;
    public final Button actionButton;
    public final TextView messageView;
    public final TextView detailView;
    /**
     * Stays null until a subclass's setViewModel assigns it.
     */
    protected HeadsetPairingViewModel viewModel;

    protected ContentOverlayBinding(final Object binderComponent, final View root, final int localFieldCount, final Button firstButton, final Space spacer, final View overlay, final LottieAnimationView animationView, final Button secondButton, final ImageView iconView, final ConstraintLayout rootLayout, final View divider, final Guideline topGuideline, final DefaultNavBarBinding summary, final ProgressBar progressBar, final Guideline bottomGuideline, final Button actionButton, final TextView messageView, final TextView detailView) {
        // localFieldCount tells ViewDataBinding how many observable slots the concrete binding
        // tracks, and it is passed through unchanged.
        super(binderComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.spacer = spacer;
        this.overlay = overlay;
        this.animationView = animationView;
        this.secondButton = secondButton;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.topGuideline = topGuideline;
        this.summary = summary;
        this.progressBar = progressBar;
        this.bottomGuideline = bottomGuideline;
        this.actionButton = actionButton;
        this.messageView = messageView;
        this.detailView = detailView;
    }

    public abstract void setViewModel(HeadsetPairingViewModel viewModel);
}
