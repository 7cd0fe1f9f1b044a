/*
 * Drives a status panel from two view models: an animation, an icon, a title, a subtitle, a
 * progress bar, two buttons, a background and an included nav bar. Each setter or observed
 * LiveData change sets one bit in mDirtyFlags and requests a rebind. executeBindings snapshots the
 * bits, re-reads only the LiveData whose masks match, re-registers observers on them, pushes the
 * values through the adapters and finally runs the included nav bar's own pass. The nav bar
 * binding is kept in step, because invalidateAll, hasPendingBindings and setLifecycleOwner all
 * forward to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.onboarding.WifiCommonViewModel;
import app.onboarding.WifiConnectionsImageLiveData;
import app.onboarding.WifiConnectionsViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class StatusPanelBindingImpl extends ProgressPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included nav bar layout fills slot 8 of the binding array, which the constructor
        // casts to DefaultNavBarBinding.
        sIncludes.setIncludes(0
                        , new String[] {"default_nav_bar"},
                        new int[] {8},
                        new int[] {R.layout.default_nav_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 11 take the id-only views; together with slot 8 and the tagged views in slots
        // 0 to 7, they fill the twelve slots mapped in the constructor.
        sViewsWithIds.put(R.id.primary_error_button, 9);
        sViewsWithIds.put(R.id.secondary_buttons, 10);
        sViewsWithIds.put(R.id.spacer, 11);
    }

    public StatusPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StatusPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fourteen observed fields matches slots 0 to 13, which onFieldChange dispatches.
        super(bindingComponent, root, 14
            , (LottieAnimationView) bindings[2]
            , (ImageView) bindings[1]
            , (Space) bindings[11]
            , (TextView) bindings[3]
            , (Guideline) bindings[9]
            , (DefaultNavBarBinding) bindings[8]
            , (Button) bindings[6]
            , (ProgressBar) bindings[4]
            , (Guideline) bindings[10]
            , (Button) bindings[7]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            );
        this.progressAnimation.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        // Links the included nav bar binding to this one as its container.
        setContainedBinding(this.navBar);
        this.primaryButton.setTag(null);
        this.progressBar.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitle.setTag(null);
        this.root.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is the invalidate-all bit and appears in every mask tested in
                // executeBindings, so the next pass re-reads and rebinds all values.
                mDirtyFlags = 0x10000L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nav bar counts as pending here, because this binding runs the nav
        // bar's pass at the end of its own.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The top model is the value for BR.viewModel and the bottom model is the value for the
        // literal id 165; if a value of another type is passed under either id, the cast throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setTopModel((WifiConnectionsViewModel) variable);
        }
        else if (165 == variableId) {
            setBottomModel((WifiCommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without observing it directly; only the LiveData it returns are observed,
     * and those registrations happen in executeBindings.
     */
    @Override
    public void setTopModel(@Nullable WifiConnectionsViewModel Model) {
        this.topModel = Model;
        synchronized(this) {
            // 0x4000 appears in all nine top-model masks, so a new top model re-reads all nine of
            // its LiveData and leaves the bottom model's values alone.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setBottomModel(@Nullable WifiCommonViewModel Model) {
        this.bottomModel = Model;
        synchronized(this) {
            // 0x8000 appears in the four bottom-model masks, which all share the 0x18000 bits.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData-backed bindings need a lifecycle owner to observe, so the nav bar gets the same
        // owner as this binding.
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and the
        // handler picked for a slot sets that slot's bit. For example, slot 4 goes to
        // onChangeLoadingModel, which sets 0x10, and 0x10 is in the subtitle mask 0x14010, so the
        // subtitle is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSubtitleModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeFooterModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeBackModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeLoadingModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeErrorModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeButtonModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeIconModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeBannerModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeNavBarBinding((DefaultNavBarBinding) object, fieldId);
            case 10 :
                return onChangeCaptionModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangeActionModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onChangeMenuModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                return onChangeTimerModel((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        // Unknown slots report no change, so nothing is rebound for them.
        return false;
    }
    /**
     * Marks its bit only when fieldId is 0, then returns true so a rebind follows; any other field
     * id leaves the flags untouched and returns false.
     */
    private boolean onChangeHeaderModel(androidx.lifecycle.MutableLiveData HeaderModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleModel(androidx.lifecycle.MutableLiveData SubtitleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterModel(androidx.lifecycle.MutableLiveData FooterModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackModel(androidx.lifecycle.MutableLiveData BackModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingModel(androidx.lifecycle.MutableLiveData LoadingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorModel(androidx.lifecycle.MutableLiveData ErrorModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonModel(androidx.lifecycle.MutableLiveData ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconModel(androidx.lifecycle.MutableLiveData IconModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerModel(androidx.lifecycle.MutableLiveData BannerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavBarBinding(DefaultNavBarBinding NavBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptionModel(androidx.lifecycle.MutableLiveData CaptionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionModel(androidx.lifecycle.MutableLiveData ActionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuModel(androidx.lifecycle.MutableLiveData MenuModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimerModel(androidx.lifecycle.MutableLiveData TimerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Uses the same snapshot-and-clear step as the other bindings: a change that arrives
            // mid-pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiConnectionsViewModel connectionsModel = topModel;
        WifiCommonViewModel commonModel = bottomModel;
        // Locals default to null, and each one is filled only when its mask matches. Each bind
        // below tests that same mask, so a null from a skipped block never reaches a view.
        NavigationBar navigationBar = null;
        com.garmin.android.lib.userinterface.View animationView = null;
        com.garmin.android.lib.userinterface.View iconView = null;
        com.garmin.android.lib.userinterface.ImageView iconImage = null;
        TextButton secondaryButtonModel = null;
        Label subtitleLabel = null;
        com.garmin.android.lib.userinterface.ProgressBar progressBarModel = null;
        TextButton primaryButtonModel = null;
        VMCommandIntf secondaryCommand = null;
        VMCommandIntf primaryCommand = null;
        VMCommandIntf navigationCommand = null;
        Label titleLabel = null;
        com.garmin.android.lib.userinterface.View background = null;

        // 0x15577 is the union of all nine top-model masks, so the whole top-model section is
        // skipped when none of them is dirty.
        if ((dirtyFlags & 0x15577L) != 0) {
            // 0x15006 is the union of the three image masks, and the image sub-model is fetched
            // once and shared by all three. For example, a change on slot 2 sets 0x4: 0x4 &
            // 0x15006 is nonzero, and of the three inner masks only 0x14004 matches, so only the
            // icon background is re-read.
            if ((dirtyFlags & 0x15006L) != 0) {
                WifiConnectionsImageLiveData imageData = null;
                if (connectionsModel != null) {
                    imageData = connectionsModel.getImageViewModel();
                }
                if ((dirtyFlags & 0x14002L) != 0) {
                    androidx.lifecycle.LiveData animationViewData = null;
                    if (imageData != null) {
                        animationViewData = imageData.getAnimationBackground();
                    }
                    // Re-registering on every read keeps slot 1 following whatever LiveData the
                    // current model returns; when that LiveData is null, the slot observes
                    // nothing.
                    updateLiveDataRegistration(1, animationViewData);
                    if (animationViewData != null) {
                        // The raw value is cast at runtime; a LiveData holding another type throws
                        // ClassCastException here.
                        animationView = (com.garmin.android.lib.userinterface.View) animationViewData.getValue();
                    }
                }
                if ((dirtyFlags & 0x14004L) != 0) {
                    androidx.lifecycle.LiveData iconViewData = null;
                    if (imageData != null) {
                        iconViewData = imageData.getImageBackground();
                    }
                    updateLiveDataRegistration(2, iconViewData);
                    if (iconViewData != null) {
                        iconView = (com.garmin.android.lib.userinterface.View) iconViewData.getValue();
                    }
                }
                if ((dirtyFlags & 0x15000L) != 0) {
                    androidx.lifecycle.LiveData iconData = null;
                    if (imageData != null) {
                        iconData = imageData.getImage();
                    }
                    updateLiveDataRegistration(12, iconData);
                    if (iconData != null) {
                        iconImage = (com.garmin.android.lib.userinterface.ImageView) iconData.getValue();
                    }
                }
            }
            // Read when the top model changes or when slot 0 reports a change, because the slot-0
            // handler sets 0x1, which is in this mask.
            if ((dirtyFlags & 0x14001L) != 0) {
                androidx.lifecycle.LiveData secondaryButtonData = null;
                if (connectionsModel != null) {
                    secondaryButtonData = connectionsModel.getSecondaryFailedButton();
                }
                updateLiveDataRegistration(0, secondaryButtonData);
                if (secondaryButtonData != null) {
                    secondaryButtonModel = (TextButton) secondaryButtonData.getValue();
                }
            }
            if ((dirtyFlags & 0x14010L) != 0) {
                androidx.lifecycle.LiveData subtitleData = null;
                if (connectionsModel != null) {
                    subtitleData = connectionsModel.getStatusLabel6();
                }
                updateLiveDataRegistration(4, subtitleData);
                if (subtitleData != null) {
                    subtitleLabel = (Label) subtitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x14020L) != 0) {
                androidx.lifecycle.LiveData progressBarData = null;
                if (connectionsModel != null) {
                    progressBarData = connectionsModel.getProgress();
                }
                updateLiveDataRegistration(5, progressBarData);
                if (progressBarData != null) {
                    progressBarModel = (com.garmin.android.lib.userinterface.ProgressBar) progressBarData.getValue();
                }
            }
            if ((dirtyFlags & 0x14040L) != 0) {
                androidx.lifecycle.LiveData primaryButtonData = null;
                if (connectionsModel != null) {
                    primaryButtonData = connectionsModel.getPrimaryFailedButton();
                }
                updateLiveDataRegistration(6, primaryButtonData);
                if (primaryButtonData != null) {
                    primaryButtonModel = (TextButton) primaryButtonData.getValue();
                }
            }
            if ((dirtyFlags & 0x14100L) != 0) {
                androidx.lifecycle.LiveData secondaryCommandData = null;
                if (connectionsModel != null) {
                    secondaryCommandData = connectionsModel.getSecondaryFailedButtonData();
                }
                updateLiveDataRegistration(8, secondaryCommandData);
                if (secondaryCommandData != null) {
                    secondaryCommand = (VMCommandIntf) secondaryCommandData.getValue();
                }
            }
            // Slot 10's handler sets 0x400, so a change to this LiveData rebinds only the primary
            // button's click.
            if ((dirtyFlags & 0x14400L) != 0) {
                androidx.lifecycle.LiveData primaryCommandData = null;
                if (connectionsModel != null) {
                    primaryCommandData = connectionsModel.getPrimaryFailedButtonData();
                }
                updateLiveDataRegistration(10, primaryCommandData);
                if (primaryCommandData != null) {
                    primaryCommand = (VMCommandIntf) primaryCommandData.getValue();
                }
            }
        }
        // 0x1a888 is the union of the four bottom-model masks, just as 0x15577 is for the top
        // model.
        if ((dirtyFlags & 0x1a888L) != 0) {
            if ((dirtyFlags & 0x18008L) != 0) {
                androidx.lifecycle.LiveData titleData = null;
                if (commonModel != null) {
                    titleData = commonModel.getHeaderLabel();
                }
                updateLiveDataRegistration(3, titleData);
                if (titleData != null) {
                    titleLabel = (Label) titleData.getValue();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                androidx.lifecycle.LiveData backgroundData = null;
                if (commonModel != null) {
                    backgroundData = commonModel.getPageBackground();
                }
                updateLiveDataRegistration(7, backgroundData);
                if (backgroundData != null) {
                    background = (com.garmin.android.lib.userinterface.View) backgroundData.getValue();
                }
            }
            // This command goes to the nav bar as its primary command below, not to this panel's
            // buttons.
            if ((dirtyFlags & 0x18800L) != 0) {
                androidx.lifecycle.LiveData navigationCommandData = null;
                if (commonModel != null) {
                    navigationCommandData = commonModel.getConfirmCommandData();
                }
                updateLiveDataRegistration(11, navigationCommandData);
                if (navigationCommandData != null) {
                    navigationCommand = (VMCommandIntf) navigationCommandData.getValue();
                }
            }
            // Observed in slot 13, whose handler sets 0x2000, one of the bits in this mask.
            if ((dirtyFlags & 0x1a000L) != 0) {
                androidx.lifecycle.LiveData navigationBarData = null;
                if (commonModel != null) {
                    navigationBarData = commonModel.getAndroidNavBar();
                }
                updateLiveDataRegistration(13, navigationBarData);
                if (navigationBarData != null) {
                    navigationBar = (NavigationBar) navigationBarData.getValue();
                }
            }
        }

            if ((dirtyFlags & 0x14002L) != 0) {
                ViewAdapters.bindViewPlain(this.progressAnimation, animationView);
            }
            // This line and the next both bind the same icon view; when both masks match, the
            // image model is applied first and the plain view model second.
            if ((dirtyFlags & 0x15000L) != 0) {
                ViewAdapters.bindImage(this.icon, iconImage);
            }
            if ((dirtyFlags & 0x14004L) != 0) {
                ViewAdapters.bindViewPlain(this.icon, iconView);
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ViewAdapters.bindLabel(this.title, titleLabel);
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                // Hands the nav bar model to the included binding, whose pass executeBindingsOn
                // runs at the end of this method.
                this.navBar.setNavigationBar(navigationBar);
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                this.navBar.setPrimaryCommand(navigationCommand);
            }
            if ((dirtyFlags & 0x14400L) != 0) {
                // The primary button's click command and its text model are bound under separate
                // masks, so a new command leaves the text binding untouched.
                CommandAdapters.bindClick(this.primaryButton, primaryCommand);
            }
            if ((dirtyFlags & 0x14040L) != 0) {
                ViewAdapters.bindTextButton(this.primaryButton, primaryButtonModel);
            }
            if ((dirtyFlags & 0x14020L) != 0) {
                ViewAdapters.bindProgressBar(this.progressBar, progressBarModel);
            }
            if ((dirtyFlags & 0x14100L) != 0) {
                CommandAdapters.bindClick(this.secondaryButton, secondaryCommand);
            }
            if ((dirtyFlags & 0x14001L) != 0) {
                ViewAdapters.bindTextButton(this.secondaryButton, secondaryButtonModel);
            }
            if ((dirtyFlags & 0x14010L) != 0) {
                ViewAdapters.bindLabel(this.subtitle, subtitleLabel);
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ViewAdapters.bindViewPlain(this.root, background);
            }
        // Runs the included nav bar's pending bindings last, after this pass has handed it the
        // latest navigation bar and command.
        executeBindingsOn(navBar);
    }
    /**
     * Every bit starts set; the constructor's invalidateAll then narrows the flags to 0x10000
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topModel secondary button
        flag 1 (0x2L): topModel image data animation view
        flag 2 (0x4L): topModel image data icon view
        flag 3 (0x8L): bottomModel title
        flag 4 (0x10L): topModel subtitle
        flag 5 (0x20L): topModel progress bar
        flag 6 (0x40L): topModel primary button
        flag 7 (0x80L): bottomModel background
        flag 8 (0x100L): topModel secondary command
        flag 9 (0x200L): navBar
        flag 10 (0x400L): topModel primary command
        flag 11 (0x800L): bottomModel navigation command
        flag 12 (0x1000L): topModel image data icon
        flag 13 (0x2000L): bottomModel navigation bar
        flag 14 (0x4000L): topModel
        flag 15 (0x8000L): bottomModel
        flag 16 (0x10000L): invalidate all
    flag mapping end*/
}
