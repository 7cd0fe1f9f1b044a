/*
 * Binds a TableRowViewModel onto a FrameLayout holding one TextView: the frame gets the section
 * background and the text gets the section title. The view model is observed as local field 0, and
 * its callbacks set separate bits for a whole change, a background change or a title change.
 * executeBindings then calls only the getters and ViewBinder adapters whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bindingadapters.ViewBinder;
import app.table.TableRowViewModel;

import com.garmin.android.lib.userinterface.BR;

public class LabelFrameBindingImpl extends LabelFrameBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = null;
    // views
    private final TextView labelText;

    public LabelFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 bound views
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP));
    }
    private LabelFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout, passed up as container; slot 1 is the TextView kept
        // privately; one local field is observed.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[0]
                );
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the invalidate-all bit, present in both masks 0xb and 0xd.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TableRowViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a sectionTitle change sets 0x4, which only mask 0xd holds, so only the label is
     * rebound; BR._all sets 0x1, in both masks, so both views are.
     */
    private boolean onChangeViewModel(TableRowViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.sectionBackground) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.sectionTitle) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.itemModel == variableId) {
            // The cast is unchecked, so a value of another type for itemModel throws
            // ClassCastException.
            setViewModel((TableRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TableRowViewModel ViewModel) {
        // Moves the observer from the previous view model to this one, or drops it for null, so
        // the new object's property changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.garmin.android.lib.userinterface.Label viewModelSectionTitle = null;
        com.garmin.android.lib.userinterface.View viewModelSectionBackground = null;
        // Read once into a local so both getters use the same instance through the pass.
        TableRowViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xbL) != 0) {

                        // With a null view model the background stays null and is still passed to
                        // bindViewPlain; the title behaves the same way.
                        if (viewModel != null) {
                                // read viewModel.sectionBackground
                                viewModelSectionBackground = viewModel.getSectionBackground();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {
                                // read viewModel.sectionTitle
                                viewModelSectionTitle = viewModel.getSectionTitle();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                ViewBinder.bindLabel(this.labelText, viewModelSectionTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                ViewBinder.bindViewPlain(this.container, viewModelSectionBackground);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
