/*
 * Concrete binding for a screen with an icon, title, body text, two buttons and an included
 * navigation bar, all driven by a StartViewModel. Setting the view model marks this binding dirty
 * and requests a rebind. executeBindings then reads every value from the model, pushes each one
 * through the shared binding adapters, hands a back command and NavigationBar to the included
 * titleBar binding, and finally runs that nested binding. In dirtyFlags, bit 1 tracks the included
 * bar, bit 2 the view model and bit 4 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import app.bindingadapters.CommandBindingAdapters;
import app.bindingadapters.ViewBindingAdapters;
import app.onboarding.StartViewModel;

public class NavBarNoRhsScreenBinding extends ContentPanelBinding {
    /**
     * Nine view slots. The layout included inside slot 0 is stored in slot 6, which is the slot
     * the constructor casts to NavBarNoRhsBinding and keeps as titleBar.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    /**
     * One NavCommand is reused across passes and is created lazily the first time a non-null view
     * model is bound.
     */
    private NavCommand commandCache;
    /**
     * The constructor's invalidateAll replaces this starting value with 4. The field is only read
     * or written under the instance lock.
     */
    private long dirtyFlags = -1;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[]{"default_nav_bar_no_rhs"}, new int[]{6}, new int[]{2131492939});
        // Views found by id instead of by binding tag land in slots 7 and 8, the two Guidelines
        // passed to the super constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131296995, 7);
        VIEW_IDS.put(2131297437, 8);
    }

    public NavBarNoRhsScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    /**
     * Clearing each view's tag keeps it from being matched again as a binding tag.
     * setContainedBinding makes rebind requests from the included bar go through this binding.
     */
    private NavBarNoRhsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (Guideline) bindings[7], (Button) bindings[5], (NavBarNoRhsBinding) bindings[6], (Guideline) bindings[8], (TextView) bindings[2]);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        setContainedBinding(this.titleBar);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-object change (fieldId 0) of the included bar sets bit 1 and counts as handled.
     */
    private boolean onChangeNavBarNoRhs(NavBarNoRhsBinding NavBarNoRhs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeNavBarNoRhs((NavBarNoRhsBinding) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((StartViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(StartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        com.garmin.android.lib.userinterface.View rootColorOverride;
        com.garmin.android.lib.userinterface.View iconBackground;
        VMCommandIntf secondaryCommand;
        NavigationBar navigationBar;
        TextButton secondaryButton2;
        NavCommand command;
        TextButton primaryButton2;
        VMCommandIntf primaryCommand;
        Label titleText;
        Label bodyText;
        com.garmin.android.lib.userinterface.ImageView iconImage;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StartViewModel ViewModel = this.viewModel;
        if ((dirtyFlags & 6) == 0 || ViewModel == null) {
            secondaryCommand = null;
            iconImage = null;
            bodyText = null;
            iconBackground = null;
            navigationBar = null;
            primaryCommand = null;
            titleText = null;
            rootColorOverride = null;
            command = null;
            primaryButton2 = null;
            secondaryButton2 = null;
        } else {
            iconBackground = ViewModel.getImageBackground();
            iconImage = ViewModel.getImage();
            bodyText = ViewModel.getDescriptionText();
            navigationBar = ViewModel.getNavBar();
            secondaryButton2 = ViewModel.getMaybeLaterButton();
            if (this.commandCache == null) {
                this.commandCache = new NavCommand();
            }
            // This branch runs only with a non-null model, so bindModel returns the cached
            // instance, now pointing at the current model.
            command = this.commandCache.bindModel(ViewModel);
            primaryButton2 = ViewModel.getContinueButton();
            primaryCommand = ViewModel.getContinueCommand();
            titleText = ViewModel.getTitle();
            rootColorOverride = ViewModel.getPageBackground();
            secondaryCommand = ViewModel.getMaybeLaterCommand();
        }
        if ((dirtyFlags & 6) != 0) {
            CommandBindingAdapters.bindCommand(this.primaryButton, primaryCommand);
            ViewBindingAdapters.bindTextButton(this.primaryButton, primaryButton2);
            ViewBindingAdapters.bindLabel(this.titleText, titleText);
            ViewBindingAdapters.bindImage(this.iconImage, iconImage);
            ViewBindingAdapters.bindView(this.iconImage, iconBackground);
            ViewBindingAdapters.bindView(this.rootLayout, rootColorOverride);
            CommandBindingAdapters.bindCommand(this.secondaryButton, secondaryCommand);
            ViewBindingAdapters.bindTextButton(this.secondaryButton, secondaryButton2);
            this.titleBar.setCommand(command);
            this.titleBar.setNavigationBar(navigationBar);
            ViewBindingAdapters.bindLabel(this.bodyText, bodyText);
        }
        // This runs on every pass, even when nothing here was applied, so pending changes inside
        // the bar are always flushed.
        executeBindingsOn(this.titleBar);
    }

    // Forwards the navigation bar's command to the bound view model.
    public static class NavCommand extends VMCommandIntf {
        private StartViewModel model;

        /**
         * Rebinding swaps the target model in place. Returning null for a null model means the bar
         * is given no command rather than one without a target.
         */
        public NavCommand bindModel(StartViewModel model2) {
            this.model = model2;
            return model2 == null ? null : this;
        }

        @Override
        public void execute() {
            this.model.fireBackEvent();
        }
    }
}
