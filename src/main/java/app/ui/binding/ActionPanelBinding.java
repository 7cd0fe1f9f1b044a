/*
 * Keeps a panel's back button, title, root and content layouts, action button and icon in step
 * with a view model that exposes eight LiveData sources. Setting the view model, or a change in
 * one source, sets bits in mDirtyFlags. executeBindings later takes and clears those bits under
 * the object's lock, re-reads only the affected sources, re-registers them in their slots and
 * pushes their current values to the views through the view and command adapters. Each source owns
 * one slot index from 0 to 7. The same index appears in onFieldChange, in the dirty bit and in the
 * registration call, so all three must be changed together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.dashboard.LoyaltyInfoCardViewModel;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds a toolbar-style panel to eight LiveData properties of an LoyaltyInfoCardViewModel, each observed
 * in its own local field slot.
 */
public class ActionPanelBinding extends ToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the two guideline view ids to binding slots 6 and 7; the constructor casts those slots
     * to Guideline.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_guideline, 6);
        sViewsWithIds.put(R.id.content_guideline, 7);
    }
    // bits 0-7: observed fields, bit 8: view model, bit 9: full rebind
    private long mDirtyFlags;
    public ActionPanelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 8 slots, indices 0 to 7, which covers the guideline slots 6 and
        // 7; a slot index above 7 would need a larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }
    private ActionPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 given to the superclass is the number of observed local fields, one per LiveData
        // slot, not the number of views. In the bindings array, slot 0 is the root layout, 1 the
        // content layout, 2 the icon, 3 the back button, 4 the title and 5 the action button.
        super(bindingComponent, root, 8
            , (ImageButton) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (Button) bindings[5]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        // Marks every bit dirty until invalidateAll below replaces the value with the full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 9 (0x200), which every group mask in executeBindings
        // includes, so the first pass reads all eight sources.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending per-field bits are dropped, because
                // bit 9 already covers them all.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a single field bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; returning false for any other id tells the
        // caller that this binding did not take the value.
        if (BR.viewModel == variableId) {
            setViewModel((LoyaltyInfoCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration in executeBindings,
        // and each case casts the object back to the LiveData type registered in that slot.
        // Example: slot 4 holds getDescriptionLiveData, so a description change arrives with
        // localFieldId 4 and goes to onChangeTitle.
        switch (localFieldId) {
            case 0 :
                return onChangeBackCommand((LiveData<VMCommandIntf>) object, fieldId);
            case 1 :
                return onChangeRootView((LiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 2 :
                return onChangeActionButton((LiveData<TextButton>) object, fieldId);
            case 3 :
                return onChangeContentView((LiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 4 :
                return onChangeTitle((LiveData<Label>) object, fieldId);
            case 5 :
                return onChangeBackButton((LiveData<IconButton>) object, fieldId);
            case 6 :
                return onChangeIcon((LiveData<com.garmin.android.lib.userinterface.ImageView>) object, fieldId);
            case 7 :
                return onChangeActionCommand((LiveData<VMCommandIntf>) object, fieldId);
        }
        // An unknown slot reports no change, so it causes no rebind.
        return false;
    }
    private boolean onChangeBackCommand(LiveData<VMCommandIntf> BackCommand, int fieldId) {
        // Only fieldId 0, the id for a whole-value change, marks the slot dirty; any other id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is tested by the 0x301 group, which re-reads getCloseCommandLiveData
                    // and rebinds the back button's click.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRootView(LiveData<com.garmin.android.lib.userinterface.View> RootView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is tested by the 0x302 group, which re-reads getBackgroundLiveData
                    // and applies it to the root layout.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButton(LiveData<TextButton> ActionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is tested by the 0x304 group, which re-reads getSignInButtonLiveData
                    // and applies it to the action button's look.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentView(LiveData<com.garmin.android.lib.userinterface.View> ContentView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<Label> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackButton(LiveData<IconButton> BackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(LiveData<com.garmin.android.lib.userinterface.ImageView> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionCommand(LiveData<VMCommandIntf> ActionCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 is tested by the 0x380 group, which re-reads
                    // getSignInCommandLiveData and rebinds the action button's click.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoyaltyInfoCardViewModel ViewModel) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is in every group mask, so a new view model makes the next pass re-fetch,
            // re-register and re-apply all eight sources. With null, every getter is skipped, each
            // slot is registered with null and every view adapter receives null.
            mDirtyFlags |= 0x100L;
        }
        // Observers of this binding's viewModel property are told first, and then a rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while bindings
            // run sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every group in this pass uses the same instance even if
        // setViewModel runs during the pass.
        LoyaltyInfoCardViewModel viewModel = mViewModel;
        LiveData<VMCommandIntf> backCommandLiveData = null;
        VMCommandIntf backCommand = null;
        LiveData<com.garmin.android.lib.userinterface.View> rootViewLiveData = null;
        com.garmin.android.lib.userinterface.View rootViewState = null;
        LiveData<TextButton> actionButtonLiveData = null;
        TextButton actionButtonState = null;
        LiveData<com.garmin.android.lib.userinterface.View> contentViewLiveData = null;
        com.garmin.android.lib.userinterface.View contentViewState = null;
        LiveData<Label> titleLiveData = null;
        Label title = null;
        LiveData<IconButton> backButtonLiveData = null;
        IconButton backButtonState = null;
        LiveData<com.garmin.android.lib.userinterface.ImageView> iconLiveData = null;
        com.garmin.android.lib.userinterface.ImageView icon = null;
        LiveData<VMCommandIntf> actionCommandLiveData = null;
        VMCommandIntf actionCommand = null;

        // 0x3ff covers bits 0 to 9. When none is set, no source is read and every local stays
        // null; the view updates below use the same masks, so no view is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each group mask is its own field bit plus 0x300, the view-model and full-rebind
            // bits. Example: a description change sets only 0x10; 0x10 & 0x310 is nonzero while
            // 0x10 & 0x301 is zero, so only the description source is re-read and only the title
            // view is rebound.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        backCommandLiveData = viewModel.getCloseCommandLiveData();
                    }
                    // Registration happens even when the source is null, so a source from an
                    // earlier view model does not stay registered in this slot.
                    updateLiveDataRegistration(0, backCommandLiveData);

                    if (backCommandLiveData != null) {
                        // getValue returns null while the source holds no value, and the adapter
                        // then receives that null.
                        backCommand = backCommandLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        rootViewLiveData = viewModel.getBackgroundLiveData();
                    }
                    updateLiveDataRegistration(1, rootViewLiveData);

                    if (rootViewLiveData != null) {
                        rootViewState = rootViewLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        actionButtonLiveData = viewModel.getSignInButtonLiveData();
                    }
                    updateLiveDataRegistration(2, actionButtonLiveData);

                    if (actionButtonLiveData != null) {
                        actionButtonState = actionButtonLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        contentViewLiveData = viewModel.getTitleImageBackgroundLiveData();
                    }
                    updateLiveDataRegistration(3, contentViewLiveData);

                    if (contentViewLiveData != null) {
                        contentViewState = contentViewLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        titleLiveData = viewModel.getDescriptionLiveData();
                    }
                    updateLiveDataRegistration(4, titleLiveData);

                    if (titleLiveData != null) {
                        title = titleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        backButtonLiveData = viewModel.getCloseButtonLiveData();
                    }
                    updateLiveDataRegistration(5, backButtonLiveData);

                    if (backButtonLiveData != null) {
                        backButtonState = backButtonLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        iconLiveData = viewModel.getTitleImageLiveData();
                    }
                    updateLiveDataRegistration(6, iconLiveData);

                    if (iconLiveData != null) {
                        icon = iconLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        actionCommandLiveData = viewModel.getSignInCommandLiveData();
                    }
                    updateLiveDataRegistration(7, actionCommandLiveData);

                    if (actionCommandLiveData != null) {
                        actionCommand = actionCommandLiveData.getValue();
                    }
            }
        }
        // Views are updated only after all sources have been read, each under its group's mask.
        // The back button is set from two slots: its appearance from slot 5 and its click command
        // from slot 0.
        if ((dirtyFlags & 0x320L) != 0) {
            ViewAdapters.bindImageButton(this.backButton, backButtonState);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            CommandAdapters.bindClick(this.backButton, backCommand);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ViewAdapters.bindLabel(this.titleView, title);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            ViewAdapters.bindView(this.rootLayout, rootViewState);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The action button is likewise split: its appearance comes from slot 2 and its click
            // command from slot 7.
            ViewAdapters.bindTextButton(this.actionButton, actionButtonState);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            CommandAdapters.bindClick(this.actionButton, actionCommand);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ViewAdapters.bindImage(this.iconView, icon);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ViewAdapters.bindView(this.contentLayout, contentViewState);
        }
    }
}
