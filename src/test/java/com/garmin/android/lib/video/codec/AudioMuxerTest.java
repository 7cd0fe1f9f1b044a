/*
 * Builds an AudioMuxer on a file in a JUnit temporary folder and checks when it starts. It starts
 * only after both addAudioTrack and addVideoTrack. One audio sample can then be written, and flush
 * ends it, even when called twice. Writing an audio sample when only the audio track has been
 * added throws IllegalStateException.
 */
package com.garmin.android.lib.video.codec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The exported file's muxer: it starts only once the audio and the video track are both known, so
 * an audio frame that comes first is held back by the audio encoder rather than written.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioMuxerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startsOnceBothTracksAreAddedAndWritesThenFinishes() throws Exception {
        File out = new File(folder.getRoot(), "export.mp4");
        AudioMuxer muxer = new AudioMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

        muxer.addAudioTrack(MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2));
        assertTrue(muxer.hasAudioTrack());
        // One track alone is not enough to start.
        assertFalse(muxer.isStarted());

        muxer.addVideoTrack(MediaFormat.createVideoFormat("video/avc", 1280, 720));
        // Adding the second track starts the muxer within that same call.
        assertTrue(muxer.isStarted());

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Offset 0, size 4, presentation time 0 and no flags, covering the four-byte buffer
        // exactly.
        info.set(0, 4, 0L, 0);
        muxer.writeAudioSample(ByteBuffer.wrap(new byte[]{1, 2, 3, 4}), info);
        muxer.flush();
        // After flush the muxer reports that it is no longer started.
        assertFalse(muxer.isStarted());
        // A second finish (finishWriting after close) does nothing.
        muxer.flush();
    }

    @Test(expected = IllegalStateException.class)
    public void writingBeforeStartIsRefused() throws Exception {
        AudioMuxer muxer = new AudioMuxer(new File(folder.getRoot(), "early.mp4").getPath(), 0);
        muxer.addAudioTrack(MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2));
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, 1, 0L, 0);
        // Only the audio track exists, so the muxer has not started and this write throws.
        muxer.writeAudioSample(ByteBuffer.wrap(new byte[]{1}), info);
    }
}
