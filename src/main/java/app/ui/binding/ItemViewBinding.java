/*
 * Binds a list-item layout to a NearbyPlaceItem and sends clicks on the whole item and on its
 * action button to a PlaceActionListener. The item is the one observed object, in slot 0. A change
 * to the whole item, or to one of its properties, sets a bit in the shared dirty mask.
 * executeBindings snapshots and clears that mask, re-reads only the affected properties and pushes
 * them into the views through ViewAdapters. The listener is never pushed into a view: handleClick
 * reads it, together with the current item, when a click happens. Bit 0x1 stands for the item, 0x2
 * for the listener, 0x4 to 0x10000 for single properties and 0x20000 for a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewAdapters;
import app.callback.ClickCallback;
import whereto.NearbyPlaceItem;
import whereto.PlaceActionListener;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

/**
 * Implementing ClickHandler lets the two ClickCallback listeners created in the constructor hand
 * clicks back to handleClick.
 */
public class ItemViewBinding extends WhereToSearchResultItemBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only content_background is found by id, into slot 14; slots 0 to 13 hold the other bound
        // views.
        viewIds.put(R.id.content_background, 14);
    }
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * mCallback1 (id 1) goes on rootLayout and mCallback2 (id 2) on actionButton; both are final
     * and are attached only during a full refresh.
     */
    private final View.OnClickListener mCallback1;

    public ItemViewBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots, so index 14 from viewIds fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    private ItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the item in slot 0, registered in setItem. The listener is a
        // plain field and is not observed.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.overlayView.setTag(null);
        this.titleText.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.iconFourth.setTag(null);
        this.iconFifth.setTag(null);
        this.iconSixth.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.footerLayout.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        // Runs after the callbacks exist, because the first pass attaches them under bit 0x20000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 is part of every mask tested in executeBindings (for example 0x20005 and
                // 0x30001), so all views refresh; it is also the only bit that attaches the click
                // listeners.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // BR.itemModel and BR.listener are recognised; any other id returns false and changes
            // nothing.
            if (BR.itemModel == variableId) {
                setItem((NearbyPlaceItem) variable);
            }
            else if (BR.listener == variableId) {
                setListener((PlaceActionListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setListener(PlaceActionListener Listener) {
        // The listener is read only in handleClick, so a new one takes effect on the next click.
        this.listViewModel = Listener;
        synchronized(this) {
            // No section in executeBindings tests 0x2 (its outer mask is 0x3fffd), so the rebind
            // this requests updates no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setItem(NearbyPlaceItem Item) {
        // Starts observing the new item's property changes in slot 0 and stops observing the
        // previous item; a null item removes the observer.
        updateRegistration(0, Item);
        this.detailViewModel = Item;
        synchronized(this) {
            // 0x1 is part of every section mask, so a new item makes the next pass re-read every
            // property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChanged((NearbyPlaceItem) object, fieldId);
        }
        return false;
    }
    private boolean onItemFieldChanged(NearbyPlaceItem ItemFieldChanged, int fieldId) {
        // fieldId 0 means the whole item changed and sets 0x1, which re-reads everything. Every
        // other recognised fieldId sets exactly one property bit. Example: fieldId 17 sets 0x4,
        // and only the background section (mask 0x20005) tests that bit, so only rootLayout is
        // rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 135) {
            // fieldId 135 sets 0x40, the bit of the hasTripAdvisor section (mask 0x20041) that
            // shows or hides footerLayout.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 133) {
            // fieldId 133 sets 0x4000, read by the read-more visibility section (0x24001); fieldId
            // 132 below sets 0x8000, the read-more button config (0x28001).
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Unrecognised property ids leave the mask unchanged, and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a property change during this
            // pass sets a fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemReadMoreVisibleViewVISIBLEViewGONE = 0;
        com.garmin.android.lib.userinterface.View itemBackground16 = null;
        com.garmin.android.lib.userinterface.View itemDivider6 = null;
        // Read once, so all sections in this pass use the same item even if setItem runs
        // meanwhile.
        NearbyPlaceItem item = detailViewModel;
        Label itemSubtitle3 = null;
        Label itemTitle6 = null;
        com.garmin.android.lib.userinterface.ImageView itemLogoImageView3 = null;
        Label itemDistanceLabel = null;
        boolean itemReadMoreVisible;
        com.garmin.android.lib.userinterface.ImageView itemThirdRatingImage = null;
        int itemHasTripAdvisorViewVISIBLEViewGONE = 0;
        Label itemReviewCountLabel3 = null;
        com.garmin.android.lib.userinterface.ImageView itemSecondRatingImage = null;
        com.garmin.android.lib.userinterface.ImageView itemFirstRatingImage = null;
        TextButton itemReadMoreButton2 = null;
        boolean itemHasTripAdvisor;
        com.garmin.android.lib.userinterface.ImageView itemFifthRatingImage = null;
        com.garmin.android.lib.userinterface.ImageView itemFourthRatingImage = null;

        // 0x3fffd covers bit 0 and bits 2 to 17; it leaves out 0x2 because no view depends on the
        // listener.
        if ((dirtyFlags & 0x3fffdL) != 0) {


            // Worked example: if only the background changed, dirtyFlags is 0x4. 0x4 & 0x20005 is
            // nonzero, so this getter runs, while 0x4 & 0x22001 is zero, so the review-count
            // section is skipped.
            if ((dirtyFlags & 0x20005L) != 0) {

                    if (item != null) {
                        // read item.background16
                        itemBackground16 = item.getBackground();
                    }
            }
            if ((dirtyFlags & 0x22001L) != 0) {

                    if (item != null) {
                        // read item.reviewCountLabel3
                        itemReviewCountLabel3 = item.getReviewCountLabel();
                    }
            }
            if ((dirtyFlags & 0x20021L) != 0) {

                    if (item != null) {
                        // read item.subtitle3
                        itemSubtitle3 = item.getSubtitle();
                    }
            }
            if ((dirtyFlags & 0x20401L) != 0) {

                    if (item != null) {
                        // read item.thirdRatingImage
                        itemThirdRatingImage = item.getThirdRatingImage();
                    }
            }
            if ((dirtyFlags & 0x20801L) != 0) {

                    if (item != null) {
                        // read item.fourthRatingImage
                        itemFourthRatingImage = item.getFourthRatingImage();
                    }
            }
            if ((dirtyFlags & 0x28001L) != 0) {

                    if (item != null) {
                        // read item.readMoreButton2
                        itemReadMoreButton2 = item.getReadMoreButton();
                    }
            }
            if ((dirtyFlags & 0x21001L) != 0) {

                    if (item != null) {
                        // read item.fifthRatingImage
                        itemFifthRatingImage = item.getFifthRatingImage();
                    }
            }
            if ((dirtyFlags & 0x20101L) != 0) {

                    if (item != null) {
                        // read item.firstRatingImage
                        itemFirstRatingImage = item.getFirstRatingImage();
                    }
            }
            // A null item counts as false here, so actionButton is set to GONE, which hides it and
            // also takes it out of the layout, unlike INVISIBLE.
            if ((dirtyFlags & 0x24001L) != 0) {

                    // read item.readMoreVisible
                    itemReadMoreVisible = ViewDataBinding.safeUnbox(item != null ? item.isReadMoreVisible() : false);

                    if((dirtyFlags & 0x24001L) != 0) {
                        if(itemReadMoreVisible) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                    // read item.readMoreVisible ? View.VISIBLE : View.GONE
                    itemReadMoreVisibleViewVISIBLEViewGONE = ((itemReadMoreVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20201L) != 0) {

                    if (item != null) {
                        // read item.secondRatingImage
                        itemSecondRatingImage = item.getSecondRatingImage();
                    }
            }
            if ((dirtyFlags & 0x20011L) != 0) {

                    if (item != null) {
                        // read item.distanceLabel
                        itemDistanceLabel = item.getDistanceLabel();
                    }
            }
            if ((dirtyFlags & 0x20081L) != 0) {

                    if (item != null) {
                        // read item.logoImageView3
                        itemLogoImageView3 = item.getLogoImageView();
                    }
            }
            if ((dirtyFlags & 0x20009L) != 0) {

                    if (item != null) {
                        // read item.title6
                        itemTitle6 = item.getTitle();
                    }
            }
            // As with read-more above, a null item or a false result sets footerLayout to GONE.
            if ((dirtyFlags & 0x20041L) != 0) {

                    // read item.hasTripAdvisor
                    itemHasTripAdvisor = ViewDataBinding.safeUnbox(item != null ? item.hasTripAdvisor() : false);

                    if((dirtyFlags & 0x20041L) != 0) {
                        if(itemHasTripAdvisor) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }

                    // read item.hasTripAdvisor ? View.VISIBLE : View.GONE
                    itemHasTripAdvisorViewVISIBLEViewGONE = ((itemHasTripAdvisor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x10000 comes from fieldId 58; the divider value styles overlayView.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (item != null) {
                        // read item.divider6
                        itemDivider6 = item.getDivider();
                    }
            }
        }
        // The callbacks never change, so they are attached only on a full refresh; they stay
        // attached when the item changes, and the current item is looked up at click time.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

            // rootLayout is styled from the item's background and also carries the item-click
            // listener.
            ViewAdapters.bindViewPlain(this.rootLayout, itemBackground16);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            ViewAdapters.bindViewPlain(this.overlayView, itemDivider6);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            // Labels go to views as follows: titleText shows the distance label, subtitleText the
            // review count, valueText the subtitle and unitText the title.
            ViewAdapters.bindLabel(this.titleText, itemDistanceLabel);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            // iconFirst shows the logo; iconSecond to iconSixth show the first to fifth rating
            // images, in order.
            ViewAdapters.bindImage(this.iconFirst, itemLogoImageView3);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            ViewAdapters.bindImage(this.iconSecond, itemFirstRatingImage);
        }
        if ((dirtyFlags & 0x20201L) != 0) {

            ViewAdapters.bindImage(this.iconThird, itemSecondRatingImage);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            ViewAdapters.bindImage(this.iconFourth, itemThirdRatingImage);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            ViewAdapters.bindImage(this.iconFifth, itemFourthRatingImage);
        }
        if ((dirtyFlags & 0x21001L) != 0) {

            ViewAdapters.bindImage(this.iconSixth, itemFifthRatingImage);
        }
        if ((dirtyFlags & 0x24001L) != 0) {

            // actionButton's visibility (bit 0x4000) and its text config (bit 0x8000 below) come
            // from separate properties, so each can update alone.
            this.actionButton.setVisibility(itemReadMoreVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            ViewAdapters.bindTextButton(this.actionButton, itemReadMoreButton2);
        }
        if ((dirtyFlags & 0x22001L) != 0) {

            ViewAdapters.bindLabel(this.subtitleText, itemReviewCountLabel3);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            // footerLayout is shown only when hasTripAdvisor is true.
            this.footerLayout.setVisibility(itemHasTripAdvisorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            ViewAdapters.bindLabel(this.valueText, itemSubtitle3);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            ViewAdapters.bindLabel(this.unitText, itemTitle6);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_1) {
        // sourceId 1 comes from rootLayout and calls onPlaceClick; sourceId 2 comes from
        // actionButton and calls onPlaceNavigateClick. Both cases read the item and the listener
        // when the click happens and call the listener only when both are non-null, so a click
        // before setItem or setListener does nothing.
        switch(sourceId) {
            case 2: {
                // item
                NearbyPlaceItem item = detailViewModel;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // listViewModel
                PlaceActionListener listViewModel = this.listViewModel;
                // listViewModel != null
                boolean listViewModelJavaLangObjectNull = false;
                // listViewModel != null && item != null
                boolean listViewModelJavaLangObjectNullItemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                listViewModelJavaLangObjectNull = (listViewModel) != (null);
                listViewModelJavaLangObjectNullItemJavaLangObjectNull = (listViewModelJavaLangObjectNull) && (itemJavaLangObjectNull);
                if (listViewModelJavaLangObjectNullItemJavaLangObjectNull) {


                    // The listener gets the place of the item bound at click time, not at the time
                    // the listener was attached.
                    listViewModel.onPlaceNavigateClick(item.getPlace());
                }
                break;
            }
            case 1: {
                // item
                NearbyPlaceItem item = detailViewModel;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // listViewModel
                PlaceActionListener listViewModel = this.listViewModel;
                // listViewModel != null
                boolean listViewModelJavaLangObjectNull = false;
                // listViewModel != null && item != null
                boolean listViewModelJavaLangObjectNullItemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                listViewModelJavaLangObjectNull = (listViewModel) != (null);
                listViewModelJavaLangObjectNullItemJavaLangObjectNull = (listViewModelJavaLangObjectNull) && (itemJavaLangObjectNull);
                if (listViewModelJavaLangObjectNullItemJavaLangObjectNull) {


                    listViewModel.onPlaceClick(item.getPlace());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
