/*
 * Binds five views of a dialog page to seven LiveData properties of a
 * VaultEnableSubscriptionPageViewModel. setViewModel and the per-field change callbacks only set
 * bits in dirtyFlags and ask for a rebind. Later, executeBindings takes and clears those bits,
 * re-reads and re-registers only the LiveData whose masks are hit, and passes the values to
 * ViewAdapters and CommandAdapters. The constructor maps the inflated views into an eight-slot
 * array, hands them to the DialogBinding parent, and ends with invalidateAll so that the first
 * pass binds everything. Every read or write of dirtyFlags happens while holding the lock on this
 * object.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.vault.VaultEnableSubscriptionPageViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Data binding for a dialog page driven by a VaultEnableSubscriptionPageViewModel. Bits 0x1 to
 * 0x40 of dirtyFlags track the seven observed fields, 0x80 tracks the view model, and 0x100 marks
 * a full rebind.
 */
public class FragmentVaultEnableSubscriptionBindingImpl extends DialogBinding {

    /**
     * Null because there are no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Consulted by mapBindings to place views that carry an id but no binding expression.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views with no binding expression still need a slot in the bindings array; the guidelines
        // take slots 6 and 7.
        viewIdMap.put(R.id.centerGuideline, 6);
        viewIdMap.put(R.id.contentGuideline, 7);
    }

    /**
     * The root sits in slot 0 and is not one of the parent constructor's arguments, so it is kept
     * here. executeBindings binds the page background value onto it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set so that the first executeBindings applies every binding before any
     * invalidation arrives.
     */
    private long dirtyFlags = -1L;

