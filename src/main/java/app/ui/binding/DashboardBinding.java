/*
 * Inflates a bound layout and exposes its root ConstraintLayout and an included header binding; a
 * subclass implements setDashboard to attach a DashboardPresenter. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with no parent view and without attaching. The caller must
 * therefore add the returned root view to its own hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

public abstract class DashboardBinding extends ViewDataBinding {

    public static DashboardBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static DashboardBinding inflate(LayoutInflater inflater, Object component) {
        // inflateInternal returns the binding for the given layout; the cast throws
        // ClassCastException if that binding is not a DashboardBinding.
        return (DashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth_permission_card, null, false, component);
    }

    protected DashboardPresenter mDashboardModel;

    /**
     * headerBinding is the binding of an included layout, not a View, and its own views are
     * reached through it.
     */
    @NonNull
    public final NotificationCardBinding3 headerBinding;
    @NonNull
    public final ConstraintLayout rootLayout;

    protected DashboardBinding(Object bindable, View root, int fieldCount, NotificationCardBinding3 headerBinding, ConstraintLayout rootLayout) {
        super(bindable, root, fieldCount);
        this.headerBinding = headerBinding;
        this.rootLayout = rootLayout;
    }

    public abstract void setDashboard(@Nullable DashboardPresenter presenter);
}
