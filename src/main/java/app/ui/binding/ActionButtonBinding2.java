/*
 * Binds a layout made of one button inside a constraint layout, and tracks what needs redrawing
 * with a three-bit dirty mask. The constructor maps the two views, clears their tags and marks
 * everything dirty. setActionViewModel, the field-change callbacks and invalidateAll each set bits
 * under the object's lock, and executeBindings reads and clears the mask under the same lock
 * before it rebinds the button.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import app.r8.ReferentCheck;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.bindingadapters.ViewBinder;
import app.dashboard.CardBinding;

public class ActionButtonBinding2 extends SingleButtonBinding4 {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;

    public ActionButtonBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 2 views: index 0 is the root constraint layout and index 1 is the
        // button handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ActionButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 is the one registered in
        // setActionViewModel.
        super(bindingComponent, root, 1
            , (Button) bindings[1]);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the all-ones starting mask is replaced by the
        // invalidate-all bit 0x4 before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            // The passed value goes to ReferentCheck.check and setActionViewModel then gets null, so the binding
            // never holds the value given here.
            ReferentCheck.check(variable);
            setActionViewModel(null);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionViewModel(CardBinding ActionViewModel) {
        // Registering slot 0 routes later property changes on the object to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ActionViewModel);
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ReferentCheck.check(object);
                return onChangeActionViewModel(null, fieldId);
        }
        return false;
    }
    private boolean onChangeActionViewModel(CardBinding ActionViewModel, int fieldId) {
        // fieldId 0 means every property changed, so it sets the same bit as replacing the model.
        // Field 26 sets its own bit, 0x2. Any other id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock. A change that arrives during the bind
            // then sets fresh bits for another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7 covers all three flags, so any single one is enough to rebind the button; for
        // example, property 26 alone sets 0x2.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBinder.bindTextButton(this.actionButton, null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionViewModel
        flag 1 (0x2L): actionViewModel property 26
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
