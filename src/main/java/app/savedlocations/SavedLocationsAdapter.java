/*
 * Binds a list of SavedLocation objects to rows by wrapping each one in a
 * SavedLocationItemViewModel that knows its index and the list size. create builds the initial
 * adapter. updateItems rebuilds every view model before replacing the items, because each row's
 * background and divider depend on the full count. Every bound row also receives the shared click
 * listener through its binding.
 */
package app.savedlocations;

import android.content.Context;

import app.adapter.BaseItemAdapter;
import app.adapter.ItemViewHolder;
import app.ui.binding.RowItemBinding;

import com.garmin.android.apps.app.spkvm.SavedLocation;
import com.garmin.android.apps.gecko.R;

import java.util.ArrayList;
import java.util.List;

public class SavedLocationsAdapter extends BaseItemAdapter {

    private SavedLocationClickListener itemClickListener;

    private SavedLocationsAdapter(SavedLocationClickListener itemClickListener, List items){
        super(141, items.toArray());
        this.itemClickListener = itemClickListener;
    }
    /**
     * Every element of source must be a SavedLocation, or the cast throws ClassCastException. An
     * empty source gives an adapter with no items.
     */
    public static SavedLocationsAdapter create(Context context, SavedLocationClickListener itemClickListener, List source){
        ArrayList<SavedLocationItemViewModel> viewModels = new ArrayList<>();
        for(int i = 0; i < source.size(); i++) {
            SavedLocationItemViewModel viewModel = new SavedLocationItemViewModel(context, (SavedLocation)source.get(i), i, source.size());
            viewModels.add(viewModel);
        }

        SavedLocationsAdapter adapter = new SavedLocationsAdapter( itemClickListener, viewModels);

        return adapter;
    }

    /**
     * Sets the click listener on each row's binding after the base bind, so taps on the row reach
     * itemClickListener.
     */
    @Override
    protected void onBindViewHolder(ItemViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        RowItemBinding binding = (RowItemBinding)holder.binding;
        binding.setVariable(28,itemClickListener);
    }


    /**
     * Uses the row layout resource id as the view type, and gives type 0 to anything that is not a
     * saved location item.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // saved location items use their own layout
        if (item instanceof SavedLocationItemViewModel) {
            return R.layout.saved_location_item;
        }
        return 0;
    }

    public void updateItems(Context context, List data){
        ArrayList<SavedLocationItemViewModel> viewModels = new ArrayList<>();
        for(int i = 0; i < data.size(); i++) {
            SavedLocationItemViewModel viewModel = new SavedLocationItemViewModel(context, (SavedLocation)data.get(i), i, data.size());
            viewModels.add(viewModel);
        }
        SavedLocationItemViewModel[] viewModelsArray = new SavedLocationItemViewModel[viewModels.size()];
        viewModelsArray = viewModels.toArray(viewModelsArray);
        super.replaceItems(viewModelsArray);
    }


}
