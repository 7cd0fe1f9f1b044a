/*
 * Binds one LinearLayout's appearance to the background LiveData of a TroubleshooterViewModel
 * item. The LiveData is observed in slot 0. A change to its value, a new item, or invalidateAll
 * each set a dirty bit, and executeBindings then re-reads the value and applies it with
 * ViewAdapters.bindViewPlain.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.trouble.TroubleshooterViewModel;
import app.ui.binding.ViewAdapters;

/**
 * LinearBarBinding binds a LinearLayout to the view data held by a
 * {@link TroubleshooterViewModel}.
 */
public class LinearBarBinding extends LinearContainerBinding {

    /**
     * With no included layouts and no extra view ids, mapBindings finds only the tagged root
     * layout, placed in slot 0.
     */
    private static final IncludedLayouts    EMPTY_INCLUDE  = null;
    private static final SparseIntArray     SPARSE_VIEW_IDS = null;

    /**
     * 0x1 marks the LiveData slot, 0x2 a new item and 0x4 a full invalidation; -1 starts with all
     * of them set.
     */
    private long                            mDirtyFlags     = -0x1L;

    /**
     * Constructor which sets the DataBindingComponent, root view and the children views of the
     * DataBinding.
     *
     * @param bindingComponent  Component passed on to the binding adapters.
     * @param root              Parent view which is inflated by the DataBinding.
     */
    public LinearBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, EMPTY_INCLUDE, SPARSE_VIEW_IDS));
    }

    private LinearBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, matching the single case in onFieldChange.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0]);
        container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Field id 0 signals a new LiveData value; then bit 0x1 is set and true asks the base binding
     * for a rebind.
     */
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData liveData, int variable) {
        if (variable == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
                return true;
            }
        } else
            return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean hasBinding = true;
        // Only variable id 10 is accepted, the same id setItem passes to notifyPropertyChanged;
        // any other id returns false.
        if (10 == variableId) {
            setItem((TroubleshooterViewModel) variable);
        } else
            hasBinding = false;
        return hasBinding;
    }

    @Override
    public void setItem(TroubleshooterViewModel item) {
        mItem = item;
        synchronized (this) {
            // Setting bit 0x2 is enough to refresh, because the 0x7 mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TroubleshooterViewModel item = mItem;
        com.garmin.android.lib.userinterface.View backgroundViewData = null;
        // 0x7 spans all three bits, so any change re-reads the LiveData and rebinds the container;
        // a null item or LiveData binds null.
        long dirtyFlagsMask = dirtyFlags & 0x7L;
        if (dirtyFlagsMask != 0) {
            LiveData backgroundViewLiveData = item != null ? item.getBackgroundViewLiveData() : null;
            // Re-registering slot 0 on each pass moves observation to the current item's LiveData,
            // so a replaced item stops driving this view.
            updateLiveDataRegistration(0, backgroundViewLiveData);
            if (backgroundViewLiveData != null)
                backgroundViewData = (com.garmin.android.lib.userinterface.View) backgroundViewLiveData.getValue();
        }
        if (dirtyFlagsMask != 0)
            ViewAdapters.bindViewPlain(container, backgroundViewData);
    }
}
