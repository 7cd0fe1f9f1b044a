/*
 * Keeps one Wi-Fi network row in step with its WifiNetworkBinding model through Android data
 * binding. setItemModel registers the model as local field 0, so property changes pass through
 * onFieldChange to onChangeItemModel, which sets one dirty bit per known property, while the
 * constructor and invalidateAll set the full-rebind bit instead. executeBindings takes and clears
 * the flags under the same lock the writers use, calls only the getters whose bits are set, and
 * hands the values to ViewAdapters for the left image, the status label and the caption.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewAdapters;

import app.onboarding.WifiNetworkBinding;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.widget.ButtonViewComponent;
import com.garmin.android.lib.userinterface.widget.ConstraintLayoutButtonCoordinator;

/**
 * Binds one network row. A single local field observes the item model; bits 0..3 are its
 * properties and bit 4 marks full invalidate.
 */
public class WifiConnectionsListItemBindingImpl extends ButtonLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdsToIndex;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with bit 16
     * alone, which still makes hasPendingBindings report true until the first rebind.
     */
    private long mDirtyFlags = -1L;

    public WifiConnectionsListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 8-slot array, using the id table for slots 4 to
        // 7; a view it cannot find leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdsToIndex));
    }

    private WifiConnectionsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single item model that
        // setItemModel registers. Each slot is cast only when mapBindings found a view for it, so
        // a missing view reaches the base class as null instead of failing the cast.
        super(bindingComponent, root, 1, bindings[4] != null ? (ButtonViewComponent) bindings[4] : null, bindings[3] != null ? (ImageView) bindings[3] : null, bindings[2] != null ? (TextView) bindings[2] : null, bindings[0] != null ? (ConstraintLayoutButtonCoordinator) bindings[0] : null, bindings[5] != null ? (Guideline) bindings[5] : null, bindings[6] != null ? (Guideline) bindings[6] : null, bindings[7] != null ? (ButtonViewComponent) bindings[7] : null, bindings[1] != null ? (TextView) bindings[1] : null);
        this.imageViewLeft.setTag(null);
        this.labelText.setTag(null);
        this.button2.setTag(null);
        this.caption.setTag(null);
        this.setRootTag(root);
        // Schedules the first executeBindings with the full-rebind bit, so the three bound views
        // are filled even before any model is set; with no model they are bound to null values.
        this.invalidateAll();
    }

    // Maps property ids of the observed item model to dirty bits
    private boolean onChangeItemModel(WifiNetworkBinding wifiNetworkItemModel, int fieldId) {
        // Field id 0 reports a change to the model as a whole, so it sets bit 1, which every mask
        // in executeBindings includes, and all three views are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 104) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            // Any other property id sets no bit and returns false, so changes the row does not
            // show cause no rebind.
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is included in every mask tested in executeBindings.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeItemModel((WifiNetworkBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            this.setItemModel((WifiNetworkBinding) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItemModel(@Nullable WifiNetworkBinding ItemModel) {
        // Registers the new model as local field 0 before storing it, so later property changes
        // are routed through onFieldChange.
        this.updateRegistration(0, ItemModel);
        this.viewModel = ItemModel;
        synchronized (this) {
            // Bit 1 makes every getter run again at the next rebind, since a new model may differ
            // in every property.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing in one locked step means a change arriving during the rebind
            // sets a fresh bit and leads to another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // With a null model every value below stays null, and the views are still bound with those
        // nulls.
        WifiNetworkBinding itemModel = this.viewModel;
        Label labelConfiguredNetworkStatus = null;
        com.garmin.android.lib.userinterface.ImageView imageViewConfiguredNetworkImage = null;
        Label labelName = null;
        // 31 covers all five bits; each branch below needs bit 16 (all) or bit 1 (model or any
        // property) plus its own bit.
        if ((dirtyFlags & 31L) != 0L) {
            // 21 = 16 | 4 | 1: property 39.
            if ((dirtyFlags & 21L) != 0L) {
                if (itemModel != null) {
                    labelConfiguredNetworkStatus = itemModel.getConfiguredNetworkStatus();
                }
            }

            // 25 = 16 | 8 | 1: property 38.
            if ((dirtyFlags & 25L) != 0L) {
                if (itemModel != null) {
                    imageViewConfiguredNetworkImage = itemModel.getConfiguredNetworkImage();
                }
            }

            // 19 = 16 | 2 | 1: property 104.
            if ((dirtyFlags & 19L) != 0L) {
                if (itemModel != null) {
                    labelName = itemModel.getName();
                }
            }
        }

        // The same masks gate the view updates, so a view is touched only when its value was read
        // above. For example, after setItemModel only bit 1 is set, and 1 & 25, 1 & 21 and 1 & 19
        // are all non-zero, so all three views update; a change to property 104 alone sets bit 2,
        // which only mask 19 contains, so just the caption is rebound.
        if ((dirtyFlags & 25L) != 0L) {
            ViewAdapters.bindImage(this.imageViewLeft, imageViewConfiguredNetworkImage);
        }

        if ((dirtyFlags & 21L) != 0L) {
            ViewAdapters.bindLabel(this.labelText, labelConfiguredNetworkStatus);
        }

        if ((dirtyFlags & 19L) != 0L) {
            ViewAdapters.bindLabel(this.caption, labelName);
        }

    }

    static {
        // No included layouts; four slots come only from the id table.
        includes = null;
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(2131296420, 4);
        viewIdsToIndex.put(2131296995, 5);
        viewIdsToIndex.put(2131297437, 6);
        viewIdsToIndex.put(2131297940, 7);
    }
}
