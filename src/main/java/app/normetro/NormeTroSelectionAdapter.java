/*
 * Shows a list of NormeTroSelectionInfo rows in a RecyclerView and reports taps to a callback.
 * Every row uses one layout. Each bind fills the holder from the list item and installs a click
 * listener that passes the item at that position to the callback. The list is kept by reference,
 * so an edit to it must be followed by the adapter's notify calls before it is shown.
 */
package app.normetro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.app.hsvm.NormeTroSelectionInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NormeTroSelectionAdapter extends RecyclerView.Adapter<NormeTroSelectionViewHolder> {
    private final List<NormeTroSelectionInfo> dataSet;
    private final NormeTroSelectionCallback callback;

    // Every row uses the same layout; its resource id doubles as the view type.
    @Override
    public int getItemViewType(int position) {
        return R.layout.normetro_selection_item;
    }

    public NormeTroSelectionAdapter(List aDataSet, NormeTroSelectionCallback aNormeTroSelectionInfoNormeTroSelectionCallbackIntf) {
        super();
        Intrinsics.checkNotNullParameter(aDataSet, "aDataSet");
        Intrinsics.checkNotNullParameter(aNormeTroSelectionInfoNormeTroSelectionCallbackIntf, "aNormeTroSelectionInfoNormeTroSelectionCallbackIntf");
        this.dataSet = aDataSet;
        this.callback = aNormeTroSelectionInfoNormeTroSelectionCallbackIntf;
    }

    @Override
    public NormeTroSelectionViewHolder onCreateViewHolder(ViewGroup aParent, int viewType) {
        Intrinsics.checkNotNullParameter(aParent, "aParent");
        // viewType is the layout id from getItemViewType. The row is inflated without attaching
        // because RecyclerView adds it itself.
        View itemView = LayoutInflater.from(aParent.getContext()).inflate(viewType, aParent, false);
        Intrinsics.checkNotNull(itemView);
        return new NormeTroSelectionViewHolder(itemView);
    }

    private static final void onItemClick(NormeTroSelectionAdapter adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Looks up the item at tap time, not at bind time.
        adapter.callback.onSelectionClicked(adapter.dataSet.get(position));
    }

    @Override
    public void onBindViewHolder(NormeTroSelectionViewHolder aHolder, int position) {
        Intrinsics.checkNotNullParameter(aHolder, "aHolder");
        NormeTroSelectionInfo it = this.dataSet.get(position);
        aHolder.bind(it);
        // The listener captures the position given to this bind and replaces any listener an
        // earlier bind set on the same holder.
        aHolder.getItemView().setOnClickListener(view -> onItemClick(this, position, view));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return this.dataSet.size();
    }
}
