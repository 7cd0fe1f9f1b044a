/*
 * Shows ListOptionsDialogItem entries as rows. Selectable rows report their option id and position
 * to an OptionSelectedListener when tapped. Unselectable rows have their click listener removed.
 * Factory.create wraps each item in a ListOptionsDialogItemWrapper. The listener is held weakly
 * and looked up on each click.
 */
package app.listener;

import app.adapter.BaseItemAdapter;
import app.adapter.ItemViewHolder;

import android.view.View;

import com.garmin.android.lib.userinterface.ListOptionsDialogItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListOptionsAdapter extends BaseItemAdapter {

    public static final ListOptionsAdapter.Factory factory = new ListOptionsAdapter.Factory(null);

    public static final int $stable = 8;
    private static final String TAG = ListOptionsAdapter.class.getSimpleName();
    /**
     * Weak, so the adapter does not keep the listener alive; once it is collected, taps on
     * selectable rows do nothing.
     */
    private final WeakReference listenerRef;

    public ListOptionsAdapter(OptionSelectedListener selectedListener, List list, DefaultConstructorMarker defaultConstructorMarker) {
        this(selectedListener, list);
    }

    /**
     * Sends the option id from the wrapper captured at bind time together with the bound position,
     * e.g. tapping the third row sends that row's id and 2.
     */
    private static final void onOptionClick(ListOptionsAdapter listOptionsAdapter, ListOptionsDialogItemWrapper listOptionsDialogItemWrapper, int position, View view) {
        OptionSelectedListener optionSelectedListener;
        Intrinsics.checkNotNullParameter(listOptionsAdapter, "this$0");
        if ((optionSelectedListener = (OptionSelectedListener) listOptionsAdapter.listenerRef.get()) == null) {
            return;
        }
        optionSelectedListener.onOptionSelected(listOptionsDialogItemWrapper.getOptionId(), position);
    }

    /**
     * Reads the item at the bound position from the base adapter's list; an entry that is not a
     * wrapper is treated like an unselectable row.
     */
    @Override
    protected void onBindViewHolder(ItemViewHolder itemViewHolder, int position, List payloads) {
        ListOptionsDialogItemWrapper listOptionsDialogItemWrapper;
        super.onBindViewHolder(itemViewHolder, position, payloads);
        Object obj = getItems().get(position);
        if (obj instanceof ListOptionsDialogItemWrapper) {
            listOptionsDialogItemWrapper = (ListOptionsDialogItemWrapper) obj;
        } else {
            listOptionsDialogItemWrapper = null;
        }

        // Only selectable items get a click listener; other rows have any earlier listener cleared.
        if (listOptionsDialogItemWrapper != null && listOptionsDialogItemWrapper.isSelectable() && itemViewHolder != null) {
            View itemView = itemViewHolder.itemView;
            if (itemView != null) {
                // A separate final copy is needed because the lambda cannot capture the reassigned
                // local above.
                ListOptionsDialogItemWrapper clickedItem = listOptionsDialogItemWrapper;
                itemView.setOnClickListener(aView -> onOptionClick(this, clickedItem, position, aView));
            }
        } else if (itemViewHolder != null && itemViewHolder.itemView != null) {
            itemViewHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * One constant for every position, so all rows share one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 2131492957;
    }

    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Keeps list order, so a row's position is its index in the list given to create.
         */
        private List toItems(List aItems) {
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(aItems, 10));
            for (ListOptionsDialogItem item : (Iterable<ListOptionsDialogItem>) aItems) {
                collection.add(new ListOptionsDialogItemWrapper(item));
            }
            return (List) collection;
        }

        /**
         * Both arguments must be non-null; this is the normal way to build the adapter with
         * wrapped items.
         */
        public final ListOptionsAdapter create(OptionSelectedListener aSelectedIntf, List aItems) {
            Intrinsics.checkNotNullParameter(aSelectedIntf, "aSelectedIntf");
            Intrinsics.checkNotNullParameter(aItems, "aItems");
            return new ListOptionsAdapter(aSelectedIntf, toItems(aItems), null);
        }
    }

    /**
     * Copies the wrappers into an array for the base adapter; later changes to aItems are not
     * seen.
     */
    private ListOptionsAdapter(OptionSelectedListener aSelectedIntf, List aItems) {
        super(52, aItems.toArray(new ListOptionsDialogItemWrapper[0]));
        this.listenerRef = new WeakReference(aSelectedIntf);
    }
}
