/*
 * Drives a panel with a header icon, a list and a content frame from an
 * OptionsPanelViewModelHolder. setAdapter, the four LiveData change callbacks and invalidateAll
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes the bits,
 * refetches and re-registers the dirty LiveData from the current holder, and updates the header
 * image, its click command, the list visibility and the frame background. Each slot number and its
 * bit must stay matched across onFieldChange, the handlers and both sets of mask checks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.listener.OptionsPanelViewModelHolder;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds a collapsible list panel. The header icon image and click command, the list visibility and
 * the content frame background each come from one adapter live data source.
 */
public class FragmentOptionsPanelBindingImpl extends RecyclerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so every bound view, the root included, is found through its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    // Bits 0-3 track the adapter's live data, bit 4 the adapter itself, bit 5 a full rebind.
    private long mDirtyFlags;

    public FragmentOptionsPanelBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // The bindings array has 4 slots: 0 is the root, 1 the content frame, 2 the list and 3 the
        // header icon.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private FragmentOptionsPanelBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 4 passed up is the count of observed LiveData slots, which equals the view slot
        // count given to mapBindings.
        super(component, root, 4, (ImageView)bindings[3], (RecyclerView)bindings[2], (FrameLayout)bindings[1]);
        // The -1 start value is overwritten by invalidateAll at the end of the constructor.
        mDirtyFlags = -1L;
        // emptyImage is the slot 3 view, the one the header image and its click command bind to.
        emptyImage.setTag(null);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        recyclerView.setTag(null);
        container.setTag(null);
        setRootTag(root);
        // Sets only bit 32, so the first pass fetches all four LiveData sources; with no adapter
        // yet they are registered as null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first pass clears the constructor's flags, and again after any bit is
            // set.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 5 (32) is the full-rebind bit and is in every mask below.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match updateLiveDataRegistration: 0 is visibility, 1 the expand command, 2 the
        // background and 3 the expand/collapse image.
        switch(localFieldId) {
            case 0:
                return onChangeObservable0((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 1:
                return onChangeObservable1((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 2:
                return onChangeObservable2((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 3:
                return onChangeObservable3((androidx.lifecycle.MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler sets 1 << slot, so slot 3 sets 8 and slot 0 sets 1.
     */
    private boolean onChangeObservable3(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Only field id 0, a value change, marks the slot; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeObservable2(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeObservable1(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeObservable0(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 216 is the adapter variable id. Any other id returns false.
        if (BR.viewModel == variableId) {
            // The cast throws for any other type; null passes and clears the holder.
            setAdapter((OptionsPanelViewModelHolder) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable OptionsPanelViewModelHolder adapter) {
        // The holder is stored before bit 16 is set under the lock, so a pass that takes bit 16
        // also sees this holder.
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 4 (16) is in every per-field mask, so a new adapter re-registers all four live
            // data sources.
            mDirtyFlags |= 16L;
        }
        // Announces the same id that setVariable accepts, so observers of that variable see the
        // change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flag;
        // Taking and clearing the bits together means a callback during the pass leaves its bit
        // for the next pass.
        synchronized(this) {
            flag = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The LiveData locals start null so that, with no adapter, the registrations below receive
        // null.
        androidx.lifecycle.LiveData expandCollapseLiveData = null;
        androidx.lifecycle.LiveData backgroundLivedata = null;
        androidx.lifecycle.LiveData expandCommandLiveData = null;
        // Starts at 0 but is only applied under mask 49, the same mask that recomputes it.
        int recyclerViewVisibility = 0;
        androidx.lifecycle.LiveData visibilityLiveData = null;
        // Read once so the whole pass uses one holder.
        OptionsPanelViewModelHolder adapter = this.mAdapter;
        com.garmin.android.lib.userinterface.IconButton headerIconBindingImageview = null;
        VMCommandIntf headerIconImageCommand = null;
        com.garmin.android.lib.userinterface.View contentFrameBindingView = null;

        // 63 is bits 0 to 5. Each field mask is 48 plus its own bit; for example, 49 = 32 + 16 + 1
        // is visibility.
        if ((flag & 63L) != 0L) {
            if ((flag & 49L) != 0L) {
                if (adapter != null) {
                    visibilityLiveData = adapter.getVisibilityResource();
                }

                // A null argument here unregisters the old adapter's visibility observer when the
                // adapter is cleared.
                updateLiveDataRegistration(0, visibilityLiveData);
                // Null live data or a null value unboxes to 0, the platform value for a visible
                // view.
                recyclerViewVisibility = ViewDataBinding.safeUnbox(visibilityLiveData != null ? (Integer) visibilityLiveData.getValue() : null);
            }

            // Mask 50 = 32 + 16 + 2: the expand command, slot 1.
            if ((flag & 50L) != 0L) {
                if (adapter != null) {
                    expandCommandLiveData = adapter.getExpandCommandResource();
                }

                updateLiveDataRegistration(1, expandCommandLiveData);

                if (expandCommandLiveData != null) {
                    headerIconImageCommand = (VMCommandIntf) expandCommandLiveData.getValue();
                }
            }

            // Mask 52 = 32 + 16 + 4: the content background, slot 2.
            if ((flag & 52L) != 0L) {
                if (adapter != null) {
                    backgroundLivedata = adapter.getBackgroundResource();
                }

                updateLiveDataRegistration(2, backgroundLivedata);
                if (backgroundLivedata != null) {
                    contentFrameBindingView = (com.garmin.android.lib.userinterface.View) backgroundLivedata.getValue();
                }
            }

            // Mask 56 = 32 + 16 + 8: the header image, slot 3. Example: a new image value sets 8,
            // so 8 & 56 is non-zero while 8 & 49, 8 & 50 and 8 & 52 are zero, and only the header
            // image is refetched and reapplied.
            if ((flag & 56L) != 0L) {
                if (adapter != null) {
                    expandCollapseLiveData = adapter.getExpandCollapseResource();
                }

                updateLiveDataRegistration(3, expandCollapseLiveData);
                if (expandCollapseLiveData != null) {
                    headerIconBindingImageview = (com.garmin.android.lib.userinterface.IconButton) expandCollapseLiveData.getValue();
                }
            }
        }

        // Each view update repeats its fetch mask, so the null local of a clean slot never reaches
        // its view.
        if ((flag & 56L) != 0L) {
            ViewAdapters.setIconButtonIcon(emptyImage, headerIconBindingImageview);
        }

        if ((flag & 50L) != 0L) {
            CommandAdapters.bindClick(emptyImage, (VMCommandIntf)headerIconImageCommand);
        }

        if ((flag & 49L) != 0L) {
            recyclerView.setVisibility(recyclerViewVisibility);
        }

        if ((flag & 52L) != 0L) {
            ViewAdapters.bindViewPlain(container, contentFrameBindingView);
        }


    }
}
