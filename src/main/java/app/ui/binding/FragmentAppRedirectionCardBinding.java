/*
 * Abstract data binding base for a card that wraps an included notification card in a
 * ConstraintLayout root and holds the DashboardPresenter it is bound to.
 * FragmentAppRedirectionCardBindingImpl reads that presenter's LiveData and pushes the values into
 * the card.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

/**
 * Base for the card layout binding; subclasses bind mDashboardViewModel into the included
 * notification card.
 */
public abstract class FragmentAppRedirectionCardBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final NotificationCardBinding3 notificationCard;
    /**
     * Null until setDashboardViewModel runs; the subclass reads it at the start of every binding
     * pass.
     */
    protected DashboardPresenter mDashboardViewModel;

    /**
     * Only stores the two views; localFieldCount sizes the base class's table of observed fields.
     */
    protected FragmentAppRedirectionCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NotificationCardBinding3 notificationCard
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationCard = notificationCard;
        this.rootLayout = rootLayout;
    }

    /**
     * Subclasses decide which fields of the presenter get observed and how the card is bound to
     * them.
     */
    public abstract void setDashboardViewModel(DashboardPresenter DashboardViewModel);
}
