/*
 * Binds one library View model onto the child of a FrameLayout root through
 * ViewBinder.bindViewPlain. The model is a plain field with no observed local fields, so the child
 * is refreshed only after setView or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.bindingadapters.ViewBinder;

import com.garmin.android.lib.userinterface.BR;

public class SingleViewBindingImpl extends SingleViewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = null;
    // views
    private final FrameLayout mboundView0;

    public SingleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 bound views
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP));
    }
    private SingleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the FrameLayout root, is kept privately; slot 1, the child view, becomes the
        // base's rootView field; zero local fields are observed.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootView.setTag(null);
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
            // 0x2 is the invalidate-all bit; mask 0x3 covers it and the 0x1 set by setView.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.view is handled; the cast is unchecked, so another type throws
        // ClassCastException.
        if (BR.view == variableId) {
            setView((com.garmin.android.lib.userinterface.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(com.garmin.android.lib.userinterface.View View) {
        this.boundView = View;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setView during the pass sets a fresh bit and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null model is passed on to bindViewPlain as is.
        com.garmin.android.lib.userinterface.View boundView = this.boundView;

        if ((dirtyFlags & 0x3L) != 0) {
                ViewBinder.bindViewPlain(this.rootView, boundView);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
