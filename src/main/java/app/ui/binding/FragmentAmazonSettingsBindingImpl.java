/*
 * Binds a frame-rooted layout that includes two child layouts, each with its own binding, and
 * keeps no values of its own. invalidateAll, setLifecycleOwner and executeBindings all forward to
 * both children, and hasPendingBindings combines this binding's flags with the children's state.
 * When a child reports a change, onFieldChange sets bit 0x1 or 0x2, which schedules another pass
 * that runs both children again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Hosts two included layouts and binds no variables of its own; all binding work is forwarded to
 * the included bindings.
 */
public class FragmentAmazonSettingsBindingImpl extends FragmentAmazonSettingsBinding {

  /**
   * The root view from slot 0; it is kept only so its tag can be cleared.
   */
  private final FrameLayout rootFrame;

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  static {
      // Five slots in the bindings array: index 0 is the root frame, 1 and 2 are containers, 3 and
      // 4 hold the included bindings.
      includedLayouts = new ViewDataBinding.IncludedLayouts(5);
      // The layout included in container 1 lands in bindings slot 3.
      includedLayouts.setIncludes(
          1,
          new String[] {"fragment_amazon_login"},
          new int[] {3},
          new int[] {2131492973});
      // The layout included in container 2 lands in bindings slot 4.
      includedLayouts.setIncludes(
          2,
          new String[] {"fragment_things_to_try_settings"},
          new int[] {4},
          new int[] {2131493068});
  }
  /**
   * No views are looked up by id; only tags and the include table fill the bindings array.
   */
  private static final SparseIntArray viewsWithIds = null;

  /**
   * Starts at -1 in the constructor and is narrowed by invalidateAll; executeBindings clears it
   * without checking which bit was set.
   */
  private long dirtyFlags;
  public FragmentAmazonSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The slot count must be at least five so that include slots 3 and 4 exist in the array.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }
  private FragmentAmazonSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The field count of 2 covers the two included bindings, watched as local fields 0 and 1.
      super(bindingComponent, root, 2
          , (ScrollPageBinding) bindings[3]
          , (LinearLayout) bindings[1]
          , (ThingsToTrySettingsBinding) bindings[4]
          , (LinearLayout) bindings[2]
          );
      // All bits set makes the binding count as pending until invalidateAll replaces the value.
      this.dirtyFlags = -1L;
      // Registering the included binding lets its own pending work trigger this one's rebind.
      setContainedBinding(this.includedBar);
      this.leftPanel.setTag(null);
      this.rootFrame = (FrameLayout) bindings[0];
      this.rootFrame.setTag(null);
      setContainedBinding(this.includedHeader);
      this.rightPanel.setTag(null);
      setRootTag(root);
      // invalidateAll must run after the fields are assigned, because it calls into both included
      // bindings.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Bit 0x4 marks a full rebind; 0x1 and 0x2 are set when an included binding changes.
              dirtyFlags = 4;
      }
      // The children are invalidated first, so both have pending work when this binding's pass
      // runs them.
      includedBar.invalidateAll();
      includedHeader.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      // A child with pending work counts as pending here even when this binding's flags are clear.
      if (includedBar.hasPendingBindings()) {
          return true;
      }
      if (includedHeader.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // No variables are declared, yet every id is reported as accepted without storing anything.
      boolean variableSet = true;
      return variableSet;
  }

  /**
   * Local field 0 is the first child binding and 1 is the second; any other id returns false and
   * no rebind is scheduled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeAmazonLogin((ScrollPageBinding) object, fieldId);
          case 1 :
              return onChangeSettings((ThingsToTrySettingsBinding) object, fieldId);
      }
      return false;
  }
  /**
   * Field id 0 means the child as a whole reported a change; the bit only marks this binding
   * pending, because executeBindings runs both children whichever bit is set.
   */
  private boolean onChangeAmazonLogin(ScrollPageBinding AmazonLogin, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeSettings(ThingsToTrySettingsBinding Settings, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }

  /**
   * Passing the owner to both children lets their LiveData observers follow the same lifecycle as
   * this binding.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      includedBar.setLifecycleOwner(lifecycleOwner);
      includedHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          // Flags are cleared under the lock before the children run, so a change during the
          // rebind dirties the binding again.
          dirtyFlags = 0;
      }
      // the included layouts bind themselves
      ViewDataBinding.executeBindingsOn(includedBar);
      // Both children are driven on every pass, even when only the other child reported a change.
      ViewDataBinding.executeBindingsOn(includedHeader);
  }

}