    /**
     * Public entry point. The view tree is mapped into the slot array first, and then the private
     * constructor unpacks that array into typed fields.
     */
    public FragmentVaultEnableSubscriptionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots: the root at 0, five bound views at 1 to 5, and the two guidelines at 6 and
        // 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewIdMap));
    }

    /**
     * The slot indices used in the super call must agree with where mapBindings placed each view.
     * A mismatch shows up as a ClassCastException, or as values bound to the wrong view when two
     * slots share a type.
     */
    private FragmentVaultEnableSubscriptionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 7 is the number of local observable fields, one per LiveData registration id 0 to 6
        // used in executeBindings.
        super(bindingComponent, view, 7, (ImageView) bindings[2], (Button) bindings[5], (FrameLayout) bindings[1], (Guideline) bindings[6], (TextView) bindings[3], (Guideline) bindings[7], (TextView) bindings[4]);
        // Tags are cleared so that mapBindings' temporary binding tags do not remain on the views.
        icon.setTag(null);

        actionButton.setTag(null);

        contentFrame.setTag(null);

        messageText.setTag(null);

        // Slot 0 is read only after super returns because the parent does not take the root.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        subtitleText.setTag(null);

        // setRootTag stores this binding on the root view, so the binding can later be found again
        // from that view.
        setRootTag(view);
        // Forces the first full bind through requestRebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Each local holds one value read in this pass. A value stays null unless its mask
        // matches, and in that case the matching write below runs too, so a skipped read never
        // reaches a view.
        long dirtyFlags;
        VMCommandIntf enableClickedCommand1;
        Label secondaryDescription2;
        Label mainDescription2;
        com.garmin.android.lib.userinterface.View imageBackground2;
        TextButton enableButton2;
        com.garmin.android.lib.userinterface.View background10;
        com.garmin.android.lib.userinterface.ImageView pageIcon2;
        VaultEnableSubscriptionPageViewModel viewModel;
        // The flags are copied and cleared under the lock, so a change flagged during the bind
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local after the flags are taken, so every branch in this
        // pass uses the same instance. If setViewModel runs meanwhile, it sets 0x80 again and
        // causes another pass with the new model.
        viewModel = mViewModel;
        enableClickedCommand1 = null;
        secondaryDescription2 = null;
        mainDescription2 = null;
        imageBackground2 = null;
        enableButton2 = null;
        background10 = null;
        pageIcon2 = null;
        // 0x1ff is the union of all nine flag bits. The property reads below run only when at
        // least one bit is set.
        if ((0x1ffL & dirtyFlags) != 0) {

            // Each mask combines one field bit with 0x80 (view model replaced) and 0x100 (full
            // rebind). For example, 0x181 = 0x100 | 0x80 | 0x1.
            if ((0x181L & dirtyFlags) != 0) {

                // Trace of a first bind with no model: dirtyFlags is 0x100, so 0x181 & 0x100 is
                // nonzero and this branch runs. Because viewModel is null, the LiveData is null,
                // registration 0 is cleared, and imageBackground2 stays null for the write below.
                androidx.lifecycle.LiveData __someObservableViewResult1 = viewModel != null ? viewModel.getImageBackground() : null;
                // Registering again every time keeps slot 0 observing the current LiveData. A null
                // value drops the old observer when the view model goes away.
                updateLiveDataRegistration(0, __someObservableViewResult1);


                // The raw LiveData value is cast to the view descriptor type. A value of any other
                // type fails here with a ClassCastException.
                imageBackground2 = __someObservableViewResult1 != null ? (com.garmin.android.lib.userinterface.View) __someObservableViewResult1.getValue() : null;
            }
            if ((0x182L & dirtyFlags) != 0) {

                androidx.lifecycle.LiveData __someObservableViewResult1 = viewModel != null ? viewModel.getEnableButton() : null;
                // Slot 1 carries the button's appearance. Slot 4 below carries the click command
                // for the same actionButton, so the two are read and written independently.
                updateLiveDataRegistration(1, __someObservableViewResult1);


                enableButton2 = __someObservableViewResult1 != null ? (TextButton) __someObservableViewResult1.getValue() : null;
            }
            if ((0x184L & dirtyFlags) != 0) {

                androidx.lifecycle.LiveData __someObservableViewResult1 = viewModel != null ? viewModel.getBackground() : null;
                updateLiveDataRegistration(2, __someObservableViewResult1);


                background10 = __someObservableViewResult1 != null ? (com.garmin.android.lib.userinterface.View) __someObservableViewResult1.getValue() : null;
            }
            if ((0x188L & dirtyFlags) != 0) {

                androidx.lifecycle.LiveData __someObservableViewResult1 = viewModel != null ? viewModel.getSecondaryDescription() : null;
                updateLiveDataRegistration(3, __someObservableViewResult1);


                secondaryDescription2 = __someObservableViewResult1 != null ? (Label) __someObservableViewResult1.getValue() : null;
            }
            if ((0x190L & dirtyFlags) != 0) {

                androidx.lifecycle.LiveData __someObservableViewResult1 = viewModel != null ? viewModel.getEnableClickedCommand() : null;
                // The command is read again on every matching pass, so a newly posted command
                // replaces the listener bound to actionButton below.
                updateLiveDataRegistration(4, __someObservableViewResult1);


                enableClickedCommand1 = __someObservableViewResult1 != null ? (VMCommandIntf) __someObservableViewResult1.getValue() : null;
            }
            if ((0x1a0L & dirtyFlags) != 0) {

                androidx.lifecycle.LiveData __someObservableViewResult1 = viewModel != null ? viewModel.getMainDescription() : null;
                updateLiveDataRegistration(5, __someObservableViewResult1);


                mainDescription2 = __someObservableViewResult1 != null ? (Label) __someObservableViewResult1.getValue() : null;
            }
            if ((0x1c0L & dirtyFlags) != 0) {

                androidx.lifecycle.LiveData __someObservableViewResult1 = viewModel != null ? viewModel.getPageIcon() : null;
                updateLiveDataRegistration(6, __someObservableViewResult1);


                pageIcon2 = __someObservableViewResult1 != null ? (com.garmin.android.lib.userinterface.ImageView) __someObservableViewResult1.getValue() : null;
            }
        }
        // A null view model leaves every value null, so each adapter below receives null and must
        // handle it.
        if ((0x1c0L & dirtyFlags) != 0) {

            // Only the pageIcon bit 0x40, the view model bit and the full-rebind bit reach this
            // write, so changes to other fields never touch the icon.
            ViewAdapters.bindImage(this.icon, pageIcon2);
        }
        // The click command and the button text are both bound to actionButton through independent
        // bits, so either one can update alone.
        if ((0x190L & dirtyFlags) != 0) {

            CommandAdapters.bindClick(this.actionButton, enableClickedCommand1);
        }
        if ((0x182L & dirtyFlags) != 0) {

            ViewAdapters.bindTextButton(this.actionButton, enableButton2);
        }
        if ((0x181L & dirtyFlags) != 0) {

            // contentFrame and rootLayout both go through bindViewPlain but take different
            // LiveData, slot 0 and slot 2. Each one therefore updates on its own bit.
            ViewAdapters.bindViewPlain(this.contentFrame, imageBackground2);
        }
        if ((0x1a0L & dirtyFlags) != 0) {

            // messageText takes mainDescription from slot 5, while subtitleText below takes
            // secondaryDescription from slot 3. Swapping the masks would update the wrong text.
            ViewAdapters.bindLabel(this.messageText, mainDescription2);
        }
        if ((0x184L & dirtyFlags) != 0) {

            // bindViewPlain is applied to the root layout as well, so background10 styles the
            // whole page.
            ViewAdapters.bindViewPlain(this.rootLayout, background10);
        }
        // The last write of the pass. dirtyFlags was already reset at the top, so bits set by
        // callbacks during these writes stay pending for the next pass.
        if ((0x188L & dirtyFlags) != 0) {

            ViewAdapters.bindLabel(this.subtitleText, secondaryDescription2);
        }
    }

    /**
     * Returns true from the moment any bit is set until executeBindings clears them. This includes
     * the time right after construction, because invalidateAll leaves 0x100 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which every mask above includes, so all bindings run
            // again.
            dirtyFlags = 0x100L;
        }
        // Called outside the lock, so the flag write is finished before the framework is asked to
        // run executeBindings.
        requestRebind();
    }

    /**
     * Called by the LiveData listeners that updateLiveDataRegistration installed, with the
     * registration id used there as localFieldId. A true result tells the caller that a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The handlers never use the object they receive. Each one only sets the single bit that
        // belongs to its id.
        switch (localFieldId) {
            case 0:
                return onChangeField0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeField1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeField2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeField3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeField4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeField5((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeField6((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        // Ids outside 0 to 6 return false and leave dirtyFlags unchanged.
        return false;
    }

    /**
     * Example: when the imageBackground LiveData changes, this sets 0x1. In executeBindings only
     * the masks 0x181 match, so getImageBackground is re-read and just contentFrame is rebound.
     */
    private boolean onChangeField0(androidx.lifecycle.MutableLiveData someObservableView, int fieldId) {
        // Only whole-object change notifications mark a field dirty. Any other fieldId returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 belongs to slot 1. It appears only in mask 0x182, so just the button appearance of
     * actionButton is refreshed.
     */
    private boolean onChangeField1(androidx.lifecycle.MutableLiveData someObservableView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 belongs to slot 2, which drives the background bound onto rootLayout.
     */
    private boolean onChangeField2(androidx.lifecycle.MutableLiveData someObservableView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 belongs to slot 3, which drives subtitleText.
     */
    private boolean onChangeField3(androidx.lifecycle.MutableLiveData someObservableView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 belongs to slot 4 and rebinds only the click listener on actionButton. It leaves
     * the button text alone.
     */
    private boolean onChangeField4(androidx.lifecycle.MutableLiveData someObservableView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 belongs to slot 5, which drives messageText.
     */
    private boolean onChangeField5(androidx.lifecycle.MutableLiveData someObservableView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 belongs to slot 6, the icon. It is the highest field bit, directly below the view
     * model bit 0x80.
     */
    private boolean onChangeField6(androidx.lifecycle.MutableLiveData someObservableView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts true and is cleared only on the unmatched branch.
        boolean variableSet = true;
        // Only variable id 216 is accepted. Any other id returns false so that the caller knows it
        // was not consumed.
        if (BR.viewModel == variableId) {
            // A null variable passes the cast and clears the model. A value of another type throws
            // ClassCastException here.
            setViewModel((VaultEnableSubscriptionPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and marks 0x80, which belongs to every field mask. The next pass therefore
     * swaps all seven LiveData registrations to the new model, or clears them when the model is
     * null.
     */
    @Override
    public void setViewModel(@Nullable VaultEnableSubscriptionPageViewModel viewModel) {
        // Written before the flag is set, so the pass triggered below reads the new model.
        mViewModel = viewModel;
        synchronized (this) {
            // 0x80 reaches every field mask, so replacing the view model re-reads and re-registers
            // all seven LiveData fields.
            dirtyFlags |= 0x80L;
        }
        // First notifies observers of this binding's own viewModel property, then requests the
        // rebind that applies the model to the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
