/*
 * Binds a gallery tile's thirteen views to a MediaItemBinder. setItem, or setVariable with id 203,
 * stores the binder, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings swaps the flags out under the lock. If any bit is set and a binder is present,
 * it pushes every binder getter into its view through ViewBinder helpers, so each pass rebinds all
 * views rather than only the changed ones.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.ViewBinder;
import app.vault.MediaItemBinder;

import com.garmin.android.apps.gecko.R;

/**
 * Binds one tile of the vault gallery to a MediaItemBinder: thumbnail with its placeholder
 * and loading progress, date, time, device name, status label, subtype and link icons, the upload
 * button with its progress, and the selection overlay. The binder is replaced, never changed, so
 * no field is observed. Dirty bits: 0x1 a new item, 0x2 a full rebind.
 */
public class VaultMediaItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.media_item_button, 1);
    }

    // views
    @NonNull
    public final ConstraintLayout itemBase;
    @NonNull
    public final Button uploadButton;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final View thumbnailPlaceholder;
    @NonNull
    public final ProgressBar thumbnailProgress;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView subtypeIcon;
    @NonNull
    public final ImageView linkIcon;
    @NonNull
    public final ProgressBar uploadProgress;
    @NonNull
    public final View selectedView;

    /**
     * Null until setItem runs, and executeBindings skips all binding while it is null.
     */
    @Nullable
    protected MediaItemBinder item;

    /**
     * Starts at -1, so hasPendingBindings is true even before the constructor's invalidateAll sets
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public VaultMediaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the tagged root (item_base), 1 the upload button found by id; 2 to 12 are the
        // tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private VaultMediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for observation. That is why
        // onFieldChange always returns false, and why changes inside a binder reach the views only
        // after setItem or invalidateAll.
        super(bindingComponent, root, 0);
        // The casts follow slot order: the root in 0, the upload button in 1, then slots 2 to 12
        // in the order listed. A layout that places views differently fails these casts during
        // construction.
        this.itemBase = (ConstraintLayout) bindings[0];
        this.uploadButton = (Button) bindings[1];
        this.thumbnailImage = (ImageView) bindings[2];
        this.thumbnailPlaceholder = (View) bindings[3];
        this.thumbnailProgress = (ProgressBar) bindings[4];
        this.dateText = (TextView) bindings[5];
        this.timeText = (TextView) bindings[6];
        this.deviceNameText = (TextView) bindings[7];
        this.statusText = (TextView) bindings[8];
        this.subtypeIcon = (ImageView) bindings[9];
        this.linkIcon = (ImageView) bindings[10];
        this.uploadProgress = (ProgressBar) bindings[11];
        this.selectedView = (View) bindings[12];
        // Each tag is cleared once its view has been mapped, so the layout tags that mapBindings
        // used do not stay on the views.
        this.itemBase.setTag(null);
        this.uploadButton.setTag(null);
        this.thumbnailImage.setTag(null);
        this.thumbnailPlaceholder.setTag(null);
        this.thumbnailProgress.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.deviceNameText.setTag(null);
        this.statusText.setTag(null);
        this.subtypeIcon.setTag(null);
        this.linkIcon.setTag(null);
        this.uploadProgress.setTag(null);
        this.selectedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 203 is the variable id that VaultMediaAdapter hands its binders to.
        if (203 == variableId) {
            setItem((MediaItemBinder) variable);
        } else {
            // An unknown id returns false and leaves the current binder in place.
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable MediaItemBinder Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's listeners about variable 203 before queueing the pass.
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Nullable
    public MediaItemBinder getItem() {
        return item;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaItemBinder item = this.item;
        // Every bit this class sets, 0x1 and 0x2, falls inside 0x3, so the mask fails only when no
        // bit was set. A null binder returns here after the flags are already cleared, so the
        // views keep whatever was last bound, and setting the binder to null does not blank them.
        if ((dirtyFlags & 0x3L) == 0 || item == null) {
            return;
        }
        // statusText is the only view bound twice: first with the status background, then with the
        // status label. Every other call targets its own view.
        ViewBinder.bindViewPlain(this.thumbnailPlaceholder, item.getThumbnailPlaceholder());
        ViewBinder.bindProgressBar(this.thumbnailProgress, item.getThumbnailLoadingProgress());
        ViewBinder.loadImageFile(this.thumbnailImage, item.getThumbnailPath());
        ViewBinder.bindLabel(this.dateText, item.getDate());
        ViewBinder.bindLabel(this.timeText, item.getTime());
        ViewBinder.bindLabel(this.deviceNameText, item.getDeviceName());
        ViewBinder.bindViewPlain(this.statusText, item.getStatusBackground());
        ViewBinder.bindLabel(this.statusText, item.getStatusLabel());
        ViewBinder.bindImage(this.subtypeIcon, item.getSubtypeIcon());
        ViewBinder.bindImage(this.linkIcon, item.getLinkIcon());
        ViewBinder.bindTextButton(this.uploadButton, item.getUploadButton());
        ViewBinder.bindProgressBar(this.uploadProgress, item.getUploadProgress());
        ViewBinder.bindViewPlain(this.selectedView, item.getSelectedView());
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
