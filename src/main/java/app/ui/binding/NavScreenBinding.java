/*
 * Binds a device selection view model to a screen made of a root layout, an icon image, an
 * empty-state text, a list, two guidelines and an included navigation header binding. Each
 * observed LiveData or the included header has a slot from 0 to 5; a change in slot n sets its own
 * bit in a shared dirty mask. Setting the view model and invalidating set bits 64 and 128, which
 * every mask in executeBindings includes. executeBindings takes and clears the mask under a lock,
 * re-reads only the values whose bits are set, pushes them to the views and header, then runs the
 * header's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.bindingadapters.ViewBinder;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.widget.ColoredScrollbarRecyclerView;
import deviceselection.DeviceSelectionViewModel;

public class NavScreenBinding extends FragmentDeviceSelectionBinding {
    /**
     * Records that the root layout (slot 0) includes the nav bar layout, whose binding is stored
     * at slot 3 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to array slots 4, 5 and 6, so mapBindings can
     * hand them to the base constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 128.
     */
    private long mDirtyFlags = -1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here match the ids passed to updateLiveDataRegistration in
        // executeBindings; any other slot is ignored and reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onBarChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onLabelChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onBackgroundChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onIconChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onNavBarChanged((DefaultNavBarBinding) object, fieldId);
            case 5:
                return onCommandChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onBarChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Only a field id of 0 (the whole object changed) marks the binding dirty; other ids
        // return false so no rebind is asked for.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onLabelChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onBackgroundChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onIconChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onCommandChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Sets bit 16, which none of the masks in executeBindings include, so a header change alone
     * only leads to executeBindingsOn running the header's own bindings.
     */
    private boolean onNavBarChanged(DefaultNavBarBinding navBarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included header has its own dirty state, so this binding counts as pending while the
        // header still has work even if this mask is zero.
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 belongs to every mask in executeBindings, so the next pass re-reads all view
            // model values and refreshes every registration.
            this.mDirtyFlags = 128;
        }
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    public NavScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Seven views are mapped: slots 0 to 2 hold views with expressions, slot 3 the included
        // header, and slots 4 to 6 the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NavScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 of onFieldChange; each
        // cast relies on the slot order set up by the static block.
        super(bindingComponent, root, 6, (ImageView) bindings[1], (ColoredScrollbarRecyclerView) bindings[6], (TextView) bindings[2], (ConstraintLayout) bindings[0], (Guideline) bindings[4], (DefaultNavBarBinding) bindings[3], (Guideline) bindings[5]);
        // Only the three views that receive bound values are listed; clearing their tags after
        // mapping and then tagging the root lets the binding be found from its root view.
        this.iconImage.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DeviceSelectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in every mask, so a new view model makes the next pass read each LiveData
            // from it and move each registration over to it.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for any other variable id tells the caller that this layout does not
        // declare that variable.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((DeviceSelectionViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        NavigationBar navigationBar;
        Label label;
        com.garmin.android.lib.userinterface.View background;
        com.garmin.android.lib.userinterface.ImageView backgroundImage;
        VMCommandIntf vMCommandIntf2;
        synchronized (this) {
            // Taking and clearing the mask together under the lock means a change that arrives
            // during this pass sets fresh bits and leads to another rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeviceSelectionViewModel viewModel2 = this.viewModel;
        VMCommandIntf vMCommandIntf = null;
        // 239 is every bit except 16; when none of those is set, every value stays null and none
        // of the binding steps below runs.
        if ((dirtyFlags & 239) != 0) {
            if ((dirtyFlags & 193) != 0) {
                // Each block reads a value only when its own bit or bit 64 or 128 is set; for
                // example, a title emission sets bit 2, and 2 & 194 is nonzero while 2 & 193, 2 &
                // 196, 2 & 200 and 2 & 224 are all zero, so only the empty text is rebound.
                LiveData<NavigationBar> androidNavBarLiveData = viewModel2 != null ? viewModel2.getAndroidNavBarLiveData() : null;
                // Registering the LiveData under slot 0 routes its later emissions back through
                // onFieldChange case 0; a null view model gives a null LiveData here, and a null
                // value is then bound.
                updateLiveDataRegistration(0, androidNavBarLiveData);
                if (androidNavBarLiveData != null) {
                    navigationBar = androidNavBarLiveData.getValue();
                } else {
                    navigationBar = null;
                }
            } else {
                navigationBar = null;
            }
            if ((dirtyFlags & 194) != 0) {
                LiveData<Label> deviceListTitleLiveData = viewModel2 != null ? viewModel2.getDeviceListTitleLiveData() : null;
                updateLiveDataRegistration(1, deviceListTitleLiveData);
                if (deviceListTitleLiveData != null) {
                    label = deviceListTitleLiveData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            if ((dirtyFlags & 196) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> backgroundLiveData = viewModel2 != null ? viewModel2.getBackgroundLiveData() : null;
                updateLiveDataRegistration(2, backgroundLiveData);
                if (backgroundLiveData != null) {
                    background = backgroundLiveData.getValue();
                } else {
                    background = null;
                }
            } else {
                background = null;
            }
            if ((dirtyFlags & 200) != 0) {
                LiveData<com.garmin.android.lib.userinterface.ImageView> backgroundImageLiveData = viewModel2 != null ? viewModel2.getBackgroundImageLiveData() : null;
                updateLiveDataRegistration(3, backgroundImageLiveData);
                if (backgroundImageLiveData != null) {
                    backgroundImage = backgroundImageLiveData.getValue();
                } else {
                    backgroundImage = null;
                }
            } else {
                backgroundImage = null;
            }
            // The back command is read directly rather than observed, so it changes on screen only
            // when the view model is set or everything is invalidated (mask 192).
            vMCommandIntf2 = (dirtyFlags & 192) != 0 && viewModel2 != null ? viewModel2.getBackCommand() : null;
            if ((dirtyFlags & 224) != 0) {
                LiveData<VMCommandIntf> cancelCommandLiveData = viewModel2 != null ? viewModel2.getCancelCommandLiveData() : null;
                updateLiveDataRegistration(5, cancelCommandLiveData);
                if (cancelCommandLiveData != null) {
                    vMCommandIntf = cancelCommandLiveData.getValue();
                }
            }
        } else {
            vMCommandIntf = null;
            navigationBar = null;
            label = null;
            background = null;
            backgroundImage = null;
            vMCommandIntf2 = null;
        }
        // Each view is updated only under the mask that loaded its value, so values left null
        // because their bit was clear are never pushed.
        if ((dirtyFlags & 200) != 0) {
            ViewBinder.bindImage(this.iconImage, backgroundImage);
        }
        if ((dirtyFlags & 194) != 0) {
            ViewBinder.bindLabel(this.emptyText, label);
        }
        if ((dirtyFlags & 196) != 0) {
            ViewBinder.bindViewPlain(this.rootLayout, background);
        }
        if ((dirtyFlags & 193) != 0) {
            // Values go into the header's variables first so that executeBindingsOn below applies
            // them in this same pass.
            this.includedHeader.setNavigationBar(navigationBar);
        }
        if ((dirtyFlags & 192) != 0) {
            this.includedHeader.setPrimaryCommand(vMCommandIntf2);
        }
        if ((dirtyFlags & 224) != 0) {
            this.includedHeader.setSecondaryCommand(vMCommandIntf);
        }
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner so its LiveData observers follow the same
        // lifecycle as this binding's.
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{3}, new int[]{R.layout.default_nav_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.description_start, 4);
        sparseIntArray.put(R.id.description_end, 5);
        sparseIntArray.put(R.id.scroll_screen_empty_text_view, 6);
    }
}
