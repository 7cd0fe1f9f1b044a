/*
 * Declares the dashboard layout's views as public final fields and a bindable presenter reference,
 * and leaves setViewModel to the generated subclass. The static inflate overloads are the entry
 * point. The three-argument form delegates with a null binding component. The four-argument form
 * has ViewDataBinding inflate fragment_dashboard and returns the binding created for that layout,
 * cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

/**
 * Base binding for the dashboard layout; the generated subclass implements setViewModel.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @Bindable
    protected DashboardPresenter viewModel;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView title;


    /**
     * The appName view is stored in the icon field.
     */
    protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView appName
            , LinearLayout container
            , NestedScrollView scrollView, View divider, ImageButton backButton, ImageButton menuButton
            , TextView title) {
        // The parameters do not follow the field declaration order; scrollView, for example, comes
        // third among the views, so subclasses must pass them in this constructor's order.
        super(_bindingComponent, _root, _localFieldCount);

        this.icon = appName;
        this.container = container;
        this.scrollView = scrollView;
        this.divider = divider;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable DashboardPresenter viewModel);


    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Fetches the default component before inflating without one.
        DataBindingUtil.getDefaultComponent();
        // Both overloads share the single inflateInternal call below.
        return inflate(inflater, parent, attachToParent, null);
    }
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
                                                   @Nullable Object bindingComponent) {
        // The cast holds only if the fragment_dashboard layout is a data binding layout for this
        // class.
        return (FragmentDashboardBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_dashboard, parent, attachToParent,
                bindingComponent);
    }
}
