/*
 * Binds a notification card to a NotificationCardViewState and to three separately supplied click
 * commands for the dismiss, primary and secondary buttons. No observable is watched: each setter
 * stores its value, sets one dirty bit, notifies its property id and requests a rebind.
 * executeBindings takes and clears the bits under the lock. It reads every view-state part
 * together when bit 2 or the full-invalidation bit 16 is set, and rebinds each command on its own,
 * so replacing a command leaves the rest of the card untouched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.apps.app.vm.NotificationCardViewState;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class NotificationCardBindingImpl extends NotificationCardBinding3 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Views that carry an id but no binding expression are mapped to slots 8 to 11, so
        // mapBindings still places them in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296995, 8);
        sViewsWithIds.put(2131297437, 9);
        sViewsWithIds.put(2131296950, 10);
        sViewsWithIds.put(2131297239, 11);
    }

    private long mDirtyFlags;

    public NotificationCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Twelve slots in total: 0 to 7 are bound views, and 8 to 11 are the id-only views listed
        // above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includedLayouts, sViewsWithIds));
    }

    private NotificationCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields, since no observable value is watched.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (ImageView) bindings[1], (Barrier) bindings[10], (Guideline) bindings[8], (LinearLayout) bindings[11], (ConstraintLayout) bindings[0], (ImageButton) bindings[3], (TextView) bindings[5], (Button) bindings[7], (Button) bindings[6], (TextView) bindings[4], (Guideline) bindings[9]);
        this.mDirtyFlags = -1;
        this.secondaryIcon.setTag(null);
        this.primaryIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.dismissButton.setTag(null);
        this.bodyText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-invalidation bit, and every mask in executeBindings includes it.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so there is no field change to route.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids match the ones each setter passes to notifyPropertyChanged: 151 secondary, 214
        // view state, 56 dismiss, 122 primary; any other id returns false.
        if (151 == variableId) {
            setSecondaryCommand((VMCommandIntf) variable);
            return true;
        } else if (214 == variableId) {
            setViewModel((NotificationCardViewState) variable);
            return true;
        } else if (56 == variableId) {
            setDismissCommand((VMCommandIntf) variable);
            return true;
        } else if (122 != variableId) {
            return false;
        } else {
            setPrimaryCommand((VMCommandIntf) variable);
            return true;
        }
    }

    @Override
    public void setDismissCommand(VMCommandIntf command) {
        // Each setter stores its value first so the next executeBindings reads it, then marks its
        // own bit (4 here) under the lock.
        this.dismissCommand = command;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setPrimaryCommand(VMCommandIntf command) {
        this.primaryCommand = command;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setSecondaryCommand(VMCommandIntf command) {
        this.secondaryCommand = command;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NotificationCardViewState viewState) {
        this.viewModel = viewState;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        com.garmin.android.lib.userinterface.View background;
        TextButton secondaryButton;
        Label titleLabel;
        com.garmin.android.lib.userinterface.ImageView iconImage;
        IconButton dismissButton;
        TextButton primaryButton;
        Label infoLabel;
        com.garmin.android.lib.userinterface.View fullBleedBackground;
        com.garmin.android.lib.userinterface.ImageView fullBleedImage;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VMCommandIntf secondary = this.secondaryCommand;
        NotificationCardViewState viewState = this.viewModel;
        VMCommandIntf dismiss = this.dismissCommand;
        VMCommandIntf primary = this.primaryCommand;
        // Dirty bits: 1 secondary command, 2 view state, 4 dismiss command, 8 primary command
        long secondaryDirty = 17 & dirtyFlags;
        long viewStateDirty = 18 & dirtyFlags;
        // A dirty view state that is null still reaches the adapters below, with every part null.
        if (viewStateDirty == 0 || viewState == null) {
            background = null;
            secondaryButton = null;
            titleLabel = null;
            iconImage = null;
            dismissButton = null;
            primaryButton = null;
            infoLabel = null;
            fullBleedBackground = null;
            fullBleedImage = null;
        } else {
            secondaryButton = viewState.getSecondaryButton();
            infoLabel = viewState.getInfoLabel();
            titleLabel = viewState.getTitleLabel();
            iconImage = viewState.getIconImage();
            dismissButton = viewState.getDismissButton();
            fullBleedImage = viewState.getFullBleedImage();
            background = viewState.getBackground();
            fullBleedBackground = viewState.getFullBleedBackground();
            primaryButton = viewState.getPrimaryButton();
        }
        long dismissDirty = dirtyFlags & 20;
        long primaryDirty = dirtyFlags & 24;
        if (viewStateDirty != 0) {
            // The secondary icon gets both the full-bleed image and the full-bleed background, in
            // that order.
            ViewAdapters.bindImage(this.secondaryIcon, fullBleedImage);
            ViewAdapters.bindViewPlain(this.secondaryIcon, fullBleedBackground);
            ViewAdapters.bindImage(this.primaryIcon, iconImage);
            ViewAdapters.bindViewPlain(this.rootLayout, background);
            // The dismiss, primary and secondary buttons get their appearance here, before their
            // click commands are bound below, when both are dirty.
            ViewAdapters.bindImageButton(this.dismissButton, dismissButton);
            ViewAdapters.bindLabel(this.bodyText, infoLabel);
            ViewAdapters.bindTextButton(this.primaryButton, primaryButton);
            ViewAdapters.bindTextButton(this.secondaryButton, secondaryButton);
            ViewAdapters.bindLabel(this.titleText, titleLabel);
        }
        if (dismissDirty != 0) {
            CommandAdapters.bindClick(this.dismissButton, dismiss);
        }
        if (primaryDirty != 0) {
            CommandAdapters.bindClick(this.primaryButton, primary);
        }
        if (secondaryDirty != 0) {
            CommandAdapters.bindClick(this.secondaryButton, secondary);
        }
    }
}
