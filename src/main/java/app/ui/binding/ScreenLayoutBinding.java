/*
 * Binds a scrolling contact-list screen to an IncidentMessagingContactViewModel. The view model's
 * 18 LiveData fields plus the included nav-bar binding occupy 19 observer slots, and each slot has
 * one dirty bit. A change reaches onFieldChange, sets that slot's bit in dirtyFlags, and the next
 * executeBindings pass re-reads only the dirty fields and pushes them into views and into the
 * nav-bar binding. Setting a new view model or calling invalidateAll sets a bit that every field
 * mask contains, so everything is re-read. The constructor must end with setRootTag and
 * invalidateAll so the first pass binds the whole screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.widget.ColoredScrollbarNestedScrollView;

import app.onboarding.IncidentMessagingContactViewModel;

/**
 * The superclass declares the view fields, headerBinding and toolbarBinding that this class fills
 * and drives; its constructor receives the views in the order passed below.
 */
public class ScreenLayoutBinding extends ScrollListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts NAV_INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // Sized 16 to match the array mapBindings returns. The include declared on the root (index
        // 0) inflates default_nav_bar_no_rhs, and its binding is stored at bindings[13].
        NAV_INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        NAV_INCLUDES.setIncludes(0,
                new String[]{"default_nav_bar_no_rhs"},
                new int[]{13},
                new int[]{R.layout.default_nav_bar_no_rhs});
        // Views that carry no binding tag are located by id instead: list_scroll lands in
        // bindings[14] and list_container in bindings[15].
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.list_scroll, 14);
        SPARSE_VIEW_IDS.put(R.id.list_container, 15);
    }

    /**
     * Bits 0x1 to 0x40000 map one-to-one to observer slots 0 to 18 (slot n sets 1L << n). 0x80000
     * marks a new view model and 0x100000 marks a full invalidation. The field starts at -1 (all
     * bits set) until the constructor's invalidateAll replaces it with 0x100000.
     */
    private long dirtyFlags = -1L;

    // 构造函数
    public ScreenLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-slot array with the tagged views, the
        // included binding and the id-mapped views, which the private constructor then casts by
        // index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, NAV_INCLUDES, SPARSE_VIEW_IDS));
    }

    // 实际构造逻辑
    private ScreenLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @NonNull Object[] bindings) {
        // 19 is the number of observer slots, one per case in onFieldChange. The array indices
        // must agree with those set by NAV_INCLUDES and SPARSE_VIEW_IDS; for example, 13 is the
        // nav bar, and 14 and 15 are the scroll view and list container.
        super(bindingComponent, root, 19,
                (TextView) bindings[1],
                (View) bindings[4],
                (TextView) bindings[8],
                (RecyclerView) bindings[10],
                (Button) bindings[12],
                (FrameLayout) bindings[11],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (NavBarNoRhsBinding) bindings[13],
                (TextView) bindings[5],
                (RecyclerView) bindings[7],
                (LinearLayout) bindings[15],
                (ColoredScrollbarNestedScrollView) bindings[14],
                (TextView) bindings[9],
                (TextView) bindings[6]
        );

        // 清除视图 tag
        titleText.setTag(null);
        // The tags were only needed for mapBindings to locate these views, so they are cleared
        // once the fields hold direct references.
        divider.setTag(null);
        emptyText.setTag(null);
        itemList.setTag(null);
        retryButton.setTag(null);
        contentFrame.setTag(null);
        rootLayout.setTag(null);
        countText.setTag(null);
        summaryText.setTag(null);

        // Registers the included nav-bar binding as a child so its rebind requests go through this
        // binding. This happens before invalidateAll, which also invalidates toolbarBinding.
        setContainedBinding(toolbarBinding);

        footerText.setTag(null);
        secondaryList.setTag(null);
        hintText.setTag(null);
        errorText.setTag(null);

        // Stores this binding on the root view so it can be found from the view later.
        // invalidateAll then marks everything dirty and schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }


    /**
     * True when any dirty bit of this binding is set, or when the nav-bar child reports pending
     * work of its own; the child check runs outside the lock because it only reads the child's
     * state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns instead of ORs. 0x100000 is part of every field mask in executeBindings, so any bits
     * it overwrites would be re-read anyway. The child is invalidated as well, and then a pass is
     * scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100000L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, and
     * slot 6 is the nav-bar child. Returning true means a dirty bit was set and a rebind is
     * needed; unknown slots return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: return onChangeObservable0((MutableLiveData<Label>) object, fieldId);
            case 1: return onChangeObservable1((MutableLiveData<Label>) object, fieldId);
            case 2: return onChangeObservable2((MutableLiveData<Integer>) object, fieldId);
            case 3: return onChangeObservable3((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 4: return onChangeObservable4((MutableLiveData<NavigationBar>) object, fieldId);
            case 5: return onChangeObservable5((MutableLiveData<Label>) object, fieldId);
            case 6: return onChangeNavBarModel((NavBarNoRhsBinding) object, fieldId);
            case 7: return onChangeObservable7((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 8: return onChangeObservable8((MutableLiveData<VMCommandIntf>) object, fieldId);
            case 9: return onChangeObservable9((MutableLiveData<Label>) object, fieldId);
            case 10: return onChangeObservable10((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 11: return onChangeObservable11((MutableLiveData<Integer>) object, fieldId);
            case 12: return onChangeObservable12((MutableLiveData<Label>) object, fieldId);
            case 13: return onChangeObservable13((MutableLiveData<TextButton>) object, fieldId);
            case 14: return onChangeObservable14((MutableLiveData<Label>) object, fieldId);
            case 15: return onChangeObservable15((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 16: return onChangeObservable16((MutableLiveData<VMCommandIntf>) object, fieldId);
            case 17: return onChangeObservable17((MutableLiveData<Label>) object, fieldId);
            case 18: return onChangeObservable18((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false, telling the caller the variable
     * does not belong to this layout. The value is cast directly, so an object of another type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;
        if (BR.viewModel == variableId) {
            setHeaderBinding((IncidentMessagingContactViewModel) value);
            handled = true;
        }
        return handled;
    }

    /**
     * Sets bit 0x80000, which every field mask includes, so the next pass fetches all 18 LiveData
     * from the new object and moves each slot's observer onto it. notifyPropertyChanged informs
     * listeners of the variable, and requestRebind schedules the pass.
     */
    @Override
    public void setHeaderBinding(@Nullable IncidentMessagingContactViewModel value) {
        headerBinding = value;
        synchronized (this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the nav-bar child so its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Works in two phases. First, each dirty field is fetched from the view model and its observer
     * slot is re-registered. Second, each dirty value is applied to its view. A field counts as
     * dirty when its own bit, the view-model bit 0x80000 or the invalidate bit 0x100000 is set,
     * which gives masks of the form 0x180000 | (1L << slot).
     */
    @Override
    protected void executeBindings() {
        long flags;
        // Snapshot and clear under the lock. A change that arrives while the views are being bound
        // then sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        IncidentMessagingContactViewModel viewModelObj = headerBinding;

        Label selectEmailLabel = null;
        Label selectPhoneLabel = null;
        // Locals keep these defaults when a field is not dirty or the view model is null; an int
        // visibility of 0 equals View.VISIBLE.
        int emailsVisibility = 0;
        com.garmin.android.lib.userinterface.View numberHeaderBackground = null;
        NavigationBar navBarModel = null;
        Label nameHeaderLabel = null;
        com.garmin.android.lib.userinterface.View dividerModel = null;
        VMCommandIntf actionClick = null;
        Label nameLabel = null;
        com.garmin.android.lib.userinterface.View nameHeaderBackground = null;
        int phoneNumbersVisibility = 0;
        Label emailHeaderLabel = null;
        TextButton actionTextButton = null;
        Label numberHeaderLabel = null;
        com.garmin.android.lib.userinterface.View pageBackground = null;
        VMCommandIntf backClick = null;
        Label descriptionLabel = null;
        com.garmin.android.lib.userinterface.View emailHeaderBackground = null;

        // 0x1fffbf is every defined bit except 0x40, the nav-bar child's slot, so a change in the
        // child alone skips all view-model reads. For example, flags 0x2 (select-phone label
        // changed) enters here and then matches only the 0x180002 block.
        if ((flags & 0x1fffbfL) != 0L) {
            if ((flags & 0x180001L) != 0) {
                // With a null view model the LiveData is null. updateLiveDataRegistration then
                // drops any earlier observer in slot 0, and the label binds as null.
                LiveData<Label> selectEmailLabelLive = viewModelObj != null ? viewModelObj.getSelectEmailLabel() : null;
                updateLiveDataRegistration(0, selectEmailLabelLive);
                selectEmailLabel = selectEmailLabelLive != null ? selectEmailLabelLive.getValue() : null;
            }
            if ((flags & 0x180002L) != 0) {
                LiveData<Label> selectPhoneLabelLive = viewModelObj != null ? viewModelObj.getSelectPhoneLabel() : null;
                updateLiveDataRegistration(1, selectPhoneLabelLive);
                selectPhoneLabel = selectPhoneLabelLive != null ? selectPhoneLabelLive.getValue() : null;
            }
            if ((flags & 0x180004L) != 0) {
                LiveData<Integer> emailsVisibilityLive = viewModelObj != null ? viewModelObj.getEmailsVisibility() : null;
                updateLiveDataRegistration(2, emailsVisibilityLive);
                // safeUnbox turns a null value, or a missing LiveData, into 0, so the list shows
                // as VISIBLE.
                emailsVisibility = ViewDataBinding.safeUnbox(emailsVisibilityLive != null ? emailsVisibilityLive.getValue() : null);
            }
            if ((flags & 0x180008L) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> numberHeaderBackgroundLive = viewModelObj != null ? viewModelObj.getNumberHeaderBackground() : null;
                updateLiveDataRegistration(3, numberHeaderBackgroundLive);
                numberHeaderBackground = numberHeaderBackgroundLive != null ? numberHeaderBackgroundLive.getValue() : null;
            }
            if ((flags & 0x180010L) != 0) {
                LiveData<NavigationBar> navBarLive = viewModelObj != null ? viewModelObj.getNavBar() : null;
                updateLiveDataRegistration(4, navBarLive);
                navBarModel = navBarLive != null ? navBarLive.getValue() : null;
            }
            if ((flags & 0x180020L) != 0) {
                LiveData<Label> nameHeaderLabelLive = viewModelObj != null ? viewModelObj.getNameHeaderLabel() : null;
                updateLiveDataRegistration(5, nameHeaderLabelLive);
                nameHeaderLabel = nameHeaderLabelLive != null ? nameHeaderLabelLive.getValue() : null;
            }
            // Slot 6 is skipped here because it is the nav-bar child, not a LiveData; the sequence
            // resumes at slot 7.
            if ((flags & 0x180080L) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> dividerLive = viewModelObj != null ? viewModelObj.getDivider() : null;
                updateLiveDataRegistration(7, dividerLive);
                dividerModel = dividerLive != null ? dividerLive.getValue() : null;
            }
            if ((flags & 0x180100L) != 0) {
                // The click command is observed like any other field, so replacing the command in
                // its LiveData rebinds the button's click handler on the next pass.
                LiveData<VMCommandIntf> actionClickLive = viewModelObj != null ? viewModelObj.getActionButtonClickedCommand() : null;
                updateLiveDataRegistration(8, actionClickLive);
                actionClick = actionClickLive != null ? actionClickLive.getValue() : null;
            }
            if ((flags & 0x180200L) != 0) {
                LiveData<Label> nameLabelLive = viewModelObj != null ? viewModelObj.getNameLabel() : null;
                updateLiveDataRegistration(9, nameLabelLive);
                nameLabel = nameLabelLive != null ? nameLabelLive.getValue() : null;
            }
            if ((flags & 0x180400L) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> nameHeaderBackgroundLive = viewModelObj != null ? viewModelObj.getNameHeaderBackground() : null;
                updateLiveDataRegistration(10, nameHeaderBackgroundLive);
                nameHeaderBackground = nameHeaderBackgroundLive != null ? nameHeaderBackgroundLive.getValue() : null;
            }
            if ((flags & 0x180800L) != 0) {
                LiveData<Integer> phoneNumbersVisibilityLive = viewModelObj != null ? viewModelObj.getPhoneNumbersVisibility() : null;
                updateLiveDataRegistration(11, phoneNumbersVisibilityLive);
                // The same unboxing rule applies as for slot 2: a null value or null view model
                // makes secondaryList visible.
                phoneNumbersVisibility = ViewDataBinding.safeUnbox(phoneNumbersVisibilityLive != null ? phoneNumbersVisibilityLive.getValue() : null);
            }
            if ((flags & 0x181000L) != 0) {
                LiveData<Label> emailHeaderLabelLive = viewModelObj != null ? viewModelObj.getEmailHeaderLabel() : null;
                updateLiveDataRegistration(12, emailHeaderLabelLive);
                emailHeaderLabel = emailHeaderLabelLive != null ? emailHeaderLabelLive.getValue() : null;
            }
            if ((flags & 0x182000L) != 0) {
                LiveData<TextButton> actionButtonLive = viewModelObj != null ? viewModelObj.getActionButton() : null;
                updateLiveDataRegistration(13, actionButtonLive);
                actionTextButton = actionButtonLive != null ? actionButtonLive.getValue() : null;
            }
            if ((flags & 0x184000L) != 0) {
                LiveData<Label> numberHeaderLabelLive = viewModelObj != null ? viewModelObj.getNumberHeaderLabel() : null;
                updateLiveDataRegistration(14, numberHeaderLabelLive);
                numberHeaderLabel = numberHeaderLabelLive != null ? numberHeaderLabelLive.getValue() : null;
            }
            if ((flags & 0x188000L) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> pageBackgroundLive = viewModelObj != null ? viewModelObj.getPageBackground() : null;
                updateLiveDataRegistration(15, pageBackgroundLive);
                pageBackground = pageBackgroundLive != null ? pageBackgroundLive.getValue() : null;
            }
            if ((flags & 0x190000L) != 0) {
                LiveData<VMCommandIntf> backClickLive = viewModelObj != null ? viewModelObj.getBackButtonClickedCommand() : null;
                updateLiveDataRegistration(16, backClickLive);
                backClick = backClickLive != null ? backClickLive.getValue() : null;
            }
            if ((flags & 0x1a0000L) != 0) {
                // The description label sits in slot 17 and is drawn into titleText below.
                LiveData<Label> descriptionTextLive = viewModelObj != null ? viewModelObj.getDescriptionLabel() : null;
                updateLiveDataRegistration(17, descriptionTextLive);
                descriptionLabel = descriptionTextLive != null ? descriptionTextLive.getValue() : null;
            }
            if ((flags & 0x1c0000L) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> emailHeaderBackgroundLive = viewModelObj != null ? viewModelObj.getEmailHeaderBackground() : null;
                updateLiveDataRegistration(18, emailHeaderBackgroundLive);
                emailHeaderBackground = emailHeaderBackgroundLive != null ? emailHeaderBackgroundLive.getValue() : null;
            }
        }

        // 以下根据 flags 决定是否绑定 View 数据
        if ((flags & 0x1a0000L) != 0) {
            // Each apply block repeats the mask of its fetch block, so a value is applied only in
            // the pass that fetched it. If a mask is changed in one phase, it must be changed in
            // the other, or a view would be set to the null default.
            app.ui.binding.ViewAdapters.bindLabel(this.titleText, descriptionLabel);
        }
        if ((flags & 0x180080L) != 0) {
            // dividerModel comes from slot 7; a null model is passed to the adapter as-is.
            app.ui.binding.ViewAdapters.bindViewPlain(this.divider, dividerModel);
        }
        if ((flags & 0x181000L) != 0) {
            app.ui.binding.ViewAdapters.bindLabel(this.emptyText, emailHeaderLabel);
        }
        if ((flags & 0x1c0000L) != 0) {
            // emptyText takes both a label and a background, each from its own field, so
            // either one can change without the other.
            app.ui.binding.ViewAdapters.bindViewPlain(this.emptyText, emailHeaderBackground);
        }
        if ((flags & 0x180004L) != 0) {
            // The integer goes straight to setVisibility, so the view model has to supply
            // View.VISIBLE, INVISIBLE or GONE.
            this.itemList.setVisibility(emailsVisibility);
        }

        if ((flags & 0x180100L) != 0) {
            // retryButton takes its click command from slot 8 and its text-button model from slot
            // 13, so either one can change without the other.
            app.ui.binding.CommandAdapters.bindClick(this.retryButton, actionClick);
        }

        if ((flags & 0x182000L) != 0) {
            app.ui.binding.ViewAdapters.bindTextButton(this.retryButton, actionTextButton);
        }
        if ((flags & 0x188000L) != 0) {
            // One page-background value from slot 15 styles both contentFrame and rootLayout.
            app.ui.binding.ViewAdapters.bindViewPlain(this.contentFrame, pageBackground);
            app.ui.binding.ViewAdapters.bindViewPlain(this.rootLayout, pageBackground);
        }
        if ((flags & 0x180020L) != 0) {
            app.ui.binding.ViewAdapters.bindLabel(this.countText, nameHeaderLabel);
        }
        if ((flags & 0x180400L) != 0) {
            // countText takes its label from slot 5 and its background from slot 10, each updated
            // on its own bit.
            app.ui.binding.ViewAdapters.bindViewPlain(this.countText, nameHeaderBackground);
        }
        if ((flags & 0x180200L) != 0) {
            app.ui.binding.ViewAdapters.bindLabel(this.summaryText, nameLabel);
        }
        if ((flags & 0x190000L) != 0) {
            // The child's variables are set here, before executeBindingsOn runs the child at the
            // end, so the nav bar binds the new command and navigation bar in this same pass.
            this.toolbarBinding.setCommand(backClick);
        }
        if ((flags & 0x180010L) != 0) {
            this.toolbarBinding.setNavigationBar(navBarModel);
        }
        if ((flags & 0x184000L) != 0) {
            app.ui.binding.ViewAdapters.bindLabel(this.footerText, numberHeaderLabel);
        }
        if ((flags & 0x180008L) != 0) {
            // footerText takes its label from slot 14 and its background from slot 3.
            app.ui.binding.ViewAdapters.bindViewPlain(this.footerText, numberHeaderBackground);
        }
        if ((flags & 0x180800L) != 0) {
            // secondaryList visibility comes from slot 11.
            this.secondaryList.setVisibility(phoneNumbersVisibility);
        }

        if ((flags & 0x180001L) != 0) {
            // hintText shows the select-email label from slot 0, and errorText below shows the
            // select-phone label from slot 1.
            app.ui.binding.ViewAdapters.bindLabel(this.hintText, selectEmailLabel);
        }
        if ((flags & 0x180002L) != 0) {
            app.ui.binding.ViewAdapters.bindLabel(this.errorText, selectPhoneLabel);
        }
        // 绑定内部 binding

        executeBindingsOn(this.toolbarBinding);
        // End of executeBindings()
    }

    /**
     * The handlers from here on share one shape: only field id 0, the id a LiveData observer
     * reports its changes with, sets the slot's bit (slot n gives 1L << n). Any other id returns
     * false and leaves the flags alone.
     */
    private boolean onChangeObservable0(MutableLiveData<Label> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable1(MutableLiveData<Label> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is the emails-visibility Integer; its bit 0x4 re-runs both the fetch and the
     * setVisibility call on itemList.
     */
    private boolean onChangeObservable2(MutableLiveData<Integer> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable3(MutableLiveData<com.garmin.android.lib.userinterface.View> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable4(MutableLiveData<NavigationBar> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable5(MutableLiveData<Label> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The nav-bar child marks bit 0x40. The outer mask in executeBindings leaves this bit out, so
     * it only makes hasPendingBindings true and is cleared by the next pass.
     */
    private boolean onChangeNavBarModel(NavBarNoRhsBinding navBarModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable7(MutableLiveData<com.garmin.android.lib.userinterface.View> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds the action-button command. Its bit 0x100 rebinds only the click handler, not
     * the button's text model.
     */
    private boolean onChangeObservable8(MutableLiveData<VMCommandIntf> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable9(MutableLiveData<Label> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable10(MutableLiveData<com.garmin.android.lib.userinterface.View> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable11(MutableLiveData<Integer> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable12(MutableLiveData<Label> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable13(MutableLiveData<TextButton> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable14(MutableLiveData<Label> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable15(MutableLiveData<com.garmin.android.lib.userinterface.View> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 holds the back command that executeBindings forwards to the nav-bar child through
     * setCommand.
     */
    private boolean onChangeObservable16(MutableLiveData<VMCommandIntf> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 is the description label shown in titleText.
     */
    private boolean onChangeObservable17(MutableLiveData<Label> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40000 is the highest bit any handler sets; 0x80000 and 0x100000 are set only by
     * setHeaderBinding and invalidateAll.
     */
    private boolean onChangeObservable18(MutableLiveData<com.garmin.android.lib.userinterface.View> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

}
