/*
 * Keeps a status label and the root layout's background in step with two LiveData sources of a
 * DisclaimerViewModel. Setting the model, or a change in either source, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes the bits, re-reads and re-registers only the
 * sources whose masks match, and pushes their values through ViewAdapters. Observer callbacks and
 * the bind pass share the flags, so every read and write of them holds the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.ViewAdapters;
import app.aldatro.DisclaimerViewModel;

import com.garmin.android.lib.userinterface.Label;

/**
 * Binds a status label and root background to a DisclaimerViewModel.
 */
public class DisclaimerLayoutBindingImpl extends OverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills; views without an id
     * here are found by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two ids have no expressions; their views fill slots 2 and 3 for the guidelines.
        sViewsWithIds.put(2131296995, 2);
        sViewsWithIds.put(2131297437, 3);
    }

    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * All bits set until the constructor's invalidateAll replaces them with the full-invalidate
     * bit.
     */
    private long mDirtyFlags = -1L;
    public DisclaimerLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root, slot 1 is the TextView handed
        // to the superclass, and slots 2 and 3 are the guidelines named in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DisclaimerLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Two local fields: slot 0 is the label LiveData and slot 1 the background LiveData.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            );
        // The tags were only needed while mapBindings matched views, so they are cleared;
        // setRootTag then ties this binding to its root view.
        this.statusText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Must come last, because it requests the first bind, and that bind reads the fields
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is the full-invalidate marker; both masks 0xd and 0xe contain it, so
                // it rebinds both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Zero only after executeBindings has run with no change since; the initial -1 and any
            // later bit both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 54 is the variable id used by this layout for the view model, unlike 216 in the
            // other bindings.
            if (54 == variableId) {
                // A value of another type throws ClassCastException on this cast. Null is
                // accepted, and the next bind then drops both registrations and passes null to
                // both adapters.
                setViewModel((DisclaimerViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DisclaimerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 marks a new view model and appears in both masks, so both sources are re-read.
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding hear of the new model before the pass that reads from it is
        // queued.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The method names title and subtitle are kept by slot only: slot 0 feeds the status label
        // and slot 1 the root background.
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked; object is the LiveData that executeBindings registered
                // under slot 0.
                return onChangeTitle((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label> Title, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed. Returning true tells the base class
        // a rebind is needed; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: with only 0x1 set, the next pass matches 0xd but not 0xe, so
                    // statusText is rebound and the background is neither re-read nor rebound.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View> Subtitle, int fieldId) {
        if (fieldId == 0) {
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
        // Flags are read and cleared under the lock so changes during binding schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<com.garmin.android.lib.userinterface.View> backgroundData = null;
        // The model is copied to a local once, so a setViewModel call during this pass affects the
        // next pass instead of mixing two models in this one.
        DisclaimerViewModel viewModel = this.viewModel;
        LiveData<Label> labelData = null;
        Label labelValue = null;
        com.garmin.android.lib.userinterface.View backgroundValue = null;

        // Both later masks are subsets of 0xf, so when no bit is set nothing is read and neither
        // view is touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = label bit 0 (0x1) | model bit 2 (0x4) | full bit 3 (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.disclaimerLabel2
                        labelData = viewModel.getDisclaimerLabel();
                    }

                    // Registering null drops the previous label source once the model or its
                    // LiveData is null.
                    updateLiveDataRegistration(0, labelData);

                    // getValue can return null before the source holds a value; that null is bound
                    // the same way as a missing source.
                    if (labelData != null) {
                        // read viewModel.disclaimerLabel2.value
                        labelValue = labelData.getValue();
                    }
            }
            // 0xe = background bit 1 (0x2) | 0x4 | 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.background13
                        backgroundData = viewModel.getBackground();
                    }

                    // Slot 1 here must match case 1 in onFieldChange, or background changes would
                    // set the label's bit.
                    updateLiveDataRegistration(1, backgroundData);

                    if (backgroundData != null) {
                        // read viewModel.background13.value
                        backgroundValue = backgroundData.getValue();
                    }
            }
        }
        // A null model or value is still passed on, clearing the label and background.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewAdapters.bindLabel(this.statusText, labelValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The background is applied to the root ConstraintLayout itself, not to a child view.
            ViewAdapters.bindViewPlain(this.mRoot, backgroundValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.disclaimerLabel2
        flag 1 (0x2L): viewModel.background13
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
