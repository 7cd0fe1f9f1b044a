/*
 * Holds one snapshot of a dashcam card's controls: five custom buttons, two record toggles, two
 * dividers and a group view for the record options. The constructor stores each argument and the
 * getters return the same references, so the class is a plain value holder. equals, hashCode and
 * toString cover all ten fields in declaration order, so snapshots built separately compare equal
 * when every part does. Every field is annotated @NonNull, and none is null-checked.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.CustomButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class DashcamCardViewState {
    @NonNull
    final CustomButton mReviewFootageButton;
    @NonNull
    final CustomButton mVaultFootageButton;
    @NonNull
    final CustomButton mSaveClipButton;
    @NonNull
    final View mClipPictureButtonsDivider;
    @NonNull
    final CustomButton mTakePictureButton;
    @NonNull
    final CustomButton mLocateVehicleButton;
    @NonNull
    final View mRecordOptionsGroupView;
    @NonNull
    final View mRecordOptionsDivider;
    /**
     * The two toggles share one type, as do the five CustomButton fields and the three View
     * fields, so constructor arguments of one type are told apart only by their position.
     */
    @NonNull
    final DashcamToggleButtonViewState mRecordAudioButton;
    @NonNull
    final DashcamToggleButtonViewState mRecordVideoButton;

    /**
     * Assigns each argument directly, with no copying or validation.
     */
    public DashcamCardViewState(
            @NonNull CustomButton reviewFootageButton,
            @NonNull CustomButton vaultFootageButton,
            @NonNull CustomButton saveClipButton,
            @NonNull View clipPictureButtonsDivider,
            @NonNull CustomButton takePictureButton,
            @NonNull CustomButton locateVehicleButton,
            @NonNull View recordOptionsGroupView,
            @NonNull View recordOptionsDivider,
            @NonNull DashcamToggleButtonViewState recordAudioButton,
            @NonNull DashcamToggleButtonViewState recordVideoButton) {
        this.mReviewFootageButton = reviewFootageButton;
        this.mVaultFootageButton = vaultFootageButton;
        this.mSaveClipButton = saveClipButton;
        this.mClipPictureButtonsDivider = clipPictureButtonsDivider;
        this.mTakePictureButton = takePictureButton;
        this.mLocateVehicleButton = locateVehicleButton;
        this.mRecordOptionsGroupView = recordOptionsGroupView;
        this.mRecordOptionsDivider = recordOptionsDivider;
        this.mRecordAudioButton = recordAudioButton;
        this.mRecordVideoButton = recordVideoButton;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof rejects null and any other type; the class is final, so equality stays
        // symmetric.
        if (!(o instanceof DashcamCardViewState)) {
            return false;
        }
        DashcamCardViewState other = (DashcamCardViewState) o;
        // Checks fields in declaration order and stops at the first that differs; each comparison
        // uses that field type's own equals.
        return mReviewFootageButton.equals(other.mReviewFootageButton) &&
                mVaultFootageButton.equals(other.mVaultFootageButton) &&
                mSaveClipButton.equals(other.mSaveClipButton) &&
                mClipPictureButtonsDivider.equals(other.mClipPictureButtonsDivider) &&
                mTakePictureButton.equals(other.mTakePictureButton) &&
                mLocateVehicleButton.equals(other.mLocateVehicleButton) &&
                mRecordOptionsGroupView.equals(other.mRecordOptionsGroupView) &&
                mRecordOptionsDivider.equals(other.mRecordOptionsDivider) &&
                mRecordAudioButton.equals(other.mRecordAudioButton) &&
                mRecordVideoButton.equals(other.mRecordVideoButton);
    }

    /**
     * Lists every field by name for logs, relying on each field's own toString.
     */
    @Override
    public String toString() {
        return "DashcamCardViewState{" +
                "mReviewFootageButton=" + mReviewFootageButton + "," +
                "mVaultFootageButton=" + mVaultFootageButton + "," +
                "mSaveClipButton=" + mSaveClipButton + "," +
                "mClipPictureButtonsDivider=" + mClipPictureButtonsDivider + "," +
                "mTakePictureButton=" + mTakePictureButton + "," +
                "mLocateVehicleButton=" + mLocateVehicleButton + "," +
                "mRecordOptionsGroupView=" + mRecordOptionsGroupView + "," +
                "mRecordOptionsDivider=" + mRecordOptionsDivider + "," +
                "mRecordAudioButton=" + mRecordAudioButton + "," +
                "mRecordVideoButton=" + mRecordVideoButton +
                "}";
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, in the same order: starting at 17, with field hashes
        // of 1 and 2 the first two steps give 31*17+1 = 528 and 31*528+2 = 16370; int overflow on
        // longer chains wraps around without error.
        int result = 17;
        result = 31 * result + mReviewFootageButton.hashCode();
        result = 31 * result + mVaultFootageButton.hashCode();
        result = 31 * result + mSaveClipButton.hashCode();
        result = 31 * result + mClipPictureButtonsDivider.hashCode();
        result = 31 * result + mTakePictureButton.hashCode();
        result = 31 * result + mLocateVehicleButton.hashCode();
        result = 31 * result + mRecordOptionsGroupView.hashCode();
        result = 31 * result + mRecordOptionsDivider.hashCode();
        result = 31 * result + mRecordAudioButton.hashCode();
        result = 31 * result + mRecordVideoButton.hashCode();
        return result;
    }

    /**
     * Getters are ordered alphabetically rather than by field, and each returns the stored
     * reference.
     */
    @NonNull
    public View getClipPictureButtonsDivider() {
        return mClipPictureButtonsDivider;
    }

    @NonNull
    public CustomButton getLocateVehicleButton() {
        return mLocateVehicleButton;
    }

    @NonNull
    public DashcamToggleButtonViewState getRecordAudioButton() {
        return mRecordAudioButton;
    }

    @NonNull
    public View getRecordOptionsDivider() {
        return mRecordOptionsDivider;
    }

    @NonNull
    public View getRecordOptionsGroupView() {
        return mRecordOptionsGroupView;
    }

    @NonNull
    public DashcamToggleButtonViewState getRecordVideoButton() {
        return mRecordVideoButton;
    }

    @NonNull
    public CustomButton getReviewFootageButton() {
        return mReviewFootageButton;
    }

    @NonNull
    public CustomButton getSaveClipButton() {
        return mSaveClipButton;
    }

    @NonNull
    public CustomButton getTakePictureButton() {
        return mTakePictureButton;
    }

    @NonNull
    public CustomButton getVaultFootageButton() {
        return mVaultFootageButton;
    }
}
