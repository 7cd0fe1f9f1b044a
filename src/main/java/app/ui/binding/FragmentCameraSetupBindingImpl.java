/*
 * Keeps the camera-setup screen's views in step with two models: a CameraSetupViewModel whose
 * LiveData fields feed labels, buttons, images, progress bars, the stream view and the nav bar,
 * and a DisclaimerViewModel that is handed to the disclaimer include. The public constructor maps
 * the inflated views into a 26-slot array. The private constructor passes them to
 * OnboardingBinding, registers the two nested bindings and calls invalidateAll(). Setters and
 * onFieldChange() only set bits in dirtyFlags under the instance lock and request a rebind.
 * executeBindings() later takes and clears those bits, re-reads the matching LiveData,
 * re-registers observation and pushes the values into the views and the nested bindings, so every
 * change reaches the screen only on the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BindingAdapters;
import app.bindingadapters.CommandBindingAdapters;

import com.garmin.android.apps.gecko.onboarding.CameraSetupViewModel;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.video.livepreview.StreamView;

import app.aldatro.DisclaimerViewModel;

/**
 * Binding for the camera-setup onboarding layout. It adds two nested bindings, a nav bar and a
 * disclaimer overlay. It keeps one dirty bit per observed field, and executes only the view
 * updates whose inputs have changed.
 */
public class FragmentCameraSetupBindingImpl extends OnboardingBinding {

    /**
     * Shared by every instance and filled once in the static block. It lists which layouts are
     * included and where, so mapBindings can create the nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots in the bindings array. These are the views that need an id but get no
     * binding expression, such as guidelines and the recycler.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * This is the included disclaimer binding, read from slot 18 of the mapped array. No method
     * here checks it for null: hasPendingBindings(), invalidateAll(), setLifecycleOwner() and
     * executeBindings() all call it directly, so slot 18 has to hold a binding once mapBindings
     * has run. It receives only onboardingModel, never anything from the camera view model.
     */
    private final OverlayBinding disclaimerLayout;
    /**
     * Bit layout: bits 0-22 are the observed fields by local id (bit 5 is the nav bar binding),
     * bit 23 (0x800000) is onboardingViewModel, bit 24 (0x1000000) is onboardingModel, and bit 25
     * (0x2000000) forces a full rebind. It starts as -1, so every bit is set until invalidateAll() runs in the
     * constructor.
     */
    private long dirtyFlags = -1L;
    static {
        // 26 is the size of the bindings array. Every index used in the constructor (0-25) must
        // stay below it.
        INCLUDES = new ViewDataBinding.IncludedLayouts(26);
        // The nav bar include hangs off the root (slot 0) and its binding lands in slot 19. The
        // disclaimer include hangs off slot 15 and lands in slot 18.
        INCLUDES.setIncludes(0, new String[] {"default_nav_bar"}, new int[] {19}, new int[] {2131492938});
        // Parent slot 15 is the view the constructor casts to FrameLayout, so the disclaimer
        // layout sits inside that frame rather than directly under the root. The binding created
        // for it is read back from slot 18 as an OverlayBinding, and the last array holds the
        // layout resource id that mapBindings uses for the include.
        INCLUDES.setIncludes(15, new String[] {"disclaimer_layout"}, new int[] {18}, new int[] {2131492958});
        // Each entry maps a view id to a slot. In the constructor, slots 20, 21, 23 and 24 are
        // cast to Guideline, slot 22 to ConstraintLayout and slot 25 to RecyclerView. None of
        // these six views appears in executeBindings(); they are only handed on to
        // OnboardingBinding as typed references.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131297642, 20);
        VIEWS_WITH_IDS.put(2131296764, 21);
        VIEWS_WITH_IDS.put(2131297285, 22);
        VIEWS_WITH_IDS.put(2131296443, 23);
        VIEWS_WITH_IDS.put(2131296439, 24);
        // Slot 25 is the highest index used and still fits the size of 26 given to IncludedLayouts
        // and mapBindings. Adding another view here needs a free slot below that size, or a larger
        // size in both places.
        VIEWS_WITH_IDS.put(2131296400, 25);
    }

