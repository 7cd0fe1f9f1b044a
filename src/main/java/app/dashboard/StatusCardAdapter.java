/*
 * Builds a list adapter from StatusCardRow values, which the factory wraps in
 * StatusCardRowBindings. All rows are rendered with a single view type, and on each bind the row's
 * binding receives the same DeviceIdCallback as its listener variable.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.StatusCardRow;

import app.adapter.BaseItemAdapter;
import app.adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class StatusCardAdapter extends BaseItemAdapter {
    /**
     * Usual entry point: create() wraps the raw rows before calling the constructor.
     */
    public static final StatusCardAdapterFactory FACTORY = new StatusCardAdapterFactory(null);
    public static final int MAX_VISIBLE_ITEMS = 8;
    private static final String CLASS_NAME;
    private final DeviceIdCallback callback;

    public StatusCardAdapter(DeviceIdCallback aCallback, List aRows, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(aCallback, aRows);
    }

    private StatusCardAdapter(DeviceIdCallback aCallback, List aRows) {
        // The list is copied into a StatusCardRowBindings array, so an element of another type
        // throws ArrayStoreException; an empty list gives an empty array.
        super(51, aRows.toArray(new StatusCardRowBindings[0]));
        this.callback = aCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // layout resource id
        return 2131493007;
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder aHolder, int position, List payloads) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aHolder, "aHolder");
        // The superclass binds the row data first; the listener is then set on every bind,
        // including rebinds with payloads.
        super.onBindViewHolder(aHolder, position, payloads);
        aHolder.binding.setVariable(BR.listener, this.callback);
    }

    static {
        String name = StatusCardAdapter.class.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        CLASS_NAME = name;
    }

    public static final class StatusCardAdapterFactory {
        private StatusCardAdapterFactory() {
            super();
        }

        public StatusCardAdapterFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private final List toItems(List list) {
            // collectionSizeOrDefault uses the list's size as the initial capacity and falls back
            // to 10 only for iterables that are not Collections.
            ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            // Each element must be a StatusCardRow or the loop throws ClassCastException; the
            // original order is kept.
            for (StatusCardRow row : (Iterable<StatusCardRow>) list) {
                items.add(new StatusCardRowBindings(row));
            }
            return items;
        }

        public final StatusCardAdapter create(DeviceIdCallback aCallbackIntf, List aItems) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aCallbackIntf, "aCallbackIntf");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aItems, "aItems");
            return new StatusCardAdapter(aCallbackIntf, this.toItems(aItems), null);
        }
    }

}
