/*
 * Connects IncidentTermsOfUseViewModel to a layout that holds a web view, a progress bar and an
 * included nav bar binding. Setting the view model or invalidating sets dirty bits and requests a
 * rebind. executeBindings then snapshots and clears those bits and reads the model's two commands
 * and three widget descriptions. It pushes the commands and navigation bar into the nav bar
 * binding, binds the progress bar and web view through ViewAdapters, and finally runs the nav
 * bar's own pending bindings. The dirty flags are guarded by this object's lock, and the nav bar
 * is invalidated, given a lifecycle owner and checked for pending work alongside this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.onboarding.IncidentTermsOfUseViewModel;

import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binding for the web page layout with an included nav bar. Bit 0x1 tracks the nav bar binding,
 * 0x2 a new view model and 0x4 invalidate-all.
 */
public class FragmentIncidentMessagingTermsOfUseBindingImpl extends WebPanelBinding {

    /**
     * The count of 4 matches the view count passed to mapBindings, so the bindings array has slots
     * 0 to 3: root, web view, progress bar and the included nav bar.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // The included layout is placed at bindings index 3 of the root at index 0, which is why
        // the constructor casts bindings[3] to DefaultNavBarBinding.
        includes.setIncludes(0, new String[]{"default_nav_bar"},
                new int[]{3},
                new int[]{2131492938});
        viewIds = null;
    }

    /**
     * Every bit starts set so that nothing counts as clean before the constructor's invalidateAll
     * runs, which then narrows the value to 0x4.
     */
    private long dirtyFlags = -1L;

    public FragmentIncidentMessagingTermsOfUseBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes,
                viewIds));
    }

    private FragmentIncidentMessagingTermsOfUseBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // One local field, slot 0, for the contained nav bar binding, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (DefaultNavBarBinding) bindings[3]
                , (ProgressBar) bindings[2]
                , (WebView) bindings[1]
        );

        // The views are now held in fields, so the markers that mapBindings used to find them are
        // cleared.
        this.root.setTag(null);
        // Registers the nav bar as a child binding so its changes reach onFieldChange slot 0 and
        // it follows this binding's lifecycle.
        setContainedBinding(this.navBar);
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        // Attaches this binding to the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding of this {@link FragmentIncidentMessagingTermsOfUseBindingImpl} and of its nav bar dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x4 already falls inside the 0x6 mask
            // that executeBindings tests, so the nav bar and view model bits would add nothing.
            dirtyFlags = 0x4L;
        }
        // The nav bar must be invalidated too. It keeps its own dirty flags, and clearing only
        // these would leave its views stale.
        this.navBar.invalidateAll();
        requestRebind();
    }

    /**
     * Are there any bindings here or in the nav bar that still have to be executed?
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included nav bar counts as pending here, since executeBindings
        // drives it.
        if (this.navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets {@link LifecycleOwner} to be used by this {@link FragmentIncidentMessagingTermsOfUseBindingImpl} and its nav bar.
     *
     * @param lifecycleOwner LifecycleOwner this {@link FragmentIncidentMessagingTermsOfUseBindingImpl} should be bound to.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Marks the binding dirty when the included nav bar changes.
     *
     * @param localFieldId Index of the observed field.
     * @param object       The observed object.
     * @param fieldId      Id of the changed property.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the contained nav bar binding. Any other slot falls through and
                // returns false, which reports the change as unhandled.
                return onChangeNavBar((DefaultNavBarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeNavBar(DefaultNavBarBinding localNavBar, int fieldId) {
        // A fieldId of 0 means the whole nav bar binding changed. Specific property ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 lies outside the 0x6 mask, so a nav bar change alone skips the view
                // model reads: 0x1 & 0x6 = 0.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id leaves the binding untouched and returns false, so the caller can
        // tell the id was not recognised.
        if (BR.viewModel == variableId) {
            setViewModel((IncidentTermsOfUseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IncidentTermsOfUseViewModel viewModel) {
        // A null model is accepted. executeBindings then passes null for both commands and all
        // three widgets.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bits OR-ed in before the next pass are all handled by that one pass, since
        // executeBindings clears them together.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock. A setter that runs during the pass
            // sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // define any local variables
        IncidentTermsOfUseViewModel viewModel = this.viewModel;
        // Mask 0x6 covers a new view model or invalidate-all. A nav bar change (0x1) alone does
        // not re-read the view model.
        long viewModelDirtyFlags = dirtyFlags & 0x6L;
        VMCommandIntf navBar2ViewModelBackCommand;
        VMCommandIntf navBar2ViewModelAcceptCommand;
        NavigationBar navBar11;
        com.garmin.android.lib.userinterface.WebView navBar21;
        com.garmin.android.lib.userinterface.ProgressBar navBar22;

        // When nothing relevant is dirty the locals are still assigned null to satisfy definite
        // assignment. They are only used under the same condition.
        if (viewModelDirtyFlags != 0 && viewModel != null) {
            // read viewModel.backCommand
            navBar2ViewModelBackCommand = viewModel.getBackCommand();
            // read viewModel.acceptCommand
            navBar2ViewModelAcceptCommand = viewModel.getAcceptCommand();
            // read viewModel.NavBar
            navBar11 = viewModel.getNavBar();
            // read viewModel.WebView
            navBar21 = viewModel.getWebView();
            // read viewModel.ProgressBar
            navBar22 = viewModel.getProgressBar();
        } else {
            navBar2ViewModelBackCommand = null;
            navBar2ViewModelAcceptCommand = null;
            navBar11 = null;
            navBar22 = null;
            navBar21 = null;
        }
        // batch finished
        if (viewModelDirtyFlags != 0) {
            // For example, after setViewModel(null) the flags hold 0x2, and 0x2 & 0x6 is nonzero,
            // so the nav bar receives null commands and a null navigation bar.
            this.navBar.setPrimaryCommand(navBar2ViewModelBackCommand);
            this.navBar.setSecondaryCommand(navBar2ViewModelAcceptCommand);
            this.navBar.setNavigationBar(navBar11);
            // The progress bar and web view are bound from the same model snapshot as the nav bar
            // values, so all three stay consistent within one pass.
            ViewAdapters.bindProgressBar(this.progressBar, navBar22);
            ViewAdapters.bindWebView(this.webView, navBar21);
        }
        // Runs last so the nav bar applies the commands and navigation bar just set on it in this
        // same pass.
        ViewDataBinding.executeBindingsOn(navBar);
    }
}
