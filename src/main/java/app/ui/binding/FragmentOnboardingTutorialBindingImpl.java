/*
 * Connects an onboarding tutorial view model to four buttons and the root background. Nine
 * LiveData sources, one appearance and one command per button plus the background, each own a
 * dirty bit. Change callbacks, setViewModel and invalidateAll only set bits and request a rebind,
 * and executeBindings later fetches the dirty sources, re-registers their observers and applies
 * the matching adapters. The slot order differs from the button order, so a slot number, its bit,
 * its fetch mask and its adapter mask always have to change together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import app.onboarding.OnboardingTutorialViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds the onboarding tutorial control panel: four buttons, each with an appearance LiveData and
 * a command LiveData, plus a background on the root layout.
 */
public class FragmentOnboardingTutorialBindingImpl extends LottieButtonsBinding {

    /**
     * With no included layouts, mapBindings resolves only the tagged views and the ids in
     * viewIdMap.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the array built by mapBindings; slots 5 and 6 hold views that
     * get no bindings, while slots 0 to 4 are found through their tags.
     */
    private static final SparseIntArray viewIdMap;

    static {
        // Both puts reach the same map; the first one also assigns it to viewIdMap.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (viewIdMap = sparseIntArray).put(R.id.topBarrier, 5);
        sparseIntArray.put(R.id.lottie, 6);
    }

    /**
     * Eleven bits are in use: 0x1 to 0x100 for the nine LiveData slots, 0x200 for a new view model
     * and 0x400 for a full rebind. Outside the constructor it is read and written only under the
     * lock on this.
     */
    private long dirtyFlags;
    /**
     * The root view from slot 0, kept because it receives the background adapter.
     */
    private final ConstraintLayout rootLayout;

    public FragmentOnboardingTutorialBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // The 7 is the number of view slots; it must cover every index read from the array in the
        // private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, FragmentOnboardingTutorialBindingImpl.includes, FragmentOnboardingTutorialBindingImpl.viewIdMap));
    }

    /**
     * The casts tie each slot to a view type; if the layout puts another type at one of these
     * slots, construction fails with a ClassCastException.
     */
    private FragmentOnboardingTutorialBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 9 passed up is the count of observed LiveData fields, matching the ids 0 to 8
        // handled in onFieldChange.
        super(bindingComponent, view, 9, (LottieAnimationView)array[6], (Barrier)array[5], (ImageButton)array[1], (Button)array[3], (ImageButton)array[2], (Button)array[4]);
        // Starts with every bit set so nothing counts as clean before invalidateAll narrows the
        // flags.
        this.dirtyFlags = -1L;
        // Tags are cleared after mapBindings has used them to find the views, so later lookups do
        // not treat these views as unbound.
        firstButton.setTag(null);
        secondButton.setTag(null);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        thirdButton.setTag(null);
        fourthButton.setTag(null);
        // setRootTag links the root view to this binding instance.
        this.setRootTag(view);
        // invalidateAll overwrites the -1 start value with 0x400 alone, so the first pass fetches
        // and registers all nine slots; if no view model is set yet they are registered as null
        // and fetched again once setViewModel adds 0x200.
        this.invalidateAll();
    }

    /**
     * Each onChange handler sets one dirty bit for its LiveData and only reacts to field id 0, the
     * value itself; any other id is reported as unhandled.
     */
    private boolean onChangeCloseButton(final MutableLiveData liveData, final int fieldId) {
        // Slot 0, bit 0x1: the close button look, shown on the first button. Returning true tells
        // the caller the change was handled.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2: the replay command, which drives the fourth button's click and not its
     * look.
     */
    private boolean onChangeReplayButtonCommand(final MutableLiveData liveData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4: the mute command, bound as the third button's click.
     */
    private boolean onChangeMuteButtonCommand(final MutableLiveData liveData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8: the close command, bound as the first button's click.
     */
    private boolean onChangeCloseButtonCommand(final MutableLiveData liveData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x100 follow the LiveData registration ids 0 to 8 in order, so moving a handler
     * means moving its bit and every mask in executeBindings.
     */
    private boolean onChangeMuteButton(final MutableLiveData liveData, final int fieldId) {
        // Slot 4, bit 0x10: the mute button look, shown on the third button.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20: the done command, bound as the second button's click.
     */
    private boolean onChangeDoneButtonCommand(final MutableLiveData liveData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40: the done button look, shown on the second button.
     */
    private boolean onChangeDoneButton(final MutableLiveData liveData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80: the replay button look, shown on the fourth button.
     */
    private boolean onChangeReplayButton(final MutableLiveData liveData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100: the background, applied to the root layout.
     */
    private boolean onChangeBackground(final MutableLiveData liveData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and again whenever any bit has been set
        // since the last pass.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is bit 0x400, the "rebind everything" bit; every mask in executeBindings
            // includes it, so all nine values are read again.
            this.dirtyFlags = 1024L;
        }
        // requestRebind asks for a later executeBindings pass; the flags set above decide what
        // that pass refetches.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The case number is the registration id given to updateLiveDataRegistration in
        // executeBindings; the two must stay in step.
        switch (localFieldId) {
            // Unknown slots report false, so no bit is set for them.
            default: {
                return false;
            }
            // Every case casts to MutableLiveData, so each registered source must be a
            // MutableLiveData at runtime or the cast throws.
            case 0: {
                return this.onChangeCloseButton((MutableLiveData)object, fieldId);
            }
            case 1: {
                return this.onChangeReplayButtonCommand((MutableLiveData)object, fieldId);
            }
            case 2: {
                return this.onChangeMuteButtonCommand((MutableLiveData)object, fieldId);
            }
            case 3: {
                return this.onChangeCloseButtonCommand((MutableLiveData)object, fieldId);
            }
            case 4: {
                return this.onChangeMuteButton((MutableLiveData)object, fieldId);
            }
            case 5: {
                return this.onChangeDoneButtonCommand((MutableLiveData)object, fieldId);
            }
            case 6: {
                return this.onChangeDoneButton((MutableLiveData)object, fieldId);
            }
            case 7: {
                return this.onChangeReplayButton((MutableLiveData)object, fieldId);
            }
            case 8: {
                return this.onChangeBackground((MutableLiveData)object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 213 is the binding id of the viewModel variable; any other id is refused, so the caller
        // can try another binding.
        if (213 == variableId) {
            // The cast throws if the variable is not an OnboardingTutorialViewModel; null passes
            // and clears the model.
            this.setViewModel((OnboardingTutorialViewModel)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final OnboardingTutorialViewModel viewModel) {
        // The field is assigned before the bit is set under the lock, so a pass that takes 0x200
        // also sees this model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x200 marks a new view model; it is part of every mask, because each LiveData
            // has to be fetched again from the new model.
            this.dirtyFlags |= 0x200L;
        }
        // Uses the same literal 213 as setVariable, so listeners on that variable hear about the
        // new model.
        this.notifyPropertyChanged(213);
        // The pass requested here sees 0x200, which is in every fetch mask, and so refetches all
        // nine sources.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock so that changes coming in during the bind
        // set new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every branch below works against the same model even if setViewModel runs
        // during the pass.
        final OnboardingTutorialViewModel viewModel = this.viewModel;
        // Initialised here because, unlike the other locals, it is not assigned on every path of
        // the first branch, and the background adapter at the end needs it definitely assigned.
        com.garmin.android.lib.userinterface.View backgroundView = null;
        IconButton iconButton;
        VMCommandIntf vmCommandIntf;
        VMCommandIntf vmCommandIntf2;
        VMCommandIntf vmCommandIntf3;
        IconButton iconButton2;
        VMCommandIntf vmCommandIntf4;
        TextButton textButton;
        TextButton textButton2;
        // 0x7FF covers all eleven bits; when none is set, every value is null and none of the
        // adapters below runs.
        if ((dirtyFlags & 0x7FFL) != 0x0L) {
            // Each mask is one LiveData bit plus 0x600 (new view model or full rebind); for
            // example 0x601 = 0x400 | 0x200 | 0x1 for the close button.
            if ((dirtyFlags & 0x601L) != 0x0L) {
                // Example: with only bit 0x1 set after the close look changed, 0x1 & 0x601 is
                // non-zero and this branch runs, while 0x1 & 0x602 is zero and the replay command
                // local stays null.
                LiveData closeButtonLiveData;
                if (viewModel != null) {
                    closeButtonLiveData = viewModel.getCloseButton();
                }
                else {
                    closeButtonLiveData = null;
                }
                // Registering every time, even with null, moves the observer to the current
                // LiveData and drops the one from an old view model.
                this.updateLiveDataRegistration(0, closeButtonLiveData);
                if (closeButtonLiveData != null) {
                    // getValue can return null before the LiveData holds a value; the adapter then
                    // receives null.
                    iconButton = (IconButton)closeButtonLiveData.getValue();
                }
                else {
                    iconButton = null;
                }
            }
            else {
                // A clean slot leaves its local null, which only stays harmless because the
                // matching adapter below is skipped under the same mask.
                iconButton = null;
            }
            if ((dirtyFlags & 0x602L) != 0x0L) {
                LiveData replayCommandLiveData;
                if (viewModel != null) {
                    replayCommandLiveData = viewModel.getReplayButtonCommand();
                }
                else {
                    replayCommandLiveData = null;
                }
                this.updateLiveDataRegistration(1, replayCommandLiveData);
                if (replayCommandLiveData != null) {
                    vmCommandIntf = (VMCommandIntf)replayCommandLiveData.getValue();
                }
                else {
                    vmCommandIntf = null;
                }
            }
            else {
                vmCommandIntf = null;
            }
            if ((dirtyFlags & 0x604L) != 0x0L) {
                LiveData muteCommandLiveData;
                if (viewModel != null) {
                    muteCommandLiveData = viewModel.getMuteButtonCommand();
                }
                else {
                    muteCommandLiveData = null;
                }
                this.updateLiveDataRegistration(2, muteCommandLiveData);
                if (muteCommandLiveData != null) {
                    vmCommandIntf2 = (VMCommandIntf)muteCommandLiveData.getValue();
                }
                else {
                    vmCommandIntf2 = null;
                }
            }
            else {
                vmCommandIntf2 = null;
            }
            if ((dirtyFlags & 0x608L) != 0x0L) {
                LiveData closeCommandLiveData;
                if (viewModel != null) {
                    closeCommandLiveData = viewModel.getCloseButtonCommand();
                }
                else {
                    closeCommandLiveData = null;
                }
                this.updateLiveDataRegistration(3, closeCommandLiveData);
                if (closeCommandLiveData != null) {
                    vmCommandIntf3 = (VMCommandIntf)closeCommandLiveData.getValue();
                }
                else {
                    vmCommandIntf3 = null;
                }
            }
            else {
                vmCommandIntf3 = null;
            }
            // The mute look (slot 4) and the mute command (slot 2) are fetched separately, so
            // either can change without refetching the other.
            if ((dirtyFlags & 0x610L) != 0x0L) {
                LiveData muteButtonLiveData;
                if (viewModel != null) {
                    muteButtonLiveData = viewModel.getMuteButton();
                }
                else {
                    muteButtonLiveData = null;
                }
                this.updateLiveDataRegistration(4, muteButtonLiveData);
                if (muteButtonLiveData != null) {
                    iconButton2 = (IconButton)muteButtonLiveData.getValue();
                }
                else {
                    iconButton2 = null;
                }
            }
            else {
                iconButton2 = null;
            }
            if ((dirtyFlags & 0x620L) != 0x0L) {
                LiveData doneCommandLiveData;
                if (viewModel != null) {
                    doneCommandLiveData = viewModel.getDoneButtonCommand();
                }
                else {
                    doneCommandLiveData = null;
                }
                this.updateLiveDataRegistration(5, doneCommandLiveData);
                if (doneCommandLiveData != null) {
                    vmCommandIntf4 = (VMCommandIntf)doneCommandLiveData.getValue();
                }
                else {
                    vmCommandIntf4 = null;
                }
            }
            else {
                vmCommandIntf4 = null;
            }
            // The done look is slot 6 and the done command slot 5 although both belong to the
            // second button; slot numbers follow neither the button order nor the field order.
            if ((dirtyFlags & 0x640L) != 0x0L) {
                LiveData doneButtonLiveData;
                if (viewModel != null) {
                    doneButtonLiveData = viewModel.getDoneButton();
                }
                else {
                    doneButtonLiveData = null;
                }
                this.updateLiveDataRegistration(6, doneButtonLiveData);
                if (doneButtonLiveData != null) {
                    textButton = (TextButton)doneButtonLiveData.getValue();
                }
                else {
                    textButton = null;
                }
            }
            else {
                textButton = null;
            }
            if ((dirtyFlags & 0x680L) != 0x0L) {
                LiveData replayButtonLiveData;
                if (viewModel != null) {
                    replayButtonLiveData = viewModel.getReplayButton();
                }
                else {
                    replayButtonLiveData = null;
                }
                this.updateLiveDataRegistration(7, replayButtonLiveData);
                if (replayButtonLiveData != null) {
                    textButton2 = (TextButton)replayButtonLiveData.getValue();
                }
                else {
                    textButton2 = null;
                }
            }
            else {
                textButton2 = null;
            }
            // Unlike the other branches, backgroundView keeps its initial null here when there is
            // no LiveData.
            if ((dirtyFlags & 0x700L) != 0x0L) {
                LiveData backgroundLiveData;
                if (viewModel != null) {
                    backgroundLiveData = viewModel.getBackground();
                }
                else {
                    backgroundLiveData = null;
                }
                this.updateLiveDataRegistration(8, backgroundLiveData);
                if (backgroundLiveData != null) {
                    backgroundView = (com.garmin.android.lib.userinterface.View)backgroundLiveData.getValue();
                }
            }
        }
        else {
            backgroundView = null;
            iconButton = null;
            vmCommandIntf = null;
            vmCommandIntf2 = null;
            vmCommandIntf3 = null;
            iconButton2 = null;
            textButton2 = null;
            vmCommandIntf4 = null;
            textButton = null;
        }
        // Each adapter runs only when its own mask is dirty, so a change to a command does not
        // rebind how its button looks.
        if ((dirtyFlags & 0x601L) != 0x0L) {
            // bindImageButton fills the first button from the IconButton state; null reaches it
            // when the view model or its value is missing.
            ViewAdapters.bindImageButton(this.firstButton, iconButton);
        }
        // The first button shows the close button's look and runs the close command; the pairings
        // here decide which command each button runs.
        if ((dirtyFlags & 0x608L) != 0x0L) {
            CommandAdapters.bindClick(this.firstButton, vmCommandIntf3);
        }
        // Second button: the done look from slot 6 under 0x640 and the done command from slot 5
        // under 0x620.
        if ((dirtyFlags & 0x640L) != 0x0L) {
            ViewAdapters.bindTextButton(this.secondButton, textButton);
        }
        if ((dirtyFlags & 0x620L) != 0x0L) {
            CommandAdapters.bindClick(this.secondButton, vmCommandIntf4);
        }
        if ((dirtyFlags & 0x700L) != 0x0L) {
            ViewAdapters.bindViewPlain(this.rootLayout, backgroundView);
        }
        // Third button: the mute look from slot 4 under 0x610 and the mute command from slot 2
        // under 0x604.
        if ((dirtyFlags & 0x610L) != 0x0L) {
            ViewAdapters.bindImageButton(this.thirdButton, iconButton2);
        }
        if ((dirtyFlags & 0x604L) != 0x0L) {
            CommandAdapters.bindClick(this.thirdButton, vmCommandIntf2);
        }
        // Fourth button: the replay look from slot 7 under 0x680 and the replay command from slot
        // 1 under 0x602.
        if ((dirtyFlags & 0x680L) != 0x0L) {
            ViewAdapters.bindTextButton(this.fourthButton, textButton2);
        }
        if ((dirtyFlags & 0x602L) != 0x0L) {
            CommandAdapters.bindClick(this.fourthButton, vmCommandIntf);
        }
    }
}
