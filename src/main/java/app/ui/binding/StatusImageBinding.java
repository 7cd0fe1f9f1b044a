/*
 * Binds a troubleshooter attachment model to a constraint layout and its image view, observing the
 * model's static image LiveData in slot 0 and its background view LiveData in slot 1. A model
 * change or a change in either source sets a bit in a dirty mask. executeBindings() later reads
 * and clears that mask, re-registers the affected sources, and pushes their current values through
 * ViewBinder.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.bindingadapters.ViewBinder;
import app.trouble.TroubleshooterAttachmentViewModel;

/**
 * imageView and model come from ImageOverlayBinding; this class assigns them and adds the root
 * layout.
 */
public class StatusImageBinding extends ImageOverlayBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set so the first pass treats everything as dirty; invalidateAll() then narrows it
     * to the full-rebind bit 8.
     */
    private long dirtyFlags = -1;

    public StatusImageBinding(DataBindingComponent component, View view) {
        // The 2 here is the number of observed LiveData slots, which must match the slot indices 0
        // and 1 used in executeBindings().
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    /**
     * mapBindings returns the views by index: 0 is the root constraint layout and 1 is the image
     * view handed to the superclass.
     */
    private StatusImageBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 2, (ImageView) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag (null);
        this.imageView.setTag (null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Handles slot 1, the background source; bit 2 is only in mask 14, so only the root layout is
     * refreshed.
     */
    private boolean onStateChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles slot 0, the image source; bit 1 is only in mask 13, so only the image is refreshed.
     */
    private boolean onTextChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by the full-rebind bit, which
            // every mask in executeBindings() includes.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Routes by slot: 0 is the image source and 1 the background source; any other slot reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onTextChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onStateChanged((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 68 is accepted, the same id setModel passes to notifyPropertyChanged;
        // any other id returns false.
        if (68 != variableId) {
            return false;
        }
        setModel((TroubleshooterAttachmentViewModel) variable);
        return true;
    }

    @Override // app.ui.binding.ImageOverlayBinding
    public void setModel(TroubleshooterAttachmentViewModel troubleshooterAttachmentViewModel) {
        this.model = troubleshooterAttachmentViewModel;
        synchronized (this) {
            // Bit 4 is in both masks 13 and 14, so a new model refreshes both views.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(68);
        // requestRebind() schedules a pass; executeBindings() then re-reads the model and re-registers both LiveData
        // sources.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and zeroed under the lock, so bits set while this pass runs are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TroubleshooterAttachmentViewModel troubleshooterAttachmentViewModel = this.model;
        com.garmin.android.lib.userinterface.View view = null;
        com.garmin.android.lib.userinterface.ImageView imageView;
        // Bit 1 is the image source, 2 the background, 4 the model and 8 a full rebind. Mask 15 is
        // their union.
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 is bits 8, 4 and 1. For example, after onTextChanged the mask is 1: 1 & 13 =
            // 1 re-reads the image, while 1 & 14 = 0 skips the background.
            if ((dirtyFlags & 13) != 0) {
                LiveData imageData = troubleshooterAttachmentViewModel != null ? troubleshooterAttachmentViewModel.getStaticImageLiveData() : null;
                // Passing null when there is no model drops the observer left on an earlier
                // source.
                updateLiveDataRegistration(0, imageData);
                imageView = imageData != null ? (com.garmin.android.lib.userinterface.ImageView) imageData.getValue() : null;
            } else {
                imageView = null;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData viewData = troubleshooterAttachmentViewModel != null ? troubleshooterAttachmentViewModel.getBackgroundViewLiveData() : null;
                updateLiveDataRegistration(1, viewData);
                if (viewData != null) {
                    view = (com.garmin.android.lib.userinterface.View) viewData.getValue();
                }
            }
        } else {
            imageView = null;
        }
        if ((dirtyFlags & 14) != 0) {
            // view is still null here when there is no model or no background source, and it is
            // passed on as null.
            ViewBinder.bindViewPlain(this.rootLayout, view);
        }
        if ((dirtyFlags & 13) != 0) {
            ViewBinder.bindImage(this.imageView, imageView);
        }
    }
}
