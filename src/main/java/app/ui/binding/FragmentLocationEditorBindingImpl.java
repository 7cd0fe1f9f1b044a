/*
 * Maps a fixed set of views from an inflated layout into the fields of MapScreenBinding and does
 * no other binding work. The static table assigns 21 view ids to slots 1 to 21 of the array that
 * mapBindings fills, and the private constructor casts each slot to the view type the superclass
 * expects. The dirty flag only records whether a pass is still pending: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, all under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

/**
 * A binding that only looks up views. It has no variables and no observed fields, so binding
 * passes do nothing beyond clearing the flag.
 */
public class FragmentLocationEditorBindingImpl extends MapScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Keyed by view id, with the bindings-array slot as the value. mapBindings reads it to place
     * each view, so every slot number here must match the index that the private constructor
     * casts.
     */
    private static final SparseIntArray viewIds;

    
    /**
     * Java starts this at 0. The constructor then sets -1, and invalidateAll narrows it to 1, so
     * it stays non-zero from construction until the first executeBindings.
     */
    private long dirtyFlags;

    
    static {
        // No layouts are included. All 21 mapped ids are plain views, and index 0 is the root.
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131297811, 1);
        sparseIntArray.put(2131297002, 2);
        sparseIntArray.put(2131297796, 3);
        sparseIntArray.put(2131297813, 4);
        sparseIntArray.put(2131296412, 5);
        sparseIntArray.put(2131297051, 6);
        sparseIntArray.put(2131297053, 7);
        sparseIntArray.put(2131297422, 8);
        sparseIntArray.put(2131297423, 9);
        sparseIntArray.put(2131297424, 10);
        sparseIntArray.put(2131296898, 11);
        sparseIntArray.put(2131297497, 12);
        sparseIntArray.put(2131297510, 13);
        sparseIntArray.put(2131297498, 14);
        sparseIntArray.put(2131297699, 15);
        sparseIntArray.put(2131297700, 16);
        sparseIntArray.put(2131297502, 17);
        sparseIntArray.put(2131297501, 18);
        sparseIntArray.put(2131297507, 19);
        sparseIntArray.put(2131296530, 20);
        sparseIntArray.put(2131296770, 21);
    }

    
    public FragmentLocationEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 22 is the root plus the 21 mapped views, indexes 0 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIds));
    }

    
    private FragmentLocationEditorBindingImpl(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // The local field count of 0 means nothing is observed, which is consistent with onFieldChange()
        // always returning false.
        super(bindingComponent, v, 0, (ImageButton) bindings[5], (ImageButton) bindings[20], (EditText) bindings[21], (RelativeLayout) bindings[0], (Button) bindings[11], (Guideline) bindings[2], (FrameLayout) bindings[6], (MapView) bindings[7], (RelativeLayout) bindings[8], (RecyclerView) bindings[9], (ProgressBar) bindings[10], (RelativeLayout) bindings[12], (RelativeLayout) bindings[14], (RelativeLayout) bindings[18], (RelativeLayout) bindings[17], (ImageButton) bindings[19], (ImageView) bindings[13], (RecyclerView) bindings[15], (ProgressBar) bindings[16], (Guideline) bindings[3], (ConstraintLayout) bindings[1], (TextView) bindings[4]);
        // Any non-zero value means a pass is pending. The invalidateAll call below then replaces
        // it with 1.
        this.dirtyFlags = -1;
        // Clears the tag left on searchContainer after mapping. setRootTag then stores this
        // binding on the root view, so the binding can be found from that view.
        this.searchContainer.setTag(null);
        setRootTag(v);
        invalidateAll();
    }


    
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so a call from another thread sees a consistent value.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it now, so the flag stays at
        // 1 until that pass runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is ever registered, so this is never reached with a real field. Returning false
        // means no change can schedule a rebind.
        return false;
    }

    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it. Setting a variable on this binding is a
        // silent no-op.
        return true;
    }

    
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because there are no views to update. After this,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
