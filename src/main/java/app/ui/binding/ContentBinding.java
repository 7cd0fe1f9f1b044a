/*
 * Connects a DeviceTrackingConfigurationViewModel to the views of one layout, including an
 * included NavBarNoRhsBinding held as toolbar. It reads the model's LiveData values and pushes
 * them into views through ViewAdapters and CommandAdapters. Static tables tell mapBindings which
 * slot of an 18-entry array each view lands in, and the constructor passes those slots up to
 * ScrollSettingsBinding. All change tracking goes through one long bit set, mDirtyFlags:
 * setPageState, invalidateAll and the onChange handlers set bits under the object lock.
 * executeBindings then takes and clears those bits, re-reads and re-registers only the LiveData
 * whose bits are set, and updates the matching views. The toolbar binding is invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.onboarding.DeviceTrackingConfigurationViewModel;

public class ContentBinding extends ScrollSettingsBinding  {

    /**
     * Records which slot of the bindings array holds an included layout; it is built once in the
     * static block and passed to mapBindings by every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to slots 11 to 17 of the bindings array, for views that are found by id rather
     * than by tag; nothing after the static block changes it.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static
    {
        // 18 is the size of the bindings array, slots 0 to 17, and must equal the count the public
        // constructor passes to mapBindings.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The view in slot 0 holds the include named here, and its binding goes to slot 10, which
        // the private constructor casts to NavBarNoRhsBinding.
        includes.setIncludes(0,
                new String[] {"default_nav_bar_no_rhs"},
                new int[] {10},
                new int[] {2131492939});
        // Keys are view ids and values are slots. Slots 11, 12, 16 and 17 are cast to Guideline,
        // 13 to FrameLayout, 14 to the scroll view and 15 to ConstraintLayout, so a key moved to
        // another slot breaks the matching cast.
        viewIds = new SparseIntArray();
        viewIds.put(2131296995, 11);
        viewIds.put(2131297437, 12);
        viewIds.put(2131297488, 13);
        viewIds.put(2131297493, 14);
        viewIds.put(2131297489, 15);
        viewIds.put(2131297490, 16);
        viewIds.put(2131297492, 17);
    }

    /**
     * Walks the view tree under root with the static include and id tables, fills an 18-slot
     * array, and hands it to the private constructor.
     */
    public ContentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIds));
    }
    private ContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable local fields, ids 0 to 16, the same ids onFieldChange
        // switches on and executeBindings registers; each cast relies on the slot layout from the
        // static block and throws ClassCastException if a slot holds another type.
        super(bindingComponent, root, 17
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.Button) bindings[6]
            , (NavBarNoRhsBinding) bindings[10]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.garmin.android.lib.userinterface.widget.ColoredScrollbarScrollView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Tagged views have their tags cleared once they are mapped; the guidelines, the scroll
        // view and the frame found through viewIds are not touched.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.doneButton.setTag(null);
        this.iconView.setTag(null);
        this.loadingBar.setTag(null);
        this.backButton.setTag(null);
        // The included toolbar is linked as a child binding instead of having a tag cleared.
        setContainedBinding(this.toolbar);
        this.nextButton.setTag(null);
        this.captionText.setTag(null);
        this.secondaryLoadingBar.setTag(null);
        this.footerFrame.setTag(null);
        // Marks root as owned by this binding; invalidateAll then replaces the all-ones initial
        // value of mDirtyFlags and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns bit 18 (0x40000) instead of OR-ing it, so any other pending bits are dropped. Every
     * read and apply mask in executeBindings contains 0x40000, so one pass re-reads and rebinds
     * everything; for example 0x40000 & 0x60020 is non-zero, so titleText is bound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or the toolbar binding has its own; the lock
     * covers only the read of mDirtyFlags, not the call into toolbar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the id BR.viewModel is accepted, and its value is cast to
     * DeviceTrackingConfigurationViewModel, which throws ClassCastException for another type. Any
     * other id returns false, telling the caller that this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setPageState((DeviceTrackingConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and then sets bit 17 (0x20000), which every inner mask in executeBindings
     * contains. The next pass therefore re-reads and re-registers every LiveData from the new
     * model. A null model is accepted: every holder stays null, and null reaches every adapter and
     * both toolbar setters.
     */
    @Override
    public void setPageState(@Nullable DeviceTrackingConfigurationViewModel PageState) {
        this.pageState = PageState;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Observers of this binding's viewModel property are notified before the rebind is
        // scheduled. The field itself is written outside the lock, and executeBindings copies it
        // into a local once per pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Receives the id under which a LiveData was registered in executeBindings, casts the object,
     * and hands it to a handler that sets bit 1 << localFieldId. Ids outside 0 to 16 return false
     * and mark nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLabel((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.TextButton>) object, fieldId);
            case 1 :
                return onChangeToolbarText((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label>) object, fieldId);
            case 2 :
                return onChangeToolbarSubtitle((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf>) object, fieldId);
            case 3 :
                return onChangeToolbarHint((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.NavigationBar>) object, fieldId);
            case 4 :
                return onChangeToolbarBack((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.TextButton>) object, fieldId);
            case 5 :
                return onChangeToolbarProgress((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label>) object, fieldId);
            case 6 :
                // Id 6 carries the toolbar binding, not a LiveData. Its handler sets 0x40, and the
                // outer mask 0x7ffbfL in executeBindings leaves that bit out, so 0x40 on its own
                // triggers no reads there.
                return onChangeToolbarNavBar((NavBarNoRhsBinding) object, fieldId);
            case 7 :
                return onChangeToolbarIcon((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf>) object, fieldId);
            case 8 :
                return onChangeToolbarClose((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.ProgressBar>) object, fieldId);
            case 9 :
                return onChangePageStateMainProgressBar((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf>) object, fieldId);
            case 10 :
                return onChangeToolbarSave((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf>) object, fieldId);
            case 11 :
                return onChangeToolbarDivider((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.ProgressBar>) object, fieldId);
            case 12 :
                return onChangeToolbarTitle((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.TextButton>) object, fieldId);
            case 13 :
                return onChangeToolbarPanel((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 14 :
                return onChangePageStateScroll((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 15 :
                return onChangePageStateButtonClickCommand((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 16 :
                return onChangePageStateFooter((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.ImageView>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observed object changed as a whole. Only then is 0x1 set and true
     * returned, and the base class treats true as a request to rebind. Any other fieldId leaves
     * the flags unchanged and returns false.
     */
    private boolean onChangeToolbarLabel(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.TextButton> ToolbarLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarText(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label> ToolbarText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSubtitle(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf> ToolbarSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarHint(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.NavigationBar> ToolbarHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBack(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.TextButton> ToolbarBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarProgress(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label> ToolbarProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern for the toolbar binding at id 6, setting 0x40.
     */
    private boolean onChangeToolbarNavBar(NavBarNoRhsBinding ToolbarNavBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarIcon(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf> ToolbarIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarClose(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.ProgressBar> ToolbarClose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles whatever LiveData executeBindings registered under id 9, which is the privacy policy
     * click command, and sets 0x200, the bit that gates that read block and nextButton's click
     * binding.
     */
    private boolean onChangePageStateMainProgressBar(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf> PageStateMainProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSave(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf> ToolbarSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarDivider(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.ProgressBar> ToolbarDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarTitle(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.TextButton> ToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarPanel(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View> ToolbarPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageStateScroll(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View> PageStateScroll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageStateButtonClickCommand(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View> PageStateButtonClickCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 sets 0x10000, the highest bit any handler sets, one below the 0x20000 used by
     * setPageState.
     */
    private boolean onChangePageStateFooter(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.ImageView> PageStateFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The same owner is passed to the toolbar binding, so the LiveData it observes follows the
     * same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable  androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block of this pass uses the same model even if
        // setPageState runs meanwhile.
        DeviceTrackingConfigurationViewModel pageState = this.pageState;
        // Each LiveData holder and its value start null and stay null when pageState or the
        // LiveData is null; that null is what the adapters and toolbar setters receive.
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.TextButton> pageStateSubActionButtonGet = null;
        com.garmin.android.lib.userinterface.TextButton pageStateSubActionButtonGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.Label> pageStateSubTitleLabelGet = null;
        com.garmin.android.lib.userinterface.Label pageStateSubTitleLabelGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.VMCommandIntf> pageStateNavigationCommandGet = null;
        com.garmin.android.lib.userinterface.VMCommandIntf pageStateNavigationCommandGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.NavigationBar> pageStateNavigationBarGet = null;
        com.garmin.android.lib.userinterface.NavigationBar pageStateNavigationBarGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.TextButton> pageStateSecondaryButtonGet = null;
        com.garmin.android.lib.userinterface.TextButton pageStateSecondaryButtonGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.Label> pageStateMainLabelGet = null;
        com.garmin.android.lib.userinterface.Label pageStateMainLabelGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.VMCommandIntf> pageStateMainActionCommandGet = null;
        com.garmin.android.lib.userinterface.VMCommandIntf pageStateMainActionCommandGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.ProgressBar> pageStateMainProgressBarGet = null;
        com.garmin.android.lib.userinterface.ProgressBar pageStateMainProgressBarGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.VMCommandIntf> pageStateSubActionCommandGet = null;
        com.garmin.android.lib.userinterface.VMCommandIntf pageStateSubActionCommandGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.VMCommandIntf> pageStateSecondaryCommandGet = null;
        com.garmin.android.lib.userinterface.VMCommandIntf pageStateSecondaryCommandGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.ProgressBar> pageStateSubProgressBarGet = null;
        com.garmin.android.lib.userinterface.ProgressBar pageStateSubProgressBarGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.TextButton> pageStateMainActionButtonGet = null;
        com.garmin.android.lib.userinterface.TextButton pageStateMainActionButtonGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.View> pageStateSubProgressContainerGet = null;
        com.garmin.android.lib.userinterface.View pageStateSubProgressContainerGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.View> pageStateContentViewGet = null;
        com.garmin.android.lib.userinterface.View pageStateContentViewGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.View> pageStateMainIconViewGet = null;
        com.garmin.android.lib.userinterface.View pageStateMainIconViewGetValue = null;
        androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.ImageView> pageStateMainIconGet = null;
        com.garmin.android.lib.userinterface.ImageView pageStateMainIconGetValue = null;

        // 0x7ffbfL covers bits 0 to 18 except 0x40, the toolbar bit. Each inner mask is one
        // LiveData bit plus 0x60000, the pageState and invalidateAll bits.
        if (((dirtyFlags & 0x7ffbfL) != 0)) {


            // Worked case: the LiveData under id 0 changes and onFieldChange sets 0x1. Then 0x1 &
            // 0x60001 is non-zero while 0x1 & 0x60002 is zero, so only this block reads, and below
            // only nextButton's text is rebound.
            if (((dirtyFlags & 0x60001L) != 0)) {

                    if (pageState != null) {
                        // read pageState.subActionButton
                        pageStateSubActionButtonGet = pageState.getPrivacyPolicyButton();
                    }
                    // Points the id-0 observer at the LiveData just read, so later changes come
                    // back through onFieldChange with id 0; this runs even when pageState is null.
                    updateLiveDataRegistration(0, pageStateSubActionButtonGet);


                    // getValue can return null before the LiveData has a value, and that null is
                    // then passed to bindTextButton.
                    if (pageStateSubActionButtonGet != null) {
                        // read pageState.subActionButton.getValue()
                        pageStateSubActionButtonGetValue = pageStateSubActionButtonGet.getValue();
                    }
            }
            if (((dirtyFlags & 0x60002L) != 0)) {

                    if (pageState != null) {
                        // read pageState.subTitleLabel
                        pageStateSubTitleLabelGet = pageState.getBodyLabel();
                    }
                    updateLiveDataRegistration(1, pageStateSubTitleLabelGet);


                    if (pageStateSubTitleLabelGet != null) {
                        // read pageState.subTitleLabel.getValue()
                        pageStateSubTitleLabelGetValue = pageStateSubTitleLabelGet.getValue();
                    }
            }
            // The command read here does not go to a view in this layout; it goes to
            // toolbar.setCommand.
            if (((dirtyFlags & 0x60004L) != 0)) {

                    if (pageState != null) {
                        // read pageState.navigationCommand
                        pageStateNavigationCommandGet = pageState.getBackButtonClickedCommand();
                    }
                    updateLiveDataRegistration(2, pageStateNavigationCommandGet);


                    if (pageStateNavigationCommandGet != null) {
                        // read pageState.navigationCommand.getValue()
                        pageStateNavigationCommandGetValue = pageStateNavigationCommandGet.getValue();
                    }
            }
            // This value feeds toolbar.setNavigationBar in the apply phase.
            if (((dirtyFlags & 0x60008L) != 0)) {

                    if (pageState != null) {
                        // read pageState.navigationBar
                        pageStateNavigationBarGet = pageState.getNavBar();
                    }
                    updateLiveDataRegistration(3, pageStateNavigationBarGet);


                    if (pageStateNavigationBarGet != null) {
                        // read pageState.navigationBar.getValue()
                        pageStateNavigationBarGetValue = pageStateNavigationBarGet.getValue();
                    }
            }
            if (((dirtyFlags & 0x60010L) != 0)) {

                    if (pageState != null) {
                        // read pageState.secondaryButton
                        pageStateSecondaryButtonGet = pageState.getMaybeLaterButton();
                    }
                    updateLiveDataRegistration(4, pageStateSecondaryButtonGet);


                    if (pageStateSecondaryButtonGet != null) {
                        // read pageState.secondaryButton.getValue()
                        pageStateSecondaryButtonGetValue = pageStateSecondaryButtonGet.getValue();
                    }
            }
            if (((dirtyFlags & 0x60020L) != 0)) {

                    if (pageState != null) {
                        // read pageState.mainLabel
                        pageStateMainLabelGet = pageState.getTitleLabel();
                    }
                    updateLiveDataRegistration(5, pageStateMainLabelGet);


                    if (pageStateMainLabelGet != null) {
                        // read pageState.mainLabel.getValue()
                        pageStateMainLabelGetValue = pageStateMainLabelGet.getValue();
                    }
            }
            // No block registers id 6 or tests bit 0x40, so the ids here jump from 5 to 7.
            if (((dirtyFlags & 0x60080L) != 0)) {

                    if (pageState != null) {
                        // read pageState.mainActionCommand
                        pageStateMainActionCommandGet = pageState.getActionButtonClickedCommand();
                    }
                    updateLiveDataRegistration(7, pageStateMainActionCommandGet);


                    if (pageStateMainActionCommandGet != null) {
                        // read pageState.mainActionCommand.getValue()
                        pageStateMainActionCommandGetValue = pageStateMainActionCommandGet.getValue();
                    }
            }
            if (((dirtyFlags & 0x60100L) != 0)) {

                    if (pageState != null) {
                        // read pageState.mainProgressBar
                        pageStateMainProgressBarGet = pageState.getLoadingIndicator();
                    }
                    updateLiveDataRegistration(8, pageStateMainProgressBarGet);


                    if (pageStateMainProgressBarGet != null) {
                        // read pageState.mainProgressBar.getValue()
                        pageStateMainProgressBarGetValue = pageStateMainProgressBarGet.getValue();
                    }
            }
            if (((dirtyFlags & 0x60200L) != 0)) {

                    if (pageState != null) {
                        // read pageState.subActionCommand
                        pageStateSubActionCommandGet = pageState.getPrivacyPolicyButtonClickedCommand();
                    }
                    updateLiveDataRegistration(9, pageStateSubActionCommandGet);


                    if (pageStateSubActionCommandGet != null) {
                        // read pageState.subActionCommand.getValue()
                        pageStateSubActionCommandGetValue = pageStateSubActionCommandGet.getValue();
                    }
            }
            if (((dirtyFlags & 0x60400L) != 0)) {

                    if (pageState != null) {
                        // read pageState.secondaryCommand
                        pageStateSecondaryCommandGet = pageState.getMaybeLaterButtonClickedCommand();
                    }
                    updateLiveDataRegistration(10, pageStateSecondaryCommandGet);


                    if (pageStateSecondaryCommandGet != null) {
                        // read pageState.secondaryCommand.getValue()
                        pageStateSecondaryCommandGetValue = pageStateSecondaryCommandGet.getValue();
                    }
            }
            if (((dirtyFlags & 0x60800L) != 0)) {

                    if (pageState != null) {
                        // read pageState.subProgressBar
                        pageStateSubProgressBarGet = pageState.getUpdateProgress();
                    }
                    updateLiveDataRegistration(11, pageStateSubProgressBarGet);


                    if (pageStateSubProgressBarGet != null) {
                        // read pageState.subProgressBar.getValue()
                        pageStateSubProgressBarGetValue = pageStateSubProgressBarGet.getValue();
                    }
            }
            // doneButton takes its text from this LiveData (bit 0x1000) and its click from the
            // command read under bit 0x80. Each of the two is rebound only when its own bit is
            // set.
            if (((dirtyFlags & 0x61000L) != 0)) {

                    if (pageState != null) {
                        // read pageState.mainActionButton
                        pageStateMainActionButtonGet = pageState.getActionButton();
                    }
                    updateLiveDataRegistration(12, pageStateMainActionButtonGet);


                    if (pageStateMainActionButtonGet != null) {
                        // read pageState.mainActionButton.getValue()
                        pageStateMainActionButtonGetValue = pageStateMainActionButtonGet.getValue();
                    }
            }
            if (((dirtyFlags & 0x62000L) != 0)) {

                    if (pageState != null) {
                        // read pageState.subProgressContainer
                        pageStateSubProgressContainerGet = pageState.getUpdateProgressBackground();
                    }
                    updateLiveDataRegistration(13, pageStateSubProgressContainerGet);


                    if (pageStateSubProgressContainerGet != null) {
                        // read pageState.subProgressContainer.getValue()
                        pageStateSubProgressContainerGetValue = pageStateSubProgressContainerGet.getValue();
                    }
            }
            if (((dirtyFlags & 0x64000L) != 0)) {

                    if (pageState != null) {
                        // read pageState.contentView
                        pageStateContentViewGet = pageState.getPageBackground();
                    }
                    updateLiveDataRegistration(14, pageStateContentViewGet);


                    if (pageStateContentViewGet != null) {
                        // read pageState.contentView.getValue()
                        pageStateContentViewGetValue = pageStateContentViewGet.getValue();
                    }
            }
            // iconView receives two values: the plain view value read here under 0x8000, and the
            // image read next under 0x10000.
            if (((dirtyFlags & 0x68000L) != 0)) {

                    if (pageState != null) {
                        // read pageState.mainIconView
                        pageStateMainIconViewGet = pageState.getImageBackground();
                    }
                    updateLiveDataRegistration(15, pageStateMainIconViewGet);


                    if (pageStateMainIconViewGet != null) {
                        // read pageState.mainIconView.getValue()
                        pageStateMainIconViewGetValue = pageStateMainIconViewGet.getValue();
                    }
            }
            if (((dirtyFlags & 0x70000L) != 0)) {

                    if (pageState != null) {
                        // read pageState.mainIcon
                        pageStateMainIconGet = pageState.getImage();
                    }
                    updateLiveDataRegistration(16, pageStateMainIconGet);


                    if (pageStateMainIconGet != null) {
                        // read pageState.mainIcon.getValue()
                        pageStateMainIconGetValue = pageStateMainIconGet.getValue();
                    }
            }
        }
        // Each apply mask equals the mask of the read block that produced its value, so every
        // value used below was read in this same pass.
        if (((dirtyFlags & 0x60020L) != 0)) {

            ViewAdapters.bindLabel(this.titleText, pageStateMainLabelGetValue);
        }
        if (((dirtyFlags & 0x64000L) != 0)) {

            ViewAdapters.bindViewPlain(this.rootLayout, pageStateContentViewGetValue);
        }
        if (((dirtyFlags & 0x60080L) != 0)) {

            CommandAdapters.bindClick(this.doneButton, pageStateMainActionCommandGetValue);
        }
        if (((dirtyFlags & 0x61000L) != 0)) {

            ViewAdapters.bindTextButton(this.doneButton, pageStateMainActionButtonGetValue);
        }
        // On a full pass iconView is bound twice, first with bindImage and then with
        // bindViewPlain, in that order.
        if (((dirtyFlags & 0x70000L) != 0)) {

            ViewAdapters.bindImage(this.iconView, pageStateMainIconGetValue);
        }
        if (((dirtyFlags & 0x68000L) != 0)) {

            ViewAdapters.bindViewPlain(this.iconView, pageStateMainIconViewGetValue);
        }
        if (((dirtyFlags & 0x60100L) != 0)) {

            ViewAdapters.bindProgressBar(this.loadingBar, pageStateMainProgressBarGetValue);
        }
        // backButton gets its click command from bit 0x400 and its text from bit 0x10.
        if (((dirtyFlags & 0x60400L) != 0)) {

            CommandAdapters.bindClick(this.backButton, pageStateSecondaryCommandGetValue);
        }
        if (((dirtyFlags & 0x60010L) != 0)) {

            ViewAdapters.bindTextButton(this.backButton, pageStateSecondaryButtonGetValue);
        }
        // The toolbar takes its inputs through setters; its own views change only when
        // executeBindingsOn runs at the end.
        if (((dirtyFlags & 0x60004L) != 0)) {

            this.toolbar.setCommand(pageStateNavigationCommandGetValue);
        }
        if (((dirtyFlags & 0x60008L) != 0)) {

            this.toolbar.setNavigationBar(pageStateNavigationBarGetValue);
        }
        if (((dirtyFlags & 0x60200L) != 0)) {

            CommandAdapters.bindClick(this.nextButton, pageStateSubActionCommandGetValue);
        }
        if (((dirtyFlags & 0x60001L) != 0)) {

            ViewAdapters.bindTextButton(this.nextButton, pageStateSubActionButtonGetValue);
        }
        if (((dirtyFlags & 0x60002L) != 0)) {

            ViewAdapters.bindLabel(this.captionText, pageStateSubTitleLabelGetValue);
        }
        if (((dirtyFlags & 0x60800L) != 0)) {

            ViewAdapters.bindProgressBar(this.secondaryLoadingBar, pageStateSubProgressBarGetValue);
        }
        if (((dirtyFlags & 0x62000L) != 0)) {

            ViewAdapters.bindViewPlain(this.footerFrame, pageStateSubProgressContainerGetValue);
        }
        // Runs the toolbar's pending bindings after the setters above, so it binds with the values
        // from this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageState.subActionButton
        flag 1 (0x2L): pageState.subTitleLabel
        flag 2 (0x4L): pageState.navigationCommand
        flag 3 (0x8L): pageState.navigationBar
        flag 4 (0x10L): pageState.secondaryButton
        flag 5 (0x20L): pageState.mainLabel
        flag 6 (0x40L): toolbar
        flag 7 (0x80L): pageState.mainActionCommand
        flag 8 (0x100L): pageState.mainProgressBar
        flag 9 (0x200L): pageState.subActionCommand
        flag 10 (0x400L): pageState.secondaryCommand
        flag 11 (0x800L): pageState.subProgressBar
        flag 12 (0x1000L): pageState.mainActionButton
        flag 13 (0x2000L): pageState.subProgressContainer
        flag 14 (0x4000L): pageState.contentView
        flag 15 (0x8000L): pageState.mainIconView
        flag 16 (0x10000L): pageState.mainIcon
        flag 17 (0x20000L): pageState
        flag 18 (0x40000L): invalidateAll
    flag mapping end*/
}
