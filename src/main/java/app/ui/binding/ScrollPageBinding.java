/*
 * Holds the views of a scrolling page: a close button, title, subtitle and message text, an action
 * and a confirm button, guidelines and a ColoredScrollbarNestedScrollView. It also holds one
 * OnboardingStateLiveData variable, which subclasses set through setSettingsState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingStateLiveData;

import com.garmin.android.lib.userinterface.widget.ColoredScrollbarNestedScrollView;

public abstract class ScrollPageBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final ImageButton closeButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Space spacer;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final Button actionButton;
    public final FrameLayout contentFrame;
    public final View overlayView;
    public final ConstraintLayout footerLayout;
    public final TextView messageText;
    public final Guideline midGuide;
    public final ColoredScrollbarNestedScrollView scrollView;
    public final Button confirmButton;
    public final Guideline bottomGuide;
    /**
     * Written by the subclass's setSettingsState; this class only declares it.
     */
    protected OnboardingStateLiveData settingsState;

    /**
     * The seventeen view arguments must follow the declared parameter order, because several share
     * a type, such as the four Guideline arguments.
     */
    protected ScrollPageBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final ImageView iconView,
        final ConstraintLayout rootLayout, final ImageButton closeButton, final TextView titleText,
        final TextView subtitleText, final Space spacer, final Guideline startGuide,
        final Guideline endGuide, final Button actionButton, final FrameLayout contentFrame,
        final View overlayView, final ConstraintLayout footerLayout, final TextView messageText,
        final Guideline midGuide, final ColoredScrollbarNestedScrollView scrollView,
        final Button confirmButton, final Guideline bottomGuide) {
        // ViewDataBinding uses _localFieldCount to size its tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.spacer = spacer;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.overlayView = overlayView;
        this.footerLayout = footerLayout;
        this.messageText = messageText;
        this.midGuide = midGuide;
        this.scrollView = scrollView;
        this.confirmButton = confirmButton;
        this.bottomGuide = bottomGuide;
    }

    /**
     * The only way to supply the page state; subclasses decide how it is stored and when bindings
     * rerun.
     */
    public abstract void setSettingsState(final OnboardingStateLiveData settingsState);
}
