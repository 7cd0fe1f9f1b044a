/*
 * Binds one StatusCardRowBindings item to a status-card row: it casts the mapped layout views into
 * the FragmentDeviceStatusBinding fields, observes the item, and keeps a bitmask of which item
 * properties changed. setItem registers the item in observation slot 0, so each property change
 * returns through onFieldChange to onItemChanged, which sets one bit. executeBindings then takes
 * and clears the mask under the lock and pushes only the affected item parts into views through
 * ViewBinder. A click on body goes through ClickCallback to handleClick, which passes the item's
 * identifier to the DeviceIdCallback set by setListener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.ViewBinder;

import app.callback.ClickCallback;
import app.dashboard.DeviceIdCallback;
import app.dashboard.StatusCardRowBindings;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.userinterface.Label;

public class TrackItemBinding extends FragmentDeviceStatusBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag go to slots 8 through 12 of the 13-slot array
     * built in the public constructor, and slots 0 to 7 are filled from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rowContentLayout, 8);
        sViewsWithIds.put(R.id.belowCenterGuideline, 9);
        sViewsWithIds.put(R.id.centerGuideline, 10);
        sViewsWithIds.put(R.id.rowLeadingGuideline, 11);
        sViewsWithIds.put(R.id.rowTrailingGuideline, 12);
    }

    /**
     * Pending-update bits: 0x1 is the whole item, 0x2 the listener, 0x4 through 0x100 one item
     * property each, and 0x200 a full rebind. Starting with all bits set keeps hasPendingBindings
     * true until the constructor's invalidateAll replaces the mask with 0x200.
     */
    private long mDirtyFlags = -1L;
    /**
     * A single listener with source id 1, attached to body only during a full rebind.
     */
    private final View.OnClickListener clickListener;

    public TrackItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private TrackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // The 1 is the count of observed fields, and slot 0 is the item registered in setItem.
        // Each cast assumes the layout puts that view type at that slot, otherwise construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
                , (Guideline) bindingViews[10]
                , (ImageView) bindingViews[6]
                , (ConstraintLayout) bindingViews[8]
                , (TextView) bindingViews[5]
                , (ImageView) bindingViews[2]
                , (View) bindingViews[7]
                , (Guideline) bindingViews[11]
                , (ConstraintLayout) bindingViews[0]
                , (Guideline) bindingViews[12]
                , (TextView) bindingViews[3]
                , (Guideline) bindingViews[9]
                , (View) bindingViews[1]
                , (ImageView) bindingViews[4]
        );
        // Clears the binding tags that mapBindings used to find these views.
        icon.setTag(null);
        title.setTag(null);
        arrow.setTag(null);
        divider.setTag(null);
        body.setTag(null);
        subtitle.setTag(null);
        separator.setTag(null);
        badge.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickCallback(this, 1);
        // Must come after clickListener is assigned, because the full rebind it schedules attaches
        // that listener to body.
        invalidateAll();
    }

    /**
     * Maps an item property id to its dirty bit and returns true to ask for a rebind; unknown ids
     * return false and mark nothing. Id 0 means every property changed, so it sets 0x1, which
     * every item mask includes. For example, id 84 sets 0x40, which only the info-label mask 0x241
     * picks up.
     */
    private boolean onItemChanged(StatusCardRowBindings Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the listener bit 0x2, which executeBindings never acts
            // on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 is in every mask in executeBindings and makes
            // the other bits redundant for this pass.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is observed; changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((StatusCardRowBindings) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 51 is the item, the same id setItem notifies; any id this binding doesn't own
            // leaves variableSet false.
            if (51 == variableId) {
                setItem((StatusCardRowBindings) variable);
            }
            else if (BR.listener == variableId) {
                setListener((DeviceIdCallback) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setListener(DeviceIdCallback Listener) {
        // The listener is read only when a click arrives, so bit 0x2 triggers no view work in
        // executeBindings.
        this.summary = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, View view) {
        // localize variables for thread safety
        // item
        final StatusCardRowBindings item = this.details;
        // listener
        final DeviceIdCallback listener = this.summary;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null && item != null
        boolean listenerItemJavaLangObjectNull = false;

        // A click before both item and listener are set is dropped; sourceId is not checked
        // because the only ClickCallback is created with id 1.
        listenerItemJavaLangObjectNull = ((listener) != (null)) && ((item) != (null));
        if (listenerItemJavaLangObjectNull) {
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {



                listener.onDeviceIdSelected(item.getIdentifier());
            }
        }
    }
    public void setItem(StatusCardRowBindings Item) {
        // Registering before storing means later property changes of this item, and no longer
        // those of the previous one, come back as field changes on slot 0.
        updateRegistration(0, Item);
        this.details = Item;
        synchronized (this) {
            // 0x1 is in every item mask, so the next bind re-reads every getter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under the lock lets changes that arrive during binding
            // set fresh bits and get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Label itemInfoLabel = null;
        com.garmin.android.lib.userinterface.View itemStatusAccentView = null;
        com.garmin.android.lib.userinterface.ImageView itemInfoIcon = null;
        com.garmin.android.lib.userinterface.ImageView itemChevronImage = null;
        com.garmin.android.lib.userinterface.View itemItemDivider = null;
        Label itemNameLabel = null;
        com.garmin.android.lib.userinterface.ImageView itemThumbnailImage = null;
        // A null item skips every getter, so each binder below receives null for its part.
        StatusCardRowBindings item = this.details;
        // 0x3fd is every bit except the listener bit 0x2, so a listener change alone reads nothing
        // from the item.
        if ((dirtyFlags & 0x3fdL) != 0) {


                // Each mask is 0x200 plus 0x1 plus one property bit; 0x241, for example, covers a
                // full rebind, a new item, or property 84.
                if ((dirtyFlags & 0x241L) != 0) {

                        if (item != null) {
                            // read item.getInfoLabel()
                            itemInfoLabel = item.getInfoLabel();
                        }
                }
                if ((dirtyFlags & 0x205L) != 0) {

                        if (item != null) {
                            // read item.getStatusAccentView()
                            itemStatusAccentView = item.getStatusAccentView();
                        }
                }
                if ((dirtyFlags & 0x221L) != 0) {

                        if (item != null) {
                            // read item.getInfoIcon()
                            itemInfoIcon = item.getInfoIcon();
                        }
                }
                if ((dirtyFlags & 0x281L) != 0) {

                        if (item != null) {
                            // read item.getChevronImage()
                            itemChevronImage = item.getChevronImage();
                        }
                }
                if ((dirtyFlags & 0x301L) != 0) {

                        if (item != null) {
                            // read item.getItemDivider()
                            itemItemDivider = item.getItemDivider();
                        }
                }
                if ((dirtyFlags & 0x211L) != 0) {

                        if (item != null) {
                            // read item.getNameLabel()
                            itemNameLabel = item.getNameLabel();
                        }
                }
                if ((dirtyFlags & 0x209L) != 0) {

                        if (item != null) {
                            // read item.getThumbnailImage()
                            itemThumbnailImage = item.getThumbnailImage();
                        }
                }
        }
        // Each view is bound under the same mask as the getter that fed it, so an unchanged part
        // is neither read nor rebound.
        if ((dirtyFlags & 0x281L) != 0) {
            ViewBinder.bindImage(this.icon, itemChevronImage);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            ViewBinder.bindLabel(this.title, itemInfoLabel);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            ViewBinder.bindImage(this.arrow, itemThumbnailImage);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ViewBinder.bindViewPlain(this.divider, itemItemDivider);
        }
        // Only a full rebind attaches the click handler, since it depends on neither the item nor
        // the listener, which handleClick reads later.
        if ((dirtyFlags & 0x200L) != 0) {
            this.body.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            ViewBinder.bindLabel(this.subtitle, itemNameLabel);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            ViewBinder.bindViewPlain(this.separator, itemStatusAccentView);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            ViewBinder.bindImage(this.badge, itemInfoIcon);
        }
    }
}
