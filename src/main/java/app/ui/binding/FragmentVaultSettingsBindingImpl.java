/*
 * Keeps the vault settings layout in step with a VaultSettingsViewModel. Observer callbacks reach
 * onFieldChange, which hands each change to one of six helpers; a helper only sets one bit in
 * mDirtyFlags under the object lock and returns true. setViewModel and invalidateAll set the
 * shared bits 0x40 and 0x80, and each then schedules a pass. executeBindings takes and clears the
 * flags, rereads and re-registers each LiveData whose mask matches, and hands the values to
 * ViewBinder and ViewListeners. The constructor has to end with invalidateAll, or the first bind
 * would never be scheduled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.ViewBinder;
import app.bindingadapters.ViewListeners;
import app.settings.VaultSettingsViewModel;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.userinterface.HtmlLabel;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.widget.ColoredScrollbarNestedScrollView;

/**
 * Binds a VaultSettingsViewModel to the dashboard layout. Each of six LiveData sources owns one
 * dirty bit, so a change re-reads and re-binds only its own views.
 */
public class FragmentVaultSettingsBindingImpl extends FragmentVaultSettingsBinding {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindingViews array. Slots 4 to 6 are views that have an id but
     * no binding expression.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The private constructor passes slot 4 as the scroll view, slot 5 as the list view and
        // slot 6 as the content layout, so changing a slot number here means changing the matching
        // cast there too.
        sViewsWithIds.put(R.id.progressTitle, 4);
        sViewsWithIds.put(R.id.statusRecyclerView, 5);
        sViewsWithIds.put(R.id.backgroundLayout, 6);
    }

    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll sees
     * pending work.
     */
    private long mDirtyFlags = -1L;

    /**
     * This is the public path used after inflation. The view tree is mapped once, and the
     * resulting array is handed to the private constructor.
     */
    public FragmentVaultSettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 7 is the number of view slots, 0 to 6. It must cover every index read in the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 to 3 come from binding tags in the layout and slots 4 to 6 from sViewsWithIds. Each
     * cast must match the view type found at its slot, or construction throws ClassCastException.
     */
    private FragmentVaultSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // 6 is the number of observed LiveData fields, local ids 0 to 5, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
                , (LinearLayout) bindingViews[6]
                , (TextView) bindingViews[1]
                , (ColoredScrollbarNestedScrollView) bindingViews[4]
                , (Button) bindingViews[3]
                , (TextView) bindingViews[2]
                , (RecyclerView) bindingViews[5]
                , (ConstraintLayout) bindingViews[0]
        );
        // Clears the binding tags mapBindings used to find these views, so the view tags are free
        // for other uses.
        titleView.setTag(null);
        actionButton.setTag(null);
        subtitleView.setTag(null);
        rootLayout.setTag(null);
        // Marks the root view so that DataBindingUtil can look this binding up from it later.
        setRootTag(root);
        // Forces a full first bind, because 0x80 is part of every mask in executeBindings.
        invalidateAll();
    }

    /**
     * Local field 2 (infoLabel) sets bit 0x4. Only fieldId 0, a whole-value change, marks it
     * dirty; any other id is reported as not handled.
     */
    private boolean onPrimaryChanged(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // This lock is the same one executeBindings takes while it copies and clears the
                // flags. A bit set here is therefore either seen by the current pass or left in
                // place for the next one.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 (pageBackground) sets bit 0x20.
     */
    private boolean onSecondaryChanged(androidx.lifecycle.MutableLiveData object, int fieldId) {
        // The shape is the same as onPrimaryChanged and only the bit differs. 0x20 is the bit
        // inside the 0xe0 mask that rereads the page background.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 (subscriptionSetupButton) sets bit 0x10.
     */
    private boolean onTertiaryChanged(androidx.lifecycle.MutableLiveData object, int fieldId) {
        // 0x10 is the bit inside the 0xd0 mask, which rereads the setup button model and rebinds
        // the action button's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 (subscriptionSetupCommand) sets bit 0x8.
     */
    private boolean onQuaternaryChanged(androidx.lifecycle.MutableLiveData object, int fieldId) {
        // 0x8 is the bit inside the 0xc8 mask, which rebinds only the action button's click
        // command.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 (subscriptionsHtmlLabel) sets bit 0x2.
     */
    private boolean onQuinaryChanged(androidx.lifecycle.MutableLiveData object, int fieldId) {
        // 0x2 is the bit inside the 0xc2 mask, which rereads the HTML label shown in subtitleView.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 (subscriptionsLinkCommand) sets bit 0x1.
     */
    private boolean onSenaryChanged(androidx.lifecycle.MutableLiveData object, int fieldId) {
        // 0x1 is the bit inside the 0xc1 mask, which rebinds the click command on subtitleView.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x80 or 0x40 on its own. After construction this returns
        // true until the first executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing. 0x80 alone is enough, because every block
            // below tests it.
            mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings for later instead of binding immediately, so the new flag
        // value is picked up by that pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the ids passed to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            // The helper names do not follow the ids. Id 0 is the subscriptions link command, 1
            // the HTML label, 2 the info label, 3 the setup command, 4 the setup button and 5 the
            // page background.
            case 0 :
                return onSenaryChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onQuinaryChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onPrimaryChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onQuaternaryChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onTertiaryChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onSecondaryChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        // An id outside 0 to 5 belongs to no registration made by this class, and false tells the
        // framework that no rebind is needed for it.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 216 is the only variable id this layout accepts. Any other id returns false, so the
            // caller knows it was not applied.
            if (BR.viewModel == variableId) {
                // The cast throws ClassCastException if an object of another type is passed under
                // the view model id.
                setViewModel((VaultSettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(VaultSettingsViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass scheduled below reads the
        // new model. Null is accepted: every source then unregisters, and every view receives a
        // null value.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in every mask, so a new view model re-reads all six sources and moves
            // their registrations.
            mDirtyFlags |= 0x40L;
        }
        // Lets bindings that observe this one as a property source see the model change before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock. A change arriving during the bind sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read into a local once, so one pass never mixes two models. A setViewModel
        // call that arrives during the pass sets 0x40 again and gets a pass of its own.
        VaultSettingsViewModel viewModel = this.viewModel;
        // Each value starts as null and is overwritten only when its mask matches. An unmatched
        // value is never applied, because its apply step below tests the same mask.
        VMCommandIntf viewModelSubscriptionsLinkCommandGetValue = null;
        HtmlLabel viewModelSubscriptionsHtmlLabelGetValue = null;
        Label viewModelInfoLabelGetValue = null;
        VMCommandIntf viewModelSubscriptionSetupCommandGetValue = null;
        TextButton viewModelSubscriptionSetupButtonGetValue = null;
        com.garmin.android.lib.userinterface.View viewModelPageBackgroundGetValue = null;
        // 0xff covers all eight bits: 0x1 to 0x20 for the sources, 0x40 for the view model, 0x80
        // for a full rebind.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 = 0x80 | 0x40 | 0x1: a full rebind, a new view model, or a link-command
                // change.
                if ((dirtyFlags & 0xc1L) != 0) {
                        LiveData viewModelSubscriptionsLinkCommand = null;
                        // With no model, the LiveData stays null, so the registration below only
                        // removes the old observer and the bound value stays null.
                        if (viewModel != null) {
                            // read viewModel.subscriptionsLinkCommand
                            viewModelSubscriptionsLinkCommand = viewModel.getSubscriptionsLinkCommand();
                        }
                        // Called even with null, so the observer on a previous view model's
                        // LiveData is dropped.
                        updateLiveDataRegistration(0, viewModelSubscriptionsLinkCommand);


                        // With no view model or no value, the null default is bound, which resets
                        // the view.
                        if (viewModelSubscriptionsLinkCommand != null) {
                            // read viewModel.subscriptionsLinkCommand.getValue()
                            viewModelSubscriptionsLinkCommandGetValue = (VMCommandIntf) viewModelSubscriptionsLinkCommand.getValue();
                        }
                }
                // 0xc2 is 0x80 | 0x40 | 0x2. The HTML label is registered under id 1, which
                // onFieldChange routes to onQuinaryChanged, the helper that sets 0x2.
                if ((dirtyFlags & 0xc2L) != 0) {
                        LiveData viewModelSubscriptionsHtmlLabel = null;
                        if (viewModel != null) {
                            // read viewModel.subscriptionsHtmlLabel
                            viewModelSubscriptionsHtmlLabel = viewModel.getSubscriptionsHtmlLabel();
                        }
                        // The registration id must match the onFieldChange case that sets this
                        // block's bit, or a change here would mark another source dirty.
                        updateLiveDataRegistration(1, viewModelSubscriptionsHtmlLabel);


                        if (viewModelSubscriptionsHtmlLabel != null) {
                            // read viewModel.subscriptionsHtmlLabel.getValue()
                            viewModelSubscriptionsHtmlLabelGetValue = (HtmlLabel) viewModelSubscriptionsHtmlLabel.getValue();
                        }
                }
                // 0xc4 is 0x80 | 0x40 | 0x4. It rereads the info label that ends up on titleView.
                if ((dirtyFlags & 0xc4L) != 0) {
                        LiveData viewModelInfoLabel = null;
                        if (viewModel != null) {
                            // read viewModel.infoLabel
                            viewModelInfoLabel = viewModel.getInfoLabel();
                        }
                        // Id 2 routes infoLabel changes to onPrimaryChanged and bit 0x4.
                        updateLiveDataRegistration(2, viewModelInfoLabel);


                        if (viewModelInfoLabel != null) {
                            // read viewModel.infoLabel.getValue()
                            viewModelInfoLabelGetValue = (Label) viewModelInfoLabel.getValue();
                        }
                }
                // 0xc8 is 0x80 | 0x40 | 0x8. It rereads the setup command that becomes
                // actionButton's click handler.
                if ((dirtyFlags & 0xc8L) != 0) {
                        LiveData viewModelSubscriptionSetupCommand = null;
                        if (viewModel != null) {
                            // read viewModel.subscriptionSetupCommand
                            viewModelSubscriptionSetupCommand = viewModel.getSubscriptionSetupCommand();
                        }
                        // Id 3 routes changes to onQuaternaryChanged and bit 0x8.
                        updateLiveDataRegistration(3, viewModelSubscriptionSetupCommand);


                        if (viewModelSubscriptionSetupCommand != null) {
                            // read viewModel.subscriptionSetupCommand.getValue()
                            viewModelSubscriptionSetupCommandGetValue = (VMCommandIntf) viewModelSubscriptionSetupCommand.getValue();
                        }
                }
                // For example, after onTertiaryChanged the flags are 0x10. 0x10 & 0xd0 is 0x10, so
                // the setup button model is reread and bindTextButton runs. 0x10 & 0xc8 is 0, so
                // the click command on the same button stays as it was bound.
                if ((dirtyFlags & 0xd0L) != 0) {
                        LiveData viewModelSubscriptionSetupButton = null;
                        if (viewModel != null) {
                            // read viewModel.subscriptionSetupButton
                            viewModelSubscriptionSetupButton = viewModel.getSubscriptionSetupButton();
                        }
                        // Id 4 routes changes to onTertiaryChanged and bit 0x10.
                        updateLiveDataRegistration(4, viewModelSubscriptionSetupButton);


                        if (viewModelSubscriptionSetupButton != null) {
                            // read viewModel.subscriptionSetupButton.getValue()
                            viewModelSubscriptionSetupButtonGetValue = (TextButton) viewModelSubscriptionSetupButton.getValue();
                        }
                }
                // 0xe0 is 0x80 | 0x40 | 0x20. It rereads the page background that is applied to
                // rootLayout.
                if ((dirtyFlags & 0xe0L) != 0) {
                        LiveData viewModelPageBackground = null;
                        if (viewModel != null) {
                            // read viewModel.pageBackground
                            viewModelPageBackground = viewModel.getPageBackground();
                        }
                        // Id 5 routes changes to onSecondaryChanged and bit 0x20.
                        updateLiveDataRegistration(5, viewModelPageBackground);


                        // The value is cast to the model View type, not android.view.View. A
                        // LiveData holding any other type throws ClassCastException here.
                        if (viewModelPageBackground != null) {
                            // read viewModel.pageBackground.getValue()
                            viewModelPageBackgroundGetValue = (com.garmin.android.lib.userinterface.View) viewModelPageBackground.getValue();
                        }
                }
        }
        // The apply order matches the read masks, so each view gets only the value read for the
        // same bit.
        if ((dirtyFlags & 0xc4L) != 0) {
            // Receives null when there is no view model or when the LiveData holds no value.
            ViewBinder.bindLabel(this.titleView, viewModelInfoLabelGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // actionButton takes a click command and a text-button model under separate bits.
            // Either can change without rebinding the other.
            ViewListeners.bindClick(this.actionButton, viewModelSubscriptionSetupCommandGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // On a full pass both actionButton calls run, the click command first and then the
            // text-button model, and both touch the same button.
            ViewBinder.bindTextButton(this.actionButton, viewModelSubscriptionSetupButtonGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBinder.bindHtmlLabel(this.subtitleView, viewModelSubscriptionsHtmlLabelGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // subtitleView takes both the HTML label and the click command for the link.
            ViewListeners.bindClick(this.subtitleView, viewModelSubscriptionsLinkCommandGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The page background is applied to the root ConstraintLayout, not to the scroll view.
            ViewBinder.bindViewPlain(this.rootLayout, viewModelPageBackgroundGetValue);
        }
    }
}
