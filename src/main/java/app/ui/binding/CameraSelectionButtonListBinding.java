/*
 * Declares the views of a scrolling screen with a title: horizontal and vertical scroll views, a
 * content frame, top and bottom panels, two guidelines and a root ConstraintLayout. A subclass
 * constructor sets them once. The class also holds a protected CameraViewStateHolder that
 * setViewModel stores for the subclass's bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.external.CameraViewStateHolder;

/**
 * Same scrolling layout as ScrollScreenBinding, plus a title TextView, bound to a
 * CameraViewStateHolder.
 */
public abstract class CameraSelectionButtonListBinding extends ViewDataBinding {
    public final LinearLayout bottomPanel;
    public final FrameLayout contentFrame;
    public final Guideline endGuide;
    public final HorizontalScrollView horizontalScroll;
    public final ConstraintLayout rootLayout;
    public final ScrollView scrollView;
    public final Guideline startGuide;

    /**
     * Arguments are positional. titleText comes last, after rootLayout.
     */
    protected CameraSelectionButtonListBinding(Object bindingComponent, View view, int localFieldCount, HorizontalScrollView horizontalScroll, ScrollView scrollView, FrameLayout contentFrame, LinearLayout topPanel, Guideline startGuide, Guideline endGuide, LinearLayout bottomPanel, ConstraintLayout rootLayout, TextView titleText) {
        // All nine final fields are assigned here, including titleText and topPanel, which are
        // declared after the constructor. Java lets a constructor assign a final field wherever in
        // the class it is declared.
        super(bindingComponent, view, localFieldCount);
        this.bottomPanel = bottomPanel;
        this.contentFrame = contentFrame;
        this.endGuide = endGuide;
        this.horizontalScroll = horizontalScroll;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.startGuide = startGuide;
        this.titleText = titleText;
        this.topPanel = topPanel;
    }

    public final TextView titleText;
    public final LinearLayout topPanel;

    /**
     * Starts null, and this class never reads it.
     */
    protected CameraViewStateHolder viewModel;

    /**
     * Since the field is protected, this setter is how code outside the package hands in a model.
     */
    public abstract void setViewModel(CameraViewStateHolder cameraViewStateHolder);
}
