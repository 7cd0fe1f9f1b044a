/*
 * Binds one label model, taken from a LabelItem, onto a text view inside a relative layout root.
 * setTitleModel both stores the item and observes it in slot 0. Later change notifications from
 * the item come back through onFieldChange, set dirty bits and trigger a pass that reapplies the
 * label.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewAdapters;
import com.garmin.android.lib.userinterface.Label;

import whereto.LabelItem;

public class TitleLabelBindingImpl extends LabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mRoot;

    public TitleLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the LabelItem registered in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        // The root is not passed to the superclass, so this class keeps its own reference in order
        // to clear its tag.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemModel is accepted; the value must be a LabelItem, or the cast throws.
        if (BR.itemModel == variableId) {
            setTitleModel((LabelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleModel(@Nullable LabelItem TitleModel) {
        // Registering before storing moves slot 0's observation from the previous item to the new
        // one; a null item leaves the slot observing nothing.
        updateRegistration(0, TitleModel);
        this.labelModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((LabelItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(LabelItem TitleModel, int fieldId) {
        // fieldId 0 marks the whole item as changed, and the literal id 196 marks bit 0x2. Both
        // bits fall inside mask 0x7, so either one reruns the single label binding, while any
        // other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelItem titleModel = labelModel;
        Label titleLabel = null;

        // 0x7 covers the item, its 196 change and invalidate-all, so any dirty bit re-reads
        // getLabel; a null item sends a null label to bindLabel.
        if ((dirtyFlags & 0x7L) != 0) {


                if (titleModel != null) {
                    titleLabel = titleModel.getLabel();
                }


        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewAdapters.bindLabel(this.label, titleLabel);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): titleModel.label
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
