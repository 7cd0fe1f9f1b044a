/*
 * Describes one block of troubleshooter content as final fields: its kind from
 * TroubleshooterAttachment, plus the parts that kind may use. The header and text label may be
 * null, while the input list and progress bar are required. The constructor stores all five
 * references without checking them.
 */
package com.garmin.android.apps.app.trouble;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;

import java.util.ArrayList;

/**
 * Troubleshooter attachment view state.
 */
@Keep
public final class TroubleshooterAttachmentViewState {
    final TroubleshooterAttachment mType;
    final TroubleshooterHeader mHeader;
    final Label mTextLabel;
    /**
     * The list object passed in is stored and returned by getInputs as is, so a change made
     * through either reference is seen through the other.
     */
    final ArrayList<TroubleshooterInput> mInputs;
    final ProgressBar mProgressIndicator;

    public TroubleshooterAttachmentViewState(@NonNull TroubleshooterAttachment type, @Nullable TroubleshooterHeader header,
                                             @Nullable Label textLabel, @NonNull ArrayList<TroubleshooterInput> inputs,
                                             @NonNull ProgressBar progressIndicator) {
        this.mType = type;
        this.mHeader = header;
        this.mTextLabel = textLabel;
        this.mInputs = inputs;
        this.mProgressIndicator = progressIndicator;
    }

    @NonNull
    public TroubleshooterAttachment getType() {
        return this.mType;
    }

    /**
     * Null when the attachment has no header, so callers must check before using it.
     */
    @Nullable
    public TroubleshooterHeader getHeader() {
        return this.mHeader;
    }

    @Nullable
    public Label getTextLabel() {
        return this.mTextLabel;
    }

    @NonNull
    public ArrayList<TroubleshooterInput> getInputs() {
        return this.mInputs;
    }

    @NonNull
    public ProgressBar getProgressIndicator() {
        return this.mProgressIndicator;
    }

    @Override
    public String toString() {
        return "TroubleshooterAttachmentViewState{mType=" + this.mType + ",mHeader=" + this.mHeader + ",mTextLabel=" + this.mTextLabel + ",mInputs=" + this.mInputs + ",mProgressIndicator=" + this.mProgressIndicator + "}";
    }
}
