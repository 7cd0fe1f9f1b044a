/*
 * Binds a SavedLocationItemViewModel to a row: title and address labels, icon and background
 * drawables, and divider visibility. A click on the inner layout forwards the item's location to a
 * SavedLocationClickListener. The item is observed in slot 0, so each property change it reports
 * sets one dirty bit, and executeBindings refreshes just the views tied to that bit. The listener
 * is read only when a click arrives, so setting it updates no view. A click before both the item
 * and the listener are set does nothing.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.lib.userinterface.Label;

import app.ui.binding.ViewAdapters;
import app.savedlocations.SavedLocationClickListener;
import app.savedlocations.SavedLocationItemViewModel;
import app.bindingadapters.DrawableBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.callback.ClickCallback;

public class MediaItemBinding extends RowItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps one id that carries no binding tag to slot 6 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout itemLayout;
    /**
     * Created once in the constructor with this binding as handler and id 1, and attached to
     * itemLayout only on a full rebind.
     */
    private final View.OnClickListener backgroundLayoutandroidClickAttrListener;
    // Bit 0 is the item, bit 1 the presenter, bits 2-6 the item's properties, bit 7 a full rebind.
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296446, 6);
    }

    public MediaItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which is only the item in slot 0. itemLayout,
        // slot 1, is kept in this class because it is not passed to the superclass.
        super(bindingComponent, root, 1, (RelativeLayout)bindings[0], (RelativeLayout)bindings[6], (ImageView)bindings[2], (TextView)bindings[4], (TextView)bindings[3], (RelativeLayout)bindings[5]);
        mDirtyFlags = -1L;
        rowLayout.setTag(null);
        iconView.setTag(null);
        itemLayout = (RelativeLayout)bindings[1];
        itemLayout.setTag(null);
        subtitleView.setTag(null);
        titleView.setTag(null);
        dividerLayout.setTag(null);
        setRootTag(root);
        backgroundLayoutandroidClickAttrListener = (new ClickCallback(this, 1));
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 7 (128) is in every view mask below, so this re-reads every value and attaches
            // the click listener again.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeItem((SavedLocationItemViewModel) object, fieldId);
        } else {
            return false;
        }
    }

    private boolean onChangeItem(SavedLocationItemViewModel item, int fieldId) {
        // fieldId 0 means the whole item changed and sets bit 0, which every item-driven mask
        // includes. Each other known id sets one bit, and any unknown id returns false and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 18) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 74) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 196) {
            synchronized(this) {
                mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 11) {
            synchronized(this) {
                mDirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 24) {
            synchronized(this) {
                mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.itemModel == variableId) {
            setItem((SavedLocationItemViewModel) value);
        } else if (BR.listener == variableId) {
            setPresenter((SavedLocationClickListener) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPresenter(@Nullable SavedLocationClickListener presenter) {
        // The listener is kept in mSubtitleModel, which handleClick reads. No mask in
        // executeBindings contains bit 1, so this rebind updates no view.
        this.mSubtitleModel = presenter;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int id, View view) {
        // Both fields are read into locals once, and the click is dropped unless both are set; the
        // id argument is not used.
        SavedLocationItemViewModel itemModel = this.mTitleModel;
        SavedLocationClickListener presenter = this.mSubtitleModel;
        if (presenter != null && itemModel != null) {
            presenter.onItemClicked(itemModel.getLocation(), view);
        }
    }

    public void setItem(@Nullable SavedLocationItemViewModel item) {
        // Registers the item in slot 0 in place of any earlier one, so its property changes reach
        // onChangeItem; null removes the observer.
        updateRegistration(0, item);
        this.mTitleModel = item;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemModel);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // 0 equals View.VISIBLE, so with a null item the divider is shown, and the other values
        // are passed on as null.
        int dividerViewVisibility = 0;
        SavedLocationItemViewModel item = this.mTitleModel;
        Drawable itemBackgroundDrawable = null;
        Drawable bindingImageviewDrawable = null;
        Label itemAddress = null;
        Label titleText = null;

        // 253 is bits 0 and 2 to 7, so a change to bit 1, the listener, alone skips every read.
        if ((dirtyFlags & 253L) != 0L) {
            // Each mask is its property bit plus bit 0 and bit 7; for example, 145 = 128 + 16 + 1
            // for the title.
            if ((dirtyFlags & 145L) != 0L && item != null) {
                titleText = item.getTitle();
            }

            if ((dirtyFlags & 193L) != 0L && item != null) {
                dividerViewVisibility = item.getDividerVisibility();
            }

            if ((dirtyFlags & 137L) != 0L && item != null) {
                bindingImageviewDrawable = item.getIconDrawable();
            }

            if ((dirtyFlags & 133L) != 0L && item != null) {
                itemBackgroundDrawable = item.getBackgroundDrawable();
            }

            if ((dirtyFlags & 161L) != 0L && item != null) {
                itemAddress = item.getAddress();
            }
        }

        if ((dirtyFlags & 133L) != 0L) {
            DrawableBindingAdapter.setBackground(rowLayout, itemBackgroundDrawable);
        }

        if ((dirtyFlags & 137L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(iconView, bindingImageviewDrawable);
        }

        // Mask 128 alone means the listener is attached only on a full rebind, not on item
        // changes.
        if ((dirtyFlags & 128L) != 0L) {
            itemLayout.setOnClickListener(backgroundLayoutandroidClickAttrListener);
        }

        if ((dirtyFlags & 161L) != 0L) {
            ViewAdapters.bindLabel(subtitleView, (Label)itemAddress);
        }

        if ((dirtyFlags & 145L) != 0L) {
            ViewAdapters.bindLabel(titleView, (Label)titleText);
        }

        if ((dirtyFlags & 193L) != 0L) {
            dividerLayout.setVisibility(dividerViewVisibility);
        }

    }
}
