/*
 * Adapts the data-binding text-change callback to a TextCallback by adding the field id given at
 * construction. One callback can then serve many fields and tell them apart by that id.
 */
package app.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text-change listener that a binding class hands to its text fields: a change is passed back
 * to the binding with the id of the field it came from.
 */
public final class ChangeHandler implements TextViewBindingAdapter.OnTextChanged {
    final TextCallback mListener;
    final int mSourceId;

    public ChangeHandler(TextCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // The four arguments are passed on in their original order: the text, start, before and
        // count.
        mListener.onTextChanged(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }

    public interface TextCallback {
        void onTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
