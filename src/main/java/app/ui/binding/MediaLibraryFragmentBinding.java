/*
 * Binds a layout that holds two included sub-layouts. It passes a DisclaimerViewModel to the
 * second include and runs both includes' pending bindings from its own pass. The lifecycle owner,
 * invalidation and pending-binding checks are forwarded to both includes, and the class observes
 * no LiveData of its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.aldatro.DisclaimerViewModel;

public class MediaLibraryFragmentBinding extends FrameContainerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;

  private final MediaLibraryBinding mContainedBinding2;

  private final OverlayBinding mContainedBinding3;

  private long mDirtyFlags = -1L;

  static {
    // Six bound slots. Index 1 hosts the include whose binding is stored at index 3, index 2 hosts
    // the one at index 4, and index 5 is a view looked up by id instead of by tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[] {"fragment_media_library"}, new int[] {3}, new int[] {2131493039});
    sIncludes.setIncludes(2, new String[] {"disclaimer_layout"}, new int[] {4}, new int[] {2131492958});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297043, 5);
  }

  public MediaLibraryFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MediaLibraryFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FrameLayout) bindings[5],
        (FrameLayout) bindings[1]);
    firstFrame.setTag(null);
    mboundView0 = (ConstraintLayout)bindings[0];
    mboundView0.setTag(null);
    mContainedBinding2 = (MediaLibraryBinding) bindings[3];
    // Registering each include as a contained binding links it to this one; both fields are used
    // later without null checks.
    setContainedBinding(mContainedBinding2);
    mContainedBinding3 = (OverlayBinding) bindings[4];
    setContainedBinding(mContainedBinding3);
    thirdFrame.setTag(null);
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
    // Pending work in either include counts as pending for this binding.
    if (mContainedBinding2.hasPendingBindings()) {
        return true;
    }
    if (mContainedBinding3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            // Bit 0x2 marks a full rebind and bit 0x1 a new model; the mask 3 in executeBindings
            // reacts to either one.
            mDirtyFlags = 2L;
    }
    mContainedBinding2.invalidateAll();
    mContainedBinding3.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the base is 0, so no field change ever applies here.
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mContainedBinding2.setLifecycleOwner(lifecycleOwner);
    mContainedBinding3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 54 is the only variable accepted, and it is also the id announced by
    // notifyPropertyChanged below.
    if (54 == variableId) {
      setFrameModel((app.aldatro.DisclaimerViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFrameModel(DisclaimerViewModel frameModel) {
    this.frameModel = frameModel;
    synchronized (this) {
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    app.aldatro.DisclaimerViewModel frameModel = this.frameModel;
    if ((dirtyFlags & 3L) != 0) {
          // The overlay include receives the model even when it is null; the other include gets no
          // variable from this class.
          this.mContainedBinding3.setViewModel(frameModel);
    }
    // Both includes run their pending bindings on every pass, whatever the dirty bits.
    executeBindingsOn(mContainedBinding2);
    executeBindingsOn(mContainedBinding3);
  }
}
