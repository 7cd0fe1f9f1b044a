/*
 * Declares the views of a dashboard card with two texts, two buttons and two guidelines as public
 * final fields, plus the presenter that a subclass binds them to. The constructor runs once with
 * views the subclass has already found. Every view field is fixed for the binding's lifetime,
 * while the presenter field can be replaced.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

/**
 * Base binding for a two-text, two-button dashboard item. Subclasses bind a DashboardPresenter
 * through setDashboard.
 */
public abstract class FragmentAlexaAppLaunchCardBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    public final Button primaryButton;
    /**
     * Holds the presenter last passed to setDashboard, and is null until then; the subclass reads
     * it at bind time.
     */
    protected DashboardPresenter dashboard;
    public final TextView primaryText;
    public final Button secondaryButton;
    public final TextView secondaryText;

    /**
     * In the subclass this stores the presenter and queues a rebind, and setVariable with the view
     * model id routes here.
     */
    public abstract void setDashboard(DashboardPresenter dashboardPresenter);

    /**
     * Views are passed in the order generated for the layout and not in field order. Swapping any
     * two arguments of the same type compiles but binds the wrong view.
     */
    protected FragmentAlexaAppLaunchCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container2, TextView primaryText2, TextView secondaryText2, Button primaryButton2, Guideline leftGuideline2, Guideline rightGuideline, Button secondaryButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container2;
        this.primaryText = primaryText2;
        this.secondaryText = secondaryText2;
        this.primaryButton = primaryButton2;
        this.leftGuideline = leftGuideline2;
        this.rightGuideline = rightGuideline;
        this.secondaryButton = secondaryButton2;
    }

}
