/*
 * Binds a NavigationBarOption and a VMStringCommandIntf onto a row of container, spacer, name text
 * and right icon. Neither variable is observed, so the row changes only when setOption or
 * setCommand is called again, each marking its own dirty bit and requesting a rebind.
 * executeBindings reads the option's icon, background, label and id, makes the spacer's visibility
 * follow the icon's, and hands the container, command and id to ViewListeners.bindClickString.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.bindingadapters.ViewListeners;
import app.bindingadapters.ViewBinder;

import com.garmin.android.lib.userinterface.BR;

public class NavigationBarOptionBindingImpl extends NavigationBarOptionBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = null;

    public NavigationBarOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 bound views
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }
    private NavigationBarOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All four views are found by tag in slots 0 to 3, and zero local fields are observed.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Space) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                );
        this.container.setTag(null);
        this.spacer.setTag(null);
        this.nameText.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit, part of both masks 0x5 and 0x7.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside the option object are not picked up until
        // setOption is called again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both casts are unchecked, so a wrong type throws ClassCastException.
        if (BR.option == variableId) {
            setOption((com.garmin.android.lib.userinterface.NavigationBarOption) variable);
        }
        else if (BR.command == variableId) {
            setCommand((com.garmin.android.lib.userinterface.VMStringCommandIntf) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(com.garmin.android.lib.userinterface.NavigationBarOption Option) {
        this.option = Option;
        synchronized(this) {
            // 0x1 lies in both 0x5 and 0x7, so a new option refreshes the views and the click
            // wiring.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }
    @Override
    public void setCommand(com.garmin.android.lib.userinterface.VMStringCommandIntf Command) {
        this.command = Command;
        synchronized(this) {
            // 0x2 is in 0x7 but not 0x5, so a new command only rewires the click; label, icon and
            // background stay as they are.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String optionId = null;
        com.garmin.android.lib.userinterface.ImageView optionRightIcon = null;
        boolean optionRightIconIsVisible = false;
        com.garmin.android.lib.userinterface.NavigationBarOption option = this.option;
        com.garmin.android.lib.userinterface.VMStringCommandIntf command = this.command;
        int optionRightIconIsVisibleViewVISIBLEViewGONE = 0;
        com.garmin.android.lib.userinterface.View optionBackground = null;
        com.garmin.android.lib.userinterface.Label optionNameLabel = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x5L) != 0) {

                        // A null option leaves icon, background and label null, which ends with
                        // the spacer set to View.GONE.
                        if (option != null) {
                                // read option.rightIcon
                                optionRightIcon = option.getRightIcon();
                                // read option.background
                                optionBackground = option.getBackground();
                                // read option.nameLabel
                                optionNameLabel = option.getNameLabel();
                        }


                        // Example: an icon reporting visible gives the spacer View.VISIBLE; a null
                        // icon keeps false and gives View.GONE.
                        if (optionRightIcon != null) {
                                // read option.rightIcon.isVisible
                                optionRightIconIsVisible = optionRightIcon.getIsVisible();
                        }

                        optionRightIconIsVisible = ViewDataBinding.safeUnbox(optionRightIconIsVisible);
                        if ((dirtyFlags & 0x5L) != 0) {
                                dirtyFlags |= optionRightIconIsVisible ? 0x10L : 0x8L;
                        }
                        optionRightIconIsVisibleViewVISIBLEViewGONE = optionRightIconIsVisible ? View.VISIBLE : View.GONE;

                }
                // Read under 0x7, so a command change alone also re-reads the id; it stays null
                // for a null option.
                if (option != null) {
                        // read option.id
                        optionId = option.getId();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                ViewBinder.bindViewPlain(this.container, optionBackground);
                this.spacer.setVisibility(optionRightIconIsVisibleViewVISIBLEViewGONE);
                ViewBinder.bindLabel(this.nameText, optionNameLabel);
                ViewBinder.bindImage(this.rightIcon, optionRightIcon);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Runs when either variable changes, since the click wiring takes both the command
                // and the option id.
                ViewListeners.bindClickString(this.container, command, optionId);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
