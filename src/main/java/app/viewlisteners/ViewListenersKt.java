/*
 * Attaches per-view state through view tags: a lazily created ViewListenerHolder for callbacks,
 * and a Boolean flag that can be tested on a view or on any of its ancestors.
 */
package app.viewlisteners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewKt;

import java.util.Iterator;

public abstract class ViewListenersKt {
    /**
     * The keys are resource ids, which View.setTag(int, Object) requires for keyed tags.
     */
    private static final int holderTagKey = ViewTagIds.holderTagId;
    private static final int flagTagKey = ViewTagIds.flagTagId;

    public static final void addListener(View view, MediaCallback listener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        getListenerHolder(view).addListener(listener);
    }

    /**
     * Creates and stores a holder on first use, so even removeListener on a view without one
     * leaves an empty holder attached.
     */
    private static final ViewListenerHolder getListenerHolder(View view) {
        int holderTagKey = ViewListenersKt.holderTagKey;
        ViewListenerHolder tag = (ViewListenerHolder) view.getTag(holderTagKey);
        if (tag == null) {
            tag = new ViewListenerHolder();
            view.setTag(holderTagKey, tag);
        }
        return tag;
    }

    public static final boolean isFlagged(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Object tag = view.getTag(ViewListenersKt.flagTagKey);
        Boolean booleanTag;
        if (tag instanceof Boolean) {
            booleanTag = (Boolean) tag;
        } else {
            booleanTag = null;
        }
        // A missing tag, or a tag of any type other than Boolean, counts as not flagged.
        return booleanTag != null ? booleanTag.booleanValue() : false;
    }

    public static final boolean hasFlaggedAncestor(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Walks the parents toward the root, excluding the view itself, skips parents that are not
        // View instances and stops at the first flagged one.
        for (Iterator iterator = ViewKt.getAncestors(view).iterator(); iterator.hasNext();) {
            ViewParent parent = (ViewParent) iterator.next();
            if (parent instanceof View && isFlagged((View) parent)) {
                return true;
            }
        }
        return false;
    }

    public static final void removeListener(View view, MediaCallback listener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        getListenerHolder(view).removeListener(listener);
    }
}
