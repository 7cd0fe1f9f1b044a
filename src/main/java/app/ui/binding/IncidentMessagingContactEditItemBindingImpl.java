/*
 * Keeps a row of views (header, title, subtitle, icon, footer and the root layout) in step with
 * one IncidentMessagingItemViewModel. setViewModel, or setVariable with id 82, registers the view
 * model in observed slot 0. Its property callbacks arrive through onFieldChange and
 * onChangeViewModelField, which OR one bit per property into dirtyFlags. invalidateAll and
 * setViewModel request a rebind, and executeBindings then takes and clears the flags under the
 * lock, reads only the properties whose mask matches, and pushes them to the views through
 * ViewAdapters or plain setters. Every read or write of dirtyFlags is synchronized on the
 * instance.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewAdapters;
import app.onboarding.IncidentMessagingItemViewModel;

/**
 * Binds one row to an IncidentMessagingItemViewModel; each bit of dirtyFlags marks one view-model
 * property whose views must be rebound.
 */
public class IncidentMessagingContactEditItemBindingImpl extends ContentLayoutBinding {
    
    /**
     * Both are null, so mapBindings is given no included layouts and no id-to-slot table for this
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * The row's root, held here because the superclass receives only slots 1 to 5; executeBindings
     * sets its clickability and background view.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so every bit is set until invalidateAll in the constructor narrows it to the
     * full-refresh bit.
     */
    private long dirtyFlags = -1;
    public IncidentMessagingContactEditItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: index 0 is the root layout and indexes 1 to 5 are the views passed
        // to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    /**
     * Each slot is cast to the type its superclass parameter expects, so a layout whose tagged
     * views differ in type fails here with a ClassCastException.
     */
    private IncidentMessagingContactEditItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: slot 0, the view model itself.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            );

        // Clearing the tags set during mapping keeps later lookups from treating these views as
        // still unbound.
        this.headerView.setTag(null);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText.setTag(null);

        this.footerView.setTag(null);

        this.subtitleText.setTag(null);

        this.iconImage.setTag(null);

        // Tags the root with this binding so it can be found again from the root view.
        setRootTag(root);

        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();

    }

        /**
         * Each known property id sets its own bit; id 0 means the whole view model changed and
         * sets 0x1, which every mask below includes, so all views are refreshed. Unknown ids
         * return false and schedule nothing.
         */
        private boolean onChangeViewModelField(@Nullable IncidentMessagingItemViewModel viewModel, int viewModelField) {
        if (viewModelField == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (viewModelField == 186) {
            synchronized(this) {
                // Property 186 sets 0x2, which only the 0x83 mask includes, so the root layout
                // alone is rebound with getBackgroundView.
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (viewModelField == 70) {
            synchronized(this) {
                // Property 70 sets 0x4, matched only by 0x85, so titleText alone is rebound from
                // getHeaderLabel.
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (viewModelField == 58) {
            synchronized(this) {
                // Property 58 sets 0x8, matched only by 0x89, so headerView alone is rebound from
                // getDivider.
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (viewModelField == 187) {
            synchronized(this) {
                // Property 187 sets 0x10, matched only by 0x91, so subtitleText alone is rebound
                // from getTextLabel.
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (viewModelField == 217) {
            synchronized(this) {
                // Property 217 sets 0x20, matched only by 0xa1, so iconImage alone is rebound from
                // getWarningIcon.
                this.dirtyFlags |= 0x20L;
            }
            return true;
        } else if (viewModelField == 159) {
            synchronized(this) {
                // Property 159 sets 0x40, matched only by 0xc1, so only the footer visibility is
                // reset from getSelectedVisibility.
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the full-refresh bit left by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit; it is assigned, not OR-ed, so any earlier partial
                // bits are replaced, and each mask in executeBindings includes it.
                dirtyFlags = 0x80L;
        }
        // Schedules executeBindings, which consumes the 0x80 bit and refreshes every view.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, by setViewModel, so any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField((IncidentMessagingItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 82 is the view-model variable; any other id leaves this binding untouched and returns
        // false, so the caller knows the value was not applied.
        if (82 == variableId) {
            setViewModel((IncidentMessagingItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable IncidentMessagingItemViewModel ViewModel) {
        // Registration must change before the field is assigned so property callbacks come from
        // the new view model and no longer from the old one.
        updateRegistration(0, ViewModel);
        // Assigned after the registration; a null view model makes the next pass push the defaults
        // to every view.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new view model rebinds every view.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 82 changed before the rebind is scheduled.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so changes arriving during binding set fresh
        // bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The defaults (false, 0, null) are what the views receive when the view model is null.
        boolean viewModelSelectabble = false;
        com.garmin.android.lib.userinterface.Label viewModelTextLabel2 = null;
        com.garmin.android.lib.userinterface.View viewModelDivider = null;
        com.garmin.android.lib.userinterface.View viewModelBackgroundView = null;
        com.garmin.android.lib.userinterface.ImageView viewModelWarningIcon = null;
        int viewModelSelectedVisibility = 0;
        com.garmin.android.lib.userinterface.Label viewModelHeaderLabel = null;
        // Read once so that every property in this pass comes from the same view model, even if
        // setViewModel runs meanwhile.
        IncidentMessagingItemViewModel viewModel = this.viewModel;

        // 0xff covers all seven property bits plus the full-refresh bit.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x83 = full refresh 0x80, whole view model 0x1, backgroundView change 0x2; the other
            // masks follow the same pattern with their own bit.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundView
                        viewModelBackgroundView = viewModel.getBackgroundView();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.divider
                        viewModelDivider = viewModel.getDivider();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textLabel2
                        viewModelTextLabel2 = viewModel.getTextLabel();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerLabel
                        viewModelHeaderLabel = viewModel.getHeaderLabel();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.warningIcon
                        viewModelWarningIcon = viewModel.getWarningIcon();
                    }
            }
            // No property bit maps into 0x81, so selectable is reread only on a new view model, a
            // whole-model change or invalidateAll.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectable
                        viewModelSelectabble = viewModel.isSelectable();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedVisibility
                        viewModelSelectedVisibility = viewModel.getSelectedVisibility();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x89L) != 0) {

            // headerView is driven by the divider value, not by any header property.
            ViewAdapters.bindViewPlain(this.headerView, viewModelDivider);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.rootLayout.setClickable(viewModelSelectabble);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            ViewAdapters.bindViewPlain(this.rootLayout, viewModelBackgroundView);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            ViewAdapters.bindLabel(this.titleText, viewModelHeaderLabel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The int goes straight to setVisibility, so it must be a View visibility constant;
            // the null-model default 0 equals View.VISIBLE.
            this.footerView.setVisibility(viewModelSelectedVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            ViewAdapters.bindLabel(this.subtitleText, viewModelTextLabel2);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Each of these writes is guarded by the same mask that read its value above, so a
            // view is touched only when its source changed.
            ViewAdapters.bindImage(this.iconImage, viewModelWarningIcon);
        }
    }
}
