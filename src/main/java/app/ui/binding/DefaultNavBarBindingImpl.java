/*
 * Binds a navigation-bar model and two commands onto a nav-bar layout: back, menu and confirm
 * buttons, title text and root background. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and reruns
 * only the adapter calls whose mask overlaps them. No field is observed, so a change inside an
 * already-set NavigationBar appears only after the bar is set again or invalidateAll runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.CommandBindingAdapters;
import app.bindingadapters.ViewBindingAdapters;

public class DefaultNavBarBindingImpl extends DefaultNavBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found by resource id to their slot in the nine-entry bindings array, slots 5 to
     * 8. Slots 0 to 4 hold the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.backButton, 5);
        sViewsWithIds.put(app.R.id.middle_guideline, 6);
        sViewsWithIds.put(app.R.id.right_guideline, 7);
        sViewsWithIds.put(app.R.id.left_guideline, 8);
    }
    // one bit per bound variable; the top bit requests a full rebind
    private long mDirtyFlags = -1L;

    public DefaultNavBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DefaultNavBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which is why onFieldChange has nothing to report and always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared once mapBindings has used them to find the views. setRootTag then
        // marks the root so the binding can be found from it.
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Makes the first pass a full rebind, so every adapter call runs once even if no variable
        // is ever set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout does not use that variable.
        // A value of the wrong type for a matching id fails the cast with ClassCastException.
        if (BR.command == variableId) {
            setPrimaryCommand((com.garmin.android.lib.userinterface.VMCommandIntf) variable);
        }
        else if (214 == variableId) {
            setNavigationBar((com.garmin.android.lib.userinterface.NavigationBar) variable);
        }
        else if (137 == variableId) {
            setSecondaryCommand((com.garmin.android.lib.userinterface.VMCommandIntf) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryCommand(@Nullable com.garmin.android.lib.userinterface.VMCommandIntf PrimaryCommand) {
        this.primaryCommand = PrimaryCommand;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags, so a set that races with a pass lands in the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }
    @Override
    public void setSecondaryCommand(@Nullable com.garmin.android.lib.userinterface.VMCommandIntf SecondaryCommand) {
        this.secondaryCommand = SecondaryCommand;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setNavigationBar(@Nullable com.garmin.android.lib.userinterface.NavigationBar NavigationBar) {
        this.navigationBar = NavigationBar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 primaryCommand, 0x2 navigationBar, 0x4 secondaryCommand, 0x8 full rebind.
        // Example: after only setNavigationBar, dirtyFlags is 0x2. 0x2 & 0xa is nonzero, while 0x2
        // & 0x9 and 0x2 & 0xc are zero, so only the five nav-bar adapters run and the command
        // bindings stay as they were.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garmin.android.lib.userinterface.VMCommandIntf primaryCommand = this.primaryCommand;
        com.garmin.android.lib.userinterface.NavigationBar navigationBar = this.navigationBar;
        com.garmin.android.lib.userinterface.IconButton navigationBarLeftIconButton = null;
        com.garmin.android.lib.userinterface.View navigationBarBackground = null;
        com.garmin.android.lib.userinterface.TextButton navigationBarRightTextButton = null;
        com.garmin.android.lib.userinterface.IconButton navigationBarRightIconButton = null;
        com.garmin.android.lib.userinterface.Label navigationBarTitle = null;
        com.garmin.android.lib.userinterface.VMCommandIntf secondaryCommand = this.secondaryCommand;

        if ((dirtyFlags & 0xaL) != 0) {
                // A null bar leaves all five parts null, and that null is still handed to each
                // adapter below.
                if (navigationBar != null) {
                    // read navigationBar.leftIconButton
                    navigationBarLeftIconButton = navigationBar.getLeftIconButton();
                    // read navigationBar.background
                    navigationBarBackground = navigationBar.getBackground();
                    // read navigationBar.rightTextButton
                    navigationBarRightTextButton = navigationBar.getRightTextButton();
                    // read navigationBar.rightIconButton
                    navigationBarRightIconButton = navigationBar.getRightIconButton();
                    // read navigationBar.title
                    navigationBarTitle = navigationBar.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapters.bindBackground(this.rootLayout, navigationBarBackground);
            ViewBindingAdapters.bindIconButton(this.backButton, navigationBarLeftIconButton);
            ViewBindingAdapters.bindIconButton(this.menuButton, navigationBarRightIconButton);
            ViewBindingAdapters.bindTextButton(this.confirmButton, navigationBarRightTextButton);
            ViewBindingAdapters.bindLabel(this.titleText, navigationBarTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            CommandBindingAdapters.bindCommand(this.backButton, primaryCommand);
        }
        // The secondary command drives both the menu and confirm buttons. The primary command goes
        // only to the back button.
        if ((dirtyFlags & 0xcL) != 0) {
            CommandBindingAdapters.bindCommand(this.menuButton, secondaryCommand);
            CommandBindingAdapters.bindCommand(this.confirmButton, secondaryCommand);
        }
    }

}
