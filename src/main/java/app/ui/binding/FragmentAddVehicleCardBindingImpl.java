/*
 * Keeps an add-vehicle dashboard card in step with nine LiveData sources on a DashboardPresenter:
 * a title, a description, a visibility flag, an icon, a background, two button models and two
 * click commands. Each source is registered under a slot number from 0 to 8, and a change to slot
 * n reaches onFieldChange, which ORs bit 1 << n into mDirtyFlags. setViewModel and invalidateAll
 * set the higher bits 512 and 1024, which every mask includes. executeBindings takes the flags
 * under the lock, re-reads and re-registers only the matching sources, and then writes only the
 * affected views.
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
import androidx.lifecycle.LiveData;

import app.bindingadapters.ViewBinder;
import app.bindingadapters.ViewListeners;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Data-binding implementation for the dashboard card layout: maps each view model LiveData to one
 * dirty bit and rebinds only the views whose bits are set.
 */
public class FragmentAddVehicleCardBindingImpl extends DashboardCardBinding {

    /**
     * With no included layouts, mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The value is the slot in the bindings array from mapBindings; slots 7 and 8 are the two
        // guidelines passed last to the superclass.
        sViewsWithIds.put(R.id.description_start, 7);
        sViewsWithIds.put(R.id.description_end, 8);
    }

    // One bit per observed LiveData field, then the view model (512) and a full rebind (1024)
    private long mDirtyFlags = -1L;

    /**
     * This is the root ConstraintLayout from slot 0; the visibility source shows or hides it.
     */
    private final ConstraintLayout mboundView0;

