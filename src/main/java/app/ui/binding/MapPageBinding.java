/*
 * Binds a map page whose root is a RelativeLayout. The public constructor asks
 * ViewDataBinding.mapBindings to collect the view tree into a ten-slot array, using the static
 * id-to-slot table. The private constructor then passes slots one to nine to MapLayoutBinding and
 * keeps slot zero as the root. A dirty-flag field, guarded by synchronized(this), records whether
 * a rebind is pending. No variables or observable fields are bound, so each binding pass only
 * clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public class MapPageBinding extends MapLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdsToIndex;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starting at -1 sets every bit, so a new binding reports pending work until its first pass.
     * Any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public MapPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: slot zero is the root and slots one to nine follow
        // viewIdsToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdsToIndex));
    }

    private MapPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order MapLayoutBinding's constructor takes its views, not in
        // index order. For example, slot 2 comes first and slot 1 comes eighth.
        super(bindingComponent, root, 0, bindings[2] != null ? (ImageButton) bindings[2] : null, bindings[8] != null ? (TextView) bindings[8] : null, bindings[7] != null ? (TextView) bindings[7] : null, bindings[4] != null ? (TextView) bindings[4] : null, bindings[3] != null ? (TextView) bindings[3] : null, bindings[6] != null ? (MapView) bindings[6] : null, bindings[5] != null ? (FrameLayout) bindings[5] : null, bindings[1] != null ? (ConstraintLayout) bindings[1] : null, bindings[9] != null ? (ProgressBar) bindings[9] : null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the view.
        this.setRootTag(root);
        // Forces the first pass, so the binding starts out consistent once it is scheduled.
        this.invalidateAll();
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
            // Resets the flags to a single dirty bit. requestRebind then schedules
            // executeBindings, which clears that bit.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here. Clearing the flags is all a pass does, and after it
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }

    }

    static {
        // No included layouts exist, so mapBindings resolves only the ids listed below.
        includes = null;
        // Maps each view id to its array slot, one through nine. The root's slot zero is not
        // listed here.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(2131297206, 1);
        viewIdsToIndex.put(2131297199, 2);
        viewIdsToIndex.put(2131297203, 3);
        viewIdsToIndex.put(2131297202, 4);
        viewIdsToIndex.put(2131297205, 5);
        viewIdsToIndex.put(2131297204, 6);
        viewIdsToIndex.put(2131297201, 7);
        viewIdsToIndex.put(2131297200, 8);
        viewIdsToIndex.put(2131297207, 9);
    }
}
