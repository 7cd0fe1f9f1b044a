/*
 * Concrete binding for a settings container that hosts an included default nav bar and a fragment
 * host frame, driven by a settings view model. Setting the model, or a change in either LiveData
 * it observes, sets a bit in dirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the object lock, pushes only the affected values into the toolbar binding, and
 * then runs it. Bits: 1 navigation bar, 2 primary command, 4 nav bar binding, 8 model, 16 full
 * invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garmin.android.apps.gecko.settings.VaultSettingsViewModel;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class NavBarContainerBinding extends SettingsPanelBinding {

    /**
     * Index 0 includes default_nav_bar at slot 1, and fragment_host is mapped to slot 2, so
     * mapBindings returns an array of three with the root at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 16.
     */
    private long dirtyFlags = -1L;

    static {
        includes.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{1}, new int[]{R.layout.default_nav_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_host, 2);
    }

    public NavBarContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private NavBarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,(DefaultNavBarBinding) bindings[1],
                (FrameLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setContainedBinding registers the toolbar as a child of this binding, and setRootTag
        // ties the root view to this binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 16 alone falls in all three masks in
            // executeBindings, so the next pass rereads both LiveData values and resets both
            // toolbar values.
            this.dirtyFlags = 16L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field ids match the slots passed to updateLiveDataRegistration. Each
                // handler marks its bit only for fieldId 0, and a false return requests no rebind.
                return onFirstLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onSecondLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onNavBarChanged((DefaultNavBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFirstLiveDataChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onSecondLiveDataChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onNavBarChanged(DefaultNavBarBinding navBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and any other id returns false; a value of the wrong type
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setSettings((VaultSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettings(VaultSettingsViewModel settings) {
        this.settingsState = settings;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags together under the lock keeps any change that arrives
        // during this pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VaultSettingsViewModel viewModel = this.settingsState;
        NavigationBar navigationBar = null;
        VMCommandIntf CommandObj = null;
        if ((27L & dirtyFlags) != 0L) {
            if ((25L & dirtyFlags) != 0L) {
                androidx.lifecycle.LiveData navigationBar1 = viewModel != null ?
                        viewModel.getNavigationBar() : null;
                // This moves the slot 0 observer to the current model's LiveData, or drops it when
                // either is null, in which case a null bar is pushed.
                updateLiveDataRegistration(0, navigationBar1);
                navigationBar = navigationBar1 != null ?
                        (NavigationBar) navigationBar1.getValue() : null;
            }
            if ((dirtyFlags & 26L) != 0L) {
                androidx.lifecycle.LiveData VMCommand = viewModel != null ?
                        viewModel.getPrimaryCommand() : null;
                updateLiveDataRegistration(1, VMCommand);
                CommandObj = VMCommand != null ? (VMCommandIntf) VMCommand.getValue() : null;
            }
        }
        // With only flag 1 set, masks 27 and 25 match and 26 does not, so only the navigation bar
        // is reread and set. Flag 4 alone matches no mask, so only the toolbar's own bindings run.
        if ((dirtyFlags & 25L) != 0L) {
            this.toolbar.setNavigationBar(navigationBar);
        }
        if ((dirtyFlags & 26L) != 0L) {
            this.toolbar.setPrimaryCommand(CommandObj);
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
