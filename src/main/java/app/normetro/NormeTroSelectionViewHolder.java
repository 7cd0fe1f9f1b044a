/*
 * Holds the three views of one selection row and fills them from a NormeTroSelectionInfo through
 * ViewBinder. The constructor looks each view up by id once and throws if any is missing, so bind
 * only writes values. getItemView returns the background view rather than the row root, and the
 * adapter attaches its click listener there.
 */
package app.normetro;

import app.bindingadapters.ViewBinder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.app.hsvm.NormeTroSelectionInfo;

import kotlin.jvm.internal.Intrinsics;

public final class NormeTroSelectionViewHolder extends RecyclerView.ViewHolder {
    private final View backgroundView;
    private final TextView nameLabel;
    private final TextView descriptionLabel;

    public final View getItemView() {
        return this.backgroundView;
    }

    public NormeTroSelectionViewHolder(View aItemView) {
        super(aItemView);
        Intrinsics.checkNotNullParameter(aItemView, "aItemView");
        View backgroundView = aItemView.findViewById(R.id.normetro_selection_background);
        Intrinsics.checkNotNullExpressionValue(backgroundView, "findViewById(...)");
        this.backgroundView = backgroundView;
        View nameLabel = aItemView.findViewById(R.id.normetro_selection_name);
        Intrinsics.checkNotNullExpressionValue(nameLabel, "findViewById(...)");
        // The cast throws ClassCastException if the view under that id is not a TextView.
        this.nameLabel = (TextView) nameLabel;
        View descriptionLabel = aItemView.findViewById(R.id.normetro_selection_description);
        Intrinsics.checkNotNullExpressionValue(descriptionLabel, "findViewById(...)");
        this.descriptionLabel = (TextView) descriptionLabel;
    }

    public final void bind(NormeTroSelectionInfo aItem) {
        Intrinsics.checkNotNullParameter(aItem, "aItem");
        ViewBinder.bindLabel(this.nameLabel, aItem.getNameLabel());
        ViewBinder.bindLabel(this.descriptionLabel, aItem.getDescriptionLabel());
        ViewBinder.bindViewPlain(this.backgroundView, aItem.getBackground());
    }
}
