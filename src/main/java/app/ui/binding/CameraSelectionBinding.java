/*
 * Binds a VideoEditCameraSelectionViewModel onto a FrameLayout root that includes a
 * camera_selection_button_list layout. The only value passed down is the model's camera selection
 * state, which becomes the included binding's view model. Setting the model or invalidating sets
 * dirty bits, and executeBindings then forwards the state and runs the included binding's own pass
 * in the same call. Lifecycle owner and pending-work checks are forwarded to the included binding
 * as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garmin.android.apps.gecko.R;

import app.external.CameraViewStateHolder;
import app.aldatro.VideoEditCameraSelectionViewModel;

public class CameraSelectionBinding extends FragmentVideoEditCameraSelectionBinding  {
    private static final ViewDataBinding .IncludedLayouts cameraListIncludes;
    /**
     * The include table places camera_selection_button_list inside slot 0, the root, and gives its
     * binding slot 1; no views are bound by ID alone. dirtyFlags starts at -1L so everything
     * counts as dirty until the constructor's invalidateAll sets it to 0x2.
     */
    private static final SparseIntArray cameraViewIds;static  { cameraListIncludes = new ViewDataBinding .IncludedLayouts (2);cameraListIncludes.setIncludes (0 ,new String []{"camera_selection_button_list"} ,new int [] {1 } ,new int [] {R.layout.camera_selection_button_list});cameraViewIds = null; }private long dirtyFlags = -1L;
    private final CameraSelectionButtonListBinding cameraSelectionBinding;public CameraSelectionBinding (DataBindingComponent bindingComponent ,View root ){
this (bindingComponent ,root ,ViewDataBinding .mapBindings (bindingComponent ,root ,2 ,cameraListIncludes ,cameraViewIds ));}
    private CameraSelectionBinding (DataBindingComponent bindingComponent ,View root ,Object[] bindings ){
super (bindingComponent ,root ,0 ,(FrameLayout ) bindings[0 ]);this .cameraSelectionBinding = (CameraSelectionButtonListBinding ) bindings[1 ];
// setContainedBinding links the included binding to this one. hasPendingBindings also asks the
// included binding, because its dirty state is not held in this dirtyFlags.
setContainedBinding(this .cameraSelectionBinding );this .rootLayout .setTag ( null );setRootTag(root );invalidateAll();}@Override public boolean hasPendingBindings (){synchronized(this ){
            if (dirtyFlags != 0 ){
                return true ;
            }
        }
        if (cameraSelectionBinding.hasPendingBindings()){
            return true ;
        }
        // invalidateAll also invalidates the included binding so its next pass rebinds fully. No
        // fields are observed (local field count 0), so onFieldChange always returns false, and
        // the state is re-read only after setFrameViewModel or invalidateAll.
        return false ;}@Override public void invalidateAll (){synchronized(this ){dirtyFlags = 0x2L;}cameraSelectionBinding.invalidateAll();requestRebind();}@Override public void setLifecycleOwner (LifecycleOwner lifecycleOwner ){super .setLifecycleOwner(lifecycleOwner);cameraSelectionBinding.setLifecycleOwner(lifecycleOwner);}@Override protected boolean onFieldChange (int localFieldId ,Object object ,int fieldId ){return false ;}@Override protected void executeBindings (){long dirtyFlags = 0 ;
        synchronized(this ){
            dirtyFlags = this.dirtyFlags ;
            this.dirtyFlags = 0 ;
        }
         VideoEditCameraSelectionViewModel cameraModel = this .frameViewModel ;
         CameraViewStateHolder cameraModelCameraSelectionState = null ;

        // Bit 0x1 (new model) or 0x2 (invalidate all) triggers the read; a null model leaves the
        // state null, and null is passed down.
        if ((dirtyFlags & 0x3L) != 0 ){



                if (cameraModel != null ){
                    // read cameraModel.getCameraSelectionState()
                    cameraModelCameraSelectionState = cameraModel.getCameraSelectionState();
                }
        }
        if ((dirtyFlags & 0x3L) != 0 ){
            this .cameraSelectionBinding.setViewModel(cameraModelCameraSelectionState);
        }
        // The included binding runs its pass inside this one, so both update together.
        ViewDataBinding .executeBindingsOn(this .cameraSelectionBinding);
    }
    @Override
    public boolean setVariable(int variableId ,Object variable ){switch (variableId ) {case 204 :{
                setFrameViewModel( (VideoEditCameraSelectionViewModel) variable);
                return true;
            }
        }
        return false;}@Override public void setFrameViewModel (VideoEditCameraSelectionViewModel frameViewModel ){this.frameViewModel = frameViewModel;
synchronized(this ) {
                dirtyFlags |= 0x1L;
                }
        notifyPropertyChanged(204 );super .requestRebind();}
}
