/*
 * Binds a layout made of a ConstraintLayout root, four Guidelines, a FlexboxLayout and a
 * LinearLayout to public view fields, with no data variables. The public constructor finds the
 * views through mapBindings, and the private one hands them to the superclass. invalidateAll then
 * schedules one pass of executeBindings, which only clears the dirty state because nothing is
 * bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public class FlexGuidelineBinding extends FlexLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds;
  static {
      // Maps view ids to their index in the bindings array, so mapBindings puts each view it finds
      // by id in that slot; index 0, the root, is not listed here.
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(2131297814, 1);
      viewsWithIds.put(2131296448, 2);
      viewsWithIds.put(2131296995, 3);
      viewsWithIds.put(2131297437, 4);
      viewsWithIds.put(2131297892, 5);
      viewsWithIds.put(2131296926, 6);
  }

  private long dirtyFlags;
  public FlexGuidelineBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }
  private FlexGuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (ConstraintLayout) bindings[0]
          , (Guideline) bindings[2]
          , (FlexboxLayout) bindings[6]
          , (Guideline) bindings[3]
          , (Guideline) bindings[4]
          , (Guideline) bindings[1]
          , (LinearLayout) bindings[5]
          );
      this.dirtyFlags = -1L;
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // A single bit marks the whole layout dirty; executeBindings resets it to 0, after
              // which hasPendingBindings reports false.
              dirtyFlags = 1;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0;
      }
  }

}
