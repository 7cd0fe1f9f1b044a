/*
 * Callback surface for the player view model: a change notice, player state, a player request and
 * an open error.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.video.PlayerState;

/**
 * Video edit player control View Model Observer Interface.
 */
@Keep
public abstract class VideoEditPlayerViewModelObserverIntf {

    public VideoEditPlayerViewModelObserverIntf() {}

    public abstract void playerViewStateChanged();

    /**
     * Unlike playerViewStateChanged and requestPlayer, this callback and PlayerOpenError carry
     * data: a PlayerState and an error text.
     */
    public abstract void PlayerStateChanged(@NonNull PlayerState state);

    public abstract void requestPlayer();

    public abstract void PlayerOpenError(@NonNull String txt);
}
