package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.TextButton;

/**
 * The 'options' data structure for the audio setup options modal
 * Configures the text button label and assigns it an identifier
 **/
@SuppressWarnings("all")
@Keep
public final class SoldeViaOption {
    /**
     * Identifier of this option
     **/
    /*package*/ final int mId;

    /*package*/ final TextButton mButton;

    /**
     * The id is what tells two options apart, since the button text alone does not.
     */
    public SoldeViaOption(
            int id,
            @NonNull TextButton button) {
        this.mId = id;
        this.mButton = button;
    }

    @NonNull
    public TextButton getButton() {
        return mButton;
    }

    /**
     * A primitive with no check on its range; any value that is passed in is kept.
     */
    public int getId() {
        return mId;
    }

    @Override
    public String toString() {
        return "SoldeViaOption{" +
                "mId=" + mId +
                ",mButton=" + mButton +
                "}";
    }
}
