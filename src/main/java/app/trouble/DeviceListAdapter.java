/*
 * Feeds a RecyclerView with one button row per troubleshooter device state. onCreateViewHolder
 * inflates an ActionButtonBinding into a DeviceViewHolder. onBindViewHolder passes the holder and
 * position to bindDevice, which looks up the state and hands it, with the shared selection
 * callback, to the holder. setDevices swaps in a whole new list and asks for every row to be
 * redrawn.
 */
package app.trouble;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActionButtonBinding;

import com.garmin.android.apps.app.vm.TroubleshooterDeviceState;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * DeviceListAdapter class
 */
public final class DeviceListAdapter extends RecyclerView.Adapter {
    /**
     * Shared by every bound row; DeviceViewHolder calls it with the tapped device's unique id
     * list.
     */
    private final Function1 mOnDeviceSelectedListener;
    /**
     * Replaced only by setDevices; getItemCount and bindDevice both read it, so its size decides
     * how many rows exist.
     */
    private ArrayList<TroubleshooterDeviceState> mDevices;

    /**
     * Replaces the device list and refreshes the view
     */
    public final void setDevices(ArrayList<TroubleshooterDeviceState> aDevices) {
        Intrinsics.checkNotNullParameter(aDevices, "aDevices");
        mDevices = aDevices;
        // Full-data refresh with no diff, so every visible row is rebound after a swap.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDevices.size();
    }

    public void bindDevice(DeviceViewHolder aHolder, int aPosition) {
        Intrinsics.checkNotNullParameter(aHolder, "aHolder");
        // getOrNull returns null for an out-of-range position instead of throwing, so such a
        // position leaves the holder's earlier content as it was; with 3 devices, position 5 binds
        // nothing.
        TroubleshooterDeviceState state = CollectionsKt.getOrNull(mDevices, aPosition);
        if (state != null) {
            aHolder.bind(state, mOnDeviceSelectedListener);
        }
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup aParent, int aPosition) {
        Intrinsics.checkNotNullParameter(aParent, "aParent");
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        final ActionButtonBinding binding = ActionButtonBinding.inflate(
                LayoutInflater.from(aParent.getContext()), aParent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DeviceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only while onCreateViewHolder() is the sole creator of holders for this adapter.
        bindDevice((DeviceViewHolder) holder, position);
    }

    /**
     * DeviceListAdapter class constructor
     *
     * @param aDevices                — Device list
     * @param aOnDeviceSelectedListener — Listener for selected device
     */
    public DeviceListAdapter(ArrayList<TroubleshooterDeviceState> aDevices, Function1 aOnDeviceSelectedListener) {
        Intrinsics.checkNotNullParameter(aDevices, "mDevices");
        Intrinsics.checkNotNullParameter(aOnDeviceSelectedListener, "mOnDeviceSelectedListener");
        this.mDevices = aDevices;
        this.mOnDeviceSelectedListener = aOnDeviceSelectedListener;
    }
}
