/*
 * Exposes the views of a tabbed pager screen (tab layout, ViewPager2, back, primary and secondary
 * buttons, two guidelines) as public final fields for subclasses that bind them. The constructor
 * forwards the component, root and observable-slot count to ViewDataBinding and stores each view
 * once. The model sits in a protected field that subclasses assign through setTabsViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.dashboard.WhatsNewViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final TabLayout tabLayout;
    public final ImageButton backButton;
    public final Button primaryButton;
    public final ViewPager2 pager;
    public final Button secondaryButton;
    protected WhatsNewViewModel tabsViewModel;

    protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , Guideline guidelineStart
        , Guideline guidelineEnd
        , TabLayout tabLayout
        , ImageButton backButton
        , Button primaryButton
        , ViewPager2 pager
        , Button secondaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.tabLayout = tabLayout;
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.pager = pager;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Subclasses must implement this, since the base class never assigns tabsViewModel itself and
     * it stays null until they do.
     */
    public abstract void setTabsViewModel(WhatsNewViewModel TabsViewModel);
}