    /**
     * Public entry point. It inflates nothing itself; it walks the already inflated root and
     * collects the views into the 26-slot array.
     */
    public FragmentCameraSetupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs before any instance state exists, so it can rely only on the static
        // INCLUDES and VIEWS_WITH_IDS. The 26 here has to equal the size given to IncludedLayouts,
        // because the private constructor reads slots up to 25. The two include slots, 18 and 19,
        // hold nested bindings rather than views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * The 23 passed to super is the number of observable local field ids (0-22). It must match the
     * switch in onFieldChange() and the updateLiveDataRegistration(n, ...) calls in executeBindings().
     */
    private FragmentCameraSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast checks the runtime type of the mapped object. If the layout puts a different
        // widget at a slot, for example a plain TextView at slot 12, which is cast to Button,
        // construction fails with ClassCastException. The arguments have to follow
        // OnboardingBinding's constructor parameters one to one, because the types alone cannot
        // tell the four Guideline slots apart.
        super(bindingComponent, root, 23
            , (TextView) bindings[8]
            , (View) bindings[7]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[17]
            , (RecyclerView) bindings[25]
            , (Guideline) bindings[24]
            , (Guideline) bindings[23]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[15]
            , (Guideline) bindings[21]
            , (Button) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ProgressBar) bindings[9]
            , (Button) bindings[13]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (StreamView) bindings[3]
            , (ProgressBar) bindings[5]
            , (DefaultNavBarBinding) bindings[19]
            , (ConstraintLayout) bindings[22]
            , (View) bindings[1]
            , (TextView) bindings[14]
            , (Guideline) bindings[20]
            );
        // Clearing the tags makes sure that no later mapBindings pass takes these views as unbound
        // layout markers.
        this.emptyText.setTag(null);
        this.divider.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.actionLayout.setTag(null);
        this.successIcon.setTag(null);
        this.streamContainer.setTag(null);
        this.secondaryButton.setTag(null);
        this.captionText.setTag(null);
        this.primaryLabel.setTag(null);
        this.loadingBar.setTag(null);
        this.primaryButton.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        // executeBindings() sets streamView's visibility directly rather than through an adapter;
        // it is the only view updated that way.
        this.streamView.setTag(null);
        this.progressBar.setTag(null);
        // The disclaimer binding is kept only in this subclass, so it is read from slot 18 here
        // rather than passed to super.
        this.disclaimerLayout = (OverlayBinding) bindings[18];
        // Registering both nested bindings as contained ties them to this binding's lifecycle and
        // dirty checks.
        setContainedBinding(this.disclaimerLayout);
        // header later receives the navigation bar and the backButtonClicked and nextButtonClicked
        // commands in executeBindings(). Both nested bindings are registered before
        // invalidateAll() runs below, so that call reaches two registered bindings.
        setContainedBinding(this.header);
        this.overlay.setTag(null);
        this.errorText.setTag(null);
        // This must run before invalidateAll(), so that the root view is tagged with this binding before any
        // rebind is scheduled.
        setRootTag(root);
        // This replaces the initial -1 with just the full-rebind bit and resets the nested
        // bindings too.
        invalidateAll();
    }

    /**
     * Reports pending work if this binding or either nested binding still has dirty bits. The
     * nested ones are checked outside the lock, so this object's lock is never held while taking
     * theirs.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of dirtyFlags. The read therefore sees the latest value
        // written under the same lock by the setters and markDirtyBit methods.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding that has pending work of its own makes the whole binding report
        // pending, even when this binding's dirtyFlags is 0.
        if (disclaimerLayout.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Marks everything for rebinding. dirtyFlags is set rather than OR-ed, so this also drops the
     * stale initial -1.
     */
    @Override
    public void invalidateAll() {
        // The assignment runs under the same lock that executeBindings() uses to read and clear
        // the flags. A pass on another thread therefore either takes the full 0x2000000 or leaves
        // it intact for the next pass.
        synchronized (this) {
            // Only bit 25 is set. Each per-field mask in executeBindings() includes 0x2000000, so every update
            // branch runs on the next pass.
            dirtyFlags = 0x2000000L;
        }
        // The nested bindings are invalidated as well, so a full rebind reaches into the included
        // layouts.
        disclaimerLayout.invalidateAll();
        header.invalidateAll();
        // requestRebind() comes last, after all three bindings are marked dirty. The scheduled
        // executeBindings() pass then rebinds every view of this layout and afterwards runs both
        // nested bindings through executeBindingsOn.
        requestRebind();
    }

    /**
     * Routes a change from an observed object to its dirty bit. The localFieldId must be the same
     * one used in the matching updateLiveDataRegistration(n, ...) call in executeBindings(). Returning false means the change is ignored
     * and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, not a data-binding property id; fieldId is the
        // property id reported by the observed object. For example, a new value posted to the
        // LiveData registered in slot 11 arrives as (11, liveData, 0), and markDirtyBit11 sets
        // 0x800.
        switch (localFieldId) {
            case 0 :
                return markDirtyBit0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return markDirtyBit1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return markDirtyBit2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return markDirtyBit3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return markDirtyBit4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                // Case 5 is the only one that casts to DefaultNavBarBinding; every other case
                // casts to MutableLiveData. An object of another type reaching a case throws
                // ClassCastException.
                return markDirtyBit5((DefaultNavBarBinding) object, fieldId);
            case 6 :
                return markDirtyBit6((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return markDirtyBit7((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return markDirtyBit8((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return markDirtyBit9((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return markDirtyBit10((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return markDirtyBit11((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return markDirtyBit12((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                return markDirtyBit13((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14 :
                return markDirtyBit14((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15 :
                return markDirtyBit15((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16 :
                return markDirtyBit16((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 17 :
                return markDirtyBit17((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 18 :
                return markDirtyBit18((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 19 :
                return markDirtyBit19((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 20 :
                return markDirtyBit20((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 21 :
                return markDirtyBit21((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 22 :
                // Case 22 is the highest slot. It matches the 23 slots (0-22) given to super in
                // the private constructor.
                return markDirtyBit22((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        // Ids outside 0-22 are not observed by this binding.
        return false;
    }
    /**
     * Only field id 0, the whole value, marks the bit. Changes reported for any other field id are
     * ignored. The same rule holds for every markDirtyBit method below.
     */
    private boolean markDirtyBit0(androidx.lifecycle.MutableLiveData TopPage, int fieldId) {
        // The bit is OR-ed under the instance lock. If executeBindings() has just swapped
        // dirtyFlags to 0, the bit lands in the fresh value and triggers the next pass instead of
        // being lost. For example, flags of 0x0 become 0x1, and only the 0x2800001 block that
        // reads getPageTopBackground() runs.
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x1L; }
            return true; }
        return false;
    }
    /**
     * Bit 1 (0x2) selects only the block that reads getPageBody(). Its value is then applied to
     * overlay, because 0x2 & 0x2800002 is nonzero while every other mask gives 0.
     */
    private boolean markDirtyBit1(androidx.lifecycle.MutableLiveData BottomPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x2L; }
            return true; }
        return false;
    }
    /**
     * Bit 2 (0x4) refreshes the TextButton read from getInfoRaisedButton(). executeBindings()
     * applies that value to this.secondaryButton.
     */
    private boolean markDirtyBit2(androidx.lifecycle.MutableLiveData PrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x4L; }
            return true; }
        return false;
    }
    /**
     * Bit 3 (0x8) refreshes the TextButton read from getInfoFlatButton(). executeBindings()
     * applies that value to this.primaryButton.
     */
    private boolean markDirtyBit3(androidx.lifecycle.MutableLiveData SecondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x8L; }
            return true; }
        return false;
    }
    /**
     * Bit 4 (0x10) re-reads getInfoLabel1() and rebinds captionText and nothing else.
     */
    private boolean markDirtyBit4(androidx.lifecycle.MutableLiveData InfoLabel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x10L; }
            return true; }
        return false;
    }
    /**
     * Bit 5 is set here but never tested in executeBindings(). The nav bar updates itself through
     * executeBindingsOn, so this bit only keeps hasPendingBindings() reporting true until the next pass.
     */
    private boolean markDirtyBit5(DefaultNavBarBinding navBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x20L; }
            return true; }
        return false;
    }
    /**
     * Bit 6 (0x40) re-reads getActiveLensLabel(); the Label goes to emptyText.
     */
    private boolean markDirtyBit6(androidx.lifecycle.MutableLiveData ActiveLensLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x40L; }
            return true; }
        return false;
    }
    /**
     * Bit 7 (0x80) re-reads getAsrLocaleOptionsBackground() and rebinds contentLayout.
     */
    private boolean markDirtyBit7(androidx.lifecycle.MutableLiveData AsrLocaleOptionsBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x80L; }
            return true; }
        return false;
    }
    /**
     * Bit 8 (0x100) updates only the command given to header.setPrimaryCommand(). The navigation
     * bar and the other command are left as they are.
     */
    private boolean markDirtyBit8(androidx.lifecycle.MutableLiveData BackButtonClicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x100L; }
            return true; }
        return false;
    }
    /**
     * Bit 9 (0x200) rebinds the click command on secondaryButton without touching the button's
     * text content, which depends on bit 2.
     */
    private boolean markDirtyBit9(androidx.lifecycle.MutableLiveData InfoRaisedButtonClicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x200L; }
            return true; }
        return false;
    }
    /**
     * Bit 10 (0x400) re-reads getActiveLensBackgroundBody() and rebinds divider.
     */
    private boolean markDirtyBit10(androidx.lifecycle.MutableLiveData ActiveLensBackgroundBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x400L; }
            return true; }
        return false;
    }
    /**
     * Bit 11 (0x800) re-reads getLivePreviewProgress() and rebinds progressBar.
     */
    private boolean markDirtyBit11(androidx.lifecycle.MutableLiveData LivePreviewProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x800L; }
            return true; }
        return false;
    }
    /**
     * Bit 12 (0x1000) re-reads getInfoLabel2() and rebinds primaryLabel.
     */
    private boolean markDirtyBit12(androidx.lifecycle.MutableLiveData InfoLabel2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x1000L; }
            return true; }
        return false;
    }
    /**
     * Bit 13 (0x2000) re-reads getPromptlyDeleteLabel() and rebinds errorText.
     */
    private boolean markDirtyBit13(androidx.lifecycle.MutableLiveData CautionInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x2000L; }
            return true; }
        return false;
    }
    /**
     * Bit 14 (0x4000) re-reads getAsrLocaleOptionsLabel() and rebinds subtitleText.
     */
    private boolean markDirtyBit14(androidx.lifecycle.MutableLiveData AsrLocaleOptionsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x4000L; }
            return true; }
        return false;
    }
    /**
     * Bit 15 (0x8000) re-reads getAndroidNavBar() and passes the result to
     * header.setNavigationBar().
     */
    private boolean markDirtyBit15(androidx.lifecycle.MutableLiveData NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x8000L; }
            return true; }
        return false;
    }
    /**
     * Bit 16 (0x10000) re-reads getLivePreviewOverlayLabel() and rebinds titleText.
     */
    private boolean markDirtyBit16(androidx.lifecycle.MutableLiveData LivePreviewOverlayLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x10000L; }
            return true; }
        return false;
    }
    /**
     * Bit 17 (0x20000) rebinds the click command on primaryButton. The button's content depends on
     * bit 3.
     */
    private boolean markDirtyBit17(androidx.lifecycle.MutableLiveData InfoFlatButtonClicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x20000L; }
            return true; }
        return false;
    }
    /**
     * Bit 18 (0x40000) re-reads getInfoProgress() and rebinds loadingBar.
     */
    private boolean markDirtyBit18(androidx.lifecycle.MutableLiveData InfoProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x40000L; }
            return true; }
        return false;
    }
    /**
     * Bit 19 (0x80000) re-reads getConnectingIcon() and rebinds successIcon.
     */
    private boolean markDirtyBit19(androidx.lifecycle.MutableLiveData ConnectingIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x80000L; }
            return true; }
        return false;
    }
    /**
     * Bit 20 (0x100000) updates only the command given to header.setSecondaryCommand().
     */
    private boolean markDirtyBit20(androidx.lifecycle.MutableLiveData NextButtonClicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x100000L; }
            return true; }
        return false;
    }
    /**
     * Bit 21 (0x200000) re-reads the Boolean from getLivePreviewVideoIsVisible() and recomputes
     * the VISIBLE/GONE value for streamView.
     */
    private boolean markDirtyBit21(androidx.lifecycle.MutableLiveData LivePreviewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x200000L; }
            return true; }
        return false;
    }
    /**
     * Bit 22 (0x400000) is the highest bit tied to a LiveData slot and rebinds iconImage. Bit 23
     * is the first bit that belongs to a setter instead.
     */
    private boolean markDirtyBit22(androidx.lifecycle.MutableLiveData LivePreviewOverlayImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags |= 0x400000L; }
            return true; }
        return false;
    }

    /**
     * The lifecycle owner is passed down to both nested bindings, so that observers inside them
     * follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // super is called first, then both nested bindings receive the same owner. A null owner is
        // passed on to them unchanged.
        super.setLifecycleOwner(lifecycleOwner);
        this.disclaimerLayout.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Generic variable setter. 31 and 54 are the variable ids this layout declares. Returning
     * false tells the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids 31 and 54 match those passed to notifyPropertyChanged() in the two setters. For
        // example, setVariable(31, model) routes to setOnboardingViewModel(). A value of another
        // type throws ClassCastException, while null passes the cast and clears that model.
        switch(variableId) {
            case 31 :
                setOnboardingViewModel((CameraSetupViewModel) variable);
                return true;
            case 54 :
                setOnboardingModel((DisclaimerViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Storing a model always sets bit 23 and requests a rebind, even when the model is the same
     * one or null. With null, the next pass re-registers every LiveData slot to null, and each
     * view and header input receives null.
     */
    @Override
    public void setOnboardingViewModel(CameraSetupViewModel OnboardingViewModel) {
        this.onboardingViewModel = OnboardingViewModel;
        synchronized(this) {
            // Bit 23 appears in every view-model-driven mask (0x28xxxxx), so a new view model
            // re-reads every LiveData field.
            dirtyFlags |= 0x800000L;
        }
        // notifyPropertyChanged(31) informs callbacks registered on this binding as an Observable.
        // The dirty bit and the rebind request are handled separately.
        notifyPropertyChanged(31);
        // The dirty bit is set before the rebind is requested, so the scheduled pass sees it.
        super.requestRebind();
    }

    /**
     * Follows the same order as setOnboardingViewModel(): store, mark under the lock, notify with
     * id 54, request a rebind. A null model is passed as null to disclaimerLayout.setViewModel()
     * on the next pass.
     */
    @Override
    public void setOnboardingModel(DisclaimerViewModel OnboardingModel) {
        this.onboardingModel = OnboardingModel;
        synchronized(this) {
            // Bit 24 is tested only by the 0x3000000 mask. Changing the disclaimer model touches
            // nothing but the disclaimer binding.
            dirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * Applies all pending changes. The flags are taken and cleared under the lock, and the views
     * are updated outside it. A change that arrives mid-pass sets fresh bits for the next pass
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local copy shadows the field, and the rest of the method reads only the local.
            // For example, if only LivePreviewProgress changed, the snapshot is 0x800: the outer
            // 0x2ffffdf test passes, only the 0x2800800 block reads a LiveData, and only
            // progressBar is updated.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are copied into locals once, so the whole pass sees one consistent pair of
        // models even if a setter runs concurrently.
        CameraSetupViewModel onboardingViewModel = this.onboardingViewModel;
        DisclaimerViewModel onboardingModel = this.onboardingModel;
        // These locals stay null when the view model is null. Each block still calls
        // updateLiveDataRegistration() with whatever it got, so a null model detaches every slot
        // it reaches.
        androidx.lifecycle.LiveData topPageLiveData = null;
        androidx.lifecycle.LiveData bottomPageLiveData = null;
        androidx.lifecycle.LiveData primaryButtonLiveData = null;
        androidx.lifecycle.LiveData secondaryButtonLiveData = null;
        androidx.lifecycle.LiveData infoLabel1LiveData = null;
        androidx.lifecycle.LiveData activeLensLabelLiveData = null;
        androidx.lifecycle.LiveData asrLocaleOptionsBackgroundLiveData = null;
        androidx.lifecycle.LiveData backButtonClickedLiveData = null;
        androidx.lifecycle.LiveData infoRaisedButtonClickedLiveData = null;
        androidx.lifecycle.LiveData activeLensBackgroundBodyLiveData = null;
        androidx.lifecycle.LiveData livePreviewProgressLiveData = null;
        androidx.lifecycle.LiveData infoLabel2LiveData = null;
        androidx.lifecycle.LiveData cautionInfoLiveData = null;
        androidx.lifecycle.LiveData asrLocaleOptionsLabelLiveData = null;
        androidx.lifecycle.LiveData navigationBarLiveData = null;
        androidx.lifecycle.LiveData livePreviewOverlayLabelLiveData = null;
        androidx.lifecycle.LiveData infoFlatButtonClickedLiveData = null;
        androidx.lifecycle.LiveData infoProgressLiveData = null;
        androidx.lifecycle.LiveData connectingIconLiveData = null;
        androidx.lifecycle.LiveData nextButtonClickedLiveData = null;
        androidx.lifecycle.LiveData livePreviewVisibilityLiveData = null;
        androidx.lifecycle.LiveData livePreviewOverlayImageLiveData = null;
        // These value locals are cast from the raw LiveData.getValue() results. A LiveData holding
        // an object of another type throws ClassCastException when its block runs.
        com.garmin.android.lib.userinterface.View topPage = null;
        com.garmin.android.lib.userinterface.View bottomPage = null;
        TextButton primaryButton = null;
        TextButton secondaryButton = null;
        Label infoLabel1 = null;
        Label activeLensLabel = null;
        com.garmin.android.lib.userinterface.View asrLocaleOptionsBackground = null;
        VMCommandIntf backButtonClicked = null;
        VMCommandIntf infoRaisedButtonClicked = null;
        com.garmin.android.lib.userinterface.View activeLensBackgroundBody = null;
        com.garmin.android.lib.userinterface.ProgressBar livePreviewProgress = null;
        Label infoLabel2 = null;
        Label cautionInfo = null;
        Label asrLocaleOptionsLabel = null;
        NavigationBar navigationBar = null;
        Label livePreviewOverlayLabel = null;
        VMCommandIntf infoFlatButtonClicked = null;
        com.garmin.android.lib.userinterface.ProgressBar infoProgress = null;
        com.garmin.android.lib.userinterface.ImageView connectingIcon = null;
        VMCommandIntf nextButtonClicked = null;
        // The Boolean stays null when the LiveData is absent or holds no value.
        // livePreviewVisibility is the int later given to setVisibility().
        Boolean livePreviewVisibilityValue = null;
        int livePreviewVisibility = 0;
        com.garmin.android.lib.userinterface.ImageView livePreviewOverlayImage = null;

        // 0x2ffffdf covers bits 0-23 and 25 but leaves out bit 5 (nav bar) and bit 24 (disclaimer
        // model). If only those changed, no LiveData is read. For example, flags of 0x1000000 skip
        // this block, and only the disclaimer update below runs.
        if ((dirtyFlags & 0x2ffffdfL) != 0) {


            // Each mask is the field's own bit plus 0x800000 (view model) and 0x2000000 (rebind).
            // For example, 0x2800001 means TopPage changed, the view model was replaced, or a full
            // rebind is pending.
            if ((dirtyFlags & 0x2800001L) != 0) {
                    // The getter is called again on every pass that hits this mask, so a view
                    // model that returns a different LiveData instance is picked up. The
                    // registration call below then moves slot 0 to that instance.
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.TopPage
                        topPageLiveData = onboardingViewModel.getPageTopBackground();
                    }
                // This runs even when the LiveData is null, so a replaced view model also updates
                // local slot 0 to the new LiveData, or to nothing.
                updateLiveDataRegistration(0, topPageLiveData);


                // A null view model or null LiveData leaves topPage null, and null is then handed
                // to the binding adapter.
                if (topPageLiveData != null) {
                    // read OnboardingViewModel.TopPage value
                    topPage = (com.garmin.android.lib.userinterface.View) topPageLiveData.getValue();
                }
            }
            // Slot 1 reads getPageBody(). The value is applied at the end to overlay through
            // bindViewPlain.
            if ((dirtyFlags & 0x2800002L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.BottomPage
                        bottomPageLiveData = onboardingViewModel.getPageBody();
                    }
                updateLiveDataRegistration(1, bottomPageLiveData);


                if (bottomPageLiveData != null) {
                    // read OnboardingViewModel.BottomPage value
                    bottomPage = (com.garmin.android.lib.userinterface.View) bottomPageLiveData.getValue();
                }
            }
            // Slot 2 reads getInfoRaisedButton(). The TextButton ends up on this.secondaryButton,
            // the same view that takes bit 9's command.
            if ((dirtyFlags & 0x2800004L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.PrimaryButton
                        primaryButtonLiveData = onboardingViewModel.getInfoRaisedButton();
                    }
                updateLiveDataRegistration(2, primaryButtonLiveData);


                if (primaryButtonLiveData != null) {
                    // read OnboardingViewModel.PrimaryButton value
                    primaryButton = (TextButton) primaryButtonLiveData.getValue();
                }
            }
            // Slot 3 reads getInfoFlatButton(). The TextButton ends up on this.primaryButton, the
            // same view that takes bit 17's command.
            if ((dirtyFlags & 0x2800008L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.SecondaryButton
                        secondaryButtonLiveData = onboardingViewModel.getInfoFlatButton();
                    }
                updateLiveDataRegistration(3, secondaryButtonLiveData);


                if (secondaryButtonLiveData != null) {
                    // read OnboardingViewModel.SecondaryButton value
                    secondaryButton = (TextButton) secondaryButtonLiveData.getValue();
                }
            }
            // Slot 4 reads getInfoLabel1(); the Label is bound to captionText.
            if ((dirtyFlags & 0x2800010L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.InfoLabel1
                        infoLabel1LiveData = onboardingViewModel.getInfoLabel1();
                    }
                updateLiveDataRegistration(4, infoLabel1LiveData);


                if (infoLabel1LiveData != null) {
                    // read OnboardingViewModel.InfoLabel1 value
                    infoLabel1 = (Label) infoLabel1LiveData.getValue();
                }
            }
            // Slot 6 reads getActiveLensLabel(); the Label is bound to emptyText.
            if ((dirtyFlags & 0x2800040L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.ActiveLensLabel
                        activeLensLabelLiveData = onboardingViewModel.getActiveLensLabel();
                    }
                updateLiveDataRegistration(6, activeLensLabelLiveData);


                if (activeLensLabelLiveData != null) {
                    // read OnboardingViewModel.ActiveLensLabel value
                    activeLensLabel = (Label) activeLensLabelLiveData.getValue();
                }
            }
            // Slot 7 reads getAsrLocaleOptionsBackground(); the value is bound to contentLayout.
            if ((dirtyFlags & 0x2800080L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.AsrLocaleOptionsBackground
                        asrLocaleOptionsBackgroundLiveData = onboardingViewModel.getAsrLocaleOptionsBackground();
                    }
                updateLiveDataRegistration(7, asrLocaleOptionsBackgroundLiveData);


                if (asrLocaleOptionsBackgroundLiveData != null) {
                    // read OnboardingViewModel.AsrLocaleOptionsBackground value
                    asrLocaleOptionsBackground = (com.garmin.android.lib.userinterface.View) asrLocaleOptionsBackgroundLiveData.getValue();
                }
            }
            // Commands are read the same way as content, with a VMCommandIntf cast from
            // getValue(). A null command is passed on to header.setPrimaryCommand() as null.
            if ((dirtyFlags & 0x2800100L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.BackButtonClicked
                        backButtonClickedLiveData = onboardingViewModel.getBackButtonClickedCommand();
                    }
                updateLiveDataRegistration(8, backButtonClickedLiveData);


                if (backButtonClickedLiveData != null) {
                    // read OnboardingViewModel.BackButtonClicked value
                    backButtonClicked = (VMCommandIntf) backButtonClickedLiveData.getValue();
                }
            }
            // Slot 9's command is bound as the click handler of secondaryButton.
            if ((dirtyFlags & 0x2800200L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.InfoRaisedButtonClicked
                        infoRaisedButtonClickedLiveData = onboardingViewModel.getInfoRaisedButtonClickedCommand();
                    }
                updateLiveDataRegistration(9, infoRaisedButtonClickedLiveData);


                if (infoRaisedButtonClickedLiveData != null) {
                    // read OnboardingViewModel.InfoRaisedButtonClicked value
                    infoRaisedButtonClicked = (VMCommandIntf) infoRaisedButtonClickedLiveData.getValue();
                }
            }
            // Slot 10 reads getActiveLensBackgroundBody(); the value is bound to divider.
            if ((dirtyFlags & 0x2800400L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.ActiveLensBackgroundBody
                        activeLensBackgroundBodyLiveData = onboardingViewModel.getActiveLensBackgroundBody();
                    }
                updateLiveDataRegistration(10, activeLensBackgroundBodyLiveData);


                if (activeLensBackgroundBodyLiveData != null) {
                    // read OnboardingViewModel.ActiveLensBackgroundBody value
                    activeLensBackgroundBody = (com.garmin.android.lib.userinterface.View) activeLensBackgroundBodyLiveData.getValue();
                }
            }
            // Slot 11 reads getLivePreviewProgress(); the value is bound to progressBar.
            if ((dirtyFlags & 0x2800800L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.LivePreviewProgress
                        livePreviewProgressLiveData = onboardingViewModel.getLivePreviewProgress();
                    }
                updateLiveDataRegistration(11, livePreviewProgressLiveData);


                if (livePreviewProgressLiveData != null) {
                    // read OnboardingViewModel.LivePreviewProgress value
                    livePreviewProgress = (com.garmin.android.lib.userinterface.ProgressBar) livePreviewProgressLiveData.getValue();
                }
            }
            // Slot 12 reads getInfoLabel2(); the Label is bound to primaryLabel.
            if ((dirtyFlags & 0x2801000L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.InfoLabel2
                        infoLabel2LiveData = onboardingViewModel.getInfoLabel2();
                    }
                updateLiveDataRegistration(12, infoLabel2LiveData);


                if (infoLabel2LiveData != null) {
                    // read OnboardingViewModel.InfoLabel2 value
                    infoLabel2 = (Label) infoLabel2LiveData.getValue();
                }
            }
            // Slot 13 reads getPromptlyDeleteLabel(); the Label is bound to errorText.
            if ((dirtyFlags & 0x2802000L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.CautionInfo
                        cautionInfoLiveData = onboardingViewModel.getPromptlyDeleteLabel();
                    }
                updateLiveDataRegistration(13, cautionInfoLiveData);


                if (cautionInfoLiveData != null) {
                    // read OnboardingViewModel.CautionInfo value
                    cautionInfo = (Label) cautionInfoLiveData.getValue();
                }
            }
            // Slot 14 reads getAsrLocaleOptionsLabel(); the Label is bound to subtitleText.
            if ((dirtyFlags & 0x2804000L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.AsrLocaleOptionsLabel
                        asrLocaleOptionsLabelLiveData = onboardingViewModel.getAsrLocaleOptionsLabel();
                    }
                updateLiveDataRegistration(14, asrLocaleOptionsLabelLiveData);


                if (asrLocaleOptionsLabelLiveData != null) {
                    // read OnboardingViewModel.AsrLocaleOptionsLabel value
                    asrLocaleOptionsLabel = (Label) asrLocaleOptionsLabelLiveData.getValue();
                }
            }
            // Slot 15 reads getAndroidNavBar(); the NavigationBar goes to
            // header.setNavigationBar().
            if ((dirtyFlags & 0x2808000L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.NavigationBar
                        navigationBarLiveData = onboardingViewModel.getAndroidNavBar();
                    }
                updateLiveDataRegistration(15, navigationBarLiveData);


                if (navigationBarLiveData != null) {
                    // read OnboardingViewModel.NavigationBar value
                    navigationBar = (NavigationBar) navigationBarLiveData.getValue();
                }
            }
            // Slot 16 reads getLivePreviewOverlayLabel(); the Label is bound to titleText.
            if ((dirtyFlags & 0x2810000L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.LivePreviewOverlayLabel
                        livePreviewOverlayLabelLiveData = onboardingViewModel.getLivePreviewOverlayLabel();
                    }
                updateLiveDataRegistration(16, livePreviewOverlayLabelLiveData);


                if (livePreviewOverlayLabelLiveData != null) {
                    // read OnboardingViewModel.LivePreviewOverlayLabel value
                    livePreviewOverlayLabel = (Label) livePreviewOverlayLabelLiveData.getValue();
                }
            }
            // Slot 17's command is bound as the click handler of primaryButton.
            if ((dirtyFlags & 0x2820000L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.InfoFlatButtonClicked
                        infoFlatButtonClickedLiveData = onboardingViewModel.getInfoFlatButtonClickedCommand();
                    }
                updateLiveDataRegistration(17, infoFlatButtonClickedLiveData);


                if (infoFlatButtonClickedLiveData != null) {
                    // read OnboardingViewModel.InfoFlatButtonClicked value
                    infoFlatButtonClicked = (VMCommandIntf) infoFlatButtonClickedLiveData.getValue();
                }
            }
            // Slot 18 reads getInfoProgress(); the value is bound to loadingBar.
            if ((dirtyFlags & 0x2840000L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.InfoProgress
                        infoProgressLiveData = onboardingViewModel.getInfoProgress();
                    }
                updateLiveDataRegistration(18, infoProgressLiveData);


                if (infoProgressLiveData != null) {
                    // read OnboardingViewModel.InfoProgress value
                    infoProgress = (com.garmin.android.lib.userinterface.ProgressBar) infoProgressLiveData.getValue();
                }
            }
            // Slot 19 reads getConnectingIcon(); the value is bound to successIcon through
            // bindImage.
            if ((dirtyFlags & 0x2880000L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.ConnectingIcon
                        connectingIconLiveData = onboardingViewModel.getConnectingIcon();
                    }
                updateLiveDataRegistration(19, connectingIconLiveData);


                if (connectingIconLiveData != null) {
                    // read OnboardingViewModel.ConnectingIcon value
                    connectingIcon = (com.garmin.android.lib.userinterface.ImageView) connectingIconLiveData.getValue();
                }
            }
            // Slot 20's command goes to header.setSecondaryCommand().
            if ((dirtyFlags & 0x2900000L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.NextButtonClicked
                        nextButtonClickedLiveData = onboardingViewModel.getNextButtonClickedCommand();
                    }
                updateLiveDataRegistration(20, nextButtonClickedLiveData);


                if (nextButtonClickedLiveData != null) {
                    // read OnboardingViewModel.NextButtonClicked value
                    nextButtonClicked = (VMCommandIntf) nextButtonClickedLiveData.getValue();
                }
            }
            // Bits 21, 23 and 25 give 0x2a00000.
            if ((dirtyFlags & 0x2a00000L) != 0) {
                    // Slot 21 reads getLivePreviewVideoIsVisible(). Unlike the other slots, its
                    // value is converted into an int before use.
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.LivePreviewVisibility
                        livePreviewVisibilityLiveData = onboardingViewModel.getLivePreviewVideoIsVisible();
                    }
                updateLiveDataRegistration(21, livePreviewVisibilityLiveData);


                if (livePreviewVisibilityLiveData != null) {
                    // read OnboardingViewModel.LivePreviewVisibility value
                    livePreviewVisibilityValue = (Boolean) livePreviewVisibilityLiveData.getValue();
                }


                // a missing value counts as hidden
                boolean livePreviewVisible = ViewDataBinding.safeUnbox(livePreviewVisibilityValue);
                // Bits 26 and 27 are set only on the local copy. The field was already cleared, so
                // they do not carry over to the next pass.
                if((dirtyFlags & 0x2a00000L) != 0) {
                    // For example, a true value adds 0x8000000 to the local flags, and a false or
                    // null value adds 0x4000000.
                    if(livePreviewVisible) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // A false or missing value yields GONE rather than INVISIBLE, so the stream
                    // view takes no layout space.
                    livePreviewVisibility = livePreviewVisible ? View.VISIBLE : View.GONE;
            }
            // 0x2c00000 is bit 22 plus bits 23 and 25. Slot 22 reads getLivePreviewOverlayImage()
            // for iconImage.
            if ((dirtyFlags & 0x2c00000L) != 0) {
                    if (onboardingViewModel != null) {
                        // read OnboardingViewModel.LivePreviewOverlayImage
                        livePreviewOverlayImageLiveData = onboardingViewModel.getLivePreviewOverlayImage();
                    }
                updateLiveDataRegistration(22, livePreviewOverlayImageLiveData);


                if (livePreviewOverlayImageLiveData != null) {
                    // read OnboardingViewModel.LivePreviewOverlayImage value
                    livePreviewOverlayImage = (com.garmin.android.lib.userinterface.ImageView) livePreviewOverlayImageLiveData.getValue();
                }
            }
        }
        // Each view update is guarded by the same mask used to read its value above. A value that
        // is not re-read is never written, and stale nulls are never applied.
        if ((dirtyFlags & 0x2800040L) != 0) {
            BindingAdapters.bindLabel(this.emptyText, activeLensLabel);
        }
        if ((dirtyFlags & 0x2800400L) != 0) {
            BindingAdapters.bindViewPlain(this.divider, activeLensBackgroundBody);
        }
        if ((dirtyFlags & 0x2800080L) != 0) {
            // bindViewPlain takes the model-side View values. divider, contentLayout, actionLayout
            // and overlay all go through it.
            BindingAdapters.bindViewPlain(this.contentLayout, asrLocaleOptionsBackground);
        }
        if ((dirtyFlags & 0x2804000L) != 0) {
            BindingAdapters.bindLabel(this.subtitleText, asrLocaleOptionsLabel);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {
            // actionLayout receives the value read from getPageTopBackground() in slot 0.
            BindingAdapters.bindViewPlain(this.actionLayout, topPage);
        }
        if ((dirtyFlags & 0x2880000L) != 0) {
            // bindImage serves successIcon here and iconImage further down, both with model-side
            // ImageView values.
            BindingAdapters.bindImage(this.successIcon, connectingIcon);
        }
        // The click command is bound before the button content. The two use separate masks (bits
        // 9 and 2), so either can change alone.
        if ((dirtyFlags & 0x2800200L) != 0) {
            CommandBindingAdapters.bindClick(this.secondaryButton, infoRaisedButtonClicked);
        }
        if ((dirtyFlags & 0x2800004L) != 0) {
            // The TextButton read under bit 2 is applied to this.secondaryButton, the view that
            // also received bit 9's command just above.
            BindingAdapters.bindTextButton(this.secondaryButton, primaryButton);
        }
        if ((dirtyFlags & 0x2800010L) != 0) {
            BindingAdapters.bindLabel(this.captionText, infoLabel1);
        }
        if ((dirtyFlags & 0x2801000L) != 0) {
            BindingAdapters.bindLabel(this.primaryLabel, infoLabel2);
        }
        if ((dirtyFlags & 0x2840000L) != 0) {
            // loadingBar takes infoProgress here, and progressBar further down takes
            // livePreviewProgress. Both go through bindProgressBar.
            BindingAdapters.bindProgressBar(this.loadingBar, infoProgress);
        }
        // This follows the same order as the primary button: the command uses bit 17 and the
        // content uses bit 3.
        if ((dirtyFlags & 0x2820000L) != 0) {
            CommandBindingAdapters.bindClick(this.primaryButton, infoFlatButtonClicked);
        }
        if ((dirtyFlags & 0x2800008L) != 0) {
            // this.primaryButton receives the TextButton read under bit 3.
            BindingAdapters.bindTextButton(this.primaryButton, secondaryButton);
        }
        if ((dirtyFlags & 0x2c00000L) != 0) {
            BindingAdapters.bindImage(this.iconImage, livePreviewOverlayImage);
        }
        if ((dirtyFlags & 0x2810000L) != 0) {
            BindingAdapters.bindLabel(this.titleText, livePreviewOverlayLabel);
        }
        // Bits 21, 23 and 25 are the same ones that computed livePreviewVisibility. Otherwise the
        // 0 default (VISIBLE) could be applied by mistake.
        if ((dirtyFlags & 0x2a00000L) != 0) {
            // Only VISIBLE or GONE can arrive here, computed in this pass from the Boolean read
            // under the same mask.
            this.streamView.setVisibility(livePreviewVisibility);
        }
        if ((dirtyFlags & 0x2800800L) != 0) {
            BindingAdapters.bindProgressBar(this.progressBar, livePreviewProgress);
        }
        // 0x3000000 is bit 24 plus the rebind bit. The disclaimer depends only on onboardingModel,
        // not on the camera view model.
        if ((dirtyFlags & 0x3000000L) != 0) {
            // This also runs on the first pass after invalidateAll(), so disclaimerLayout receives
            // the current onboardingModel, possibly null, before any setter is called.
            this.disclaimerLayout.setViewModel(onboardingModel);
        }
        // The nav bar gets three separate inputs (bits 15, 8 and 20), so a change to one command
        // does not reapply the others.
        if ((dirtyFlags & 0x2808000L) != 0) {
            // With a null view model, all three header inputs receive null on a full rebind.
            this.header.setNavigationBar(navigationBar);
        }
        if ((dirtyFlags & 0x2800100L) != 0) {
            this.header.setPrimaryCommand(backButtonClicked);
        }
        if ((dirtyFlags & 0x2900000L) != 0) {
            this.header.setSecondaryCommand(nextButtonClicked);
        }
        if ((dirtyFlags & 0x2800002L) != 0) {
            // overlay receives the value read from getPageBody() in slot 1.
            BindingAdapters.bindViewPlain(this.overlay, bottomPage);
        }
        if ((dirtyFlags & 0x2802000L) != 0) {
            // errorText receives the Label read from getPromptlyDeleteLabel() in slot 13.
            BindingAdapters.bindLabel(this.errorText, cautionInfo);
        }
        // The nested bindings are executed last, after their variables were set above, so they
        // pick up this pass's values right away.
        ViewDataBinding.executeBindingsOn(this.disclaimerLayout);
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
