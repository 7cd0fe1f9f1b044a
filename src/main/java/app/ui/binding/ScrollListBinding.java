/*
 * Abstract binding for a scrolling list screen. It exposes its text views, two RecyclerViews, a
 * retry button, a button row, a nested scroll view and a nested toolbar binding as public final
 * fields. A subclass binds the contact view model through setHeaderBinding. Callers get an
 * instance through the static inflate methods, which route to ViewDataBinding.inflateInternal with
 * one layout resource and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.IncidentMessagingContactViewModel;

import com.garmin.android.lib.userinterface.widget.ColoredScrollbarNestedScrollView;

public abstract class ScrollListBinding extends ViewDataBinding {
    public final TextView titleText;
    public final View divider;
    public final TextView emptyText;
    public final RecyclerView itemList;
    public final Button retryButton;
    public final FrameLayout contentFrame;
    public final ConstraintLayout rootLayout;
    public final TextView countText;
    public final TextView summaryText;
    /**
     * This is a nested binding for the toolbar, not a view; the toolbar's own views are reached
     * through it.
     */
    public final NavBarNoRhsBinding toolbarBinding;
    public final TextView footerText;
    public final RecyclerView secondaryList;
    public final LinearLayout buttonRow;
    public final ColoredScrollbarNestedScrollView scrollView;
    public final TextView hintText;
    public final TextView errorText;
    /**
     * Holds the view model passed to setHeaderBinding; it is protected so the subclass can read it
     * while binding.
     */
    protected IncidentMessagingContactViewModel headerBinding;

    public abstract void setHeaderBinding(IncidentMessagingContactViewModel headerBinding);

    protected ScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, View divider, TextView emptyText, RecyclerView itemList, Button retryButton, FrameLayout contentFrame, ConstraintLayout root, TextView countText, TextView summaryText, NavBarNoRhsBinding toolbar, TextView footerText, RecyclerView secondaryList, LinearLayout buttonRow, ColoredScrollbarNestedScrollView scrollView, TextView hintText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.emptyText = emptyText;
        this.itemList = itemList;
        this.retryButton = retryButton;
        this.contentFrame = contentFrame;
        this.rootLayout = root;
        this.countText = countText;
        this.summaryText = summaryText;
        this.toolbarBinding = toolbar;
        this.footerText = footerText;
        this.secondaryList = secondaryList;
        this.buttonRow = buttonRow;
        this.scrollView = scrollView;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    public static ScrollListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component, which the four-argument overload passes on to
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ScrollListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when true, the inflated view is added to root. The
        // cast throws ClassCastException if the resource yields a binding of another type.
        return (ScrollListBinding) ViewDataBinding.inflateInternal(inflater, 2131493026, root, attachToRoot, bindingComponent);
    }
}
