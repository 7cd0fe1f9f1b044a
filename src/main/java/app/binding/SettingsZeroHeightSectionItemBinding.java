/*
 * Binds a single section view to a TableRowViewModel's section background. setItemModel and
 * whole-object changes of the model set bit 0x1, and invalidateAll sets 0x2; executeBindings
 * copies and clears the bits under the lock before binding. The BR used here is the userInterface
 * library's, by import, so its itemModel and _all ids are the ones compared.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.bindingadapters.ViewBinder;
import app.table.TableRowViewModel;

import com.garmin.android.lib.userinterface.BR;

/**
 * Binding of the settings_zero_height_section_item layout: a section header without a title,
 * showing only the section's background view, bound as the table's item model.
 */
public class SettingsZeroHeightSectionItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = null;
    // views
    public final View sectionView;
    // variables
    private TableRowViewModel itemModel;

    public SettingsZeroHeightSectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_ID_MAP));
    }

    private SettingsZeroHeightSectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, number 0, which updateRegistration in setItemModel fills
        // with the current model.
        super(bindingComponent, root, 1);
        this.sectionView = (View) bindings[0];
        this.sectionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The bits are read under the same lock that the setters and executeBindings use to change
        // them.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * 0x2 is the invalidate-all bit; 0x1 is the item model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This returns false for any other id, which tells the caller that this binding has no
        // such variable.
        boolean variableSet = true;
        if (BR.itemModel == variableId) {
            setItemModel((TableRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(TableRowViewModel ItemModel) {
        updateRegistration(0, ItemModel);
        this.itemModel = ItemModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    public TableRowViewModel getItemModel() {
        return itemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TableRowViewModel itemModel = this.itemModel;
        com.garmin.android.lib.userinterface.View sectionBackground = null;
        // The mask 0x3 covers both bits: flags of 0x1 after a model change or 0x2 after
        // invalidateAll both rebind, while 0 skips the pass.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemModel != null) {
                sectionBackground = itemModel.getSectionBackground();
            }
            // There is no layout-params check here, so bindViewPlain is called on every pass, with
            // null when no model is set.
            ViewBinder.bindViewPlain(this.sectionView, sectionBackground);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
