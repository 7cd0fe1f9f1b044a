package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.locale.WebViewModel;

import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds the web page layout and its included navigation bar to a {@link WebViewModel}.
 */
public class WebPageBinding extends ActivityWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Four binding slots in all: the root layout at 0, the included nav bar at 1, and the two
        // id-mapped views at 2 and 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The root layout (index 0) includes default_nav_bar, whose binding lands in slot 1 of the
        // bindings array.
        includes.setIncludes(0,
        new String[] {"default_nav_bar"},
        new int[] {1},
        new int[] {R.layout.default_nav_bar});
        // These ids have no binding expressions; they are mapped only so the views can be reached
        // through the bindings array.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.progress_placeholder, 2);
        viewIds.put(R.id.progress, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set so the binding counts as dirty until invalidateAll narrows it to
     * the full-refresh bit.
     */
    private long dirtyFlags = -1L;

    public WebPageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private WebPageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Three local observable fields: nav bar data (0), the nav bar binding (1) and command
        // data (2), matching onFieldChange.
        super(bindingComponent, root, 3, (ProgressBar) bindings[3], (DefaultNavBarBinding) bindings[1], (WebView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the included nav bar binding share this binding's lifecycle and rebind scheduling.
        setContainedBinding(this.navBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Ensures that all binding expressions are reevaluated as needed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit; every mask checked in executeBindings includes it, so
            // all expressions are re-evaluated.
            this.dirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        navBar.invalidateAll();
        requestRebind();
    }

    /**
     * @return true if this binding or the included navigation bar binding has pending updates; false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included nav bar also counts, since it is executed from this
        // binding's executeBindings.
        if (this.navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Updates a field related to a changed variable.
     *
     * @param localFieldId the local index of the observed field.
     * @param object  the observable containing the field.
     * @param fieldId the Observable ID in {@code BR} associated with the changed field.
     *
     * @return {@code true} if the field change requires the binding to be rebound.
     */
    @Override
    protected boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        // Ids not listed here are not observed by this binding and never trigger a rebind.
        switch(localFieldId) {
            case 0 :
                return onChangeNavigationBarData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeNavigationBarBinding((DefaultNavBarBinding) object, fieldId);
            case 2 :
                return onChangeCommandData((MutableLiveData) object, fieldId);
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock so changes flagged during execution are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final WebViewModel variableViewModel = this.viewModel;
        VMCommandIntf viewModelCommandDataGetValue = null;
        NavigationBar navigationBar = null;
        // 0x1d combines the masks of both branches below; 0x2 (nav bar binding changed) alone
        // needs no view model reads.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 is nav bar data changed (0x1), view model replaced (0x8) or full refresh
            // (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData navigationBarData = null;
                if (variableViewModel != null) {
                    navigationBarData = variableViewModel.getNavBarData();
                }
                // Re-registering moves the observer to the current LiveData; a null source drops
                // the old observation.
                updateLiveDataRegistration(0, navigationBarData);
                if (navigationBarData != null) {
                    navigationBar = (NavigationBar) navigationBarData.getValue();
                }
            }
            // 0x1c is command data changed (0x4), view model replaced (0x8) or full refresh
            // (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData commandData = null;
                if (variableViewModel != null) {
                    commandData = variableViewModel.getCommandData();
                }
                updateLiveDataRegistration(2, commandData);
                if (commandData != null) {
                    viewModelCommandDataGetValue = (VMCommandIntf) commandData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Passes null when the view model or its data is missing, clearing the nav bar.
            this.navBar.setNavigationBar(navigationBar);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.navBar.setPrimaryCommand(viewModelCommandDataGetValue);
        }
        // Runs the included binding's pending work after its variables have been set above.
        executeBindingsOn(this.navBar);
    }

    /**
     * Called on the observable appropriate when the field Object Model changes. This is used
     * to determine if a field should update in the case in which several fields share a 
     * callback.
     */
    private boolean onChangeNavigationBarData(final MutableLiveData localFieldData, final int localFieldId) {
        switch(localFieldId) {
            // Only the whole-object notification marks the field dirty; other field ids are
            // ignored.
            case BR._all: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Called on the observable appropriate when the field Object Model changes. This is used
     * to determine if a field should update in the case in which several fields share a 
     * callback.
     */
    private boolean onChangeNavigationBarBinding(final DefaultNavBarBinding localFieldData, final int localFieldId) {
        switch(localFieldId) {
            case BR._all: {
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Called on the observable appropriate when the field Object Model changes. This is used
     * to determine if a field should update in the case in which several fields share a 
     * callback.
     */
    private boolean onChangeCommandData(final MutableLiveData localFieldData, final int localFieldId) {
        switch(localFieldId) {
            case BR._all: {
                synchronized(this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Set a variable Object Model in the binding to a value.
     *
     * @param variableId The variable id in BR that identifies the variable to change.
     * @param variableValue The variable value to set.
     * @return true if the input variable ID is present in the binding and successfully set it to the input value.
     *
     * @throws ClassCastException If the input value is an incompatible type with the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        switch (variableId) {
            // 21 is the BR id of viewModel, and notifyPropertyChanged below uses the same id.
            case 21: {
                setViewModel((WebViewModel) variableValue);
                break;
            }
            default : {
               variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included nav bar needs the same owner to observe its own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        this.navBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets the binding variable value.
     *
     * @param viewModel The variable value to set.
     */
    @Override
    public void setViewModel(@Nullable final WebViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 re-reads both LiveData sources from the new view model on the next pass.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

}
