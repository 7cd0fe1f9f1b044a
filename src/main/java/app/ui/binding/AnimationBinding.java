/*
 * Binds a layout whose root ConstraintLayout shows the background view held by a
 * TroubleshooterAttachmentViewModel, and passes an animation view to the superclass. Setting the
 * state, a change in its background LiveData, or a full invalidation each set a bit in dirtyFlags
 * and request a rebind. executeBindings then snapshots and clears those bits, re-registers the
 * LiveData as local field 0, and applies its value to the root through ViewAdapters.bindViewPlain.
 * Every read and write of dirtyFlags happens under the object's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.ui.binding.ViewAdapters;

import app.trouble.TroubleshooterAttachmentViewModel;

import com.airbnb.lottie.LottieAnimationView;

public class AnimationBinding extends LottieViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps one view id to slot 1 of the array that mapBindings fills; slot 0 holds the root.
     */
    private static final SparseIntArray viewIdMap;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (viewIdMap = sparseIntArray).put(2131297842, 1);
    }

    /**
     * Bit 0x1 means the background LiveData changed, 0x2 means the state was replaced, and 0x4
     * means a full invalidation.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public AnimationBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, AnimationBinding.includes, AnimationBinding.viewIdMap));
    }

    private AnimationBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // One local field is declared because the background LiveData is the only value observed.
        super(bindingComponent, view, 1, (LottieAnimationView)array[1]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        // Replaces the -1 set above with the single full-invalidation bit, so the first pass
        // rebinds the root.
        this.invalidateAll();
    }

    private boolean onChangeBackgroundView(final MutableLiveData liveData, final int fieldId) {
        // Only whole-value changes mark the binding dirty; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeBackgroundView((MutableLiveData)object, fieldId);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 68 is the same id that setState announces through notifyPropertyChanged.
        if (68 == variableId) {
            this.setState((TroubleshooterAttachmentViewModel)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(final TroubleshooterAttachmentViewModel state) {
        this.mState = state;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TroubleshooterAttachmentViewModel state = this.mState;
        // All three bits need the same work, so one mask gates both blocks; for example, flags 0x2
        // after setState give n = 0x2, and the root is rebound.
        final long n = dirtyFlags & 0x7L;
        com.garmin.android.lib.userinterface.View backgroundView = null;
        if (n != 0x0L) {
            LiveData backgroundViewLiveData;
            if (state != null) {
                backgroundViewLiveData = state.getBackgroundViewLiveData();
            }
            else {
                backgroundViewLiveData = null;
            }
            // Registering before reading ties later LiveData updates to onFieldChange slot 0; with
            // a null state no LiveData is read and backgroundView stays null.
            this.updateLiveDataRegistration(0, backgroundViewLiveData);
            if (backgroundViewLiveData != null) {
                backgroundView = (com.garmin.android.lib.userinterface.View)backgroundViewLiveData.getValue();
            }
        }
        if (n != 0x0L) {
            ViewAdapters.bindViewPlain(this.rootLayout, backgroundView);
        }
    }
}
