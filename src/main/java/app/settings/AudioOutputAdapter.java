/*
 * RecyclerView adapter that shows audio routes as checkable rows and reports the id of a route the
 * user checks. onCreateViewHolder inflates a CheckableItemBinding and applies the optional text
 * color and checkbox style. onBindViewHolder calls bindRoute, which gives each
 * AudioRouteViewHolder the route's name, its selected flag and a listener. Checking a row calls
 * the selection listener and redraws every row. setRoutes replaces the list and redraws the same
 * way.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import app.bindingadapters.ViewBinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CheckableItemBinding;

import com.garmin.android.apps.app.spk.AudioRoute;
import com.garmin.android.lib.userinterface.TextStyle;
import com.garmin.android.lib.userinterface.ToggleButton;

import app.ui.style.ColorUtils;

import java.util.List;

public final class AudioOutputAdapter extends RecyclerView.Adapter {

    /**
     * Optional; when null, each created row keeps the checkbox look from its inflated layout.
     */
    private final ToggleButton routeToggle;
    /**
     * Optional; only its text color is used, applied to each new row's label.
     */
    private final TextStyle textStyle;
    /**
     * Replaced as a whole by setRoutes; getItemCount reads its size, so it must never be null.
     */
    private List routes;
    /**
     * Receives the id of the route whose row was checked.
     */
    private final Function1 selectionListener;

    public AudioOutputAdapter(
            List mRoutes,
            Function1 mOnAudioOutputSelectedListener, TextStyle textStyle, ToggleButton routeToggle) {
        super();

        Intrinsics.checkNotNullParameter(mRoutes, "mRoutes");
        Intrinsics.checkNotNullParameter(
                mOnAudioOutputSelectedListener,
                "mOnAudioOutputSelectedListener");

        this.routes = mRoutes;
        this.selectionListener = mOnAudioOutputSelectedListener;
        this.textStyle = textStyle;
        this.routeToggle = routeToggle;
    }

    /**
     * Every new list triggers a full redraw with no diffing, so even an identical list rebinds
     * every row.
     */
    public final void setRoutes(List aRoutes) {
        Intrinsics.checkNotNullParameter(aRoutes, "aRoutes");
        this.routes = aRoutes;
        this.notifyDataSetChanged();
    }

    public void bindRoute(AudioRouteViewHolder aHolder, final int aIndex) {
        Intrinsics.checkNotNullParameter(aHolder, "aHolder");
        // When the index is out of range, nothing is bound and the holder keeps its previous
        // content.
        final AudioRoute route = (AudioRoute)CollectionsKt.getOrNull(this.routes, aIndex);
        if (route != null) {
            String name = route.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            final class RouteCheckedListener extends Lambda implements Function1 {
                RouteCheckedListener() {
                    super(1);
                }

                public final void onChecked(boolean aIsChecked) {
                    // Only a check is reported; unchecking a row does nothing, so the listener
                    // only ever gets the id of a route being chosen. The redraw then rebinds every
                    // row from its route's selected flag.
                    if (aIsChecked) {
                        AudioOutputAdapter.getSelectionListener(AudioOutputAdapter.this)
                                .invoke(route.getId());
                        AudioOutputAdapter.this.notifyDataSetChanged();
                    }
                    return;
                }

                @Override
                public Object invoke(Object p1) {
                    onChecked(((Boolean) p1).booleanValue());
                    return Unit.INSTANCE;
                }
            }
            // A new listener is made on each bind and captures this route, so a recycled holder
            // reports the route it shows now.
            aHolder.bind(name, route.getIsSelected(), new RouteCheckedListener());
        }
    }

    @Override
    public AudioRouteViewHolder onCreateViewHolder(ViewGroup aParent, int aViewType) {
        Intrinsics.checkNotNullParameter(aParent, "aParent");
        CheckableItemBinding binding = CheckableItemBinding.inflate(
                LayoutInflater.from(aParent.getContext()), aParent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // Styling is applied once per created holder, not on each bind.
        if (this.textStyle != null)
            binding.label.setTextColor(ColorUtils.toArgb(this.textStyle.getTextColor()));
        if (this.routeToggle != null)
            ViewBinder.bindCheckBox(binding.checkBox, this.routeToggle);
        return new AudioRouteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int aIndex) {
        bindRoute((AudioRouteViewHolder)holder, aIndex);
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    /**
     * Static accessor the local listener class uses to reach the private listener field.
     */
    public static final Function1 getSelectionListener(AudioOutputAdapter adapter) {
        return adapter.selectionListener;
    }


}
