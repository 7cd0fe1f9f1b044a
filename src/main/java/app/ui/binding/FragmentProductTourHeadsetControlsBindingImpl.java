/*
 * Binds a NavBarViewModel to a side-bar layout made of three text buttons with click commands, a
 * title label, a background view, an image and an included nav bar binding. It tracks eleven
 * observables: ten LiveData values from the view model under local field ids 0 to 6 and 8 to 10,
 * and the included binding under id 7. Each change handler sets bit 1 << id; setCommand sets 0x800
 * and invalidateAll sets 0x1000. executeBindings swaps out the flags under the lock, re-reads the
 * matching groups, pushes the values into the views and flushes the included binding last.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import app.normetro.NavBarViewModel;

/**
 * Bits 0x1 to 0x400 of the dirty mask belong to local field ids 0 to 10, 0x800 to a new view model
 * and 0x1000 to a full invalidate.
 */
public class FragmentProductTourHeadsetControlsBindingImpl extends SideBarBinding {
    /**
     * The size 9 matches the view count passed to mapBindings. Only layout index 0, the root,
     * contains an include.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray viewIds;

    static {
        // the default nav bar layout is included at binding index 6
        includes.setIncludes(0, new String[] {"default_nav_bar"},
                new int[] {6},
                new int[] {R.layout.default_nav_bar});
        // These two views are found by resource id rather than by binding tag, and get the fixed
        // indices 7 and 8 in the bindings array.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.screenBackground, 7);
        viewIds.put(R.id.sidebar_bracket, 8);
    }

    /**
     * Starts as all ones so the first check reports pending bindings before any variable is set;
     * the constructor then narrows it to the full-invalidate bit through invalidateAll.
     */
    private long dirtyFlags = -1;

    public FragmentProductTourHeadsetControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine views are mapped: indices 0 to 5 are tagged views, 6 is the included nav bar, and 7
        // and 8 are the guidelines from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private FragmentProductTourHeadsetControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable local fields, ids 0 to 10, that are handled in
        // onFieldChange.
        super(bindingComponent, root, 11
                , (Button) bindings[3]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (Guideline) bindings[7]
                , (DefaultNavBarBinding) bindings[6]
                , (Button) bindings[5]
                , (Guideline) bindings[8]
                , (Button) bindings[4]
        );
        // Clears the layout tags on the views found by tag. The views found by id and the included
        // nav bar are not touched here.
        this.actionButton.setTag(null);
        this.closeButton.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        // Registers the included binding so that its changes reach this binding as local field id
        // 7.
        setContainedBinding(contentPanel);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        setRootTag(root);
        // invalidateAll also invalidates contentPanel, so it must run only after the super
        // constructor has assigned that field.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts both this binding's flags and those of the included nav bar binding,
        // since either one means the views are stale.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is asked after this binding's lock has been released.
        if (contentPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assignment overwrites the flags with 0x1000 instead of OR-ing them in,
                // because the 0x1000 bit alone already selects every group in executeBindings.
                dirtyFlags = 0x1000L;
        }
        // The included binding is invalidated as well, so a full refresh also rebuilds the nav
        // bar.
        contentPanel.invalidateAll();
        // Requested after contentPanel is invalidated. The closing executeBindingsOn call then
        // rebinds both in the same pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 216 is the id under which the command variable is exposed; any other id is reported as
        // not set by returning false.
        if (BR.viewModel == variableId) {
            setCommand((NavBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the given view model in viewModel, which executeBindings copies at the start of each
     * pass.
     */
    @Override
    public void setCommand(NavBarViewModel Command) {
        this.viewModel = Command;
        synchronized(this) {
            // 0x800 marks a new view model, which makes executeBindings re-fetch every LiveData
            // from it and re-register the listeners.
            dirtyFlags |= 0x800L;
        }
        // Listeners on BR.viewModel are told at once, while the views only change when the posted
        // rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner, or the LiveData it observes would not deliver
        // updates.
        contentPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes by the id given to updateLiveDataRegistration, or to setContainedBinding for 7. Ids
     * 5, 8 and 9 are cast to LiveData and the others to MutableLiveData, so each cast must match
     * what is registered under that id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryButtonLiveData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeTitleLiveData((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewLiveData((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeSecondaryButtonLiveData((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeNavBarLiveData((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeCommandLiveData((LiveData) object, fieldId);
            case 6 :
                return onChangeTertiaryButtonLiveData((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeNavBarBinding((DefaultNavBarBinding) object, fieldId);
            case 8 :
                return onChangeCommandLiveDataNext((LiveData) object, fieldId);
            case 9 :
                return onChangeCommandLiveDataAlt((LiveData) object, fieldId);
            case 10 :
                return onChangeImageViewLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimaryButtonLiveData(MutableLiveData primaryButtonLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; changes to a single property
        // of the value are not tracked here.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1, the title, sets 0x2; every handler follows the same rule of bit 1 << localFieldId.
     */
    private boolean onChangeTitleLiveData(MutableLiveData titleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewLiveData(MutableLiveData viewLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryButtonLiveData(MutableLiveData secondaryButtonLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavBarLiveData(MutableLiveData navBarLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommandLiveData(LiveData commandLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTertiaryButtonLiveData(MutableLiveData tertiaryButtonLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 is the included binding, bit 0x80. That bit lies outside 0x1f7f and every group
     * mask, so on its own it only leads to the closing executeBindingsOn call.
     */
    private boolean onChangeNavBarBinding(DefaultNavBarBinding navBarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommandLiveDataNext(LiveData commandLiveDataNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommandLiveDataAlt(LiveData commandLiveDataAlt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 gives 0x400, the highest field bit, because 0x800 and 0x1000 are kept for the view
     * model and the full invalidate.
     */
    private boolean onChangeImageViewLiveData(MutableLiveData imageViewLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after setCommand with a new view model, dirtyFlags is 0x800. 0x800 & 0x1f7f is
     * nonzero and every group mask contains 0x800, so all ten LiveData are fetched, re-registered
     * and bound, getCommand is read, and contentPanel is flushed.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so any change reported while the
        // bindings run sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied once, so every group in this pass reads from the same view model even if
        // setCommand runs meanwhile.
        NavBarViewModel vm = this.viewModel;
        // Every value starts at null, so a missing view model or LiveData leaves null for the
        // adapters.
        com.garmin.android.lib.userinterface.ImageView imageViewLiveDataValue = null;
        TextButton primaryButtonLiveDataValue = null;
        Label titleLiveDataValue = null;
        com.garmin.android.lib.userinterface.View viewLiveDataValue = null;
        TextButton secondaryButtonLiveDataValue = null;
        NavigationBar navBarLiveDataValue = null;
        VMCommandIntf commandLiveDataValue = null;
        TextButton tertiaryButtonLiveDataValue = null;
        VMCommandIntf commandLiveDataNextValue = null;
        VMCommandIntf commandLiveDataAltValue = null;
        VMCommandIntf navBarCommand = null;

        // a change of the included nav bar binding alone (0x80) reads no values
        if ((dirtyFlags & 0x1f7fL) != 0) {
            // Every group tests its own bit plus 0x1800, so replacing the view model or a full
            // invalidate re-reads all sources. For example, 0x1801 covers the primary button: bit
            // 0x1, plus the view model bit 0x800, plus the full-invalidate bit 0x1000.
            if ((dirtyFlags & 0x1801L) != 0) {
                // The LiveData locals are typed, so getValue needs no cast here.
                LiveData<TextButton> primaryButtonLiveData = null;
                if (vm != null) {
                    primaryButtonLiveData = vm.getPlayOrPauseButton();
                }
                // This runs even when vm is null, so the listener on the old LiveData for slot 0
                // is replaced by nothing and that slot stops reporting changes.
                updateLiveDataRegistration(0, primaryButtonLiveData);
                if (primaryButtonLiveData != null) {
                    primaryButtonLiveDataValue = primaryButtonLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData<Label> titleLiveData = null;
                if (vm != null) {
                    titleLiveData = vm.getInfoLabel();
                }
                updateLiveDataRegistration(1, titleLiveData);
                if (titleLiveData != null) {
                    titleLiveDataValue = titleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> viewLiveData = null;
                if (vm != null) {
                    viewLiveData = vm.getPageBackground();
                }
                updateLiveDataRegistration(2, viewLiveData);
                if (viewLiveData != null) {
                    viewLiveDataValue = viewLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData<TextButton> secondaryButtonLiveData = null;
                if (vm != null) {
                    secondaryButtonLiveData = vm.getSkipTracksButton();
                }
                updateLiveDataRegistration(3, secondaryButtonLiveData);
                if (secondaryButtonLiveData != null) {
                    secondaryButtonLiveDataValue = secondaryButtonLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData<NavigationBar> navBarLiveData = null;
                if (vm != null) {
                    navBarLiveData = vm.getNavBarLabel();
                }
                updateLiveDataRegistration(4, navBarLiveData);
                if (navBarLiveData != null) {
                    navBarLiveDataValue = navBarLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData<VMCommandIntf> commandLiveData = null;
                if (vm != null) {
                    commandLiveData = vm.getSkipTracksCommandLive();
                }
                updateLiveDataRegistration(5, commandLiveData);
                if (commandLiveData != null) {
                    commandLiveDataValue = commandLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData<TextButton> tertiaryButtonLiveData = null;
                if (vm != null) {
                    tertiaryButtonLiveData = vm.getAdjustVolumeButton();
                }
                updateLiveDataRegistration(6, tertiaryButtonLiveData);
                if (tertiaryButtonLiveData != null) {
                    tertiaryButtonLiveDataValue = tertiaryButtonLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                LiveData<VMCommandIntf> commandLiveDataNext = null;
                if (vm != null) {
                    commandLiveDataNext = vm.getPlayOrPauseCommandLive();
                }
                // Slot 7 is taken by setContainedBinding for the included binding, so this command
                // uses slot 8, bit 0x100.
                updateLiveDataRegistration(8, commandLiveDataNext);
                if (commandLiveDataNext != null) {
                    commandLiveDataNextValue = commandLiveDataNext.getValue();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData<VMCommandIntf> commandLiveDataAlt = null;
                if (vm != null) {
                    commandLiveDataAlt = vm.getAdjustVolumeCommandLive();
                }
                updateLiveDataRegistration(9, commandLiveDataAlt);
                if (commandLiveDataAlt != null) {
                    commandLiveDataAltValue = commandLiveDataAlt.getValue();
                }
            }
            // The nav bar command is a plain getter with no LiveData and no local field id, so it
            // is only read again when the view model changes or everything is invalidated.
            if ((dirtyFlags & 0x1800L) != 0 && vm != null) {
                navBarCommand = vm.getCommand();
            }
            // The image uses local field id 10, so its mask is 0x400 | 0x1800 = 0x1c00. Each id
            // used in updateLiveDataRegistration must match the case in onFieldChange and the bit
            // tested here.
            if ((dirtyFlags & 0x1c00L) != 0) {
                LiveData<com.garmin.android.lib.userinterface.ImageView> imageViewLiveData = null;
                if (vm != null) {
                    imageViewLiveData = vm.getDeviceImage();
                }
                updateLiveDataRegistration(10, imageViewLiveData);
                if (imageViewLiveData != null) {
                    imageViewLiveDataValue = imageViewLiveData.getValue();
                }
            }
        }

        // Values left null, because vm or its LiveData is null, are still passed to the adapters,
        // so the views are rebound with null rather than keeping their old content.
        if ((dirtyFlags & 0x1801L) != 0) {
            ViewAdapters.bindTextButton(this.actionButton, primaryButtonLiveDataValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // actionButton gets its text from getPlayOrPauseButton under bit 0x1 and its click
            // from getPlayOrPauseCommandLive under bit 0x100.
            CommandAdapters.bindCommand(this.actionButton, commandLiveDataNextValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // closeButton receives the device image through bindImageView, under field bit 0x400.
            ViewAdapters.bindImageView(this.closeButton, imageViewLiveDataValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // The container receives the page background from getPageBackground, under bit 0x4.
            ViewAdapters.bindView(this.container, viewLiveDataValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ViewAdapters.bindLabel(this.titleText, titleLiveDataValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // The navigation bar and primary command are set on contentPanel as variables. The
            // included binding applies them when executeBindingsOn runs it below.
            this.contentPanel.setNavigationBar(navBarLiveDataValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Only 0x1800 triggers this call, because getCommand has no field bit of its own.
            this.contentPanel.setPrimaryCommand(navBarCommand);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            ViewAdapters.bindTextButton(this.secondaryButton, secondaryButtonLiveDataValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // secondaryButton gets its text from getSkipTracksButton under bit 0x8 and its click
            // from getSkipTracksCommandLive under bit 0x20.
            CommandAdapters.bindCommand(this.secondaryButton, commandLiveDataValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            ViewAdapters.bindTextButton(this.tertiaryButton, tertiaryButtonLiveDataValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // tertiaryButton gets its text from getAdjustVolumeButton under bit 0x40 and its click
            // from getAdjustVolumeCommandLive under bit 0x200.
            CommandAdapters.bindCommand(this.tertiaryButton, commandLiveDataAltValue);
        }
        // The included nav bar binding is flushed last, after its navigation bar and command have
        // been set above, so it binds with the new values in this same pass.
        executeBindingsOn(this.contentPanel);
    }
}
