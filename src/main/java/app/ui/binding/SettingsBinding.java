/*
 * Declares the abstract data binding for the fragment_incident_messaging_configuration layout. It
 * holds public references to that layout's views, including a nested navigation bar binding and a
 * custom scroll view, plus one bindable IncidentMessagingViewModel variable. The inflate overloads
 * route through ViewDataBinding.inflateInternal, which builds the concrete subclass; that subclass
 * supplies the views to the protected constructor and implements the variable setter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.IncidentMessagingViewModel;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.userinterface.widget.ColoredScrollbarScrollView;

/**
 * Only the view fields and settingsViewModel are declared here; change tracking and
 * executeBindings belong to the ViewDataBinding superclass and the generated subclass.
 */
public abstract class SettingsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final EditText inputField;
    /**
     * Binding of the included navigation bar layout, reached as an object rather than a View.
     */
    @NonNull
    public final NavBarNoRhsBinding header;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ColoredScrollbarScrollView scrollView;
    @NonNull
    public final Button submitButton;

    // variables
    @Bindable
    protected IncidentMessagingViewModel settingsViewModel;

    /**
     * Parameter names mostly match the fields, but navbarNoRhsBinding is stored as header and
     * buttonBar as footerLayout. The assignments run in a different order from the parameters,
     * which has no effect because each one is independent.
     */
    protected SettingsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , @NonNull final Button cancelButton
            , @NonNull final Button saveButton
            , @NonNull final FrameLayout containerFrame
            , @NonNull final TextView titleText
            , @NonNull final TextView subtitleText
            , @NonNull final androidx.recyclerview.widget.RecyclerView itemList
            , @NonNull final TextView emptyText
            , @NonNull final androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , @NonNull final TextView hintText
            , @NonNull final EditText inputField
            , @NonNull final NavBarNoRhsBinding navbarNoRhsBinding
            , @NonNull final TextView errorText
            , @NonNull final LinearLayout buttonBar
            , @NonNull final ColoredScrollbarScrollView scrollView
            , @NonNull final Button submitButton
    ) {
        // _localFieldCount sizes the superclass's table of observed fields for the subclass to
        // register into.
        super(_bindingComponent, _root, _localFieldCount);
        // views
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.containerFrame = containerFrame;
        this.titleText = titleText;
        this.itemList = itemList;
        this.header = navbarNoRhsBinding;
        this.cancelButton = cancelButton;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.footerLayout = buttonBar;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.saveButton = saveButton;
        this.hintText = hintText;
        this.inputField = inputField;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull final LayoutInflater inflater,
                                          @Nullable final ViewGroup root,
                                          final boolean attach) {
        // the default component is looked up, but the binding is inflated without one
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attach, null);
    }

    /**
     * The layout id is fixed, so every SettingsBinding made here inflates
     * fragment_incident_messaging_configuration; the cast throws ClassCastException if that
     * layout's generated binding is not a SettingsBinding subclass.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull final LayoutInflater inflater,
                                          @Nullable final ViewGroup root,
                                          final boolean attach,
                                          @Nullable final Object component) {
        return (SettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_incident_messaging_configuration, root, attach, component);
    }

    /**
     * Null is allowed per the annotation; storing the value and updating the views is left to the
     * subclass.
     */
    public abstract void setSettingsViewModel(@Nullable final IncidentMessagingViewModel viewModel);
}
