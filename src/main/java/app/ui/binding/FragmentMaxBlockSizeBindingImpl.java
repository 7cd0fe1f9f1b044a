/*
 * Keeps a block-size input screen in step with a MaxBlockSizeViewModel. Eight LiveData on the
 * model drive the root background, an input field, a status label, the submit button's look and
 * click command, and two variables of the included nav bar binding. Each LiveData has a
 * registration slot and a dirty bit: a change arrives through onFieldChange, its handler sets the
 * bit, and the scheduled executeBindings re-reads only the sources whose masks match and pushes
 * their values into views. setViewModel and invalidateAll set the shared bits 0x200 and 0x400,
 * which every source mask holds, so all sources reload. Lifecycle owner, invalidation and pending
 * checks are forwarded to the nav bar child, and each pass ends by flushing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.settings.MaxBlockSizeViewModel;

/**
 * Binds a form screen to MaxBlockSizeViewModel with nine observed slots: eight LiveData and the
 * included nav bar binding at slot 2.
 */
public class FragmentMaxBlockSizeBindingImpl extends SearchBarBinding {
    
    /**
     * Built once and handed to mapBindings, so the included layout's root view is returned in the
     * bindings array already wrapped in its own binding object.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 4 of the root holds the included nav bar layout; the five-slot count matches
        // mapBindings below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the layout that holds the include; the name, slot and layout-id arrays must
        // stay the same length and in step with each other.
        includedLayouts.setIncludes(0, 
            new String[] {"default_nav_bar"},
            new int[] {4},
            new int[] { 2131492938});
        // Null means mapBindings has no views to find by id alone, so all five slots come from
        // binding tags and the include.
        viewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1 so every bit is set until invalidateAll in the constructor narrows it to the
     * full-refresh bit.
     */
    private long dirtyFlags = -1;
    /**
     * mapBindings walks the root view once and returns a five-element array, which the private
     * constructor casts into the view fields.
     */
    public FragmentMaxBlockSizeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private FragmentMaxBlockSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields; slot numbers here do not follow the names, for example slot 1 is
        // onChangeThirdLiveData and slot 2 is the nav bar.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (app.ui.binding.DefaultNavBarBinding) bindings[4]
            , (android.widget.EditText) bindings[2]
            );

        // Slot 0 is the root RelativeLayout, kept here because executeBindings binds the
        // background color to it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tags used to locate views during mapping are cleared once the views are held in
        // fields, so they don't remain as view tags.
        this.rootLayout.setTag(null);

        this.submitButton.setTag(null);

        this.titleText.setTag(null);

        // Registers the nav bar as a child binding so it shares this binding's rebind cycle and
        // lifecycle owner.
        setContainedBinding(this.toolbarLayout);
        this.inputField.setTag(null);

        // Links the root view back to this binding so the binding can later be found from the
        // view.
        setRootTag(root);

        // Must come after every field is set, because invalidateAll calls into toolbarLayout and
        // schedules the first binding pass.
        invalidateAll();

    }

        /**
         * Slot 0 handler. Only field id 0, a change of the whole value, sets bit 0x1, which lies
         * in mask 0x601 and rebinds the submit click command; any other field id returns false and
         * requests no rebind.
         */
        private boolean onChangeFirstLiveData(@Nullable MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf> firstLiveData, int firstLiveDataField) {
        if (firstLiveDataField == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 handler; bit 0x2 lies in mask 0x602, which reloads the block-size input and rebinds
     * inputField.
     */
    private boolean onChangeThirdLiveData(@Nullable MutableLiveData<com.garmin.android.lib.userinterface.TextInput> thirdLiveData, int thirdLiveDataField) {
        if (thirdLiveDataField == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the included nav bar; its bit 0x4 is set but no mask in executeBindings tests it,
     * and the child rebinds itself through executeBindingsOn.
     */
    private boolean onChangeListItem(app.ui.binding.DefaultNavBarBinding ListItem, int ListItemField) {
        if (ListItemField == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 handler; bit 0x8 lies in mask 0x608, which passes the save command to the nav bar
     * child.
     */
    private boolean onChangeSecondLiveData(@Nullable MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf> secondLiveData, int secondLiveDataField) {
        if (secondLiveDataField == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 handler; bit 0x10 lies in mask 0x610, which rebinds the text-changed command on
     * inputField.
     */
    private boolean onChangeFifthLiveData(@Nullable MutableLiveData<com.garmin.android.lib.userinterface.VMStringCommandIntf> fifthLiveData, int fifthLiveDataField) {
        if (fifthLiveDataField == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 handler; bit 0x20 lies in mask 0x620, which passes the nav bar model to the child.
     */
    private boolean onChangeSixthLiveData(@Nullable MutableLiveData<com.garmin.android.lib.userinterface.NavigationBar> sixthLiveData, int sixthLiveDataField) {
        if (sixthLiveDataField == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 handler; bit 0x40 lies in mask 0x640, which shows the status label in titleText.
     */
    private boolean onChangeSeventhLiveData(@Nullable MutableLiveData<com.garmin.android.lib.userinterface.Label> seventhLiveData, int seventhLiveDataField) {
        if (seventhLiveDataField == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 handler; bit 0x80 lies in mask 0x680, which rebinds the submit button's look.
     */
    private boolean onChangeEighthLiveData(@Nullable MutableLiveData<com.garmin.android.lib.userinterface.TextButton> eighthLiveData, int eighthLiveDataField) {
        if (eighthLiveDataField == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 handler; bit 0x100 lies in mask 0x700, which rebinds the root background.
     */
    private boolean onChangeNinthLiveData(@Nullable MutableLiveData<com.garmin.android.lib.userinterface.View> ninthLiveData, int ninthLiveDataField) {
        if (ninthLiveDataField == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards dirtyFlags, which change handlers and setters write under the same
        // monitor.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included nav bar also counts, so callers that wait for bindings wait
        // for the child too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit; the child is invalidated as well so both refresh
                // together.
                dirtyFlags = 0x400L;
        }
        toolbarLayout.invalidateAll();
        // Schedules a later executeBindings pass instead of binding at once, so several
        // invalidations in a row lead to one pass.
        requestRebind();
    }

    /**
     * Routes a change from registration slot localFieldId to its handler. The case numbers must
     * match the slots passed to updateLiveDataRegistration in executeBindings, with 2 held by the
     * nav bar child; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLiveData((MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf>) object, fieldId);
            case 1 :
                return onChangeThirdLiveData((MutableLiveData<com.garmin.android.lib.userinterface.TextInput>) object, fieldId);
            case 2 :
                return onChangeListItem((app.ui.binding.DefaultNavBarBinding) object, fieldId);
            case 3 :
                return onChangeSecondLiveData((MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf>) object, fieldId);
            case 4 :
                return onChangeFifthLiveData((MutableLiveData<com.garmin.android.lib.userinterface.VMStringCommandIntf>) object, fieldId);
            case 5 :
                return onChangeSixthLiveData((MutableLiveData<com.garmin.android.lib.userinterface.NavigationBar>) object, fieldId);
            case 6 :
                return onChangeSeventhLiveData((MutableLiveData<com.garmin.android.lib.userinterface.Label>) object, fieldId);
            case 7 :
                return onChangeEighthLiveData((MutableLiveData<com.garmin.android.lib.userinterface.TextButton>) object, fieldId);
            case 8 :
                return onChangeNinthLiveData((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner, or its own LiveData bindings would not track lifecycle.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 213, the same id setViewModel reports through
     * notifyPropertyChanged; any other id leaves the binding untouched and returns false so the
     * caller knows it was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (213 == variableId) {
            setViewModel((MaxBlockSizeViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MaxBlockSizeViewModel ViewModel) {
        // Only stores the model; its LiveData are fetched and observed later, in executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every LiveData mask, so a new view model re-reads and re-registers all
            // eight LiveData.
            dirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that the view model variable has changed.
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    /**
     * Works in two phases: for each dirty source it fetches the LiveData from the model, registers
     * it in its slot and reads its value, then it pushes each value into its view under the same
     * mask. Example: a status label change leaves flags at 0x40; 0x40 & 0x7fb is nonzero, only the
     * 0x640 block loads, and only bindLabel on titleText runs before the child flush.
     */
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so changes arriving during binding set fresh
        // bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All locals start null, so with a null model or a null LiveData the matching views are
        // bound with null.
        com.garmin.android.lib.userinterface.TextButton viewModelSaveButtonLiveDataValue = null;
        com.garmin.android.lib.userinterface.VMCommandIntf viewModelSaveTappedCommandLiveDataValue = null;
        LiveData<com.garmin.android.lib.userinterface.VMCommandIntf> viewModelSaveTappedCommandLiveData = null;
        LiveData<com.garmin.android.lib.userinterface.VMCommandIntf> viewModelSaveCommandLiveData = null;
        LiveData<com.garmin.android.lib.userinterface.Label> viewModelStatusLabelLiveData = null;
        LiveData<com.garmin.android.lib.userinterface.TextInput> viewModelBlockSizeInputLiveData = null;
        com.garmin.android.lib.userinterface.View androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundColorLiveData = null;
        LiveData<com.garmin.android.lib.userinterface.TextButton> viewModelSaveButtonLiveData = null;
        com.garmin.android.lib.userinterface.VMCommandIntf viewModelSaveCommandLiveDataValue = null;
        // The field is read once into a local, so every source in this pass comes from the same
        // model even if setViewModel runs meanwhile; that call sets 0x200 and brings another pass.
        MaxBlockSizeViewModel viewModel = this.viewModel;
        LiveData<com.garmin.android.lib.userinterface.View> viewModelBackgroundColorLiveData = null;
        com.garmin.android.lib.userinterface.Label viewModelStatusLabelLiveDataValue = null;
        LiveData<com.garmin.android.lib.userinterface.NavigationBar> viewModelAndroidNavBarLiveData = null;
        com.garmin.android.lib.userinterface.TextInput viewModelBlockSizeInputLiveDataValue = null;
        com.garmin.android.lib.userinterface.VMStringCommandIntf viewModelTextChangedCommandLiveDataValue = null;
        com.garmin.android.lib.userinterface.NavigationBar viewModelAndroidNavBarLiveDataValue = null;
        LiveData<com.garmin.android.lib.userinterface.VMStringCommandIntf> viewModelTextChangedCommandLiveData = null;

        // 0x7fb is every bit from 0x1 to 0x400 except 0x4, the nav bar bit, which needs no reads
        // here.
        if ((dirtyFlags & 0x7fbL) != 0) {


            // 0x601 is slot bit 0x1 plus 0x200 for a new model and 0x400 for a full refresh; each
            // block below follows this pattern with its own slot bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveTappedCommandLiveData
                        viewModelSaveTappedCommandLiveData = viewModel.getSaveTappedCommandLiveData();
                    }
                    // Registration is always called, even with null, so a missing view model drops
                    // the observer on the old LiveData.
                    updateLiveDataRegistration(0, viewModelSaveTappedCommandLiveData);


                    // getValue is null until the LiveData holds a value, and that null then
                    // reaches the adapter below.
                    if (viewModelSaveTappedCommandLiveData != null) {
                        // read viewModel.saveTappedCommandLiveData.getValue()
                        viewModelSaveTappedCommandLiveDataValue = viewModelSaveTappedCommandLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.blockSizeInputLiveData
                        viewModelBlockSizeInputLiveData = viewModel.getBlockSizeInputLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelBlockSizeInputLiveData);


                    if (viewModelBlockSizeInputLiveData != null) {
                        // read viewModel.blockSizeInputLiveData.getValue()
                        viewModelBlockSizeInputLiveDataValue = viewModelBlockSizeInputLiveData.getValue();
                    }
            }
            // This source uses slot 3, not 2, since slot 2 belongs to the nav bar child.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveCommandLiveData
                        viewModelSaveCommandLiveData = viewModel.getSaveCommandLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelSaveCommandLiveData);


                    if (viewModelSaveCommandLiveData != null) {
                        // read viewModel.saveCommandLiveData.getValue()
                        viewModelSaveCommandLiveDataValue = viewModelSaveCommandLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textChangedCommandLiveData
                        viewModelTextChangedCommandLiveData = viewModel.getTextChangedCommandLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelTextChangedCommandLiveData);


                    if (viewModelTextChangedCommandLiveData != null) {
                        // read viewModel.textChangedCommandLiveData.getValue()
                        viewModelTextChangedCommandLiveDataValue = viewModelTextChangedCommandLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.androidNavBarLiveData
                        viewModelAndroidNavBarLiveData = viewModel.getAndroidNavBarLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelAndroidNavBarLiveData);


                    if (viewModelAndroidNavBarLiveData != null) {
                        // read viewModel.androidNavBarLiveData.getValue()
                        viewModelAndroidNavBarLiveDataValue = viewModelAndroidNavBarLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusLabelLiveData
                        viewModelStatusLabelLiveData = viewModel.getStatusLabelLiveData();
                    }
                    updateLiveDataRegistration(6, viewModelStatusLabelLiveData);


                    if (viewModelStatusLabelLiveData != null) {
                        // read viewModel.statusLabelLiveData.getValue()
                        viewModelStatusLabelLiveDataValue = viewModelStatusLabelLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveButtonLiveData
                        viewModelSaveButtonLiveData = viewModel.getSaveButtonLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelSaveButtonLiveData);


                    if (viewModelSaveButtonLiveData != null) {
                        // read viewModel.saveButtonLiveData.getValue()
                        viewModelSaveButtonLiveDataValue = viewModelSaveButtonLiveData.getValue();
                    }
            }
            // Bit 0x100 with 0x600 gives 0x700, the background color source in slot 8.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColorLiveData
                        viewModelBackgroundColorLiveData = viewModel.getBackgroundColorLiveData();
                    }
                    updateLiveDataRegistration(8, viewModelBackgroundColorLiveData);


                    if (viewModelBackgroundColorLiveData != null) {
                        // read viewModel.backgroundColorLiveData.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundColorLiveData = viewModelBackgroundColorLiveData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x700L) != 0) {

            // Unlike the other screen, the root here is driven by the background color LiveData.
            ViewAdapters.bindViewPlain(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundColorLiveData);
        }
        // Each view update repeats the mask of its read, so it runs only when that value was
        // re-read in this pass, and untouched views keep what they show.
        if ((dirtyFlags & 0x680L) != 0) {

            ViewAdapters.bindTextButton(this.submitButton, viewModelSaveButtonLiveDataValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The click command is bound under 0x601, apart from the look under 0x680, so a new
            // command alone does not rebind the button's look.
            CommandAdapters.bindClick(this.submitButton, viewModelSaveTappedCommandLiveDataValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            ViewAdapters.bindLabel(this.titleText, viewModelStatusLabelLiveDataValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The save command and nav bar are handed to the child as variables; they reach its
            // views when executeBindingsOn runs below.
            this.toolbarLayout.setPrimaryCommand(viewModelSaveCommandLiveDataValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Setting a child variable only marks the child dirty; the nav bar views change when
            // executeBindingsOn runs at the end.
            this.toolbarLayout.setNavigationBar(viewModelAndroidNavBarLiveDataValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Runs only under 0x602, so a new text-changed command alone does not call
            // bindTextInput on the field.
            ViewAdapters.bindTextInput(this.inputField, viewModelBlockSizeInputLiveDataValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The text-changed command gets its own mask, 0x610, apart from the input value.
            CommandAdapters.bindTextChanged(this.inputField, viewModelTextChangedCommandLiveDataValue);
        }
        // Runs last so the child sees the variables set just above in the same pass.
        executeBindingsOn(toolbarLayout);
    }
}
