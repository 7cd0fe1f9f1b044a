/*
 * Adapts View.OnClickListener to a ClickHandler by adding the source id fixed at construction, so
 * one handler can serve many views and switch on that id.
 */
package app.callback;

import android.view.View;

/**
 * The click listener that a binding class hands to its views: a click is passed back to the
 * binding with the id of the view it came from.
 */
public final class ClickCallback implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickCallback(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.handleClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void handleClick(int sourceId, View callbackArg_0);
    }
}
