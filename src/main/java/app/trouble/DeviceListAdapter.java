package app.trouble;

import Y9.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActionButtonBinding;

import com.garmin.android.apps.app.vm.TroubleshooterDeviceState;

import java.util.ArrayList;

import L9.CollectionsKt;
import X9.Function1;

/**
 * DeviceListAdapter class
 */
public final class DeviceListAdapter extends RecyclerView.Adapter {
    private final Function1 mOnDeviceSelectedListener;
    private ArrayList<TroubleshooterDeviceState> mDevices;

    /**
     * Replaces the device list and refreshes the view
     */
    public final void setDevices(ArrayList<TroubleshooterDeviceState> aDevices) {
        // The adapter holds the caller's list itself, so later changes to that list show only
        // after another call here.
        Intrinsics.e(aDevices, "aDevices");
        mDevices = aDevices;
        // Full-list change notification; every visible row is rebound because no item-level diff
        // is computed.
        l();
    }

    /**
     * Row count tracks the current list size.
     */
    @Override
    public int g() {
        return mDevices.size();
    }

    public void bindDevice(DeviceViewHolder aHolder, int aPosition) {
        Intrinsics.e(aHolder, "aHolder");
        // Out-of-range positions yield null here instead of throwing, so such a row is left with
        // its previous content.
        TroubleshooterDeviceState state = (TroubleshooterDeviceState) CollectionsKt.j0(mDevices, aPosition);
        if (state != null) {
            aHolder.bind(state, mOnDeviceSelectedListener);
        }
    }

    @Override
    public DeviceViewHolder t(ViewGroup aParent, int aPosition) {
        Intrinsics.e(aParent, "aParent");
        // Passing false leaves attaching the row view to the recycler, which requires an
        // unattached view.
        final ActionButtonBinding binding = ActionButtonBinding.inflate(
                LayoutInflater.from(aParent.getContext()), aParent, false);
        Intrinsics.d(binding, "inflate(...)");
        return new DeviceViewHolder(binding);
    }

    @Override
    public void r(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only while t() is the sole creator of holders for this adapter.
        bindDevice((DeviceViewHolder) holder, position);
    }

    /**
     * DeviceListAdapter class constructor
     *
     * @param aDevices                — Device list
     * @param aOnDeviceSelectedListener — Listener for selected device
     */
    public DeviceListAdapter(ArrayList<TroubleshooterDeviceState> aDevices, Function1 aOnDeviceSelectedListener) {
        // The labels name the fields, not the parameters, so null-check messages refer to
        // mDevices.
        Intrinsics.e(aDevices, "mDevices");
        Intrinsics.e(aOnDeviceSelectedListener, "mOnDeviceSelectedListener");
        this.mDevices = aDevices;
        this.mOnDeviceSelectedListener = aOnDeviceSelectedListener;
    }
}
