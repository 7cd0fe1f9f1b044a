/*
 * Abstract callback with one no-argument notification; it carries no data, so the listener must
 * fetch the new state itself.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

/**
 * Callback that native code calls when the card's view state changes. Callers should then re-read
 * it with getViewState.
 */
@Keep
/** interface AudioOutputCardViewModelDelegateIntf */
public abstract class AudioOutputCardViewModelDelegateIntf {

    public abstract void viewStateChanged();
}
