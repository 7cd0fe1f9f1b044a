/*
 * Shows ListOptionItem entries as radio-option rows and reports a tap on a row or on its radio
 * button to an ItemClickListener by position. Factory.create wraps each item in a
 * ListOptionItemWrapper and hands the wrappers to the base adapter as an array. The listener is
 * held through a weak reference and looked up at each click. If it has been collected, clicks are
 * ignored.
 */
package app.listener;

import app.adapter.BaseItemAdapter;
import app.adapter.ItemViewHolder;

import android.view.View;

import app.ui.binding.RadioOptionBinding;

import com.garmin.android.lib.userinterface.ListOptionItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListOptionItemAdapter extends BaseItemAdapter {

    public static final Factory factory = new Factory(null);

    public static final int $stable = 8;
    private static final String TAG = ListOptionItemAdapter.class.getSimpleName();
    /**
     * Weak, so the adapter does not keep the listener alive; a listener with no other strong
     * reference can vanish and later clicks then do nothing.
     */
    private final WeakReference listenerRef;

    public ListOptionItemAdapter(ItemClickListener clickListener, List list, DefaultConstructorMarker defaultConstructorMarker) {
        this(clickListener, list);
    }

    /**
     * Looks the listener up at click time and passes only the row position.
     */
    private static final void onItemClick(ListOptionItemAdapter listOptionItemAdapter, int position, View view) {
        ItemClickListener  itemClickListener;
        Intrinsics.checkNotNullParameter(listOptionItemAdapter, "this$0");
        if ((itemClickListener = (ItemClickListener) listOptionItemAdapter.listenerRef.get()) == null) {
            return;
        }

        itemClickListener.onItemClicked(position);
    }

    /**
     * Reports the same position as a row click, so the listener cannot tell a radio-button tap
     * from a row tap.
     */
    private static final void onToggleClick(ListOptionItemAdapter listOptionItemAdapter, int position, View view) {
        ItemClickListener itemClickListener;
        Intrinsics.checkNotNullParameter(listOptionItemAdapter, "this$0");
        if ((itemClickListener = (ItemClickListener) listOptionItemAdapter.listenerRef.get()) == null) {
            return;
        }

        itemClickListener.onItemClicked(position);
    }

    /**
     * After the base binding, both listeners are installed on every bind, capturing the position
     * given to this bind and replacing listeners left from an earlier row.
     */
    @Override
    protected void onBindViewHolder(ItemViewHolder itemViewHolder, int position, List payloads) {
        View itemView;
        super.onBindViewHolder(itemViewHolder, position, payloads);
        View toggleButton = null;
        if (itemViewHolder != null) {
            itemView = itemViewHolder.itemView;
        } else {
            itemView = null;
        }

        if (itemView != null) {
            itemView.setOnClickListener(aView -> onItemClick(this, position, aView));
        }
        if (itemViewHolder != null) {
            // Cast is valid because every row uses the single view type below.
            RadioOptionBinding radioOptionBinding = (RadioOptionBinding) itemViewHolder.binding;
            if (radioOptionBinding != null) {
                toggleButton = radioOptionBinding.radioButton;
            }
        }

        if (toggleButton != null) {
            toggleButton.setOnClickListener(aView -> onToggleClick(this, position, aView));
        }
    }

    /**
     * One constant for every position, so all rows share one layout and binding class.
     */
    @Override
    public int getItemViewType(int position) {
        return 2131493209;
    }

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Sized to the list's size when it is a Collection, else 10; order is kept, so wrapper i
         * matches item i and click positions map back to aItems.
         */
        private List toItems(List aItems) {
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(aItems, 10));
            for (ListOptionItem item : (Iterable<ListOptionItem>) aItems) {
                collection.add(new ListOptionItemWrapper(item));
            }

            return (List) collection;
        }

        /**
         * Both arguments must be non-null; this is the normal way to build the adapter with
         * wrapped items.
         */
        public final ListOptionItemAdapter create(ItemClickListener aCalback, List aItems) {
            Intrinsics.checkNotNullParameter(aCalback, "aCalback");
            Intrinsics.checkNotNullParameter(aItems, "aItems");
            return new ListOptionItemAdapter(aCalback, toItems(aItems), null);
        }
    }

    /**
     * Copies the wrappers into an array for the base adapter; later changes to aItems are not
     * seen.
     */
    private ListOptionItemAdapter(ItemClickListener aListener, List aItems) {
        super(114, aItems.toArray(new ListOptionItemWrapper[0]));
        this.listenerRef = new WeakReference(aListener);
    }
}
