/*
 * Binds a GdprNoticeViewModel to a page with two text views, two buttons and an included
 * navigation bar binding. Nine LiveData values from the model occupy observer slots 0–6, 8 and 9,
 * and slot 7 observes the nav bar binding itself. Each slot's change handler sets its own bit in
 * dirtyFlags, with 0x400 for a new model and 0x800 for a full rebind. executeBindings reads the
 * dirty LiveData, binds the page views, hands the navigation bar and cancel command to
 * navBarBinding, then runs that child's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner pass through to the child as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.onboarding.GdprNoticeViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class NavigationPageBinding extends FragmentGdprNoticeBinding {
    /**
     * Sized for ten binding slots. The include below adds one layout to the root.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Includes the default_nav_bar layout in the root (index 0) and puts its binding at slot
        // 5, which the constructor casts to DefaultNavBarBinding.
        INCLUDES.setIncludes(0, new String[] { "default_nav_bar" }, new int[] { 5 }, new int[] { 2131492938 });
        // The four views found by resource id fill slots 6 to 9, which the constructor casts to
        // Guideline.
        VIEW_IDS.put(2131297815, 6);
        VIEW_IDS.put(2131296449, 7);
        VIEW_IDS.put(2131296998, 8);
        VIEW_IDS.put(2131297442, 9);
    }

    // One bit per observed field, 0x400 for a new view model, 0x800 for a full rebind
    private long dirtyFlags = -1;
    public NavigationPageBinding(
            final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills a 10-element array from the inflated view: tagged views, the included
        // binding at slot 5 and the id-mapped guidelines at 6 to 9.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_IDS));
    }

    private NavigationPageBinding(
            final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] objects) {
        // Array index to field is fixed by the layout. 0 is the root, 1 and 2 are text views, 3
        // and 4 are buttons, and 5 is the nav bar binding.
        super(bindingComponent, view, 10
                , (Guideline) objects[7]
                , (Button) objects[4]
                , (ConstraintLayout) objects[0]
                , (TextView) objects[2]
                , (TextView) objects[1]
                , (Guideline) objects[8]
                , (DefaultNavBarBinding) objects[5]
                , (Button) objects[3]
                , (Guideline) objects[9]
                , (Guideline) objects[6]);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        // Attaches navBarBinding as a child binding. This class also forwards invalidation,
        // pending checks and the lifecycle owner to it itself.
        this.setContainedBinding(this.navBarBinding);
        this.secondaryButton.setTag(null);
        this.setRootTag(view);
        // Schedules the first pass with only 0x800 set, which every field mask in executeBindings
        // contains. It also invalidates navBarBinding.
        this.invalidateAll();
    }

    /**
     * Slot 4 is the cancel command. Bit 0x10 resends it to navBarBinding as its secondary command.
     * Only fieldId 0 counts as a change.
     */
    private boolean onViewModelField4Changed(final androidx.lifecycle.MutableLiveData liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 is the continue button. Bit 0x2 rebinds actionButton from it.
     */
    private boolean onViewModelField1Changed(final androidx.lifecycle.MutableLiveData liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 is the continue command. Bit 0x40 rebinds actionButton's click handler.
     */
    private boolean onViewModelField6Changed(final androidx.lifecycle.MutableLiveData liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is read through getGdprBody. Bit 0x8 rebinds titleText.
     */
    private boolean onViewModelField3Changed(final androidx.lifecycle.MutableLiveData liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 is read through getGdprTitle. Bit 0x1 rebinds detailText.
     */
    private boolean onViewModelField0Changed(final androidx.lifecycle.MutableLiveData liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is the navigation bar value. Bit 0x4 passes it to navBarBinding.
     */
    private boolean onViewModelField2Changed(final androidx.lifecycle.MutableLiveData liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 is the page body view. Bit 0x200 rebinds rootLayout.
     */
    private boolean onViewModelField9Changed(final androidx.lifecycle.MutableLiveData liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 is the privacy policy button. Bit 0x100 rebinds secondaryButton from it.
     */
    private boolean onViewModelField8Changed(final androidx.lifecycle.MutableLiveData liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 is the privacy policy command, and bit 0x20 rebinds secondaryButton's click handler.
     * Observer slots are numbered apart from the view array, so this slot 5 is not the included
     * layout at array index 5.
     */
    private boolean onViewModelField5Changed(final androidx.lifecycle.MutableLiveData liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 observes navBarBinding itself rather than a LiveData. fieldId 0 sets bit 0x80.
     */
    private boolean onViewModelField7Changed(final DefaultNavBarBinding navBarBinding2, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or if navBarBinding still has work, so callers
        // see the state of the whole page.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.navBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 alone is enough because it is part of every field mask in executeBindings. The
            // child is invalidated too, so the included bar rebinds as well.
            this.dirtyFlags = 2048;
        }
        this.navBarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Cases follow the observer slot numbers. Slot 7 gets the nav bar binding, and the others
        // a MutableLiveData.
        switch (localFieldId) {
            case 9: {
                return this.onViewModelField9Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 8: {
                return this.onViewModelField8Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 7: {
                return this.onViewModelField7Changed((DefaultNavBarBinding) object, fieldId);
            }
            case 6: {
                return this.onViewModelField6Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 5: {
                return this.onViewModelField5Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 4: {
                return this.onViewModelField4Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3: {
                return this.onViewModelField3Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return this.onViewModelField2Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return this.onViewModelField1Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 0: {
                return this.onViewModelField0Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding's LiveData observers use the same lifecycle as this
        // page.
        super.setLifecycleOwner(lifecycleOwner);
        this.navBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        // 69 is the only variable id accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false.
        if (69 != variableId) {
            handled = false;
        } else {
            this.setViewModel((GdprNoticeViewModel) variable);
        }
        return handled;
    }

    @Override
    public void setViewModel(final GdprNoticeViewModel viewModel) {
        // The model is stored before 0x400 is set, so the pass that follows reads it. Because
        // 0x400 is in every field mask, all nine LiveData slots are re-registered against the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x400;
        }
        this.notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        Label label = null;
        TextButton textButton = null;
        NavigationBar navigationBar = null;
        long flags = 0;
        Label label3 = null;
        TextButton textButton2 = null;
        com.garmin.android.lib.userinterface.View view = null;
        VMCommandIntf vmCommandIntf = null;
        VMCommandIntf vmCommandIntf2 = null;
        VMCommandIntf cancelCommand = null;
        // Takes and clears the pending bits under the lock. Changes arriving during the pass set
        // fresh bits for another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            dirtyFlags = 0;
        }
        final GdprNoticeViewModel viewModel = this.viewModel;
        // 0xF7F is every bit except 0x80. No value below is read from slot 7, so a change there
        // alone skips the reading phase.
        long relevantFlags = flags & 0xF7F;
        if (relevantFlags != 0) {
            // Each mask is 0xC00 plus one field bit. After invalidateAll (0x800) all nine branches
            // run. If only the privacy policy button changed (0x100), only the 0xD00 branch reads
            // its LiveData.
            if ((flags & 0xC01) != 0) {
                LiveData gdprTitle2 = null;
                if (viewModel != null) {
                    gdprTitle2 = viewModel.getGdprTitle();
                }
                // Re-registering on each pass moves slot 0's observer onto the current model's
                // LiveData. A null model clears the registration and leaves label3 null.
                this.updateLiveDataRegistration(0, gdprTitle2);

                if (gdprTitle2 != null) {
                    label3 = (Label) gdprTitle2.getValue();
                }
            }

            if ((flags & 0xC02) != 0) {
                LiveData gdprTitle3 = null;
                if (viewModel != null) {
                    gdprTitle3 = viewModel.getContinueButton();
                }
                this.updateLiveDataRegistration(1, gdprTitle3);
                if (gdprTitle3 != null) {
                    textButton = (TextButton) gdprTitle3.getValue();
                }
            }

            if ((flags & 0xC04) != 0) {
                LiveData gdprTitle4 = null;
                if (viewModel != null) {
                    gdprTitle4 = viewModel.getAndroidNavBar();
                }
                this.updateLiveDataRegistration(2, gdprTitle4);
                if (gdprTitle4 != null) {
                    navigationBar = (NavigationBar) gdprTitle4.getValue();
                }
            }

            if ((flags & 0xC08) != 0) {
                LiveData gdprTitle5 = null;
                if (viewModel != null) {
                    gdprTitle5 = viewModel.getGdprBody();
                }

                this.updateLiveDataRegistration(3, gdprTitle5);
                if (gdprTitle5 != null) {
                    label = (Label) gdprTitle5.getValue();
                }
            }

            if ((flags & 0xC10) != 0) {
                LiveData cancelCommandData = null;
                if (viewModel != null) {
                    cancelCommandData = viewModel.getCancelCommand();
                }
                this.updateLiveDataRegistration(4, cancelCommandData);
                if (cancelCommandData != null) {
                    cancelCommand = (VMCommandIntf) cancelCommandData.getValue();
                }
            }

            if ((flags & 0xC20) != 0) {
                LiveData privacyPolicyCommandData = null;
                if (viewModel != null) {
                    privacyPolicyCommandData = viewModel.getPrivacyPolicyCommand();
                }
                this.updateLiveDataRegistration(5, privacyPolicyCommandData);
                if (privacyPolicyCommandData != null) {
                    vmCommandIntf = (VMCommandIntf) privacyPolicyCommandData.getValue();
                }
            }

            if ((flags & 0xC40) != 0) {
                LiveData continueCommandData = null;
                if (viewModel != null) {
                    continueCommandData = viewModel.getContinueCommand();
                }
                this.updateLiveDataRegistration(6, continueCommandData);
                if (continueCommandData != null) {
                    vmCommandIntf2 = (VMCommandIntf) continueCommandData.getValue();
                }
            }

            if ((flags & 0xD00) != 0) {
                LiveData gdprTitle6 = null;
                if (viewModel != null) {
                    gdprTitle6 = viewModel.getPrivacyPolicyButton();
                }
                // Registers at slot 8 because slot 7 belongs to the nav bar binding, not to a
                // LiveData.
                this.updateLiveDataRegistration(8, gdprTitle6);
                if (gdprTitle6 != null) {
                    textButton2 = (TextButton) gdprTitle6.getValue();
                }
            }

            if ((flags & 0xE00) != 0) {
                LiveData gdprTitle7 = null;

                if (viewModel != null) {
                    gdprTitle7 = viewModel.getPageBody();
                }

                this.updateLiveDataRegistration(9, gdprTitle7);
                if (gdprTitle7 != null) {
                    view = (com.garmin.android.lib.userinterface.View) gdprTitle7.getValue();
                }
            }
        }
        // Second phase: each view is rebound only when its own field, a new model or a full rebind
        // is flagged.
        if ((flags & 0xC02) != 0) {
            ViewAdapters.bindTextButton(this.actionButton, textButton);
        }
        if ((flags & 0xC40) != 0) {
            CommandAdapters.bindClick(this.actionButton, vmCommandIntf2);
        }
        if ((flags & 0xE00) != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout, view);
        }
        if ((flags & 0xC08) != 0) {
            // titleText is bound from getGdprBody's value (label), and detailText from
            // getGdprTitle's value (label3).
            ViewAdapters.bindLabel(this.titleText, label);
        }
        if ((flags & 0xC01) != 0) {
            ViewAdapters.bindLabel(this.detailText, label3);
        }
        if ((flags & 0xC04) != 0) {
            // The nav bar values are set on the child binding, which applies them when its
            // bindings run at the end of this method.
            this.navBarBinding.setNavigationBar(navigationBar);
        }
        if ((flags & 0xC10) != 0) {
            this.navBarBinding.setSecondaryCommand(cancelCommand);
        }
        if ((flags & 0xD00) != 0) {
            // secondaryButton's button value (slot 8) and click command (slot 5) are bound
            // separately, so either can change without rebinding the other.
            ViewAdapters.bindTextButton(this.secondaryButton, textButton2);
        }
        if ((flags & 0xC20) != 0) {
            CommandAdapters.bindClick(this.secondaryButton, vmCommandIntf);
        }
        // Runs the child's pending bindings after the navigation bar and secondary command were
        // set above, so the included bar shows them in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.navBarBinding);
    }
}
