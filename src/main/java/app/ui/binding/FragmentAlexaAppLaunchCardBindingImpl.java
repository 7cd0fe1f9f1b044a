/*
 * Keeps a two-text, two-button dashboard card in step with seven LiveData sources on a
 * DashboardPresenter: two labels, two button models, two click commands and a background. A source
 * change reaches onFieldChange through its registration slot and ORs that slot's bit into
 * mDirtyFlags. setDashboard adds the presenter bit 0x80, and invalidateAll sets the full bit
 * 0x100. executeBindings takes and clears the flags under the lock, re-reads and re-registers each
 * source whose mask matches, then writes only the views tied to those masks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.bindingadapters.ViewBinder;
import app.bindingadapters.ViewListeners;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds the card to a DashboardPresenter. Seven LiveData sources, local ids 0 to 6, each own one
 * dirty bit, from 0x1 up to 0x40.
 */
public class FragmentAlexaAppLaunchCardBindingImpl extends FragmentAlexaAppLaunchCardBinding {

    /**
     * With no included layouts, mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The guidelines have ids but no bindings, so they take slots 5 and 6 after the bound
        // views 0 to 4.
        sViewsWithIds.put(R.id.leadingGuideline, 5);
        sViewsWithIds.put(R.id.trailingGuideline, 6);
    }

    /**
     * Every bit is set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentAlexaAppLaunchCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 7 view slots, indices 0 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass receives slot 2 as primaryText and slot 1 as secondaryText, and slot 4 as
     * primaryButton and slot 3 as secondaryButton. These crossings follow the superclass parameter
     * order, so changing either side alone swaps views.
     */
    private FragmentAlexaAppLaunchCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // 7 observed LiveData fields, matching the seven cases in onFieldChange.
        super(bindingComponent, root, 7
                , (ConstraintLayout) bindingViews[0]
                , (TextView) bindingViews[2]
                , (TextView) bindingViews[1]
                , (Button) bindingViews[4]
                , (Guideline) bindingViews[5]
                , (Guideline) bindingViews[6]
                , (Button) bindingViews[3]
        );
        // Tags are only needed while mapBindings matches views, so they are cleared. setRootTag
        // then lets the binding be fetched from its root.
        container.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        setRootTag(root);
        // 0x100 is in every mask, so the first pass binds everything.
        invalidateAll();
    }

    /**
     * Local field 5 (alexaAppBackground) sets bit 0x20. The handler names do not follow the
     * sources. Go by the local id.
     */
    private boolean onSummaryChanged(LiveData object, int fieldId) {
        // As in every handler here, only fieldId 0, a change of the held value, counts; returning
        // true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 (alexaAppDescriptionLabel) sets bit 0x8.
     */
    private boolean onTitleChanged(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 (alexaAppDismissButton) sets bit 0x10.
     */
    private boolean onValueChanged(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 (launchAlexaButton) sets bit 0x2.
     */
    private boolean onLabelChanged(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 (alexaAppTitleLabel) sets bit 0x4.
     */
    private boolean onIconChanged(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 (dismissAlexaAppCardButtonCommand) sets bit 0x40.
     */
    private boolean onActionChanged(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 (launchAlexaAppButtonCommand) sets bit 0x1.
     */
    private boolean onPrimaryChanged(LiveData object, int fieldId) {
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
        synchronized (this) {
            // False only after a pass has cleared the flags with no change since; the initial -1
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind bit. It sits above the presenter bit 0x80, and both appear in every
            // mask.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch goes by registration slot, not by handler name. object is the LiveData
        // registered under that slot and is cast without a type check.
        switch (localFieldId) {
            case 0 :
                return onPrimaryChanged((LiveData) object, fieldId);
            case 1 :
                return onLabelChanged((LiveData) object, fieldId);
            case 2 :
                return onIconChanged((LiveData) object, fieldId);
            case 3 :
                return onTitleChanged((LiveData) object, fieldId);
            case 4 :
                return onValueChanged((LiveData) object, fieldId);
            case 5 :
                return onSummaryChanged((LiveData) object, fieldId);
            case 6 :
                return onActionChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 216 is the only accepted id. It maps to the presenter here rather than a view model.
            if (BR.viewModel == variableId) {
                // A value of another type throws ClassCastException on this cast. Null is
                // accepted, and the next pass then drops all seven registrations and binds nulls.
                setDashboard((DashboardPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setDashboard(DashboardPresenter Dashboard) {
        this.dashboard = Dashboard;
        // Example: setDashboard on a binding whose flags are 0 leaves 0x80. Every source mask
        // includes 0x80, so the next pass re-reads all seven sources and rewrites every view.
        synchronized (this) {
            // 0x80 forces all seven sources to be re-read and re-registered against the new
            // presenter.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing under the lock means changes during the bind queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The presenter is read into a local once, so one pass never mixes values from two
        // presenters.
        DashboardPresenter dashboard = this.dashboard;
        VMCommandIntf dashboardDismissAlexaAppCardButtonCommandGetValue = null;
        VMCommandIntf dashboardLaunchAlexaAppButtonCommandGetValue = null;
        TextButton dashboardLaunchAlexaButtonGetValue = null;
        Label dashboardAlexaAppTitleLabelGetValue = null;
        Label dashboardAlexaAppDescriptionLabelGetValue = null;
        TextButton dashboardAlexaAppDismissButtonGetValue = null;
        // All values start at null. A source skipped this pass is also never written, because each
        // view mask below equals its source's read mask.
        com.garmin.android.lib.userinterface.View dashboardAlexaAppBackgroundGetValue = null;
        // 0x1ff covers the seven source bits, the presenter bit and the full-rebind bit.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // 0x181 = 0x100 | 0x80 | 0x1. Each later mask swaps in its own source bit the same
                // way.
                if ((dirtyFlags & 0x181L) != 0) {
                        LiveData dashboardLaunchAlexaAppButtonCommand = null;
                        if (dashboard != null) {
                            // read dashboard.launchAlexaAppButtonCommand
                            dashboardLaunchAlexaAppButtonCommand = dashboard.getLaunchAlexaAppButtonCommand();
                        }
                        // Registering null releases the observer held for this id on an earlier
                        // presenter.
                        updateLiveDataRegistration(0, dashboardLaunchAlexaAppButtonCommand);


                        if (dashboardLaunchAlexaAppButtonCommand != null) {
                            // read dashboard.launchAlexaAppButtonCommand.getValue()
                            dashboardLaunchAlexaAppButtonCommandGetValue = (VMCommandIntf) dashboardLaunchAlexaAppButtonCommand.getValue();
                        }
                }
                // Example: a change to the launch button model sets 0x2. No other mask contains
                // 0x2, so only this block runs and only secondaryButton's text is rebound.
                if ((dirtyFlags & 0x182L) != 0) {
                        LiveData dashboardLaunchAlexaButton = null;
                        if (dashboard != null) {
                            // read dashboard.launchAlexaButton
                            dashboardLaunchAlexaButton = dashboard.getLaunchAlexaButton();
                        }
                        updateLiveDataRegistration(1, dashboardLaunchAlexaButton);


                        if (dashboardLaunchAlexaButton != null) {
                            // read dashboard.launchAlexaButton.getValue()
                            dashboardLaunchAlexaButtonGetValue = (TextButton) dashboardLaunchAlexaButton.getValue();
                        }
                }
                // Each source mask is 0x180 plus the slot's own bit: 0x184 is slot 2, 0x188 slot
                // 3, 0x190 slot 4, 0x1a0 slot 5 and 0x1c0 slot 6.
                if ((dirtyFlags & 0x184L) != 0) {
                        LiveData dashboardAlexaAppTitleLabel = null;
                        if (dashboard != null) {
                            // read dashboard.alexaAppTitleLabel
                            dashboardAlexaAppTitleLabel = dashboard.getAlexaAppTitleLabel();
                        }
                        // The slot number passed here must match the case in onFieldChange that
                        // sets this source's bit, or changes would mark the wrong mask dirty.
                        updateLiveDataRegistration(2, dashboardAlexaAppTitleLabel);


                        if (dashboardAlexaAppTitleLabel != null) {
                            // read dashboard.alexaAppTitleLabel.getValue()
                            dashboardAlexaAppTitleLabelGetValue = (Label) dashboardAlexaAppTitleLabel.getValue();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        LiveData dashboardAlexaAppDescriptionLabel = null;
                        if (dashboard != null) {
                            // read dashboard.alexaAppDescriptionLabel
                            dashboardAlexaAppDescriptionLabel = dashboard.getAlexaAppDescriptionLabel();
                        }
                        updateLiveDataRegistration(3, dashboardAlexaAppDescriptionLabel);


                        if (dashboardAlexaAppDescriptionLabel != null) {
                            // read dashboard.alexaAppDescriptionLabel.getValue()
                            dashboardAlexaAppDescriptionLabelGetValue = (Label) dashboardAlexaAppDescriptionLabel.getValue();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        LiveData dashboardAlexaAppDismissButton = null;
                        if (dashboard != null) {
                            // read dashboard.alexaAppDismissButton
                            dashboardAlexaAppDismissButton = dashboard.getAlexaAppDismissButton();
                        }
                        updateLiveDataRegistration(4, dashboardAlexaAppDismissButton);


                        if (dashboardAlexaAppDismissButton != null) {
                            // read dashboard.alexaAppDismissButton.getValue()
                            dashboardAlexaAppDismissButtonGetValue = (TextButton) dashboardAlexaAppDismissButton.getValue();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        LiveData dashboardAlexaAppBackground = null;
                        if (dashboard != null) {
                            // read dashboard.alexaAppBackground
                            dashboardAlexaAppBackground = dashboard.getAlexaAppBackground();
                        }
                        updateLiveDataRegistration(5, dashboardAlexaAppBackground);


                        if (dashboardAlexaAppBackground != null) {
                            // read dashboard.alexaAppBackground.getValue()
                            dashboardAlexaAppBackgroundGetValue = (com.garmin.android.lib.userinterface.View) dashboardAlexaAppBackground.getValue();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        LiveData dashboardDismissAlexaAppCardButtonCommand = null;
                        if (dashboard != null) {
                            // read dashboard.dismissAlexaAppCardButtonCommand
                            dashboardDismissAlexaAppCardButtonCommand = dashboard.getDismissAlexaAppCardButtonCommand();
                        }
                        updateLiveDataRegistration(6, dashboardDismissAlexaAppCardButtonCommand);


                        // A source holding no value yet gives null, which is bound like a missing
                        // presenter.
                        if (dashboardDismissAlexaAppCardButtonCommand != null) {
                            // read dashboard.dismissAlexaAppCardButtonCommand.getValue()
                            dashboardDismissAlexaAppCardButtonCommandGetValue = (VMCommandIntf) dashboardDismissAlexaAppCardButtonCommand.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // A null value, from no presenter or no data, is still passed on, so the view is
            // reset.
            ViewBinder.bindViewPlain(this.container, dashboardAlexaAppBackgroundGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // primaryText shows the description label and secondaryText shows the title label.
            ViewBinder.bindLabel(this.primaryText, dashboardAlexaAppDescriptionLabelGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBinder.bindLabel(this.secondaryText, dashboardAlexaAppTitleLabelGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // primaryButton pairs the dismiss button model with the dismiss command.
            // secondaryButton pairs the launch ones.
            ViewBinder.bindTextButton(this.primaryButton, dashboardAlexaAppDismissButtonGetValue);
        }
        // The click and the text of one button use separate masks, so each is rewritten only when
        // its own source, the presenter or a full rebind changes.
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewListeners.bindClick(this.primaryButton, dashboardDismissAlexaAppCardButtonCommandGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBinder.bindTextButton(this.secondaryButton, dashboardLaunchAlexaButtonGetValue);
        }
        // The launch command drives secondaryButton's click, so a change to it alone, bit 0x1,
        // reaches only this write.
        if ((dirtyFlags & 0x181L) != 0) {
            ViewListeners.bindClick(this.secondaryButton, dashboardLaunchAlexaAppButtonCommandGetValue);
        }
    }
}
