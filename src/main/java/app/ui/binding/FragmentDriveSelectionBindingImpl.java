/*
 * Builds a binding for a layout with no variables. The public constructor runs mapBindings over
 * the root with six slots and the id table, and the private constructor casts those slots into the
 * base class fields. Dirty state is a single flag: invalidateAll sets it and executeBindings
 * clears it, so hasPendingBindings is true only between a rebind request and the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout with no variables; the binding only maps views and clears the root tag.
 */
public class FragmentDriveSelectionBindingImpl extends FragmentDriveSelectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
   * narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // View ids map to fixed slots 1 to 5; the cast order in the constructor depends on these slot
    // numbers.
    sViewsWithIds.put(2131296416, 1);
    sViewsWithIds.put(2131296723, 2);
    sViewsWithIds.put(2131297187, 3);
    sViewsWithIds.put(2131296499, 4);
    sViewsWithIds.put(2131296722, 5);
  }

  public FragmentDriveSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 6 is the slot count: slot 0 goes to panelLayout and is not in sViewsWithIds, while slots
    // 1 to 5 are filled by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentDriveSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (Button) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[2], (ConstraintLayout) bindings[0], (View) bindings[3]);
    // Only the panel's tag is reset here; the id-mapped views in slots 1 to 5 are left as they
    // are.
    panelLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
            mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for every id, so callers are never told a variable is unknown even though
      // nothing is stored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so nothing is ever registered and no change is ever
    // reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; clearing the flag just ends hasPendingBindings reporting true after the
    // first pass.
    synchronized (this) {
        mDirtyFlags = 0;
    }
  }
}
