/*
 * Holds the views of the network list layout as final fields, together with the two handler
 * variables that feed them, and inflates that layout through ViewDataBinding.inflateInternal.
 * inflate returns an instance of the concrete subclass. Callers then pass handlers through
 * setSectionHandler and setItemHandler, which store them in the protected fields that the subclass
 * reads when it binds. The getters only read those fields back, so they return null until a setter
 * has run.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.onboarding.WifiCommonViewModel;
import app.onboarding.WifiConnectionsNetworksViewModel;

/**
 * Base binding for the list screen; the concrete subclass supplies the handler setters and
 * executeBindings.
 */
public abstract class FragmentWifiConnectionsNetworksBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout cLayout;
    @NonNull
    public final View divider;
    /**
     * guideline3, guideline8 and linearLayout are found by id only; the subclass never writes data
     * to them.
     */
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline8;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final Button listcnaprimaryBtn;
    @NonNull
    public final RecyclerView networksList;
    @NonNull
    public final TextView networksStatusText;
    /**
     * Written by setItemHandler in the subclass and read once per bind pass; while it is null,
     * every view fed from it receives null.
     */
    @Bindable
    protected WifiConnectionsNetworksViewModel itemHandler;
    /**
     * Written by setSectionHandler; it feeds the nav bar model, the nav bar command, the page
     * background on cLayout and the label on wifiSubtitle.
     */
    @Bindable
    protected WifiCommonViewModel sectionHandler;
    @NonNull
    public final ProgressBar wifiProgressWheel;
    /**
     * A child binding rather than a View; the subclass forwards the lifecycle owner, invalidation,
     * pending-state checks and bind passes to it.
     */
    @NonNull
    public final DefaultNavBarBinding wifiStatusNavBar;
    @NonNull
    public final TextView wifiSubtitle;
    @NonNull
    public final TextView wifiTitle;

    /**
     * The argument order follows the generated subclass, not the field order; each view is stored
     * in its matching field.
     */
    protected FragmentWifiConnectionsNetworksBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton2, ProgressBar progressBar, TextView textView, TextView textView2, Guideline guideline, DefaultNavBarBinding navBarBinding2, TextView textView3, View view, RecyclerView recyclerView, LinearLayout linearLayout, Button button, Guideline guideline2, ConstraintLayout constraintLayout) {
        // _localFieldCount sizes the table of observed values; the subclass passes 13, which
        // matches observer slots 0 to 12 in its onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton2;
        this.wifiProgressWheel = progressBar;
        this.wifiTitle = textView;
        this.wifiSubtitle = textView2;
        this.guideline3 = guideline;
        this.wifiStatusNavBar = navBarBinding2;
        this.networksStatusText = textView3;
        this.divider = view;
        this.networksList = recyclerView;
        this.linearLayout = linearLayout;
        this.listcnaprimaryBtn = button;
        this.guideline8 = guideline2;
        this.cLayout = constraintLayout;
    }

    /**
     * Uses the default DataBindingComponent; the deprecated overload allows an explicit component.
     */
    @NonNull
    public static FragmentWifiConnectionsNetworksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWifiConnectionsNetworksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if list_screen is a data-binding layout whose generated class
        // extends this type.
        return (FragmentWifiConnectionsNetworksBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wifi_connections_networks, root, attachToRoot, component);
    }

    /**
     * Setting a handler is expected to schedule a rebind in the subclass.
     */
    public abstract void setSectionHandler(@Nullable WifiCommonViewModel sectionHandler);

    /**
     * Passing null clears the handler; on the next bind every LiveData slot it fed is
     * re-registered with null and its views receive null.
     */
    public abstract void setItemHandler(@Nullable WifiConnectionsNetworksViewModel itemHandler);

    @Nullable
    public WifiConnectionsNetworksViewModel getItemHandler() {
        // Returns the stored field as is; reading it neither registers observers nor schedules a
        // bind.
        return itemHandler;
    }

    @Nullable
    public WifiCommonViewModel getSectionHandler() {
        return sectionHandler;
    }
}
