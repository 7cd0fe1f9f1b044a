/*
 * Binds a view model's back command, navigation bar and page background onto a root layout and an
 * included default_nav_bar binding. Each observed value owns one low bit of dirtyFlags, set by its
 * onChange handler; setViewModel adds 0x10 and invalidateAll sets 0x20. executeBindings takes and
 * clears those bits under the object lock, then refreshes only the parts whose masks they hit.
 * Each refresh also re-registers the LiveData observer for its slot, so a new or null view model
 * swaps or drops the old subscriptions. The included header is handed its values and flushed in
 * the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.R;
import app.ui.binding.ViewAdapters;
import app.vault.VaultOverviewViewModel;

import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class NavBarFrameBinding extends FramedContentBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    private final ConstraintLayout rootLayout;
    // One bit per observed field, 0x10 for the view model and 0x20 for a full rebind.
    private long dirtyFlags = -1L;

    public NavBarFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings fills a three-slot array using the static tables below: slot 0 holds the
        // root, slot 1 the include and slot 2 the view with id frameContent.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, includedLayouts, viewIds));
    }

    private NavBarFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView, @NonNull Object[] bindings) {
        // The 4 is the number of observable slots, ids 0 to 3, that onFieldChange and
        // updateLiveDataRegistration index into. The casts rely on the slot numbers fixed in the
        // static block.
        super(bindingComponent, rootView, 4, (DefaultNavBarBinding) bindings[1], (FrameLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the binding tag that mapBindings used to find the root, which frees the view's tag
        // afterwards.
        this.rootLayout.setTag(null);
        // Registers the include as a contained binding, so its rebind requests are routed through
        // this binding.
        this.setContainedBinding(this.includedHeader);
        this.setRootTag(rootView);
        // Schedules the first full bind; no value reaches the views until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are read under the lock, and the include is asked afterwards,
        // outside the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.includedHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than OR-ed because 0x20 is part of every mask in
            // executeBindings, so this bit alone refreshes everything. For example, 0x20 & 0x31 is
            // nonzero, so the back command is refreshed.
            this.dirtyFlags = 32L;
        }

        this.includedHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slots used in executeBindings: 0 is the back command, 1 the
        // navigation bar and 3 the page background, while 2 receives the nav-bar binding itself.
        // Returning true lets the data binding base class mark this binding dirty and schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeHeaderModel((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeFooterModel((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeNavBarModel((DefaultNavBarBinding) object, fieldId);
            case 3:
                return this.onChangeTitleModel((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include so that its own LiveData observers follow the same
        // lifecycle.
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Only the viewModel variable is accepted here; any other id returns false, telling the
        // caller the variable was not applied.
        if (BR.viewModel == variableId) {
            this.setViewModel((VaultOverviewViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable VaultOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every mask, so a new view model re-reads all three values and
            // re-registers all three observers.
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // binding sets fresh bits for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        VMCommandIntf backCommand = null;
        com.garmin.android.lib.userinterface.NavigationBar navigationBar = null;
        com.garmin.android.lib.userinterface.View pageBackground = null;
        VaultOverviewViewModel viewModel = this.viewModel;
        // 0x3B is the union of the inner masks, and each inner mask pairs one LiveData bit with
        // 0x30. For example, a navigation-bar change sets 0x02, and only 0x32 matches, so only the
        // nav bar is read and applied.
        if ((flags & 59L) != 0L) {
            if ((flags & 49L) != 0L) {
                LiveData backCommandData = null;
                if (viewModel != null) {
                    backCommandData = viewModel.getBackCommand();
                }

                // Moves slot 0's observer to the current LiveData, or removes it when the view
                // model is null; in that case the command stays null and null is passed to the
                // header.
                this.updateLiveDataRegistration(0, backCommandData);
                if (backCommandData != null) {
                    backCommand = (VMCommandIntf) backCommandData.getValue();
                }
            }

            if ((flags & 50L) != 0L) {
                LiveData navBarData = null;
                if (viewModel != null) {
                    navBarData = viewModel.getNavBar();
                }

                this.updateLiveDataRegistration(1, navBarData);
                if (navBarData != null) {
                    navigationBar = (NavigationBar) navBarData.getValue();
                }
            }

            if ((flags & 56L) != 0L) {
                LiveData backgroundData = null;
                if (viewModel != null) {
                    backgroundData = viewModel.getPageBackground();
                }

                this.updateLiveDataRegistration(3, backgroundData);
                if (backgroundData != null) {
                    pageBackground = (com.garmin.android.lib.userinterface.View) backgroundData.getValue();
                }
            }
        }

        if ((flags & 56L) != 0L) {
            // Each write uses the same mask as its read, so a local that is still null only
            // because its read was skipped is never written.
            ViewAdapters.bindViewPlain(this.rootLayout, pageBackground);
        }

        if ((flags & 50L) != 0L) {
            this.includedHeader.setNavigationBar(navigationBar);
        }

        if ((flags & 49L) != 0L) {
            this.includedHeader.setPrimaryCommand(backCommand);
        }

        // Runs the include's pending bindings now, so the header values set above take effect in
        // this same pass.
        executeBindingsOn(this.includedHeader);
    }

    private boolean onChangeHeaderModel(MutableLiveData liveData, int fieldId) {
        // Field id 0 is the whole-value notification; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFooterModel(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeNavBarModel(DefaultNavBarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTitleModel(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    static {
        // Table size 3 matches the count given to mapBindings. The include occupies slot 1 under
        // the root in slot 0, and frameContent maps to slot 2, which the constructor casts to
        // FrameLayout.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] { "default_nav_bar" }, new int[] { 1 }, new int[] { R.layout.default_nav_bar });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.frameContent, 2);
    }
}
