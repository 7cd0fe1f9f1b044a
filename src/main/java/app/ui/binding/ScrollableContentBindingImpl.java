/*
 * Binds a RecyclerViewModel to a layout with a background image, an action button, title and
 * subtitle text, and two constraint layouts sharing one background. The layout also has an
 * included nav-bar binding and a recycler view found by id. Setting the model sets bit 0x100, and
 * executeBindings then reads seven LiveData sources and registers them as local fields 0 to 6,
 * whose callbacks set bits 0x1 to 0x40. The values go to adapters or to the nav-bar binding, and
 * one command is read from the model without being observed. The nav-bar binding is invalidated,
 * checked and given the lifecycle owner with this one, and is executed at the end of every pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.CommandBindingAdapters;
import app.bindingadapters.ViewBindingAdapters;
import app.normetro.RecyclerViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class ScrollableContentBindingImpl extends FragmentProductTourMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eight binding slots: the root at 0, the included default_nav_bar at slot 6,
        // and the id-located recycler at slot 7. Slots 1 to 5 hold the views whose tags the
        // constructor clears.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"default_nav_bar"},
            new int[] {6},
            new int[] {app.R.layout.default_nav_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297821, 7);
    }
    // one bit per observed value; the top bit requests a full rebind
    private  long mDirtyFlags = -1L;

    public ScrollableContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScrollableContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed fields, indexes 0 to 7; index 7 is the included nav bar, handled by
        // onChangeNavBar.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (app.ui.binding.DefaultNavBarBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.garmin.android.lib.userinterface.widget.ColoredScrollbarRecyclerView) bindings[7]
            );
        this.backgroundImage.setTag(null);
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.titleView.setTag(null);
        // Makes this binding the nav bar's container, so the nav bar's rebind requests are handled
        // through this binding.
        setContainedBinding(this.toolbar);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nav bar's pending work counts here because this binding runs it through
        // executeBindingsOn.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies in every mask in executeBindings, so one pass redoes every read,
                // registration and adapter call.
                mDirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bits: 0x1 to 0x40 for fields 0 to 6, 0x80 nav bar, 0x100 viewModel, 0x200 full rebind.
        // Each callback sets its bit and returns true only for fieldId 0; other field ids and
        // unknown indexes return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((MutableLiveData<Label>) object, fieldId);
            case 1 :
                return onChangeVmSubtitle((MutableLiveData<com.garmin.android.lib.userinterface.ImageView>) object, fieldId);
            case 2 :
                return onChangeVmCommand((LiveData<VMCommandIntf>) object, fieldId);
            case 3 :
                return onChangeVmVisible((MutableLiveData<TextButton>) object, fieldId);
            case 4 :
                return onChangeVmLoading((MutableLiveData<NavigationBar>) object, fieldId);
            case 5 :
                return onChangeVmHint((MutableLiveData<Label>) object, fieldId);
            case 6 :
                return onChangeVmError((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 7 :
                return onChangeNavBar((app.ui.binding.DefaultNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(MutableLiveData<Label> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubtitle(MutableLiveData<com.garmin.android.lib.userinterface.ImageView> VmSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommand(LiveData<VMCommandIntf> VmCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisible(MutableLiveData<TextButton> VmVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(MutableLiveData<NavigationBar> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHint(MutableLiveData<Label> VmHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmError(MutableLiveData<com.garmin.android.lib.userinterface.View> VmError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavBar(app.ui.binding.DefaultNavBarBinding NavBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 must equal the id used in notifyPropertyChanged(BR.viewModel) below.
        if (BR.viewModel == variableId) {
            setViewModel((RecyclerViewModel) variable);
        }
        else {
            // Any other id returns false and leaves viewModel unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecyclerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every read mask, so swapping the model re-reads and re-registers all
            // seven sources and re-reads the tour command. A null model passes null to every
            // adapter and setter below.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Example: a new value in the model's description-label LiveData fires field 5, so
        // dirtyFlags is 0x20. Only the 0x320 block reads it, and only bindLabel on subtitleView
        // runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerViewModel vm = viewModel;
        Label vmTitleValue = null;
        com.garmin.android.lib.userinterface.ImageView vmImageValue = null;
        VMCommandIntf vmCommandValue = null;
        TextButton vmButtonValue = null;
        NavigationBar vmNavigationBarValue = null;
        Label vmSubtitleValue = null;
        com.garmin.android.lib.userinterface.View vmBackgroundValue = null;
        VMCommandIntf vmPrimaryCommand = null;

        // 0x37f is every bit except 0x80, so a change reported only by the nav bar does no reads
        // here and goes straight to executeBindingsOn.
        if ((dirtyFlags & 0x37fL) != 0) {

            // 0x301 is 0x1 (title changed) plus 0x100 (new model) plus 0x200 (full rebind). The
            // blocks that follow use the same shape with their own bit.
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData vmTitle = null;
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitleLabel();
                }
                // Points field 0 at the current model's LiveData, replacing any earlier source.
                // With null, field 0 observes nothing and the title value stays null.
                updateLiveDataRegistration(0, vmTitle);
                if (vmTitle != null) {
                    vmTitleValue = (Label) vmTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData vmImage = null;
                if (vm != null) {
                    // read vm.image
                    vmImage = vm.getHeadsetImage();
                }
                updateLiveDataRegistration(1, vmImage);
                if (vmImage != null) {
                    vmImageValue = (com.garmin.android.lib.userinterface.ImageView) vmImage.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData vmCommand = null;
                if (vm != null) {
                    // read vm.command
                    vmCommand = vm.getFinishTourCommand();
                }
                updateLiveDataRegistration(2, vmCommand);
                if (vmCommand != null) {
                    vmCommandValue = (VMCommandIntf) vmCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData vmButton = null;
                if (vm != null) {
                    // read vm.button
                    vmButton = vm.getFinishTourButton();
                }
                updateLiveDataRegistration(3, vmButton);
                if (vmButton != null) {
                    vmButtonValue = (TextButton) vmButton.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData vmNavigationBar = null;
                if (vm != null) {
                    // read vm.navigationBar
                    vmNavigationBar = vm.getAndroidNavBar();
                }
                updateLiveDataRegistration(4, vmNavigationBar);
                if (vmNavigationBar != null) {
                    vmNavigationBarValue = (NavigationBar) vmNavigationBar.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData vmSubtitle = null;
                if (vm != null) {
                    // read vm.subtitle
                    vmSubtitle = vm.getDescriptionLabel();
                }
                updateLiveDataRegistration(5, vmSubtitle);
                if (vmSubtitle != null) {
                    vmSubtitleValue = (Label) vmSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData vmBackground = null;
                if (vm != null) {
                    // read vm.background
                    vmBackground = vm.getPageBackground();
                }
                updateLiveDataRegistration(6, vmBackground);
                if (vmBackground != null) {
                    vmBackgroundValue = (com.garmin.android.lib.userinterface.View) vmBackground.getValue();
                }
            }
            // The tour command is not registered as LiveData. It refreshes only when the model is
            // replaced or all bindings are invalidated.
            if ((dirtyFlags & 0x300L) != 0) {
                if (vm != null) {
                    // read vm.primaryCommand
                    vmPrimaryCommand = vm.getTourCommand();
                }
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {
            ViewBindingAdapters.bindImage(this.backgroundImage, vmImageValue);
        }
        // The actionButton's two steps are gated separately, 0x8 for its text button and 0x4 for
        // its command, so a new command alone does not rerun bindTextButton.
        if ((dirtyFlags & 0x308L) != 0) {
            ViewBindingAdapters.bindTextButton(this.actionButton, vmButtonValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            CommandBindingAdapters.bindCommand(this.actionButton, vmCommandValue);
        }
        // One background value drives both constraint layouts, so they receive the same value in
        // every pass.
        if ((dirtyFlags & 0x340L) != 0) {
            ViewBindingAdapters.bindBackground(this.contentLayout, vmBackgroundValue);
            ViewBindingAdapters.bindBackground(this.headerLayout, vmBackgroundValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            ViewBindingAdapters.bindLabel(this.subtitleView, vmSubtitleValue);
        }
        // These setters only mark the nav bar's bits. Its views change when executeBindingsOn runs
        // at the end.
        if ((dirtyFlags & 0x310L) != 0) {
            this.toolbar.setNavigationBar(vmNavigationBarValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.toolbar.setPrimaryCommand(vmPrimaryCommand);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ViewBindingAdapters.bindLabel(this.titleView, vmTitleValue);
        }
        // Runs after the two setters above, so the nav bar applies this pass's values right away.
        executeBindingsOn(toolbar);
    }

}
