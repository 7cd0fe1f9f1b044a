/*
 * Holds one touch handler for the source's whole life and a replaceable weak link to the current
 * view. setView swaps the view without touching the handler.
 */
package com.garmin.android.lib.video.videosource;

import android.view.View;

import com.garmin.android.lib.userinterface.TouchEventHandlerIntf;

import java.lang.ref.WeakReference;

/**
 * The touch input of a flat (non-360) player: one touch handler that a player of the view is
 * created with, kept while views come and go (a new view after a configuration change is attached
 * with setView). The view is held weakly.
 */
public class FlatVideoSource {
    private final TouchEventHandlerIntf input;
    /**
     * Not final because setView replaces it; getView returns null once the view has been
     * collected.
     */
    private WeakReference<View> viewRef;

    public FlatVideoSource(View view) {
        // The default handler is an empty anonymous implementation relying only on the interface's
        // own defaults.
        this(view, new TouchEventHandlerIntf() {
        });
    }

    protected FlatVideoSource(View view, TouchEventHandlerIntf input) {
        this.input = input;
        this.viewRef = new WeakReference<>(view);
    }

    public void setView(View view) {
        viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return viewRef.get();
    }

    public TouchEventHandlerIntf getInput() {
        return input;
    }
}
