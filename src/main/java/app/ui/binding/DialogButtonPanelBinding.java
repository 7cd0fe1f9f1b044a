/*
 * Binds an app-migration card view model to a card layout made of a container, a title, a
 * subtitle, two buttons and two guidelines. The view model exposes seven LiveData values.
 * executeBindings reads each one, registers it under a local slot from 0 to 6, and passes its
 * value to a ViewBinder or ViewListeners adapter for one view. mDirtyFlags is the shared state:
 * bits 0x1 to 0x40 mark one LiveData each, 0x80 marks a new view model, and 0x100 marks a full
 * invalidation. setViewModel, invalidateAll and the LiveData callbacks only set bits and request a
 * rebind, and executeBindings later takes and clears those bits under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.bindingadapters.ViewBinder;
import app.bindingadapters.ViewListeners;
import app.dashboard.AppMigrationCardViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * The view fields and the viewModel field live in GuidedButtonsBinding, which receives the seven
 * mapped views through its constructor; this class decides only when and what to rebind.
 */
public class DialogButtonPanelBinding extends GuidedButtonsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * mapBindings uses this table to place views that carry no binding tag into the array; slots 5
     * and 6 are the ones the constructor casts to Guideline.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // view ids of the guidelines and their binding indices
    static
    {
        VIEWS_WITH_IDS.put(2131296995, 5);
        VIEWS_WITH_IDS.put(2131297437, 6);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x100,
     * which every mask in executeBindings includes, so the first pass still binds all seven
     * values.
     */
    private long mDirtyFlags = -1;

    /**
     * Maps the inflated root into a seven-slot array: slots 0 to 4 come from tagged views, and 5
     * and 6 come from VIEWS_WITH_IDS.
     */
    public DialogButtonPanelBinding(@Nullable DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Slot order matters because each cast pairs an index with the view the superclass stores:
     * slot 4 becomes firstButton and slot 3 becomes secondButton.
     */
    private DialogButtonPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 7,
                (ConstraintLayout) bindings[0], (TextView) bindings[2],
                (TextView) bindings[1], (Button) bindings[4], (Button) bindings[3],
                (Guideline) bindings[5], (Guideline) bindings[6]);
        // The tags were needed only so mapBindings could locate these views. They are cleared
        // here, and the root then receives this binding through setRootTag.
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(view);
        // Schedules a first pass that fills every view, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Dropping the pending LiveData bits loses nothing,
                // because 0x100 alone satisfies every mask in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AppMigrationCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((LiveData) object, fieldId);
            case 1 :
                return onChangeField1((LiveData) object, fieldId);
            case 2 :
                return onChangeField2((LiveData) object, fieldId);
            case 3 :
                return onChangeField3((LiveData) object, fieldId);
            case 4 :
                return onChangeField4((LiveData) object, fieldId);
            case 5 :
                return onChangeField5((LiveData) object, fieldId);
            case 6 :
                return onChangeField6((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the whole-value change a LiveData observer reports, sets a bit here; other
     * fieldIds return false. The six handlers below differ only in slot and bit, each bit being 1
     * shifted left by its slot, e.g. slot 6 gives 0x40.
     */
    private boolean onChangeField0(LiveData field0, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField1(LiveData field1, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField2(LiveData field2, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField3(LiveData field3, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField4(LiveData field4, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField5(LiveData field5, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField6(LiveData field6, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AppMigrationCardViewModel field) {
        // The field is written outside the lock. Only the dirty-bit update needs the lock, because
        // executeBindings reads viewModel after it has taken its snapshot.
        this.viewModel = field;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Bit 0x80 is part of every mask in executeBindings, so a new view model rereads and
        // re-registers all seven LiveData. notifyPropertyChanged informs observers of this binding
        // that viewModel itself changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives while views are
        // being bound therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, so a null view model, a null LiveData or an unset value reaches
        // the adapters as null.
        TextButton dismissButtonField2 = null;
        VMCommandIntf dismissAppCardButtonCommandField3 = null;
        com.garmin.android.lib.userinterface.View appLauncherBackgroundViewField4 = null;
        Label descriptionLabelField5 = null;
        VMCommandIntf launchAppButtonCommandField6 = null;
        Label titleLabelField7 = null;
        TextButton launchAppButtonField8 = null;
        AppMigrationCardViewModel viewModel = this.viewModel;

        // 0x1ff is the union of all nine bits. Each inner mask is one LiveData bit plus 0x80 and
        // 0x100; for example 0x181 = 0x100 | 0x80 | 0x1, so the dismiss button is reread on
        // invalidation, on a new view model, or on its own change.
        if ((dirtyFlags & 0x1ffL) != 0) {
                if ((dirtyFlags & 0x181L) != 0) {
                        LiveData dismissButtonLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.dismissButton
                            dismissButtonLiveData = viewModel.getDismissButton();
                        }
                        // Registering under slot 0 replaces whatever LiveData that slot held, so
                        // an old view model's value stops triggering rebinds. Passing null only
                        // drops the old registration.
                        updateLiveDataRegistration(0, dismissButtonLiveData);

                        // read viewModel.dismissButton != null ? viewModel.dismissButton.getValue() : null
                        if (dismissButtonLiveData != null) {
                            dismissButtonField2 = (TextButton) dismissButtonLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        LiveData dismissAppCardButtonCommandLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.dismissAppCardButtonCommand
                            dismissAppCardButtonCommandLiveData = viewModel.getDismissAppCardButtonCommand();
                        }
                        updateLiveDataRegistration(1, dismissAppCardButtonCommandLiveData);

                        // read viewModel.dismissAppCardButtonCommand != null ? viewModel.dismissAppCardButtonCommand.getValue() : null
                        if (dismissAppCardButtonCommandLiveData != null) {
                            dismissAppCardButtonCommandField3 = (VMCommandIntf) dismissAppCardButtonCommandLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        LiveData appLauncherBackgroundViewLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.appLauncherBackgroundView
                            appLauncherBackgroundViewLiveData = viewModel.getAppLauncherBackgroundView();
                        }
                        updateLiveDataRegistration(2, appLauncherBackgroundViewLiveData);

                        // read viewModel.appLauncherBackgroundView != null ? viewModel.appLauncherBackgroundView.getValue() : null
                        if (appLauncherBackgroundViewLiveData != null) {
                            appLauncherBackgroundViewField4 = (com.garmin.android.lib.userinterface.View) appLauncherBackgroundViewLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        LiveData descriptionLabelLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.descriptionLabel
                            descriptionLabelLiveData = viewModel.getDescriptionLabel();
                        }
                        updateLiveDataRegistration(3, descriptionLabelLiveData);

                        // read viewModel.descriptionLabel != null ? viewModel.descriptionLabel.getValue() : null
                        if (descriptionLabelLiveData != null) {
                            descriptionLabelField5 = (Label) descriptionLabelLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        LiveData launchAppButtonCommandLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.launchAppButtonCommand
                            launchAppButtonCommandLiveData = viewModel.getLaunchAppButtonCommand();
                        }
                        updateLiveDataRegistration(4, launchAppButtonCommandLiveData);

                        // read viewModel.launchAppButtonCommand != null ? viewModel.launchAppButtonCommand.getValue() : null
                        if (launchAppButtonCommandLiveData != null) {
                            launchAppButtonCommandField6 = (VMCommandIntf) launchAppButtonCommandLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        LiveData titleLabelLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.titleLabel
                            titleLabelLiveData = viewModel.getTitleLabel();
                        }
                        // Trace: a new title value sets 0x20 through onChangeField5, making
                        // dirtyFlags 0x20. Only the 0x1a0 checks here and below match, so
                        // titleText alone is rebound and the other six values are neither read nor
                        // applied.
                        updateLiveDataRegistration(5, titleLabelLiveData);

                        // read viewModel.titleLabel != null ? viewModel.titleLabel.getValue() : null
                        if (titleLabelLiveData != null) {
                            titleLabelField7 = (Label) titleLabelLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        LiveData launchAppButtonLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.launchAppButton
                            launchAppButtonLiveData = viewModel.getLaunchAppButton();
                        }
                        updateLiveDataRegistration(6, launchAppButtonLiveData);

                        // read viewModel.launchAppButton != null ? viewModel.launchAppButton.getValue() : null
                        if (launchAppButtonLiveData != null) {
                            launchAppButtonField8 = (TextButton) launchAppButtonLiveData.getValue();
                        }
                }
        }
        // Views are updated only after all reads. Each view uses the same mask as the read that
        // fills its local, so a view whose read was skipped is never overwritten with null.
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBinder.bindViewPlain(this.container, appLauncherBackgroundViewField4);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewBinder.bindLabel(this.subtitleText, descriptionLabelField5);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBinder.bindLabel(this.titleText, titleLabelField7);
        }
        // firstButton takes its appearance and its click command from two separate LiveData, so
        // either can change without rebinding the other.
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBinder.bindTextButton(this.firstButton, dismissButtonField2);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewListeners.bindClick(this.firstButton, dismissAppCardButtonCommandField3);
        }
        // secondButton is handled the same way: launchAppButton sets how it looks, and
        // launchAppButtonCommand sets what a click runs.
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBinder.bindTextButton(this.secondButton, launchAppButtonField8);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewListeners.bindClick(this.secondButton, launchAppButtonCommandField6);
        }
    }
}
