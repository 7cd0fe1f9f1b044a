/*
 * Binds a layout of two progress bars under a ConstraintLayout root to a progress value and a
 * handler, using the data-binding dirty-flag scheme. Setters and LiveData change callbacks OR bits
 * into dirtyFlags under the object's lock and then request a rebind. executeBindings takes and
 * clears those bits in one step and touches only the views whose bits are set. The constructor
 * ends with invalidateAll so that the first pass applies every binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import app.r8.ReferentCheck;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBinder;

import app.progress.ProgressHandler;

public class DualProgressBinding extends DualProgressBindingBase {
    /**
     * With no included layouts and no id-only views, mapBindings fills the array only from the
     * layout's bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * Pending-update bits: 1 and 2 for local LiveData slots 0 and 1, 4 for the handler, 8 for
     * progress and 16 for a full invalidation. The field starts as -1 (every bit set) until the
     * constructor's invalidateAll replaces it with 16.
     */
    private long dirtyFlags = -1L;

    public DualProgressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 3 views into an array indexed by binding slot: 0 is the root and 1
        // and 2 are the bars.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DualProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed. bindings[2] becomes primaryBar and bindings[1] becomes
        // secondaryBar, so slot order runs opposite to field order.
        super(bindingComponent, root, 2, (ProgressBar) bindings[2], (ProgressBar) bindings[1]);
        this.primaryBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles local slot 0. Only a whole-object change (BR._all) marks bit 1 and returns true so
     * the framework schedules a rebind; any other field id is ignored.
     */
    private boolean onProgressChanged(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == com.garmin.android.lib.userinterface.BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles local slot 1 the same way, marking bit 2.
     */
    private boolean onMaxChanged(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == com.garmin.android.lib.userinterface.BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. It replaces any pending bits with 16, which every
            // mask in executeBindings includes, so the next pass refreshes all views.
            dirtyFlags = 16L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local slot: 0 marks bit 1 and 1 marks bit 2. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return this.onProgressChanged((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return this.onMaxChanged((MutableLiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true only for the two variable ids this layout declares. A progress value is
        // cast to Integer and unboxed into setProgress's int, so a null value throws.
        if (com.garmin.android.lib.userinterface.BR.progressHandler == variableId) {
            ReferentCheck.check(value);
            setHandler(null);
        } else {
            if (com.garmin.android.lib.userinterface.BR.progress != variableId) {
                return false;
            }

            setProgress((Integer) value);
        }

        return true;
    }

    /**
     * Only marks bit 4. Masks 0x15 and 0x16 both include bit 4, so both bars are rebound and both
     * LiveData registrations are reset.
     */
    public void setHandler(ProgressHandler handler) {
        synchronized (this) {
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(com.garmin.android.lib.userinterface.BR.progressHandler);
        super.requestRebind();
    }

    /**
     * Writes the base-class field and marks bit 8; the next pass uses the value as the vertical
     * scale of both bars.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            dirtyFlags |= 8L;
        }

        notifyPropertyChanged(com.garmin.android.lib.userinterface.BR.progress);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so updates arriving during the pass mark
            // fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int value = this.progress;
        int scale = 0;
        // 0x17 is bits 1, 2, 4 and 16. Within it, 0x15 (1, 4, 16) resets slot 0's registration and
        // 0x16 (2, 4, 16) resets slot 1's.
        if ((0x17L & flags) != 0L) {
            if ((flags & 0x15L) != 0L) {
                updateLiveDataRegistration(0, null);
            }

            if ((flags & 0x16L) != 0L) {
                updateLiveDataRegistration(1, null);
            }
        }

        // 0x18 is bits 8 and 16, meaning setProgress or a full invalidation. Example: progress 3
        // gives scaleY 3.0 on both bars, and the default 0 gives 0.0.
        long scaleFlags = 0x18L & flags;
        if (scaleFlags != 0L) {
            scale = ViewDataBinding.safeUnbox(value);
        }

        // View.setScaleY exists only from API 11, hence the build check.
        if (scaleFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.primaryBar.setScaleY((float) scale);
            this.secondaryBar.setScaleY((float) scale);
        }

        // Each bar is rebound only when its own slot, the handler or a full invalidation is dirty.
        if ((flags & 0x15L) != 0L) {
            ViewBinder.bindProgressBar(this.primaryBar, null);
        }

        if ((flags & 0x16L) != 0L) {
            ViewBinder.bindProgressBar(this.secondaryBar, null);
        }

    }
}
