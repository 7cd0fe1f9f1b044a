/*
 * Declares the view references for a home screen layout that data binding fills in. It holds
 * thirty views as public final fields: lists, buttons, text, images, a progress bar and
 * ConstraintLayout guides and barriers. It also holds two protected binding variables. No setter
 * or inflate helper is declared here, so a concrete binding class must create the views and assign
 * the variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.CardActionListener;
import app.dashboard.StatusCardBindings;

public abstract class ScreenHomeBinding extends ViewDataBinding {
    /**
     * Typed as StatusCardBindings; this class never assigns it, so it stays null until a subclass
     * writes it.
     */
    protected StatusCardBindings summaryViewModel;
    /**
     * Typed as CardActionListener and, like summaryViewModel, left unassigned here.
     */
    protected CardActionListener summaryState;
    /**
     * Every view field is final and set once in the constructor, so the references never change
     * for the life of the binding.
     */
    public final View contentView;
    public final Button retryButton;
    public final RecyclerView itemList;
    public final TextView titleText;
    public final ImageView logoImage;
    public final TextView subtitleText;
    public final RecyclerView secondaryList;
    public final ImageView chevronImage;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final View divider;
    public final Barrier topBarrier;
    public final ImageView statusIcon;
    public final Guideline startGuideline;
    public final ImageView trailingIcon;
    public final TextView captionText;
    public final ConstraintLayout headerLayout;
    public final ImageView badgeImage;
    public final View separatorView;
    public final ImageView arrowIcon;
    public final ConstraintLayout footerLayout;
    public final Guideline endGuideline;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout actionLayout;
    public final ProgressBar progressBar;
    public final Guideline centerGuideline;
    public final TextView labelText;
    public final Guideline bottomGuideline;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments arrive in a fixed order that the creating subclass must match, since most
     * parameters share a type. Swapping two ImageView or Guideline arguments would compile but
     * wire the wrong views.
     */
    protected ScreenHomeBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final View contentView, final Button retryButton,
        final RecyclerView itemList, final TextView titleText, final ImageView logoImage,
        final TextView subtitleText, final RecyclerView secondaryList,
        final ImageView chevronImage, final Button primaryButton, final Button secondaryButton,
        final View divider, final Barrier topBarrier, final ImageView statusIcon,
        final Guideline startGuideline, final ImageView trailingIcon, final TextView captionText,
        final ConstraintLayout headerLayout, final ImageView badgeImage, final View separatorView,
        final ImageView arrowIcon, final ConstraintLayout footerLayout,
        final Guideline endGuideline, final ConstraintLayout bodyLayout,
        final ConstraintLayout actionLayout, final ProgressBar progressBar,
        final Guideline centerGuideline, final TextView labelText, final Guideline bottomGuideline,
        final ImageView iconImage, final ConstraintLayout rootLayout) {
        // _localFieldCount tells ViewDataBinding how many observable fields the binding will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain copies with no checks; any null argument is stored as null.
        this.contentView = contentView;
        this.retryButton = retryButton;
        this.itemList = itemList;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.secondaryList = secondaryList;
        this.chevronImage = chevronImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.topBarrier = topBarrier;
        this.statusIcon = statusIcon;
        this.startGuideline = startGuideline;
        this.trailingIcon = trailingIcon;
        this.captionText = captionText;
        this.headerLayout = headerLayout;
        this.badgeImage = badgeImage;
        this.separatorView = separatorView;
        this.arrowIcon = arrowIcon;
        this.footerLayout = footerLayout;
        this.endGuideline = endGuideline;
        this.bodyLayout = bodyLayout;
        this.actionLayout = actionLayout;
        this.progressBar = progressBar;
        this.centerGuideline = centerGuideline;
        this.labelText = labelText;
        this.bottomGuideline = bottomGuideline;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
    }
}
