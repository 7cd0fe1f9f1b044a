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

/**
 * Adapter for radio option rows; the click listener is held weakly.
 */
public final class ListOptionItemAdapter extends BaseItemAdapter {

    public static final Factory factory = new Factory(null);

    public static final int $stable = 8;
    private static final String TAG = ListOptionItemAdapter.class.getSimpleName();
    private final WeakReference listenerRef;

    public ListOptionItemAdapter(ItemClickListener clickListener, List list, DefaultConstructorMarker defaultConstructorMarker) {
        this(clickListener, list);
    }

    /**
     * Row click; does nothing once the listener has been collected.
     */
    private static final void onItemClick(ListOptionItemAdapter listOptionItemAdapter, int i, View view) {
        ItemClickListener  itemClickListener;
        Intrinsics.checkNotNullParameter(listOptionItemAdapter, "this$0");
        WeakReference weakReference = listOptionItemAdapter.listenerRef;
        if ((itemClickListener = (ItemClickListener) weakReference.get()) == null) {
            return;
        }

        itemClickListener.onItemClicked(i);
    }

    /**
     * Radio button click reports the same position as a row click, so the listener cannot tell
     * them apart.
     */
    private static final void onToggleClick(ListOptionItemAdapter listOptionItemAdapter, int i, View view) {
        ItemClickListener itemClickListener;
        Intrinsics.checkNotNullParameter(listOptionItemAdapter, "this$0");
        WeakReference weakReference = listOptionItemAdapter.listenerRef;
        if ((itemClickListener = (ItemClickListener) weakReference.get()) == null) {
            return;
        }

        itemClickListener.onItemClicked(i);
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder itemViewHolder, int i, List list) {
        View itemView;
        super.onBindViewHolder(itemViewHolder, i, list);
        View toggleButton = null;
        if (itemViewHolder != null) {
            itemView = itemViewHolder.itemView;
        } else {
            itemView = null;
        }

        if (itemView != null) {
            itemView.setOnClickListener(aView -> onItemClick(this, i, aView));
        }
        if (itemViewHolder != null) {
            // Casts the holder's binding to a radio option binding; a holder with another binding
            // type fails here.
            RadioOptionBinding radioOptionBinding = (RadioOptionBinding) itemViewHolder.binding;
            if (radioOptionBinding != null) {
                toggleButton = radioOptionBinding.radioButton;
            }
        }

        if (toggleButton != null) {
            toggleButton.setOnClickListener(aView -> onToggleClick(this, i, aView));
        }
    }

    @Override
    public int getItemViewType(int i) {
        return 2131493209;
    }

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Wraps each option item in order, keeping the positions reported to the listener.
         */
        private List toItems(List aItems) {
            List aList = (List) aItems;
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) aList, 10));
            for (ListOptionItem item : (Iterable<ListOptionItem>) aList) {
                collection.add(new ListOptionItemWrapper(item));
            }

            return (List) collection;
        }

        public final ListOptionItemAdapter create(ItemClickListener aCalback, List aItems) {
            Intrinsics.checkNotNullParameter(aCalback, "aCalback");
            Intrinsics.checkNotNullParameter(aItems, "aItems");
            return new ListOptionItemAdapter(aCalback, toItems(aItems), null);
        }
    }

    /**
     * Items are copied into an array; later edits to the list are not seen.
     */
    private ListOptionItemAdapter(ItemClickListener aListener, List aItems) {
        super(114, ((Collection) aItems).toArray(new ListOptionItemWrapper[0]));
        this.listenerRef = new WeakReference(aListener);
    }
}
