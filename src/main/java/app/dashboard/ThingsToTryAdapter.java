/*
 * Shows a list of things-to-try items and reports taps by position. The companion wraps item view
 * states as ThingsToTryItemBindings, both when the adapter is created and when setItems replaces
 * the list. Each bound row forwards its click to a weakly held IndexCallback.
 */
package app.dashboard;

import android.view.View;

import app.adapter.BaseItemAdapter;
import app.adapter.ItemViewHolder;

import com.garmin.android.apps.app.vm.ThingsToTryItemViewState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ThingsToTryAdapter extends BaseItemAdapter {
   private static final String CLASS_NAME;
   private final WeakReference callbackRef;
   public static final ThingsToTryAdapter.Companion companion;

   @Override
   protected void onBindViewHolder(ItemViewHolder aHolder, int aIndex, List aPayloads) {
      super.onBindViewHolder(aHolder, aIndex, aPayloads);
      View itemView = aHolder.itemView;
      // The index is captured at bind time, so a row that moves without being rebound reports its
      // old position.
      itemView.setTag(aIndex);
      itemView.setOnClickListener(view -> {
         // Taps are dropped once the callback has been collected.
         IndexCallback callback = (IndexCallback)this.callbackRef.get();
         if (callback != null) {
            callback.onIndexChanged(aIndex);
         }
      });
   }

   @Override
   public int getItemViewType(int position) {
      // Every position returns the same view type.
      return 2131493248;
   }

   private ThingsToTryAdapter(IndexCallback callback, List<ThingsToTryItemBindings> items) {
      super(188, items.toArray(new ThingsToTryItemBindings[0]));
      this.callbackRef = new WeakReference(callback);
   }

   public final void setItems(List aItems) {
      ThingsToTryItemBindings[] itemArray = companion.mapItems(aItems).toArray(new ThingsToTryItemBindings[0]);
      super.replaceItems(itemArray);
   }

   static {
      companion = new ThingsToTryAdapter.Companion();
      CLASS_NAME = ThingsToTryAdapter.class.getName();
   }

   public static final class Companion {
      private final List<ThingsToTryItemBindings> mapItems(List aItems) {
         // Preallocates to the input's size, or 10 when the input is not a Collection.
         List<ThingsToTryItemBindings> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(aItems, 10));
         // Each element must be a ThingsToTryItemViewState, or the cast throws ClassCastException.
         for (ThingsToTryItemViewState item : (Iterable<ThingsToTryItemViewState>)aItems) {
            items.add(new ThingsToTryItemBindings(item));
         }

         return items;
      }

      public final ThingsToTryAdapter create(IndexCallback aCallbackIntf, List aItems) {
         return new ThingsToTryAdapter(aCallbackIntf, this.mapItems(aItems));
      }

      private Companion() {
      }
   }
}
