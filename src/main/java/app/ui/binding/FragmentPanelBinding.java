/*
 * Binds a troubleshooter panel layout to a TroubleshooterViewModel: the back button shows the view
 * model's close-button LiveData, the footer shows its background-view LiveData, and a back-button
 * click calls onCloseButtonPressed. Setting the view model, a change in either LiveData, or a full
 * invalidation sets bits in dirtyFlags and requests a rebind. executeBindings snapshots and clears
 * the bits under the object's lock, then uses masks so each view is refreshed only when one of its
 * own inputs changed. The click listener is installed only on a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.ui.binding.ViewAdapters;

import app.trouble.TroubleshooterViewModel;

import com.garmin.android.lib.userinterface.IconButton;

import app.callback.ClickCallback;

public class FragmentPanelBinding extends FragmentPagerBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the guideline id to slot 3 and the six step container ids to slots 4 to 9; slot 0
     * (root), slot 1 (back button) and slot 2 (footer) are not in this map.
     */
    private static final SparseIntArray viewIdMap;
    /**
     * Built once in the constructor and reused; it forwards clicks with source id 1 to
     * handleClick.
     */
    private final View.OnClickListener clickHandler;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (viewIdMap = sparseIntArray).put(R.id.panelGuide, 3);
        sparseIntArray.put(R.id.step1, 4);
        sparseIntArray.put(R.id.step2, 5);
        sparseIntArray.put(R.id.step3, 6);
        sparseIntArray.put(R.id.step4, 7);
        sparseIntArray.put(R.id.step5, 8);
        sparseIntArray.put(R.id.step6, 9);
    }

    /**
     * Bit 0x1 means the background LiveData changed, 0x2 the close-button LiveData changed, 0x4
     * the view model was replaced, and 0x8 a full invalidation.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public FragmentPanelBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, FragmentPanelBinding.includes, FragmentPanelBinding.viewIdMap));
    }

    private FragmentPanelBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Two local fields are declared: slot 0 for the background LiveData and slot 1 for the
        // close-button LiveData, matching onFieldChange.
        super(bindingComponent, view, 2, (Guideline)array[3], (ImageButton)array[1], (FragmentContainerView)array[4], (FragmentContainerView)array[5], (FragmentContainerView)array[6], (FragmentContainerView)array[7], (FragmentContainerView)array[8], (FragmentContainerView)array[9], (LinearLayout)array[2]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.backButton.setTag(null);
        this.footer.setTag(null);
        this.setRootTag(view);
        // Created before invalidateAll so that the pass it requests, which installs this listener
        // on bit 0x8, finds it set.
        this.clickHandler = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    private boolean onChangeBackgroundView(final MutableLiveData liveData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCloseButton(final MutableLiveData liveData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 8 is the full-invalidation bit, and every mask in
            // executeBindings includes it.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return this.onChangeCloseButton((MutableLiveData)object, fieldId);
        }
        else {
            return this.onChangeBackgroundView((MutableLiveData)object, fieldId);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (213 == variableId) {
            this.setViewModel((TroubleshooterViewModel)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final TroubleshooterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public final void handleClick(final int sourceId, final View view) {
        final TroubleshooterViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onCloseButtonPressed();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TroubleshooterViewModel viewModel = this.mViewModel;
        com.garmin.android.lib.userinterface.View backgroundView = null;
        IconButton iconButton = null;
        // 0xF matches any bit, and the inner masks split it per view.
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // 0xD covers bits 0x1, 0x4 and 0x8, meaning the footer's LiveData, the view model, or
            // a full refresh. For example, flags 0x2 from a close-button change give 0x2 & 0xD =
            // 0, so the footer is left as is.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                LiveData backgroundViewLiveData;
                if (viewModel != null) {
                    backgroundViewLiveData = viewModel.getBackgroundViewLiveData();
                }
                else {
                    backgroundViewLiveData = null;
                }
                this.updateLiveDataRegistration(0, backgroundViewLiveData);
                if (backgroundViewLiveData != null) {
                    backgroundView = (com.garmin.android.lib.userinterface.View)backgroundViewLiveData.getValue();
                }
                else {
                    backgroundView = null;
                }
            }
            // 0xE covers bits 0x2, 0x4 and 0x8, which are the back button's inputs.
            if ((dirtyFlags & 0xEL) != 0x0L) {
                LiveData closeButtonLiveData;
                if (viewModel != null) {
                    closeButtonLiveData = viewModel.getCloseButtonLiveData();
                }
                else {
                    closeButtonLiveData = null;
                }
                // Re-registering slot 1 points observation at the current view model's
                // close-button LiveData, so later changes route to onChangeCloseButton.
                this.updateLiveDataRegistration(1, closeButtonLiveData);
                if (closeButtonLiveData != null) {
                    iconButton = (IconButton)closeButtonLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            ViewAdapters.bindImageButton(this.backButton, iconButton);
        }
        // The listener never changes, so it is set only on full invalidation, such as the first
        // pass after construction.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.backButton.setOnClickListener(this.clickHandler);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            ViewAdapters.bindViewPlain(this.footer, backgroundView);
        }
    }
}
