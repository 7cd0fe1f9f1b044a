/*
 * Binds a detail screen to a NavDetailViewModel. It observes five LiveData values and an included
 * navigation-bar binding, and writes their values into an icon, title, subtitle, container and the
 * nav bar. Change callbacks and setters only set bits in dirtyFlags under the instance lock and
 * request a rebind. executeBindings then takes the flags, re-reads just the LiveData the bits
 * select, and applies only those views before running the nav bar's own pending bindings.
 * Lifecycle owner, invalidation and pending-binding checks are all passed on to the contained nav
 * bar, so the two bindings stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.R;
import app.normetro.NavDetailViewModel;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class NavDetailBinding extends FragmentProductTourPhoneCallsBinding {
    /**
     * Seven view slots are built by mapBindings: indexes 0 to 3 are tagged views, 4 is the
     * included nav bar, and 5 and 6 are the guidelines listed below.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewsWithIds;

    // Bits 0-5: observed fields (bit 4 is the included nav bar), bit 6: view model, bit 7: full rebind.
    private long dirtyFlags;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this the included nav bar could not observe LiveData against the same lifecycle.
        this.navBar.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // The nav bar layout is included under root index 0 and lands in bindings slot 4, which
        // the constructor casts to DefaultNavBarBinding.
        includedLayouts.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{4}, new int[]{R.layout.default_nav_bar});
        SparseIntArray sparseArray = new SparseIntArray();
        viewsWithIds = sparseArray;
        sparseArray.put(R.id.guideline2, 5);
        viewsWithIds.put(R.id.guideline5, 6);
    }

    public NavDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the seven-slot array that the private constructor
        // casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    
    private NavDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed-field slots are reserved, matching localFieldIds 0 to 5 in onFieldChange
        // and the registrations in executeBindings.
        super(bindingComponent, root, 6, (ImageView) bindings[1], (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (Guideline) bindings[5], (DefaultNavBarBinding) bindings[4], (Guideline) bindings[6]);
        this.dirtyFlags = -1;
        // Clearing the layout tags that mapBindings used for lookup leaves the views' tag field
        // free.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        // Registers the nav bar as a child, so that its changes reach onFieldChange as
        // localFieldId 4.
        setContainedBinding(this.navBar);
        setRootTag(root);
        // This replaces the -1 set above with only the full-rebind bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the lock because callbacks may set them from another
            // thread.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId == 0) {
            return onBarChanged((MutableLiveData) observable, fieldId);
        }
        if (localFieldId == 1) {
            return onTitleChanged((MutableLiveData) observable, fieldId);
        }
        if (localFieldId == 2) {
            return onLabelChanged((MutableLiveData) observable, fieldId);
        }
        if (localFieldId == 3) {
            return onStatusChanged((MutableLiveData) observable, fieldId);
        }
        if (localFieldId == 4) {
            return onNavigationBarChanged((DefaultNavBarBinding) observable, fieldId);
        }
        if (localFieldId != 5) {
            return false;
        }
        return onDetailChanged((MutableLiveData) observable, fieldId);
    }
    
    private boolean onNavigationBarChanged(DefaultNavBarBinding observable, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the binding dirty. Other
        // property ids return false and trigger no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 is outside every mask in executeBindings, so a nav bar change alone only leads
            // to executeBindingsOn for the nav bar.
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onStatusChanged(MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onTitleChanged(MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 selects the description label that executeBindings writes into subtitle.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onBarChanged(MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onDetailChanged(MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onLabelChanged(MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 (value 4) selects the phone calls image that is written into icon.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is plain assignment rather than OR, because the full-rebind bit already covers
            // every other bit.
            this.dirtyFlags = 128;
        }
        this.navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows
        // it was not handled.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((NavDetailViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable NavDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 appears in every mask, so a new view model re-reads and re-registers all five
            // LiveData and the dismiss command.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // The flags are taken and zeroed in one locked step, so any change that arrives during
            // binding sets fresh bits and brings another pass. For example, if only the title
            // LiveData fires, the flags are 2: 239&2 is nonzero, 194&2 re-reads the description
            // label and rebinds subtitle, and every other branch is skipped.
            this.dirtyFlags = 0;
        }
        NavDetailViewModel vm = this.viewModel;
        com.garmin.android.lib.userinterface.View view = null;
        NavigationBar navBar2;
        Label label2;
        com.garmin.android.lib.userinterface.ImageView imageView;
        Label label;
        VMCommandIntf vMCommandIntf;
        // 239 covers bits 0 to 3 and 5 to 7, leaving out the nav-bar bit 4.
        if ((239 & dirtyFlags2) != 0) {
            if ((dirtyFlags2 & 193) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getNavBar();
                } else {
                    liveData = null;
                }
                // Registering null when the view model or its LiveData is absent stops observation
                // of the previous LiveData in slot 0.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    navBar2 = (NavigationBar) liveData.getValue();
                } else {
                    navBar2 = null;
                }
            } else {
                navBar2 = null;
            }
            if ((194 & dirtyFlags2) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getDescriptionLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    label2 = (Label) liveData.getValue();
                } else {
                    label2 = null;
                }
            } else {
                label2 = null;
            }
            if ((196 & dirtyFlags2) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getPhoneCallsImage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    imageView = (com.garmin.android.lib.userinterface.ImageView) liveData.getValue();
                } else {
                    imageView = null;
                }
            } else {
                imageView = null;
            }
            if ((200 & dirtyFlags2) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getMainInfoLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    label = (Label) liveData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            // The dismiss command is plain, not LiveData, so it is re-read only when the view
            // model or full-rebind bit is set (192).
            vMCommandIntf = (dirtyFlags2 & 192) != 0 && vm != null ? vm.getDismissCommand() : null;
            if ((224 & dirtyFlags2) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getPageBackground();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    // view is declared null and keeps that value if the page-background LiveData
                    // is null.
                    view = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                }
            }
        } else {
            view = null;
            navBar2 = null;
            label2 = null;
            imageView = null;
            label = null;
            vMCommandIntf = null;
        }
        if ((196 & dirtyFlags2) != 0) {
            ViewAdapters.bindImage(this.icon, imageView);
        }
        if ((200 & dirtyFlags2) != 0) {
            ViewAdapters.bindLabel(this.title, label);
        }
        if ((224 & dirtyFlags2) != 0) {
            ViewAdapters.bindViewPlain(this.container, view);
        }
        if ((194 & dirtyFlags2) != 0) {
            ViewAdapters.bindLabel(this.subtitle, label2);
        }
        if ((193 & dirtyFlags2) != 0) {
            this.navBar.setNavigationBar(navBar2);
        }
        if ((dirtyFlags2 & 192) != 0) {
            this.navBar.setPrimaryCommand(vMCommandIntf);
        }
        // This runs on every pass so that pending changes inside the nav bar are applied even when
        // no bit of this binding was set.
        ViewDataBinding.executeBindingsOn(this.navBar);
    }
}
