/*
 * Data-binding glue that pushes a SmartNotificationsViewModel's values into a screen holding a
 * root layout, a title TextView, a RecyclerView and an included nav bar binding. Setters and
 * change callbacks only OR bits into dirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and updates just the views whose bits are set.
 * Bit 1 marks the back command LiveData, 2 the nav bar binding, 4 a new view model and 8 a full
 * invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.SmartNotificationsViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class NavListBinding extends FragmentSmartNotificationsSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with the single
     * rebind bit.
     */
    private long dirtyFlags = -1L;

    
    private final ConstraintLayout rootLayout;

    
    static {
        // Four binding slots: 0 is the root layout, 1 the title, 2 the included nav bar and 3 the
        // list found by view id; the private constructor casts them in that order.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{2}, new int[]{2131492938});
        viewIds = new SparseIntArray();
        viewIds.put(2131297593, 3);
    }


    
    public NavListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    
    private NavListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[1], (RecyclerView) bindings[3], (DefaultNavBarBinding) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // Makes this binding the nav bar's container, so rebind requests from the nav bar are
        // routed through this binding.
        setContainedBinding(this.navBar);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Handles local field 1, the nav bar. Only fieldId 0 sets bit 2; other field ids are reported
     * as not handled.
     */
    private boolean onSummaryChanged(DefaultNavBarBinding dataObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }


    /**
     * Handles local field 0, the back command LiveData. Only fieldId 0 sets bit 1.
     */
    private boolean onTextChanged(MutableLiveData dataObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nav bar counts too, since executeBindings also runs it.
        return this.navBar.hasPendingBindings();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the rebind bit, which both masks in executeBindings() include, so every target is refreshed.
            this.dirtyFlags = 8;
        }
        this.navBar.invalidateAll();
        requestRebind();
    }

    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navBar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onSummaryChanged((DefaultNavBarBinding) object, fieldId);
        }
        return onTextChanged((MutableLiveData) object, fieldId);
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model's variable id is accepted. A value of another type for that id fails
        // the cast.
        if (213 != variableId) {
            return false;
        }
        setViewModel((SmartNotificationsViewModel) variable);
        return true;
    }


    @Override
    public void setViewModel(SmartNotificationsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags2;

        NavigationBar androidNavBar15 = null;
        com.garmin.android.lib.userinterface.View descriptionBackground2 = null;
        Label descriptionLabel8 = null;
        com.garmin.android.lib.userinterface.View backgroundColor4 = null;
        VMCommandIntf vMCommandIntf = null;

        // Reading and clearing the flags in one locked step means a change arriving during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SmartNotificationsViewModel viewModel2 = this.viewModel;

        // Mask 13 is bits 1, 4 and 8, so the back command is refetched when its LiveData fires,
        // the view model changes, or everything is invalidated. Re-registering slot 0 moves
        // observation to the current view model's LiveData. With a null view model, the command is
        // null.
        if ((dirtyFlags2 & 13) != 0) {
            LiveData backCommandData2 = viewModel2 != null ? viewModel2.getBackCommandLiveData() : null;
            updateLiveDataRegistration(0, backCommandData2);

            vMCommandIntf = backCommandData2 != null ? (VMCommandIntf) backCommandData2.getValue() : null;
            // Mask 12 is bits 4 and 8. A change to the back command alone leaves these values
            // null, and they are not applied below.
            if ((dirtyFlags2 & 12) != 0 && viewModel2 != null) {
                androidNavBar15 = viewModel2.getAndroidNavBar();
                descriptionBackground2 = viewModel2.getDescriptionBackground();
                descriptionLabel8 = viewModel2.getDescriptionLabel();
                backgroundColor4 = viewModel2.getBackgroundColor();
            }
        }

        if ((dirtyFlags2 & 12) != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout, backgroundColor4);
            ViewAdapters.bindViewPlain(this.titleView, descriptionBackground2);
            ViewAdapters.bindLabel(this.titleView, descriptionLabel8);
            this.navBar.setNavigationBar(androidNavBar15);
        }
        if ((dirtyFlags2 & 13) != 0) {
            this.navBar.setPrimaryCommand(vMCommandIntf);
        }
        // The included binding is executed on every pass, so its own pending changes are flushed
        // even when none of this binding's bits are set.
        ViewDataBinding.executeBindingsOn(this.navBar);
    }
}
