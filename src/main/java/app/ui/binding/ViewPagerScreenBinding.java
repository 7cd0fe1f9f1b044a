/*
 * Abstract base for a view-pager screen binding that keeps final references to twenty-one views,
 * among them a tab layout, a ViewPager2 and a scrolling title, plus a tab-model variable. A
 * subclass finds the views, passes them up through the constructor and supplies setTabModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.external.WorkoutStateViewModel;

import com.garmin.android.lib.userinterface.widget.ScrollingTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerScreenBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final TextView footerText;
    public final ImageButton actionButton;
    public final Barrier topBarrier;
    public final Barrier bottomBarrier;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final TabLayout tabLayout;
    public final TextView pageTitle;
    public final TextView pageSubtitle;
    public final ViewPager2 pager;
    /**
     * This is the only member not fixed at construction; it is protected so that the subclass's
     * setTabModel can assign it.
     */
    protected WorkoutStateViewModel tabModel;
    public final ImageView iconImage;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final TextView statusText;
    public final ImageView leftIcon;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final ImageView rightIcon;
    public final ScrollingTextView scrollingTitle;
    /**
     * The parameters run in a different order from the field declarations, so a subclass must pass
     * views in parameter order. Many neighbours share a type, such as the TextViews, so swapping
     * two of them compiles without error and wires the wrong view. localFieldCount goes to
     * ViewDataBinding as the number of observable slots.
     */
    protected ViewPagerScreenBinding(Object bindingComponent, View rootView, int localFieldCount, TextView titleLabel, TextView subtitleLabel, ImageView iconImage, ImageButton actionButton, ImageView leftIcon, TextView statusText, ScrollingTextView scrollingTitle, ImageView rightIcon, ConstraintLayout contentLayout, TextView footerText, Barrier topBarrier, TextView primaryText, TextView secondaryText, TextView tertiaryText, Barrier bottomBarrier, Guideline startGuideline, Guideline endGuideline, TabLayout tabLayout, TextView pageTitle, TextView pageSubtitle, ViewPager2 pager) {
        super(bindingComponent, rootView, localFieldCount);
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.statusText = statusText;
        this.scrollingTitle = scrollingTitle;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.topBarrier = topBarrier;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.bottomBarrier = bottomBarrier;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.tabLayout = tabLayout;
        this.pageTitle = pageTitle;
        this.pageSubtitle = pageSubtitle;
        this.pager = pager;
    }

    /**
     * Subclasses implement this as the setter for the tab-model layout variable.
     */
    public abstract void setTabModel(WorkoutStateViewModel tabModel);
}
