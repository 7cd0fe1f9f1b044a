/*
 * Binds a settings view model's five LiveData values onto an icon image, the root layout's page
 * background and an included default_nav_bar binding. That header receives the navigation bar plus
 * a primary command and a secondary command. Each observed value owns one low bit of dirtyFlags;
 * setViewModel adds 0x40 and invalidateAll sets 0x80. executeBindings takes and clears the flags
 * under the lock, reads and re-subscribes only the LiveData whose masks are hit, writes those
 * values, then flushes the include. The recycler view is only located here, never bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.settings.SettingsViewModel;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.VMCommandIntf;

public class NavBarListBinding extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    private final ConstraintLayout rootLayout;
    // One bit per observed field, 0x40 for the view model and 0x80 for a full rebind.
    private long dirtyFlags = -1L;

    public NavBarListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Four slots: 0 is the root, 1 the icon image, 2 the include and 3 the view with id
        // recyclerView.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, includedLayouts, viewIds));
    }

    private NavBarListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView, @NonNull Object[] bindings) {
        // There are six observable slots, ids 0 to 5, matching the onFieldChange cases; each cast
        // follows the slot numbers set in the static tables.
        super(bindingComponent, rootView, 6, (ImageView) bindings[1], (DefaultNavBarBinding) bindings[2], (RecyclerView) bindings[3]);
        // Both tagged views have their binding tag cleared once mapBindings has found them.
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.includedHeader);
        this.setRootTag(rootView);
        // Queues the first full bind.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first, then the include's pending
        // state outside it.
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
            // 0x80 is part of every mask in executeBindings, so this single bit refreshes every
            // value and re-registers every observer.
            this.dirtyFlags = 128L;
        }

        this.includedHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the registration slots in executeBindings: 0 is the right-hand button
        // command, 1 the background image, 2 the back command, 3 the page background and 5 the
        // navigation bar, while 4 receives the nav-bar binding itself. Returning true lets the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeIconModel((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeListModel((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeDetailModel((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeHeaderModel((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeNavBarModel((DefaultNavBarBinding) object, fieldId);
            case 5:
                return this.onChangeStatusModel((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the include's LiveData observers share the same lifecycle.
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // 215 is the only variable id accepted. setViewModel notifies with the same literal, so
        // the two values must stay equal.
        if (215 == variableId) {
            this.setViewModel((SettingsViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every mask, so a new view model re-reads and re-registers all five
            // LiveData.
            this.dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshotting and clearing together means a change that arrives mid-bind leaves its
            // bit set for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        com.garmin.android.lib.userinterface.ImageView image = null;
        com.garmin.android.lib.userinterface.View pageBackground = null;
        VMCommandIntf backCommand = null;
        com.garmin.android.lib.userinterface.NavigationBar navigationBar = null;
        VMCommandIntf rightHandButtonCommand = null;
        SettingsViewModel viewModel = this.viewModel;
        // 0xEF is the union of the five LiveData bits 0x01, 0x02, 0x04, 0x08 and 0x20 with 0x40
        // and 0x80. For example, a back-command change sets 0x04; only 0xC4 contains that bit, so
        // only the back command is read and only setPrimaryCommand runs.
        if ((flags & 239L) != 0L) {
            if ((flags & 193L) != 0L) {
                LiveData rightHandButtonData = null;
                if (viewModel != null) {
                    rightHandButtonData = viewModel.getRightHandButtonLiveData();
                }

                // With a null view model this drops slot 0's observer and leaves the command null,
                // and the header then receives null as its secondary command.
                this.updateLiveDataRegistration(0, rightHandButtonData);
                if (rightHandButtonData != null) {
                    rightHandButtonCommand = (VMCommandIntf) rightHandButtonData.getValue();
                }
            }

            if ((flags & 194L) != 0L) {
                LiveData imageData = null;
                if (viewModel != null) {
                    imageData = viewModel.getBackgroundImageLiveData();
                }

                // The background image registers in slot 1, so its dirty bit is 0x02 and its mask
                // is 0xC2.
                this.updateLiveDataRegistration(1, imageData);
                if (imageData != null) {
                    image = (com.garmin.android.lib.userinterface.ImageView) imageData.getValue();
                }
            }

            if ((flags & 196L) != 0L) {
                LiveData backCommandData = null;
                if (viewModel != null) {
                    backCommandData = viewModel.getBackCommandLiveData();
                }

                this.updateLiveDataRegistration(2, backCommandData);
                if (backCommandData != null) {
                    backCommand = (VMCommandIntf) backCommandData.getValue();
                }
            }

            if ((flags & 200L) != 0L) {
                LiveData backgroundData = null;
                if (viewModel != null) {
                    backgroundData = viewModel.getPageBackgroundLiveData();
                }

                this.updateLiveDataRegistration(3, backgroundData);
                if (backgroundData != null) {
                    pageBackground = (com.garmin.android.lib.userinterface.View) backgroundData.getValue();
                }
            }

            if ((flags & 224L) != 0L) {
                LiveData navBarData = null;
                if (viewModel != null) {
                    navBarData = viewModel.getNavBarLiveData();
                }

                // The navigation bar registers in slot 5 because slot 4 belongs to the nav-bar
                // binding in onFieldChange, so its bit is 0x20 and its mask is 0xE0.
                this.updateLiveDataRegistration(5, navBarData);
                if (navBarData != null) {
                    navigationBar = (com.garmin.android.lib.userinterface.NavigationBar) navBarData.getValue();
                }
            }
        }

        if ((flags & 194L) != 0L) {
            // Each write is guarded by the same mask as its read, so a value whose read was
            // skipped in this pass is never written as null.
            ViewAdapters.bindImage(this.iconImage, image);
        }

        if ((flags & 200L) != 0L) {
            ViewAdapters.bindViewPlain(this.rootLayout, pageBackground);
        }

        if ((flags & 224L) != 0L) {
            this.includedHeader.setNavigationBar(navigationBar);
        }

        // The back command becomes the header's primary command.
        if ((flags & 196L) != 0L) {
            this.includedHeader.setPrimaryCommand(backCommand);
        }

        // The right-hand button command becomes the header's secondary command.
        if ((flags & 193L) != 0L) {
            this.includedHeader.setSecondaryCommand(rightHandButtonCommand);
        }

        // Flushes the include's pending bindings in this same pass.
        executeBindingsOn(this.includedHeader);
    }

    private boolean onChangeIconModel(MutableLiveData liveData, int fieldId) {
        // Only field id 0, the whole-value change, is recorded; other ids return false and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeListModel(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDetailModel(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeHeaderModel(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeNavBarModel(DefaultNavBarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Records a change to the nav-bar binding; hasPendingBindings reports any nonzero
                // flag as pending.
                this.dirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeStatusModel(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    static {
        // Table size 4 matches the count given to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The default_nav_bar include goes into slot 2, matching the DefaultNavBarBinding cast in the
        // constructor.
        includedLayouts.setIncludes(0, new String[] { "default_nav_bar" }, new int[] { 2 }, new int[] { R.layout.default_nav_bar });
        viewIds = new SparseIntArray();
        // recyclerView is found by id into slot 3, which the constructor casts to RecyclerView.
        viewIds.put(R.id.recyclerView, 3);
    }
}
