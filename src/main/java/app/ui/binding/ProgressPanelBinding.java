/*
 * Abstract data binding for a progress panel layout that exposes its animation, icon, spacer,
 * title, subtitle, progress bar, two buttons, guidelines, root layout and an included
 * DefaultNavBarBinding. It keeps a WifiConnectionsViewModel and a WifiCommonViewModel for
 * subclasses, which must implement both setters. The static inflate methods build an instance from
 * one fixed layout resource through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.onboarding.WifiCommonViewModel;
import app.onboarding.WifiConnectionsViewModel;

public abstract class ProgressPanelBinding extends ViewDataBinding {
    public final LottieAnimationView progressAnimation;
    public final ImageView icon;
    public final Space spacer;
    public final TextView title;
    public final Guideline topGuideline;
    public final DefaultNavBarBinding navBar;
    public final Button primaryButton;
    public final ProgressBar progressBar;
    public final Guideline bottomGuideline;
    public final Button secondaryButton;
    public final TextView subtitle;
    public final ConstraintLayout root;
    protected WifiCommonViewModel bottomModel;
    protected WifiConnectionsViewModel topModel;

    /**
     * Stores the views already resolved by the concrete subclass. localFieldCount is passed
     * through to ViewDataBinding unchanged.
     */
    protected ProgressPanelBinding(Object bindingComponent, View view, int localFieldCount, LottieAnimationView progressAnimation, ImageView icon, Space spacer, TextView title, Guideline topGuideline, DefaultNavBarBinding navBar, Button primaryButton, ProgressBar progressBar, Guideline bottomGuideline, Button secondaryButton, TextView subtitle, ConstraintLayout root) {
        super(bindingComponent, view, localFieldCount);
        this.progressAnimation = progressAnimation;
        this.icon = icon;
        this.spacer = spacer;
        this.title = title;
        this.topGuideline = topGuideline;
        this.navBar = navBar;
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.bottomGuideline = bottomGuideline;
        this.secondaryButton = secondaryButton;
        this.subtitle = subtitle;
        this.root = root;
    }

    public abstract void setBottomModel(WifiCommonViewModel model);

    public abstract void setTopModel(WifiConnectionsViewModel model);

    /**
     * Convenience overload that inflates with no binding component; it calls DataBindingUtil.getDefaultComponent() first and
     * then delegates.
     */
    public static ProgressPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Casts whatever inflateInternal returns for the fixed layout id. As with LayoutInflater,
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static ProgressPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ProgressPanelBinding) ViewDataBinding.inflateInternal(inflater, 2131493106, root, attachToRoot, component);
    }
}
