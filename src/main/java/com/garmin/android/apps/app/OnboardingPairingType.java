/*
 * Enumerates the pairing kinds onboarding can target; @Keep stops code shrinking from removing or
 * renaming the constants.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

@Keep
public enum OnboardingPairingType {
    DASHCAM,
    PND,
    SPEAK,
    HEADSET,
    DEZLPND,
    DEZLPND2024,
    TREADPND,
    TREADPNDCTKD,
    ZUMOXT2,
    TREADAUDIO,
    DEZLWATCH,
    CATALYST1,
    CATALYST2,
    ZUMORADAR,
    DUALVIEW;
}
