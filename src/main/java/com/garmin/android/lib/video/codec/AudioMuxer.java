/*
 * Guards one MediaMuxer for two encoders that may call from different threads, as every public
 * method is synchronized on the instance. Track indexes start at -1 for not added, the muxer
 * starts itself when the second track arrives in either order, sample writes before that throw,
 * and flush ends the file once.
 */
package com.garmin.android.lib.video.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The muxer that an export's audio and video encoders write into. It starts once both tracks are
 * added (the audio track at the audio encoder's start, the video track at the video encoder's first
 * output) and is written only while started.
 */
public class AudioMuxer {
    private final MediaMuxer muxer;
    private int audioTrack = -1;
    private int videoTrack = -1;
    private boolean started = false;
    private boolean released = false;

    /** format is a MediaMuxer.OutputFormat (0 for MPEG-4). */
    public AudioMuxer(String outputPath, int format) throws IOException {
        muxer = new MediaMuxer(outputPath, format);
    }

    public synchronized boolean hasAudioTrack() {
        return audioTrack >= 0;
    }

    public synchronized void addAudioTrack(MediaFormat format) {
        if (audioTrack >= 0) {
            throw new IllegalStateException("audio track already added");
        }
        audioTrack = muxer.addTrack(format);
        startIfReady();
    }

    public synchronized boolean hasVideoTrack() {
        return videoTrack >= 0;
    }

    public synchronized void addVideoTrack(MediaFormat format) {
        if (videoTrack >= 0) {
            throw new IllegalStateException("video track already added");
        }
        videoTrack = muxer.addTrack(format);
        startIfReady();
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void writeAudioSample(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        // Samples that arrive before both tracks exist throw rather than being buffered.
        if (!started) {
            throw new IllegalStateException("muxer not started");
        }
        muxer.writeSampleData(audioTrack, buffer, info);
    }

    public synchronized void writeVideoSample(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if (!started) {
            throw new IllegalStateException("muxer not started");
        }
        muxer.writeSampleData(videoTrack, buffer, info);
    }

    /** Finishes the file: stops the muxer if it ever started and releases it. */
    public synchronized void flush() {
        if (released) {
            return;
        }
        // Marked released before stopping, so a stop that throws still leads to exactly one
        // release, and any later flush returns at once.
        released = true;
        try {
            if (started) {
                muxer.stop();
            }
        } finally {
            // The finally block releases the muxer even when stop throws, and clears started so
            // later writes throw instead of reaching a released muxer.
            started = false;
            muxer.release();
        }
    }

    private void startIfReady() {
        // Reached on the second add: audio then video or video then audio both end here with both
        // indexes set.
        if (!started && audioTrack >= 0 && videoTrack >= 0) {
            muxer.start();
            started = true;
        }
    }
}
