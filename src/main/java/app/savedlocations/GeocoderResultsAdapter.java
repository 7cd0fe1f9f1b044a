/*
 * Turns a raw list of GeocoderResult into ItemPresenter rows for BaseItemAdapter, which binds each
 * presenter to the row layout's item variable. create and updateItems both go through
 * toPresenters, so the list is always rebuilt whole. onBindViewHolder adds the selection listener
 * to every bound row after the base binding has run.
 */
package app.savedlocations;

import android.content.Context;

import app.adapter.BaseItemAdapter;
import app.adapter.ItemViewHolder;

import com.garmin.android.apps.app.spkvm.GeocoderResult;
import com.garmin.android.apps.gecko.R;

import java.util.List;

/**
 * List adapter for geocoder results (candidates or search results); each row is an ItemPresenter
 * and a tap is reported to the listener.
 */
public class GeocoderResultsAdapter extends BaseItemAdapter {
    // Binding variable ids of the row layout: the presenter and the click listener.
    private static final int BR_ITEM = 141;
    private static final int BR_LISTENER = 28;

    private final CandidateSelectionListener listener;

    private GeocoderResultsAdapter(CandidateSelectionListener listener, Object[] items) {
        super(BR_ITEM, items);
        this.listener = listener;
    }

    /**
     * A null source gives an empty list.
     */
    public static GeocoderResultsAdapter create(Context context, CandidateSelectionListener listener, List source) {
        return new GeocoderResultsAdapter(listener, toPresenters(source));
    }

    /**
     * Replaces all rows at once, dropping the old presenters along with any selected state they
     * held.
     */
    public void updateItems(Context context, List source) {
        replaceItems(toPresenters(source));
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Set after the base binding on every bind, so recycled rows always carry this adapter's
        // listener.
        holder.binding.setVariable(BR_LISTENER, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the same layout id as its view type, so all rows share one view
        // holder pool.
        return R.layout.editor_location_item;
    }

    private static ItemPresenter[] toPresenters(List source) {
        if (source == null) {
            return new ItemPresenter[0];
        }
        ItemPresenter[] presenters = new ItemPresenter[source.size()];
        for (int i = 0; i < presenters.length; i++) {
            // The list is raw, so each element is cast here, and an element that is not a
            // GeocoderResult throws ClassCastException. A null element gives a presenter whose
            // title and subtitle are null.
            presenters[i] = new ItemPresenter((GeocoderResult) source.get(i));
        }
        return presenters;
    }
}
