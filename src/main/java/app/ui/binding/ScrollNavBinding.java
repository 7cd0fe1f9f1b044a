/*
 * Binds an open-source screen view model's LiveData onto a scrolling layout that has a title text
 * and an included navigation bar binding. setViewModel stores the model, sets a dirty bit and
 * requests a rebind, and each observed LiveData reports through onFieldChange, which sets one bit
 * per source. executeBindings copies and clears those bits under the lock, then re-registers and
 * reads only the sources whose bits are set. It applies the label and background through
 * ViewAdapters and hands the back command and navigation bar to the included binding, which it
 * executes last.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding.ViewAdapters;
import app.settings.OpenSourceViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class ScrollNavBinding extends ScrollableContentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Maps one view ID to index 3 of the bindings array, the ScrollView the constructor passes to
     * the superclass.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Bits: 0x1 label, 0x2 background, 0x4 back command, 0x8 nav bar data, 0x10 included nav bar
     * binding, 0x20 view model, 0x40 full rebind.
     */
    private long dirtyFlags = -1L;

    public ScrollNavBinding(DataBindingComponent component, View root) {
        // Asks mapBindings for 4 entries: 0 is the root ConstraintLayout, 1 the title TextView, 2
        // the nav bar binding and 3 the ScrollView.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewsWithIds));
    }

    static {
        // The nav bar layout is included under root slot 0 and its binding is placed at index 2,
        // which the constructor casts to DefaultNavBarBinding.
        includedLayouts.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{2}, new int[]{2131492938});
        viewsWithIds       = new SparseIntArray();
        viewsWithIds.put(2131297732, 3);
    }

    private ScrollNavBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 5 is the number of local field slots, matching onFieldChange cases 0 to 4.
        super(component, root, 5,
                (ConstraintLayout) bindings[0],
                (ScrollView) bindings[3],
                (TextView) bindings[1],
                (DefaultNavBarBinding) bindings[2]);
        rootLayout.setTag(null);
        titleText.setTag(null);
        setContainedBinding(contentBinding);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, so all blocks run before any view
        // model is set.
        invalidateAll();
    }

    /**
     * Each handler accepts only field ID 0, a whole-object change, and sets its source's bit;
     * returning true asks the base class for a rebind. This one sets 0x4 for the back command in
     * slot 2.
     */
    private boolean onChangeCommandData(final androidx.lifecycle.MutableLiveData data, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Slot 1, the background, sets 0x2.
     */
    private boolean onChangeViewData(final androidx.lifecycle.MutableLiveData data, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Slot 3, the nav bar data, sets 0x8.
     */
    private boolean onChangeBarData(final androidx.lifecycle.MutableLiveData data, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Slot 0, the label, sets 0x1.
     */
    private boolean onChangeLabelData(final androidx.lifecycle.MutableLiveData data, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * 0x10 is left out of mask 0x6F, so a change to the nav bar binding alone reads nothing and
     * only re-executes that binding.
     */
    private boolean onChangeNavBar(final DefaultNavBarBinding navBarBinding, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included nav bar also counts, even when this binding's own bits are
        // clear.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 (0x40) alone matches every mask from 0x61 to 0x68 in executeBindings, so any
            // earlier partial bits are not needed.
            this.dirtyFlags = 64L;
        }
        this.contentBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeLabelData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return this.onChangeViewData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return this.onChangeCommandData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3: {
                return this.onChangeBarData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 4: {
                return this.onChangeNavBar((DefaultNavBarBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nav bar binding observes its LiveData under the same lifecycle.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable ID 21 is taken; setViewModel notifies the same ID, and any other ID
        // returns false.
        if (21 == variableId) {
            this.setViewModel((OpenSourceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final OpenSourceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 is in every mask in executeBindings, so all four sources are re-read from the
            // new model.
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final OpenSourceViewModel viewModel = this.mViewModel;
        Label label;
        VMCommandIntf commandIntf;
        NavigationBar navigationBar;
        com.garmin.android.lib.userinterface.View view;
        // 0x6F covers every bit except 0x10; without any of them, all values stay null and no
        // setter below runs.
        if ((0x6FL & dirtyFlags) != 0x0L) {
            // For example, a label change sets only 0x1, and 0x1 & 0x61 is nonzero, so only the
            // title label is re-read while the other blocks are skipped.
            if ((dirtyFlags & 0x61L) != 0x0L) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getOpenSourceLabelLiveData();
                } else {
                    liveData = null;
                }
                // Slot 0 routes back to onChangeLabelData; passing null drops the old observer
                // when there is no model.
                this.updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    label = (Label) liveData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            if ((dirtyFlags & 0x62L) != 0x0L) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBackgroundLiveData();
                } else {
                    liveData = null;
                }
                // Slot 1 routes to onChangeViewData (0x2).
                this.updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    view = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                } else {
                    view = null;
                }
            } else {
                view = null;
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBackCommandLiveData();
                } else {
                    liveData = null;
                }
                // Slot 2 routes to onChangeCommandData (0x4).
                this.updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    commandIntf = (VMCommandIntf) liveData.getValue();
                } else {
                    commandIntf = null;
                }
            } else {
                commandIntf = null;
            }
            if ((dirtyFlags & 0x68L) != 0x0L) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAndroidNavBarLiveData();
                } else {
                    liveData = null;
                }
                // Slot 3 routes to onChangeBarData (0x8).
                this.updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    navigationBar = (NavigationBar) liveData.getValue();
                } else {
                    navigationBar = null;
                }
            } else {
                navigationBar = null;
            }
        } else {
            navigationBar = null;
            label = null;
            commandIntf = null;
            view = null;
        }
        // Each view is updated only when its own mask matched, so values left null by skipped
        // blocks are never applied.
        if ((dirtyFlags & 0x62L) != 0x0L) {
            ViewAdapters.bindViewPlain(this.rootLayout, view);
        }
        if ((dirtyFlags & 0x61L) != 0x0) {
            ViewAdapters.bindLabel(this.titleText, label);
        }
        if ((dirtyFlags & 0x64L) != 0x0) {
            this.contentBinding.setPrimaryCommand(commandIntf);
        }
        if ((dirtyFlags & 0x68L) != 0x0) {
            this.contentBinding.setNavigationBar(navigationBar);
        }
        // Always runs, so the command and nav bar just set, and any pending work inside the nav
        // bar binding, are applied in this pass.
        executeBindingsOn(this.contentBinding);
    }
}
