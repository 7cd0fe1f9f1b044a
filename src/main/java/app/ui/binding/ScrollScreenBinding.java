/*
 * Holds typed references to the views of a scrolling layout: a horizontal and a vertical scroll
 * view, top and bottom panels, two guidelines, a content frame and a root ConstraintLayout. It
 * also keeps a LocateVehicleViewModel field that subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.LocateVehicleViewModel;

public abstract class ScrollScreenBinding extends ViewDataBinding {
    public final LinearLayout bottomPanel;
    public final FrameLayout contentFrame;
    public final Guideline endGuide;
    public final HorizontalScrollView horizontalScroll;
    public final ConstraintLayout rootLayout;
    public final ScrollView scrollView;
    public final Guideline startGuide;

    /**
     * The views arrive in a different order from the fields, so a subclass must follow this
     * parameter order. topPanel and bottomPanel share a type, so swapping them compiles but binds
     * the wrong panel.
     */
    protected ScrollScreenBinding(Object bindingComponent, View view, int localFieldCount, HorizontalScrollView horizontalScroll, ScrollView scrollView, FrameLayout contentFrame, LinearLayout topPanel, Guideline startGuide, Guideline endGuide, LinearLayout bottomPanel, ConstraintLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.bottomPanel = bottomPanel;
        this.contentFrame = contentFrame;
        this.endGuide = endGuide;
        this.horizontalScroll = horizontalScroll;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.startGuide = startGuide;
        this.topPanel = topPanel;
    }

    /**
     * Declared after the constructor, but as a final field it is still assigned exactly once
     * there.
     */
    public final LinearLayout topPanel;

    protected LocateVehicleViewModel viewModel;

    public abstract void setViewModel(LocateVehicleViewModel locateVehicleViewModel);
}
