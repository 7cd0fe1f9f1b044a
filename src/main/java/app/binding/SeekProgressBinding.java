/*
 * Binds a layout of two progress bars and a seek bar between two guidelines to a seek handler and
 * four observed LiveData slots, using the dirty-flag scheme. Change callbacks and setHandler OR
 * bits into dirtyFlags under the object's lock and request a rebind. executeBindings takes and
 * clears the bits, resets the LiveData registration of each affected slot and pushes values to
 * only the views those bits cover. The guidelines are located by id and never bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import app.r8.ReferentCheck;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBinder;

import app.progress.SeekHandler;

public class SeekProgressBinding extends SeekProgressBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // endGuide and startGuide have ids but no bindings. mapBindings places them at array slots
        // 4 and 5 so the constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garmin.android.lib.userinterface.ViewIds.endGuide, 4);
        sViewsWithIds.put(com.garmin.android.lib.userinterface.ViewIds.startGuide, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bits 1, 2, 4 and 8 are local slots 0 to 3, 16 is the handler and 32 a full invalidation. The
     * field is -1 until invalidateAll sets it to 32.
     */
    private long dirtyFlags = -1L;

    public SeekProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 the secondary bar, 2 the primary bar, 3 the seek bar, and 4
        // and 5 the guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SeekProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed. startGuide comes from slot 5 and endGuide from slot 4,
        // matching the id table above.
        super(bindingComponent, root, 4, (ProgressBar) bindings[2], (Guideline) bindings[5], (Guideline) bindings[4], (SeekBar) bindings[3], (ProgressBar) bindings[1]);
        this.primaryBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar.setTag(null);
        this.secondaryBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A whole-object change on slot 0 marks bit 1 and returns true to schedule a rebind; other
     * field ids are ignored. The next three callbacks do the same for their own slots.
     */
    private boolean onPrimaryProgressChanged(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == com.garmin.android.lib.userinterface.BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onSecondaryProgressChanged(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == com.garmin.android.lib.userinterface.BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Serves slot 3 (bit 8), which executeBindings ties to the seek bar's progress.
     */
    private boolean onSeekBarChanged(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == com.garmin.android.lib.userinterface.BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Serves slot 2 (bit 4), which executeBindings ties to secondaryBar.
     */
    private boolean onGuidelineChanged(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == com.garmin.android.lib.userinterface.BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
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
            // Replaces pending bits with 32, which every mask below includes, so the next pass
            // rebinds all views.
            dirtyFlags = 32L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow slot number, not method order: slot 2 goes to onGuidelineChanged and slot 3
        // to onSeekBarChanged.
        switch (localFieldId) {
            case 0:
                return onPrimaryProgressChanged((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onSecondaryProgressChanged((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onGuidelineChanged((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onSeekBarChanged((MutableLiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only the seekHandler id is accepted; every other variable id returns false.
        if (com.garmin.android.lib.userinterface.BR.seekHandler == variableId) {
            ReferentCheck.check(value);
            setHandler(null);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Bit 16 appears in every mask in executeBindings, so a handler change rebinds every view and
     * resets all four registrations.
     */
    public void setHandler(SeekHandler handler) {
        synchronized (this) {
            dirtyFlags |= 16L;
        }

        notifyPropertyChanged(com.garmin.android.lib.userinterface.BR.seekHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and zeroing the bits together under the lock means bits set during this pass
            // are kept for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int seekMax;
        int seekProgress;
        // 63 covers all six bits, so this block runs whenever any rebind is pending.
        if ((63L & flags) != 0L) {
            if ((flags & 49L) != 0L) {
                updateLiveDataRegistration(0, null);
            }

            if ((flags & 50L) != 0L) {
                updateLiveDataRegistration(1, null);
                // safeUnbox maps a null Integer to 0. With these null arguments the seek max here
                // and the seek progress below both come out as 0.
                seekMax = ViewDataBinding.safeUnbox((Integer) null);
            } else {
                seekMax = 0;
            }

            if ((flags & 52L) != 0L) {
                updateLiveDataRegistration(2, null);
            }

            if ((flags & 56L) != 0L) {
                updateLiveDataRegistration(3, null);
                seekProgress = ViewDataBinding.safeUnbox((Integer) null);
            } else {
                seekProgress = 0;
            }
        } else {
            seekProgress = 0;
            seekMax = 0;
        }

        // Mask pairs: 49 (1, 16, 32) drives the primary bar, 48 the thumb and listener, 50 (2, 16,
        // 32) the max, 56 (8, 16, 32) the progress and 52 (4, 16, 32) the secondary bar.
        if ((49L & flags) != 0L) {
            ViewBinder.bindProgressBar(primaryBar, null);
        }

        if ((0x30L & flags) != 0L) {
            ViewBinder.setSeekThumb(seekBar, null);
            ViewBinder.setSeekListener(seekBar, null);
        }

        if ((50L & flags) != 0L) {
            ViewBinder.setSeekMax(seekBar, seekMax);
        }

        if ((56L & flags) != 0L) {
            ViewBinder.setSeekProgress(seekBar, seekProgress);
        }

        if ((flags & 52L) != 0L) {
            ViewBinder.bindProgressBar(secondaryBar, null);
        }

    }
}
