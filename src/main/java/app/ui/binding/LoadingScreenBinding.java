/*
 * Holds typed references to the views of a loading layout and a LoadingViewModel slot for a
 * generated subclass. The views include an animation view, a progress bar, three text views, retry
 * and cancel buttons, two guidelines and an included nav-bar binding. The constructor passes
 * component, root and observed-field count to ViewDataBinding and then stores each reference as
 * given. Setting the model and binding it to the views are left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.onboarding.LoadingViewModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingScreenBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final Guideline startGuideline;

    /**
     * This is a binding rather than a view, so the nav bar's own variables are set through this
     * object.
     */
    @NonNull
    public final DefaultNavBarBinding navBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView messageText;

    /**
     * Nothing in this class writes this field, so it keeps its default of null unless a subclass
     * assigns it.
     */
    protected LoadingViewModel viewModel;

    protected LoadingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView loadingAnimation, Button retryButton, ConstraintLayout rootLayout,
        ImageView logoImage, Guideline startGuideline, DefaultNavBarBinding navBar, ProgressBar progressBar,
        Guideline endGuideline, Button cancelButton, TextView titleText, TextView subtitleText,
        TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.startGuideline = startGuideline;
        this.navBar = navBar;
        this.progressBar = progressBar;
        this.endGuideline = endGuideline;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }

}
