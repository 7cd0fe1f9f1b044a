/*
 * Feeds a list of DeviceSelectionInfo into a RecyclerView, with one row layout and one view holder
 * per item, and reports taps to a DeviceSelectionListener. Binding a row attaches a click listener
 * that looks up the item at the holder's current position and passes it to the listener.
 */
package deviceselection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.app.vm.DeviceSelectionInfo;

import java.util.List;

public class DeviceSelectionAdapter extends RecyclerView.Adapter {
   private final DeviceSelectionListener listener;
   /**
    * The list passed in is kept as is, so the item count and lookups read it at the time they are
    * called.
    */
   private final List<DeviceSelectionInfo> devices;

   public DeviceSelectionAdapter(List<DeviceSelectionInfo> devices, DeviceSelectionListener listener) {
      this.listener = listener;
      this.devices = devices;
   }

   private void onItemClicked(DeviceSelectionViewHolder holder, View view) {
      // Uses the holder's current adapter position rather than the position it was bound at, so a
      // row that has moved reports its present item.
      DeviceSelectionInfo info = this.devices.get(holder.getAdapterPosition());
      this.listener.onDeviceSelected(info);
   }

   public void bindItem(DeviceSelectionViewHolder item, int position) {
      DeviceSelectionInfo info = this.devices.get(position);
      item.bind(info);
      item.getCoordinatorView().setOnClickListener((v) -> {
         this.onItemClicked(item, v);
      });
   }

   @Override
   public int getItemCount() {
      return this.devices.size();
   }

   @Override
   public int getItemViewType(int position) {
      // Returning the layout id as the view type lets onCreateViewHolder inflate viewType
      // directly.
      return R.layout.start_connecting_device_selection_list_item;
   }

   @Override
   public DeviceSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
      return new DeviceSelectionViewHolder(view, parent);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((DeviceSelectionViewHolder)holder, position);
   }
}
