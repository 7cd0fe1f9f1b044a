/*
 * Data binding for a pairing screen. The public constructor maps the layout into a 15-slot array
 * and hands the views to LottieScreenBinding, then invalidateAll schedules the first full bind.
 * Changes from the view model, the included footer nav bar and a loading LiveData arrive in
 * onFieldChange. It routes each one by slot to a handler that ORs a bit into mDirtyFlags.
 * executeBindings takes and clears those bits under the instance lock, calls only the adapters
 * whose masks meet them, and rebinds the footer last.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import app.onboarding.BaseDataBinding;
import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

/**
 * FragmentBlePairingBindingImpl binds a screen with a Lottie animation view, an included
 * {@link DefaultNavBarBinding}, buttons, a progress bar and two text views.
 */
public class FragmentBlePairingBindingImpl extends LottieScreenBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray  SPARSE_VIEW_IDS;

    static {
        // 15 bound entries; entry 0 (the root) includes one nav bar layout, which is stored at
        // index 10.
        INCLUDES = new IncludedLayouts(15);
        INCLUDES.setIncludes(0, new String[] {"default_nav_bar"}, new int[] {
                10}, new int[] {2131492938});
        SPARSE_VIEW_IDS = new SparseIntArray();
        // Views found by ID fill indexes 11 to 14 of the bindings array; they get no adapters.
        SPARSE_VIEW_IDS.put(2131296387, 11);
        SPARSE_VIEW_IDS.put(2131296389, 12);
        SPARSE_VIEW_IDS.put(2131296995, 13);
        SPARSE_VIEW_IDS.put(2131297437, 14);
    }

    /**
     * Bit 0x1 means the view model changed, 0x2 the nav bar, 0x4 the loading LiveData, and 0x8 to
     * 0x10000 individual view model properties. Bit 0x20000 means a full rebind.
     */
    private long                    mDirtyFlags     = -0x1L;

    /**
     * Constructor calling the super class {@link LottieScreenBinding} which sets the
     * DataBindingComponent, root view and the children views of the DataBinding.
     *
     * @param bindingComponent  Component passed on to the binding adapters.
     * @param root              Parent view which is inflated by the DataBinding.
     */
    public FragmentBlePairingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The mapped array has to exist before the fields are assigned. Java requires this(...) to
        // be the first statement, so the array can only reach the private constructor as an
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, SPARSE_VIEW_IDS));
    }

    /**
     * Each index must match the slot mapBindings filled: 0 is the root layout, 10 is the included
     * footer binding, and 11 to 14 are the id-only views. A layout that puts a different view type
     * in a slot fails here with a ClassCastException.
     */
    private FragmentBlePairingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: view model, footer nav bar and loading LiveData.
        super(bindingComponent, root, 3, (Button)bindings[7],
                (Space)bindings[11], (View)bindings[3],
                (LottieAnimationView)bindings[12], (Button)bindings[9],
                (ConstraintLayout)bindings[0], (ImageView)bindings[2], (View)bindings[1],
                (Guideline)bindings[13], (DefaultNavBarBinding)bindings[10],
                (ProgressBar)bindings[4], (Guideline)bindings[14],
                (Button)bindings[8], (TextView)bindings[6], (TextView)bindings[5]);
        // These calls clear the tags that mapBindings used to find the views, after the views have
        // been read into fields.
        backButton.setTag(null);
        overlay.setTag(null);
        secondaryButton.setTag(null);
        contentLayout.setTag(null);
        iconView.setTag(null);
        divider.setTag(null);
        // Registers the included nav bar so its pending state and rebinds follow this binding.
        setContainedBinding(footer);
        progressBar.setTag(null);
        actionButton.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        // setRootTag links the root view back to this binding so the binding can be found again
        // from the view.
        setRootTag(root);

        // This runs last because it touches footer and requests a rebind, and both need every
        // field above assigned.
        invalidateAll();
    }

    /**
     * Only ID 0 (the whole footer binding changed) sets the footer bit, 0x2.
     */
    private boolean onChangeNavBar(DefaultNavBarBinding navBar, int variable) {
        // Returning true tells the data binding framework that this binding needs a rebind. Other
        // ids return false, so no rebind is scheduled.
        if (variable == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        } else
            return false;
    }

    // variable is the BR id of the changed view model property
    private boolean onChangeViewModel(BaseDataBinding viewModel, int variable) {
        // Each property ID maps to its own bit, so executeBindings can rebind only the views tied
        // to that property. ID 0 means the whole object changed.
        if (variable == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // Worked example: property id 116 sets 0x8, and the mask 0x20009 in executeBindings
        // contains 0x8, so only contentLayout is rebound.
        if (variable == 116) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (variable == 80) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (variable == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (variable == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (variable == 125) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (variable == 176) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (variable == 175) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (variable == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (variable == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (variable == 163) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        if (variable == 162) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        if (variable == 73) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        if (variable == 72) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        if (variable == 105) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        // An unrecognised property id requests no rebind.
        return false;
    }

    /**
     * Only id 0 counts. The bit 0x4 it sets meets only the mask 0x20005 in executeBindings, which
     * resets the loading registration and re-sets the footer's navigation bar.
     */
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData loading, int variable) {
        if (variable == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        } else
            return false;
    }

    /**
     * The footer is checked as well, so pending work inside the included layout counts as pending
     * here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // The footer is queried outside the lock because its flags belong to its own binding and
        // its own lock.
        if (footer.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The footer is invalidated along with this binding so that both rebind fully.
            mDirtyFlags = 0x20000L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot indexes match the registrations: 0 for the view model, 1 for the footer, 2 for
        // loading.
        switch (localFieldId) {
            case 0:
                // only null is passed on as the view model
                app.r8.ReferentCheck.check(object);
                // Only fieldId affects the result. The handler ignores its object argument.
                return onChangeViewModel(null, fieldId);
            case 1:
                // The cast matches slot 1, which the constructor fills by registering footer with
                // setContainedBinding.
                return onChangeNavBar((DefaultNavBarBinding)object, fieldId);
            case 2:
                return onChangeLoading((androidx.lifecycle.MutableLiveData)object, fieldId);
        }
        // Slots other than 0, 1 and 2 are never registered here, so their changes are ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean hasBinding = true;
        if (BR.viewModel == variableId) {
            // only null is passed on as the view model
            app.r8.ReferentCheck.check(variable);
            setViewModel(null);
        } else
            hasBinding = false;
        // false tells the caller that this binding does not own that variable id.
        return hasBinding;
    }

    public void setViewModel(BaseDataBinding viewModel) {
        // Registering slot 0 moves the property-change listener from the previous view model to
        // the new one.
        updateRegistration(0, viewModel);
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings to consume bit 0x1.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means bits set during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x3FFFD is every bit except the footer bit 0x2, and 0x20005 is full rebind, loading or
        // view model. Loading registration is reset to null whenever one of those is set.
        if ((dirtyFlags & 0x3FFFDL) != 0L && (dirtyFlags & 0x20005L) != 0L) {
            // Worked example: if only the footer bit 0x2 is set, the first test fails, as does
            // every mask below. Only executeBindingsOn(footer) does any work.
            updateLiveDataRegistration(2, null);
        }
        // Each mask joins one property bit with 0x1 (view model) and 0x20000 (full rebind). For
        // example, 0x20401 = 0x20000 | 0x400 | 0x1.
        if ((0x20401 & dirtyFlags) != 0L) {
            CommandAdapters.bindClick(backButton, null);
        }
        if ((0x20801 & dirtyFlags) != 0L) {
            ViewAdapters.bindTextButton(backButton, null);
        }
        if ((0x20041 & dirtyFlags) != 0L) {
            ViewAdapters.bindViewPlain(overlay, null);
        }
        if ((0x24001 & dirtyFlags) != 0L) {
            CommandAdapters.bindClick(secondaryButton, null);
        }
        if ((0x28001 & dirtyFlags) != 0L) {
            ViewAdapters.bindTextButton(secondaryButton, null);
        }
        if ((0x20009 & dirtyFlags) != 0L) {
            ViewAdapters.bindViewPlain(contentLayout, null);
        }
        if ((0x20021 & dirtyFlags) != 0L) {
            ViewAdapters.bindImage(iconView, null);
        }
        if ((0x20011 & dirtyFlags) != 0L) {
            ViewAdapters.bindViewPlain(divider, null);
        }
        // 0x30001 includes the property bit 0x10000.
        if ((0x30001 & dirtyFlags) != 0L) {
            // This is the only block tied to property bit 0x10000, set for property id 105.
            footer.setPrimaryCommand(null);
        }
        if ((dirtyFlags & 0x20005L) != 0L) {
            // A loading change, 0x4, lands here and at the reset above. No other adapter block
            // reacts to it.
            footer.setNavigationBar(null);
        }
        if ((0x20081 & dirtyFlags) != 0L) {
            ViewAdapters.bindProgressBar(progressBar, null);
        }
        if ((0x21001 & dirtyFlags) != 0L) {
            CommandAdapters.bindClick(actionButton, null);
        }
        if ((0x22001 & dirtyFlags) != 0L) {
            ViewAdapters.bindTextButton(actionButton, null);
        }
        if ((0x20201 & dirtyFlags) != 0L) {
            ViewAdapters.bindLabel(titleView, null);
        }
        if ((dirtyFlags & 0x20101L) != 0L) {
            ViewAdapters.bindLabel(subtitleView, null);
        }
        // The footer rebinds last, after its inputs have been set above.
        executeBindingsOn(footer);
    }
}