    public FragmentAddVehicleCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine binding slots: root at 0, six tagged views at 1 to 6, and the two guidelines at 7
        // and 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentAddVehicleCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must match the order in which mapBindings fills the array, so
        // reordering these casts swaps views.
        super(bindingComponent, root, 9, (View) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2], (Button) bindings[5], (Button) bindings[6], (Guideline) bindings[7], (Guideline) bindings[8]);
        // Clearing the tags stops these views from being matched again as binding targets after
        // mapping.
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be fetched from the root view.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings reads every LiveData and registers
        // every observer.
        invalidateAll();
    }

    /**
     * Only fieldId 0, a change to the whole LiveData value, marks this field dirty; any other id
     * is ignored and reported as not handled.
     */
    private boolean onViewChanged(LiveData<com.garmin.android.lib.userinterface.View> liveData, int fieldId) {
        // Called through onFieldChange for slot 5, the background source. Bit 32 then matches only
        // the 1568 mask, so the next pass re-reads the background and rebinds the divider alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 1 is the card visibility source. Bit 2 matches only the 1538 mask, which re-reads the
     * Boolean and updates the root's visibility.
     */
    private boolean onVisibilityChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 8 is the description label; bit 256 matches 1792 and rebinds titleText.
     */
    private boolean onSecondLabelChanged(LiveData<Label> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 4 is the icon image; bit 16 matches 1552 and rebinds iconImage.
     */
    private boolean onIconChanged(LiveData<com.garmin.android.lib.userinterface.ImageView> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 7 is the launch command; bit 128 matches 1664 and rebinds the primary button's click.
     */
    private boolean onSecondCommandChanged(LiveData<VMCommandIntf> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 2 is the launch button model; bit 4 matches 1540 and rebinds primaryButton's text
     * button.
     */
    private boolean onButtonChanged(LiveData<TextButton> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3 is the maybe-later button model; bit 8 matches 1544 and rebinds secondaryButton's
     * text button.
     */
    private boolean onSecondaryButtonChanged(LiveData<TextButton> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 6 is the dismiss command source, bit 64.
     */
    private boolean onCommandChanged(LiveData<VMCommandIntf> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 0 is the title label; bit 1 matches 1537 and rebinds subtitleText.
     */
    private boolean onLabelChanged(LiveData<Label> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * True whenever any bit is set, including the initial -1 before the first bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After executeBindings clears the flags, this stays false until a source, the view
            // model or invalidateAll sets a bit again.
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 alone is enough because every mask tested in executeBindings includes 1024.
            this.mDirtyFlags = 1024;
        }
        // This queues a pass rather than binding at once; several invalidations before that pass
        // runs are merged by the OR into mDirtyFlags.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, so case n must map to
        // the handler that sets bit 1 << n.
        switch (localFieldId) {
            case 0:
                // Each cast to raw LiveData is unchecked; object is whatever executeBindings
                // registered under that slot.
                return onLabelChanged((LiveData) object, fieldId);
            case 1:
                return onVisibilityChanged((LiveData) object, fieldId);
            case 2:
                return onButtonChanged((LiveData) object, fieldId);
            case 3:
                return onSecondaryButtonChanged((LiveData) object, fieldId);
            case 4:
                return onIconChanged((LiveData) object, fieldId);
            case 5:
                return onViewChanged((LiveData) object, fieldId);
            case 6:
                return onCommandChanged((LiveData) object, fieldId);
            case 7:
                return onSecondCommandChanged((LiveData) object, fieldId);
            case 8:
                return onSecondLabelChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 216 is the generated id of the viewModel variable; other ids return false so the caller
        // knows the variable is not used here.
        if (BR.viewModel != variableId) {
            return false;
        }
        // A value of another type throws ClassCastException here. Null is accepted, and the next
        // pass then drops all nine registrations and binds nulls.
        setViewModel((DashboardPresenter) variable);
        return true;
    }

    @Override
    public void setViewModel(DashboardPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 512 is included in every field mask, so a new view model re-reads all nine
            // LiveData fields.
            this.mDirtyFlags |= 512;
        }
        // Listeners on this binding hear of the change before the pass that reads from the new
        // model is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Label label;
        int viewGONE;
        Label label2;
        TextButton textButton;
        TextButton textButton2;
        com.garmin.android.lib.userinterface.ImageView imageView2;
        VMCommandIntf vMCommandIntf;
        VMCommandIntf vMCommandIntf2;
        com.garmin.android.lib.userinterface.View view;
        // Every local below is assigned on every path, because each block either reads its source
        // or sets null.
        synchronized (this) {
            // Reads and clears the flags in one synchronized step, so a change that arrives during
            // binding sets fresh bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read once into a local, so all nine sources in one pass come from the same
        // presenter even if setViewModel runs meanwhile.
        DashboardPresenter viewModel2 = this.viewModel;
        // 2047 covers bits 0 to 10. With none of them set, there is nothing to read and every
        // local keeps its default.
        if ((2047 & dirtyFlags) != 0) {
            // 1537 = 1024 + 512 + 1: a full rebind, a new view model, or a change to the title
            // label.
            if ((dirtyFlags & 1537) != 0) {
                // A null view model gives a null source, which still goes through registration so
                // that slot 0 is cleared.
                LiveData<Label> addVehicleTitleLabel = viewModel2 != null ? viewModel2.getAddVehicleTitleLabel() : null;
                // Registering with null drops the old observer on slot 0, so a removed view model
                // stops delivering updates here.
                updateLiveDataRegistration(0, addVehicleTitleLabel);
                if (addVehicleTitleLabel != null) {
                    label = addVehicleTitleLabel.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            if ((dirtyFlags & 1538) != 0) {
                LiveData<Boolean> addVehicleCardVisible = viewModel2 != null ? viewModel2.getAddVehicleCardVisible() : null;
                updateLiveDataRegistration(1, addVehicleCardVisible);
                // Example: a source holding true leads to bit 4096 and VISIBLE; a null source, or
                // a source holding null, leads to bit 2048 and GONE.
                Boolean value = addVehicleCardVisible != null ? addVehicleCardVisible.getValue() : null;
                // A null or missing Boolean unboxes to false, which hides the card.
                boolean safeUnbox = safeUnbox(value);
                if ((dirtyFlags & 1538) != 0) {
                    // Bits 2048 and 4096 record which visibility branch was chosen; they are local
                    // to this pass and never stored back into mDirtyFlags.
                    dirtyFlags |= safeUnbox ? 4096 : 2048;
                }
                if (!safeUnbox) {
                    // 8 and 0 are View.GONE and View.VISIBLE.
                    viewGONE = 8;
                } else {
                    viewGONE = 0;
                }
            } else {
                viewGONE = 0;
            }
            // Each later block repeats the same steps for its own slot: fetch the source from the
            // model or use null, re-register it under the slot number, then read its current
            // value. Its mask is 1536 plus the slot's bit, so 1540 is slot 2 and 1792 is slot 8.
            if ((dirtyFlags & 1540) != 0) {
                LiveData<TextButton> addVehicleLaunchButton = viewModel2 != null ? viewModel2.getAddVehicleLaunchButton() : null;
                updateLiveDataRegistration(2, addVehicleLaunchButton);
                if (addVehicleLaunchButton != null) {
                    textButton2 = addVehicleLaunchButton.getValue();
                } else {
                    textButton2 = null;
                }
            } else {
                textButton2 = null;
            }
            if ((dirtyFlags & 1544) != 0) {
                LiveData<TextButton> addVehicleMaybeLaterButton = viewModel2 != null ? viewModel2.getAddVehicleMaybeLaterButton() : null;
                updateLiveDataRegistration(3, addVehicleMaybeLaterButton);
                if (addVehicleMaybeLaterButton != null) {
                    textButton = addVehicleMaybeLaterButton.getValue();
                } else {
                    textButton = null;
                }
            } else {
                textButton = null;
            }
            if ((dirtyFlags & 1552) != 0) {
                LiveData<com.garmin.android.lib.userinterface.ImageView> addVehicleIconImage = viewModel2 != null ? viewModel2.getAddVehicleIconImage() : null;
                updateLiveDataRegistration(4, addVehicleIconImage);
                if (addVehicleIconImage != null) {
                    imageView2 = addVehicleIconImage.getValue();
                } else {
                    imageView2 = null;
                }
            } else {
                imageView2 = null;
            }
            if ((dirtyFlags & 1568) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> addVehicleBackground = viewModel2 != null ? viewModel2.getAddVehicleBackground() : null;
                updateLiveDataRegistration(5, addVehicleBackground);
                if (addVehicleBackground != null) {
                    view = addVehicleBackground.getValue();
                } else {
                    view = null;
                }
            } else {
                view = null;
            }
            if ((dirtyFlags & 1600) != 0) {
                LiveData<VMCommandIntf> addVehicleDismissCommand = viewModel2 != null ? viewModel2.getAddVehicleDismissCommand() : null;
                updateLiveDataRegistration(6, addVehicleDismissCommand);
                if (addVehicleDismissCommand != null) {
                    vMCommandIntf2 = addVehicleDismissCommand.getValue();
                } else {
                    vMCommandIntf2 = null;
                }
            } else {
                vMCommandIntf2 = null;
            }
            if ((dirtyFlags & 1664) != 0) {
                LiveData<VMCommandIntf> addVehicleLaunchCommand = viewModel2 != null ? viewModel2.getAddVehicleLaunchCommand() : null;
                updateLiveDataRegistration(7, addVehicleLaunchCommand);
                if (addVehicleLaunchCommand != null) {
                    vMCommandIntf = addVehicleLaunchCommand.getValue();
                } else {
                    vMCommandIntf = null;
                }
            } else {
                vMCommandIntf = null;
            }
            if ((dirtyFlags & 1792) != 0) {
                LiveData<Label> addVehicleDescriptionLabel = viewModel2 != null ? viewModel2.getAddVehicleDescriptionLabel() : null;
                updateLiveDataRegistration(8, addVehicleDescriptionLabel);
                if (addVehicleDescriptionLabel != null) {
                    label2 = addVehicleDescriptionLabel.getValue();
                } else {
                    label2 = null;
                }
            } else {
                label2 = null;
            }
        } else {
            // Only reached when none of bits 0 to 10 is set. Every view mask below then fails too,
            // so these nulls are never written.
            label2 = null;
            label = null;
            viewGONE = 0;
            view = null;
            textButton2 = null;
            imageView2 = null;
            vMCommandIntf = null;
            textButton = null;
            vMCommandIntf2 = null;
        }
        // Each view is written only when its field's bit, 512 or 1024 is set. For example, a
        // change to the dismiss command sets 64, matches only 1600 = 1024 + 512 + 64, and rebinds
        // only the secondary button's click.
        if ((dirtyFlags & 1568) != 0) {
            // Views are written only after all reads, so every value comes from the same snapshot
            // of the model; a null is still passed on to the binder.
            ViewBinder.bindViewPlain(this.divider, view);
        }
        if ((dirtyFlags & 1792) != 0) {
            // The description label goes to titleText and the title label to subtitleText; this is
            // the field-to-view mapping as written.
            ViewBinder.bindLabel(this.titleText, label2);
        }
        if ((dirtyFlags & 1537) != 0) {
            ViewBinder.bindLabel(this.subtitleText, label);
        }
        if ((dirtyFlags & 1552) != 0) {
            ViewBinder.bindImage(this.iconImage, imageView2);
        }
        if ((dirtyFlags & 1540) != 0) {
            // The primary button takes its text from the launch button source (slot 2) and its
            // click from the launch command (slot 7). The two use separate masks, so a command
            // change leaves the text alone.
            ViewBinder.bindTextButton(this.primaryButton, textButton2);
        }
        if ((dirtyFlags & 1664) != 0) {
            ViewListeners.bindClick(this.primaryButton, vMCommandIntf);
        }
        if ((dirtyFlags & 1544) != 0) {
            // The secondary button pairs the maybe-later model (slot 3) with the dismiss command
            // (slot 6).
            ViewBinder.bindTextButton(this.secondaryButton, textButton);
        }
        if ((1600 & dirtyFlags) != 0) {
            ViewListeners.bindClick(this.secondaryButton, vMCommandIntf2);
        }
        if ((dirtyFlags & 1538) != 0) {
            // The visibility applies to the root layout, so the whole card is hidden or shown.
            this.mboundView0.setVisibility(viewGONE);
        }
    }
}
