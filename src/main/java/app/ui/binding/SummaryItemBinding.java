/*
 * Binds a ListOptionsDialogItemWrapper to a list option row with an icon, title, subtitle, check
 * image, separator and background. setModel registers the model at slot 0 and sets bit 0x1, and
 * each model property change sets one bit of its own. executeBindings takes and clears the bits,
 * reads only the getters whose masks match and hands the results to UiBindingAdapters. Every mask
 * holds 0x1 and 0x100 (invalidateAll), so a new model or a full invalidation refreshes all views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.UiBindingAdapters;
import app.listener.ListOptionsDialogItemWrapper;

import com.garmin.android.lib.userinterface.Label;

public class SummaryItemBinding extends DialogServiceListOptionItemBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two guidelines have IDs but no expressions and go to slots 6 and 7, so they can be
        // passed to the superclass; this layout has no includes.
        sViewsWithIds.put(2131297639, 6);
        sViewsWithIds.put(2131296761, 7);
    }

    /**
     * The root layout is not passed to the superclass constructor, so it is kept here for its
     * background binding.
     */
    private final ConstraintLayout rootLayout;

    public SummaryItemBinding(DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, sIncludes, sViewsWithIds));
    }

    private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[5], (Guideline) bindings[7], (ImageView) bindings[2], (TextView) bindings[3]
            , (ImageView) bindings[1], (Guideline) bindings[6], (TextView) bindings[4]
            );
        this.separator.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.closeIcon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x100 and schedules the first pass, so every view is filled even before a model
        // is set.
        invalidateAll();
    }

    /**
     * Field initializers run before the constructor body, so invalidateAll replaces this -1 at
     * once. Bits: 0x1 model set or fieldId 0, 0x2 to 0x80 one per property, 0x100 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;


    // Each property id of the model sets its own dirty bit.
    private boolean onChangeModel(ListOptionsDialogItemWrapper object, int fieldId) {
        // For example, fieldId 196 sets 0x10, which only mask 0x111 contains, so only the title
        // label is re-read and rebound. Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x1L;
            }
            return true;
        }
        if (fieldId == 17) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x2L;
            }
            return true;
        }
        if (fieldId == 158) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x4L;
            }
            return true;
        }
        if (fieldId == 79) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x8L;
            }
            return true;
        }
        if (fieldId == 196) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x10L;
            }
            return true;
        }
        if (fieldId == 182) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x20L;
            }
            return true;
        }
        if (fieldId == 58) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x40L;
            }
            return true;
        }
        if (fieldId == 59) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning is enough because 0x100 is in every mask.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ListOptionsDialogItemWrapper) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { 
        boolean variableSet = true;
        // Only variable id 52 is accepted. Other ids change nothing and return false.
        if (52 == variableId) {
            setModel((ListOptionsDialogItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ListOptionsDialogItemWrapper Model) {
        updateRegistration(0, Model);
        // The model is stored in the inherited field clickHandler, which executeBindings reads.
        this.clickHandler = Model;
        synchronized(this) {
            mDirtyFlags |= (long) 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListOptionsDialogItemWrapper clickHandler = this.clickHandler;
        Label titleTextLabel = null;
        // With a null model every getter is skipped, so the adapters get null values and a
        // separator height of 0f.
        float separatorHeight = 0f;
        com.garmin.android.lib.userinterface.View separatorView = null;
        com.garmin.android.lib.userinterface.View rootBackground = null;
        Label subtitleTextLabel = null;
        com.garmin.android.lib.userinterface.ImageView iconImageImageView = null;
        com.garmin.android.lib.userinterface.ImageView closeIconImageView = null;

        if ((dirtyFlags & 0x1ffL) != 0) {



                if (((dirtyFlags & 0x141L) != 0) && (clickHandler != null)) {
                    separatorView = clickHandler.getDivider();
                }
                if (((dirtyFlags & 0x103L) != 0) && (clickHandler != null)) {
                    rootBackground = clickHandler.getBackground();
                }
                if (((dirtyFlags & 0x105L) != 0) && (clickHandler != null)) {
                    closeIconImageView = clickHandler.getSelectedCheck();
                }
                if (((dirtyFlags & 0x111L) != 0) && (clickHandler != null)) {
                    titleTextLabel = clickHandler.getTitle();
                }
                if (((dirtyFlags & 0x109L) != 0) && (clickHandler != null)) {
                    iconImageImageView = clickHandler.getImage();
                }
                // Divider look (0x40) and thickness (0x80) have separate bits, so a thickness
                // change calls only bindHeight on the separator.
                if (((dirtyFlags & 0x181L) != 0) && (clickHandler != null)) {
                    separatorHeight = clickHandler.getDividerThickness();
                }
                if (((dirtyFlags & 0x121L) != 0) && (clickHandler != null)) {
                    subtitleTextLabel = clickHandler.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x141L) != 0) {
            UiBindingAdapters.bindView(this.separator, separatorView);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            UiBindingAdapters.bindHeight(this.separator, separatorHeight);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            UiBindingAdapters.bindImageView(this.iconImage, iconImageImageView);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            UiBindingAdapters.bindView(this.rootLayout, rootBackground);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            UiBindingAdapters.bindLabel(this.titleText, titleTextLabel);
        }
        // closeIcon displays the model's selected-check image.
        if ((dirtyFlags & 0x105L) != 0) {
            UiBindingAdapters.bindImageView(this.closeIcon, closeIconImageView);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            UiBindingAdapters.bindLabel(this.subtitleText, subtitleTextLabel);
        }
    }
}
