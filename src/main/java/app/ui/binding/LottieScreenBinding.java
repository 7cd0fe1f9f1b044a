/*
 * Holds the views of a screen with an animation view, title and subtitle, three buttons, a
 * progress bar, an overlay, a divider, guidelines and a nested footer binding, for subclasses that
 * bind data to them. It only stores references; nothing here observes or binds values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieScreenBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;
    @NonNull
    public final Space spacer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Guideline topGuideline;
    /**
     * footer is a nested binding for an included navigation bar, not a view, so its views are
     * reached through it.
     */
    @NonNull
    public final DefaultNavBarBinding footer;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View overlay;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final View divider;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The parameter order differs from the field order: overlay, animationView and secondaryButton
     * come right after spacer. Callers must pass views in this parameter order, and swapping two
     * views of the same type, such as the three buttons, would still compile but store the wrong
     * view.
     */
    protected LottieScreenBinding(Object bindingComponent, View root, int localFieldCount
        , Button backButton
        , Space spacer
        , View overlay
        , LottieAnimationView animationView
        , Button secondaryButton
        , ConstraintLayout contentLayout
        , ImageView iconView
        , View divider
        , Guideline topGuideline
        , DefaultNavBarBinding footer
        , ProgressBar progressBar
        , Guideline bottomGuideline
        , Button actionButton
        , TextView titleView
        , TextView subtitleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.spacer = spacer;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.topGuideline = topGuideline;
        this.footer = footer;
        this.bottomGuideline = bottomGuideline;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.overlay = overlay;
        this.animationView = animationView;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.progressBar = progressBar;
    }
}
