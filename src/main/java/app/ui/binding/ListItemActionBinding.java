/*
 * Binds one list row layout to a contact item model and a pair of text callbacks, and uses a bit
 * mask so that only the views whose data changed are updated. Setters and property-change
 * notifications set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears the mask, calls only the model getters whose bits are set, and pushes the results through
 * ViewAdapters into the row's views and the included divider binding. Clicks on the row and on the
 * close button return through handleClick, which reads the current callbacks and model at click
 * time. Every read and write of mDirtyFlags inside the methods is synchronized on this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.SingleViewBinding;
import app.ui.binding.ViewAdapters;
import app.callback.ClickCallback;
import app.onboarding.ContactItemViewModel;
import app.onboarding.TextCallback;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;

/**
 * The class is its own click handler, so both row listeners share one dispatch method and tell
 * their clicks apart by source id.
 */
public class ListItemActionBinding extends PageBaseBinding implements ClickCallback.ClickHandler {

    // layouts included in this layout
    private static final ViewDataBinding.IncludedLayouts pageBaseIncludedLayouts;
    static {
        // The layout has eight binding slots. Slot 7 holds the divider layout included under the
        // root at index 0, and the private constructor casts it to SingleViewBinding as the bottom
        // bar.
        pageBaseIncludedLayouts = new ViewDataBinding.IncludedLayouts(8);
        pageBaseIncludedLayouts.setIncludes(0, new String[] {"list_item_divider"}, new int[] {7}, new int[] {2131493122});
    }
    // no further views with ids
    private static final SparseIntArray pageBaseViewsWithIds;
    static {
        pageBaseViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    // callbacks
    private final View.OnClickListener mboundView1OnClickListener;
    /**
     * Each listener is a ClickCallback that calls handleClick with its own source id: the listener
     * attached to the row root passes 1 and the one attached to the close button passes 2.
     */
    private final View.OnClickListener mboundView5OnClickListener;

    /**
     * Fills the eight slots from the inflated root, then hands them to the private constructor.
     */
    public ListItemActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, pageBaseIncludedLayouts, pageBaseViewsWithIds));
    }

    /**
     * Casts each slot to its view type for the base class, which has two local fields: the item
     * model (id 0) and the divider binding (id 1), as onFieldChange expects. Tags are cleared on
     * the bound views, and the divider binding is marked as contained. The closing invalidateAll
     * schedules the first full bind, which is also what installs the click listeners.
     */
    private ListItemActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[6], (SingleViewBinding) bindings[7], (ProgressBar) bindings[2], (TextView) bindings[1], (ImageView) bindings[4], (TextView) bindings[3], (ImageButton) bindings[5]);
        this.icon.setTag(null);
        setContainedBinding(this.bottomBar);
        this.progress.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.image.setTag(null);
        this.subtitle.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // These source ids must match the cases in handleClick; swapping them would swap which
        // callback, onFirst or onSecond, the row and the close button trigger.
        mboundView5OnClickListener = new ClickCallback(this, 2);
        mboundView1OnClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Reports pending work if any dirty bit is set or if the included divider binding has its own
     * pending changes, so a caller that checks first does not skip the bottom bar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBar.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Replaces the mask with only bit 0x800 instead of adding to it. Every mask tested in
     * executeBindings contains 0x800, so this one bit rebinds all model-driven views, and it is
     * the only bit that attaches the click listeners. The divider binding is invalidated as well
     * so the whole row refreshes together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L;
        }
        bottomBar.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change from a registered observable by its local field id; returning true signals
     * that a rebind is needed, and an unknown id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItemModel((ContactItemViewModel) variable, fieldId);
        case 1 :
            return onChangeDividerBinding((SingleViewBinding) variable, fieldId);
        }
        return false;
    }

    // field id 0 means the whole object changed; the others are single properties
    private boolean onChangeItemModel(ContactItemViewModel ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object change of the divider binding (id 0) sets bit 0x2; every other property
     * id is ignored.
     */
    private boolean onChangeDividerBinding(SingleViewBinding DividerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Source 1 comes from the row root and source 2 from the close button, matching how
     * executeBindings assigns the listeners; any other source id does nothing.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // navModel
        ContactItemViewModel navModel = mNavModel;
        // settingsModel
        TextCallback settingsModel = mSettingsModel;
        // navModel != null
        boolean navModelJavaLangObjectNull = false;

        // Both cases do nothing when either the callbacks or the item model is null, so a click
        // before both are set is dropped. Both send the model's getId() value.
        switch(sourceId) {
            case 1: {
                // navModel != null
                navModelJavaLangObjectNull = (navModel) != (null);
                if (settingsModel != null && navModelJavaLangObjectNull) {
                    settingsModel.onFirst(navModel.getId());
                }
                break;
            }
            case 2: {
                // navModel != null
                navModelJavaLangObjectNull = (navModel) != (null);
                if (settingsModel != null && navModelJavaLangObjectNull) {
                    settingsModel.onSecond(navModel.getId());
                }
                break;
            }
        }
    }
    /**
     * Lets generic code set a variable by id: 81 is the item model and BR.listener the callbacks.
     * Any other id returns false, so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (81 == variableId) {
            setItemModel((ContactItemViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setCallbacks((TextCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model as observable local field 0 so its later property changes arrive through
     * onFieldChange, then stores it and sets bit 0x1. Because 0x1 is in every per-view mask, a new
     * model rebinds all of its views on the next pass.
     */
    public void setItemModel(ContactItemViewModel ItemModel) {
        updateRegistration(0, ItemModel);
        this.mNavModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * The callbacks are not registered for observation. handleClick reads mSettingsModel at click
     * time, so a replacement takes effect on the next click without touching the listeners.
     */
    public void setCallbacks(TextCallback Callbacks) {
        this.mSettingsModel = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Takes and clears the mask in one locked step, so a change that arrives while views are
     * updating sets a fresh bit for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // navModel
        ContactItemViewModel navModel = mNavModel;
        // navModel.getLoadingProgress()
        com.garmin.android.lib.userinterface.ProgressBar navModelGetLoadingProgress = null;
        // navModel.getNameLabel()
        Label navModelGetNameLabel = null;
        // navModel.getDivider()
        com.garmin.android.lib.userinterface.View navModelGetDivider = null;
        // navModel.getDisclosureIcon()
        com.garmin.android.lib.userinterface.ImageView navModelGetDisclosureIcon = null;
        // navModel != null
        boolean navModelJavaLangObjectNull = false;
        // navModel.getOptInStatusIcon()
        com.garmin.android.lib.userinterface.ImageView navModelGetOptInStatusIcon = null;
        // navModel.getOptInSubtitleLabel()
        Label navModelGetOptInSubtitleLabel = null;
        // navModel.getBackgroundView()
        com.garmin.android.lib.userinterface.View navModelGetBackgroundView = null;
        // navModel.getSendButton()
        IconButton navModelGetSendButton = null;

        // 0xff9 covers the model bit, each model property bit and the full bit 0x800. No bind
        // below tests 0x2 or 0x4, so a pass started only by those bits leaves every value null and
        // pushes none of them to a view.
        if ((dirtyFlags & 0xff9L) != 0) {

            // With no model, every getter is skipped, and any view whose mask matches is bound
            // with a null value.
            navModelJavaLangObjectNull = (navModel) != (null);

            // Each getter runs only when its property bit, the model bit 0x1 or the full bit 0x800
            // is set. For example, a disclosure-icon change sets 0x200, which matches 0xa01 but
            // not 0x809, so getDisclosureIcon is called and getBackgroundView is not.
            if ((dirtyFlags & 0x809L) != 0) {
                if (navModelJavaLangObjectNull) {
                    navModelGetBackgroundView = navModel.getBackgroundView();
                }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                if (navModelJavaLangObjectNull) {
                    navModelGetDivider = navModel.getDivider();
                }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                if (navModelJavaLangObjectNull) {
                    navModelGetOptInSubtitleLabel = navModel.getOptInSubtitleLabel();
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (navModelJavaLangObjectNull) {
                    navModelGetNameLabel = navModel.getNameLabel();
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                if (navModelJavaLangObjectNull) {
                    navModelGetDisclosureIcon = navModel.getDisclosureIcon();
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                if (navModelJavaLangObjectNull) {
                    navModelGetLoadingProgress = navModel.getLoadingProgress();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (navModelJavaLangObjectNull) {
                    navModelGetOptInStatusIcon = navModel.getOptInStatusIcon();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (navModelJavaLangObjectNull) {
                    navModelGetSendButton = navModel.getSendButton();
                }
            }
        }

        // Each bind reuses the exact mask of its getter above, so a view is rebound only when its
        // value was just read again.
        if ((dirtyFlags & 0xa01L) != 0) {
            ViewAdapters.bindImage(this.icon, navModelGetDisclosureIcon);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.bottomBar.setView(navModelGetDivider);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            ViewAdapters.bindProgressBar(this.progress, navModelGetLoadingProgress);
        }
        // The listeners never change, so they are attached only when bit 0x800 is set, which
        // happens through invalidateAll, including the call in the constructor.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView0.setOnClickListener(this.mboundView1OnClickListener);
            this.closeButton.setOnClickListener(this.mboundView5OnClickListener);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            ViewAdapters.bindViewPlain(this.mboundView0, navModelGetBackgroundView);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            ViewAdapters.bindLabel(this.title, navModelGetNameLabel);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            ViewAdapters.bindImage(this.image, navModelGetOptInStatusIcon);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            ViewAdapters.bindLabel(this.subtitle, navModelGetOptInSubtitleLabel);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            ViewAdapters.bindImageButton(this.closeButton, navModelGetSendButton);
        }
        // The included divider binding is executed on every pass, even when none of this row's
        // bits matched, so its own pending changes are applied whenever this row executes.
        ViewDataBinding.executeBindingsOn(bottomBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): divider binding
        flag 2 (0x4L): callbacks
        flag 3 (0x8L): itemModel.backgroundView
        flag 4 (0x10L): itemModel.nameLabel
        flag 5 (0x20L): itemModel.loadingProgress
        flag 6 (0x40L): itemModel.optInSubtitleLabel
        flag 7 (0x80L): itemModel.optInStatusIcon
        flag 8 (0x100L): itemModel.sendButton
        flag 9 (0x200L): itemModel.disclosureIcon
        flag 10 (0x400L): itemModel.divider
        flag 11 (0x800L): null
    flag mapping end*/
}
