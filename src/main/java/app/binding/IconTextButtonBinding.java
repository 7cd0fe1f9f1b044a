/*
 * Binds an icon-and-text button layout to an IconTextButton model and a click command. setButton
 * and setCommand store values in the base class, mark dirty bits under the object's lock and
 * request a rebind. executeBindings then takes the bits and refreshes label, icon, background and
 * root visibility when the button changed, and the click binding when the command changed. No
 * LiveData is observed, so view updates come only through these setters or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.ButtonModelsKt;
import app.bindingadapters.ViewBinder;
import app.bindingadapters.ViewListeners;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class IconTextButtonBinding extends IconTextButtonBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView icon;
    private final TextView label;
    /**
     * Bits: 1 is the button, 2 the command and 4 a full invalidation. The field is -1 until the
     * constructor's invalidateAll sets it to 4.
     */
    private long dirtyFlags = -1L;

    public IconTextButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconTextButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Slot 0 is the root, 1 the label and 2 the icon.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4, which both masks 5 and 6 include, so the next pass
            // redoes every binding.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can need a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Unknown variable ids return false. A non-null value of another type fails the cast with
        // ClassCastException.
        if (com.garmin.android.lib.userinterface.BR.button == variableId) {
            setButton((IconTextButton) value);
        } else {
            if (com.garmin.android.lib.userinterface.BR.command != variableId) {
                return false;
            }

            setCommand((VMCommandIntf) value);
        }

        return true;
    }

    public void setButton(IconTextButton button) {
        this.button = button;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(com.garmin.android.lib.userinterface.BR.button);
        super.requestRebind();
    }

    public void setCommand(VMCommandIntf command) {
        this.command = command;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(com.garmin.android.lib.userinterface.BR.command);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        IconTextButton button = this.button;
        VMCommandIntf command = this.command;
        com.garmin.android.lib.userinterface.ImageView iconImage = null;
        Label labelModel = null;
        boolean isVisible = false;
        // 5 is bits 1 and 4: the button changed or everything is invalid.
        long maskedFlags = 5L & flags;
        long updatedFlags;
        int visibility;
        if (maskedFlags != 0L) {
            iconImage = ButtonModelsKt.toImageView(button);
            labelModel = ButtonModelsKt.toLabel(button);
            // A null button leaves isVisible false, so the root is hidden.
            if (button != null) {
                isVisible = button.getIsVisible();
            }

            if (maskedFlags != 0L) {
                if (isVisible) {
                    updatedFlags = flags | 16L;
                } else {
                    updatedFlags = flags | 8L;
                }

                flags = updatedFlags;
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden button collapses instead of
            // keeping its space.
            visibility = isVisible ? 0 : 8;
        } else {
            visibility = 0;
        }

        // 6 is bits 2 and 4: the command changed or there is a full invalidation.
        maskedFlags = 6L & flags;
        // Label text, label background, icon and root visibility are all driven by the button
        // model, so they are refreshed together.
        if ((5L & flags) != 0L) {
            ButtonModelsKt.applyLabel(this.label, labelModel);
            ViewBinder.bindIconTextBackground(this.label, button);
            ViewBinder.bindImage(this.icon, iconImage);
            this.rootLayout.setVisibility(visibility);
        }

        if (maskedFlags != 0L) {
            ViewListeners.bindClick(this.rootLayout, command);
        }

    }
}
