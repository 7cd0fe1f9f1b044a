/*
 * Test screen that streams an HLS video into the layout's player view. onCreate inflates the
 * layout and finds the PlayerView and PlayerControlView. setupPlayer then builds one ExoPlayer and
 * attaches it to both views, so they show and control the same playback. Finally it prepares the
 * player with the source from buildMediaSource.
 */
package com.garmin.android.apps.gecko.main

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.source.MediaSource

class CloudTestActivity : Activity() {

    private var player: ExoPlayer? = null
    private var playerView: PlayerView? = null
    private var playerControlView: PlayerControlView? = null

    companion object {
        private val TAG = CloudTestActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud_test)
        playerView = findViewById<View>(R.id.cloud_test_player_view) as PlayerView
        playerControlView = findViewById<View>(R.id.cloud_test_player_control_view) as PlayerControlView
        setupPlayer()
    }

    /**
     * Builds an HLS source from a fixed manifest address; the data source factory sends a user
     * agent built from the package name.
     */
    private fun buildMediaSource(): MediaSource {
        val userAgent = Util.getUserAgent(this, packageName)
        val defaultHttpDataSourceFactory = DefaultDataSourceFactory(this, userAgent)
        val videoUrl = "https://videodelivery.net/STREAM_ACCESS_TOKEN/manifest/video.m3u8"
        return HlsMediaSource.Factory(defaultHttpDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))
    }

    private fun setupPlayer() {
        player = ExoPlayer.Builder(this).build()
        playerView?.player = player
        playerControlView?.player = player
        // Setting play-when-ready before prepare makes playback begin as soon as the source is
        // ready, with no separate play call.
        player?.setPlayWhenReady(true)
        player?.prepare(buildMediaSource())
    }
}
