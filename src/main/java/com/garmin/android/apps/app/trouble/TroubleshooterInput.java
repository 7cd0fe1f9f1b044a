/*
 * Couples one text button with a list of result code strings for a troubleshooter step; both are
 * final and returned exactly as stored.
 */
package com.garmin.android.apps.app.trouble;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.TextButton;

import java.util.ArrayList;

/**
 * Troubleshooter input view state.
 */
@Keep
public final class TroubleshooterInput {

    final TextButton mButton;
    /**
     * Kept as plain strings; TroubleshooterViewModelIntf.inputButtonPressed takes a single result
     * code string as its argument.
     */
    final ArrayList<String> mResultCodes;

    public TroubleshooterInput(@NonNull TextButton button, @NonNull ArrayList<String> resultCodes) {
        this.mButton = button;
        this.mResultCodes = resultCodes;
    }

    @NonNull
    public TextButton getButton() {
        return mButton;
    }

    @NonNull
    public ArrayList<String> getResultCodes() {
        return mResultCodes;
    }

    @Override
    public String toString() {
        return "TroubleshooterInput{mButton=" + mButton + ",mResultCodes=" + mResultCodes + "}";
    }
}
