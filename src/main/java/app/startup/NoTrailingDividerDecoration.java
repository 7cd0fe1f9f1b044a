package app.startup;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link DividerItemDecoration} that leaves out the divider after the last item of the list.
 */
public final class NoTrailingDividerDecoration extends DividerItemDecoration {

    /**
     * @param aContext             The context
     * @param aOrientation         the divider's orientation,
     *                             either {@link DividerItemDecoration#HORIZONTAL} or {@link DividerItemDecoration#VERTICAL}.
     * @param aDividerItemDrawable the items divider drawable, or null to keep the default one
     */
    public NoTrailingDividerDecoration(final Context aContext, final int aOrientation, final Drawable aDividerItemDrawable) {
        // The context check runs after super, so a null context fails in the parent first.
        super(aContext, aOrientation);
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        // A null drawable keeps the default divider drawable.
        if (aDividerItemDrawable != null) {
            super.setDrawable(aDividerItemDrawable);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect aOutRect, @NonNull View aView, @NonNull RecyclerView aParent, @NonNull RecyclerView.State aState) {
        Intrinsics.checkNotNullParameter(aOutRect, "aOutRect");
        Intrinsics.checkNotNullParameter(aView, "aView");
        Intrinsics.checkNotNullParameter(aParent, "aParent");
        Intrinsics.checkNotNullParameter(aState, "aState");
        RecyclerView.Adapter adapter = aParent.getAdapter();
        // Position plus one equals the item count only for the last item; e.g. position 4 with 5
        // items gets no offset.
        if ((adapter != null) && (aParent.getChildAdapterPosition(aView) + 1 == adapter.getItemCount())) {
            aOutRect.setEmpty(); // no divider after the last item
        } else {
            super.getItemOffsets(aOutRect, aView, aParent, aState);
        }
    }

}
