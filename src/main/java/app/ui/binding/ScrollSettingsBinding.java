/*
 * Binds a settings screen with a scroll view, a nested NavBarNoRhsBinding toolbar, back, next and
 * done buttons, and two progress bars to a DeviceTrackingConfigurationViewModel. Its static
 * inflate methods build it from one fixed layout through ViewDataBinding.inflateInternal.
 * Subclasses supply the view-model setter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.onboarding.DeviceTrackingConfigurationViewModel;

import com.garmin.android.lib.userinterface.widget.ColoredScrollbarScrollView;

public abstract class ScrollSettingsBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final Button backButton;
    public final ImageView iconView;
    public final Guideline topGuide;
    public final ProgressBar loadingBar;
    public final Button doneButton;
    /**
     * A nested binding for an included toolbar layout rather than a plain View, so its own views
     * are reached through it.
     */
    public final NavBarNoRhsBinding toolbar;
    public final Button nextButton;
    public final Guideline midGuide;
    public final FrameLayout contentFrame;
    public final ConstraintLayout bodyLayout;
    public final Guideline leftGuide;
    public final Guideline rightGuide;
    public final ColoredScrollbarScrollView scrollView;
    public final TextView captionText;
    public final ProgressBar secondaryLoadingBar;
    public final FrameLayout footerFrame;
    /**
     * Assigned only through the subclass's setPageState; null until then.
     */
    protected DeviceTrackingConfigurationViewModel pageState;

    /**
     * All eighteen view references come in this fixed order; several share a type, so a swapped
     * argument would still compile.
     */
    protected ScrollSettingsBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final TextView titleText,
        final ConstraintLayout rootLayout, final Button backButton, final ImageView iconView,
        final Guideline topGuide, final ProgressBar loadingBar,
        final Button doneButton, final NavBarNoRhsBinding toolbar, final Button nextButton,
        final Guideline midGuide, final FrameLayout contentFrame,
        final ConstraintLayout bodyLayout, final Guideline leftGuide, final Guideline rightGuide,
        final ColoredScrollbarScrollView scrollView,
        final TextView captionText, final ProgressBar secondaryLoadingBar,
        final FrameLayout footerFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.iconView = iconView;
        this.topGuide = topGuide;
        this.loadingBar = loadingBar;
        this.doneButton = doneButton;
        this.toolbar = toolbar;
        this.nextButton = nextButton;
        this.midGuide = midGuide;
        this.contentFrame = contentFrame;
        this.bodyLayout = bodyLayout;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
        this.scrollView = scrollView;
        this.captionText = captionText;
        this.secondaryLoadingBar = secondaryLoadingBar;
        this.footerFrame = footerFrame;
    }

    public abstract void setPageState(final DeviceTrackingConfigurationViewModel pageState);

    /**
     * Convenience form that passes a null component to the four-argument inflate; the result of
     * getDefaultComponent is not used.
     */
    public static ScrollSettingsBinding inflate(final LayoutInflater inflater, final ViewGroup root,
        final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; root may serve only as the
     * parent for layout parameters.
     */
    public static ScrollSettingsBinding inflate(final LayoutInflater inflater, final ViewGroup root,
        final boolean attachToRoot, final Object component) {
        // The cast throws ClassCastException if the layout id yields a binding of another type.
        return (ScrollSettingsBinding) ViewDataBinding.inflateInternal(inflater, 2131493008, root, attachToRoot, component);
    }
}
