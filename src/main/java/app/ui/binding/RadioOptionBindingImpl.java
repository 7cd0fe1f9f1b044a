package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.ViewBinder;
import app.listener.ListOptionItemWrapper;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.userinterface.ToggleButton;

/**
 * Binds one radio option row of the options list dialog to a ListOptionItemWrapper. Dirty bits:
 * 0x1 is a model swap or a change of the whole model, 0x2 the background, 0x4 the toggle and 0x8
 * a full invalidate.
 */
public class RadioOptionBindingImpl extends RadioOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline, 2);
    }

    /**
     * Root layout from slot 0; it receives the wrapper's background.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1, so every bit reads as set until the constructor's invalidateAll replaces it
     * with 0x8.
     */
    private long mDirtyFlags = -1L;

    public RadioOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the tagged root, 1 the tagged radio button and 2 the guideline found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RadioOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setViewModel
        // registers. Slot 2 is cast to Guideline and slot 1 to RadioButton for the base class.
        super(bindingComponent, root, 1, (Guideline) bindings[2], (RadioButton) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 114 is the variable id that ListOptionItemAdapter hands its wrappers to.
        if (114 == variableId) {
            setViewModel((ListOptionItemWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ListOptionItemWrapper ViewModel) {
        // Moves the field 0 listener from the previous wrapper to this one before storing it. A
        // null wrapper only removes the listener.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ListOptionItemWrapper) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ListOptionItemWrapper ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property ids other than 0 are not tracked, so this class never sets the 0x2 or 0x4 bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListOptionItemWrapper viewModel = this.viewModel;
        com.garmin.android.lib.userinterface.View background = null;
        ToggleButton toggle = null;

        // Both values are read whenever any bit is set. With a null wrapper they stay null and are
        // still passed on, so the views are bound with null rather than left as they were.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                background = viewModel.getBackground();
                toggle = viewModel.getToggle();
            }
        }
        // 0xb covers 0x1, 0x2 and 0x8, and 0xd covers 0x1, 0x4 and 0x8. A new wrapper or a full
        // invalidate therefore binds both views, while 0x2 alone would bind only the background.
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBinder.bindViewPlain(this.mboundView0, background);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBinder.bindRadioButton(this.radioButton, toggle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.background
        flag 2 (0x4L): viewModel.toggle
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
