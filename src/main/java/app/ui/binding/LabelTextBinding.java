/*
 * Keeps a scrolling text view showing the label held by a WorkoutLabelViewModel. Setting the view
 * model, a change in its label LiveData, or a full invalidation each sets a bit in one dirty mask
 * and requests a rebind. executeBindings then reads and clears the mask, re-subscribes to the
 * label LiveData and hands its current value to ViewBinder.bindLabel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.bindingadapters.ViewBinder;
import app.external.WorkoutLabelViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.widget.ScrollingTextView;

public class LabelTextBinding extends ScrollingTextBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    /**
     * Bit 0x1 marks a label change, 0x2 a new view model and 0x4 a full invalidation; all bits
     * start set.
     */
    private long dirtyFlags = -1L;

    public LabelTextBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings collects two views: index 0 is the layout and index 1 the scrolling text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private LabelTextBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One local field slot is reserved; the label LiveData uses id 0.
        super(bindingComponent, root, 1, (LinearLayoutCompat) bindings[0], (ScrollingTextView) bindings[1]);
        linearLayout.setTag(null);
        scrollingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onLabelChanged(final androidx.lifecycle.MutableLiveData labelLive, final int fieldId) {
        // Only field id 0 marks the label dirty; any other id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them; 0x4 alone still passes the 0x7
            // check in executeBindings.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onLabelChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Any id other than 213 returns false and leaves the binding unchanged.
        if (213 == variableId) {
            setViewModel((WorkoutLabelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final WorkoutLabelViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits for the next one. Example: setViewModel on a new binding gives 4 | 2 = 6, this
            // pass reads 6 and clears the mask to 0, and a later label change sets 1 and requests
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WorkoutLabelViewModel viewModel = mViewModel;
        Label label = null;
        if (((dirtyFlags & 0x7L) != 0L)) {
            LiveData labelLive = null;
            if (viewModel != null) {
                labelLive = viewModel.getLabel();
            }
            // Moves the observer from any earlier LiveData to this one, or drops it when labelLive
            // is null.
            updateLiveDataRegistration(0, labelLive);
            if (labelLive != null) {
                label = (Label) labelLive.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // With a null view model or LiveData, label stays null and bindLabel receives null.
            ViewBinder.bindLabel(scrollingText, label);
        }
    }
}
