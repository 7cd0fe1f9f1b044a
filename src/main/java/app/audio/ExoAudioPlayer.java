/*
 * Plays one AudioSource at a time through an ExoPlayer and reports progress to registered
 * AudioPlayerObserverIntf observers as AudioPlayerEvent values. prepareToPlayNew takes media from
 * an in-memory buffer written to a temp file, from a local file, or from a URL. A URL is first
 * resolved by UrlPreparer, which follows playlist content types to their first entry, and the
 * result comes back through onUrlPrepared to build a MediaSource that matches the inferred content
 * type. Player callbacks drive the ready flag, the queue of pending seeks, and the start, stutter,
 * finish and failure events. A source error while offline and not fully buffered sets
 * recoveringFromError, and the network observer re-prepares the player once a Wi-Fi or mobile
 * connection returns.
 */
package app.audio;

import com.google.android.exoplayer2.util.Util;

import android.content.Context;
import android.net.Uri;

import com.garmin.android.apps.app.spk.AudioChannelType;
import com.garmin.android.apps.app.spk.AudioPlayerEvent;
import com.garmin.android.apps.app.spk.AudioPlayerIntf;
import com.garmin.android.apps.app.spk.AudioPlayerObserverIntf;
import com.garmin.android.apps.app.spk.AudioRepresentation;
import com.garmin.android.apps.app.spk.AudioSource;
import com.garmin.android.lib.network.NetworkConnectivityMonitor;
import com.garmin.android.lib.network.NetworkConnection;
import com.garmin.android.lib.network.NetworkConnectionType;
import com.garmin.android.lib.network.NetworkConnectivityObserverIntf;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;


/**
 * Registered as both Player.Listener and AnalyticsListener on the player it creates, so some
 * events arrive through two overloads. The ExoPlayer is created lazily in prepareToPlayNew and
 * released in reset.
 */
public class ExoAudioPlayer
        extends AudioPlayerIntf
        implements Player.Listener, AnalyticsListener {

    /**
     * Each instance gets a tag with a running count, so the first is "ExoAudioPlayer 0" and the
     * next "ExoAudioPlayer 1".
     */
    private final String logTag = ExoAudioPlayer.class.getSimpleName() + " " + instanceCount++;
    /**
     * Sent as the user agent on every HTTP request made through createDataSourceFactory.
     */
    private final String userAgent;
    private final NetworkConnectivityMonitor network;
    /**
     * Supplies the ExoPlayer the first time prepareToPlayNew runs without one.
     */
    private final PlayerProvider playerProvider;
    /**
     * Copy-on-write, so notifyObservers can iterate while an observer adds or removes itself;
     * addObserver keeps entries unique.
     */
    private final List observers;
    private final Context context;
    /**
     * Receives the player duration for MEDIA channel sources when the player becomes READY.
     */
    private final MediaInfoDisplayImpl mediaInfoDisplay;

    /**
     * The URL resolution task of the latest prepareToPlayNew; it is cancelled before a new one
     * starts and in reset.
     */
    private UrlPreparer preparer;
    private AudioSource source;
    private ExoPlayer player;
    /**
     * Last media source built, from either a file or a resolved URL; reset does not clear it.
     */
    private MediaSource mediaSource;
    /**
     * True once the player has reported READY; cleared on IDLE, on a new preparation, when an
     * observer is added and in reset. seek applies at once only while it is true.
     */
    private boolean ready;
    /**
     * Seeks requested while not ready, performed in order on the next READY and then replaced by
     * an empty list.
     */
    private Queue pendingActions;
    /**
     * Set while a queued command runs, so a seek issued from inside that command is dropped
     * instead of being added to the list being iterated.
     */
    private boolean dispatchingActions = false;
    /**
     * Set by resolveUrl when a playlist content type is met; together with an aacp content type it
     * makes isStream true, and seek then ignores requests.
     */
    private Boolean playlistDetected;
    /**
     * Built on first use in createMediaSource and kept for later sources.
     */
    private DataSource.Factory dataSourceFactory;
    /**
     * Content-Type header of the last URL resolveUrl opened; for a playlist the nested call
     * overwrites it once it opens the entry.
     */
    private String contentType;
    /**
     * Previous playback state, -1 before any callback; onPlayerStateChanged compares against it to
     * detect transitions.
     */
    private int lastPlaybackState;
    /**
     * Reused by getCurrentTime so that reading the position allocates no new window.
     */
    private final Timeline.Window window = new Timeline.Window();
    /**
     * The play-when-ready flag from the previous state callback, not the player's live value.
     */
    private boolean playWhenReady = false;
    /**
     * Set by onPlayerError for a source error while offline and not fully buffered; it holds back
     * PLAYBACKFAILED and PLAYBACKSTARTED and lets the network observer re-prepare.
     */
    private boolean recoveringFromError;

    private static int instanceCount = 0;

    /**
     * Registers the network observer before any player exists; the observer reads source and
     * player only when it is called, so it does nothing until prepareToPlayNew has run.
     */
    ExoAudioPlayer(String aUserAgent, Context aContext, NetworkConnectivityMonitor networkConnectivityMonitor,
                          PlayerProvider aPlayerProvider, MediaInfoDisplayImpl display) {
        super();

        com.garmin.android.lib.base.system.AppLogger.debug(logTag, "ctor");

        context = aContext;
        network = networkConnectivityMonitor;
        playerProvider = aPlayerProvider;
        userAgent = aUserAgent;
        observers = new CopyOnWriteArrayList();
        mediaInfoDisplay = display;

        networkConnectivityMonitor.addNetworkConnectivityObserver(new NetworkConnectivityObserverIntf() {
            @Override
            public void networkConnectionChanged(NetworkConnection aConnection,
                                                 NetworkConnectionType aType) {
                // Fields are copied to locals so the checks and the prepare call see the same
                // objects.
                AudioSource localSource = ExoAudioPlayer.this.source;
                ExoPlayer localPlayer = ExoAudioPlayer.this.player;
                if ((aConnection == NetworkConnection.CONNECTED)
                        && ((aType == NetworkConnectionType.MOBILEDATAINTERNETCONNECTION)
                        || (aType == NetworkConnectionType.WIFIINTERNETCONNECTION))
                        && (ExoAudioPlayer.this.recoveringFromError)
                        && (localSource != null) && (localSource.getRepresentation().getUrl() != null) && (localPlayer != null)) {
                    // prepare() with no argument re-prepares the media already set on the player,
                    // restarting loading after the error; the next READY then clears
                    // recoveringFromError.
                    localPlayer.prepare();
                }
            }

        });
        // Initial values for the fields that onPlayerStateChanged, seek and dispatchPendingActions
        // read, partly inside synchronized blocks.
        synchronized (this) {
            this.ready = false;
            this.pendingActions = new LinkedList();
            this.playlistDetected = Boolean.FALSE;
            this.contentType = null;
            this.lastPlaybackState = -1;
            this.recoveringFromError = false;
        }
        com.garmin.android.lib.base.system.AppLogger.debug(logTag, "ctor finished");
    }

    /**
     * Network URIs go through the HTTP factory with the user agent, 8000 ms connect and read
     * timeouts, and redirects allowed between http and https; DefaultDataSourceFactory also serves
     * local schemes such as file and content. Each call builds a new factory.
     */
    private DataSource.Factory createDataSourceFactory() {
        DefaultHttpDataSource.Factory defaultHttpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent)
                .setConnectTimeoutMs(8000)
                .setReadTimeoutMs(8000)
                .setAllowCrossProtocolRedirects(true);
        return new DefaultDataSourceFactory(context, null, defaultHttpDataSourceFactory);
    }

    /**
     * The code from Util.inferContentType(uri) picks one of four media source builders. Any other code throws
     * IllegalStateException, which reaches the caller of onUrlPrepared.
     */
    private MediaSource createMediaSource(Uri uri) {
        // The shared factory is made once and reused by later sources; DASH and SmoothStreaming
        // still get a separate new factory for their manifests.
        if (dataSourceFactory == null) {
            dataSourceFactory = createDataSourceFactory();
        }
        int type = Util.inferContentType(uri);

        switch (type) {
            case C.CONTENT_TYPE_DASH:
                return new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(dataSourceFactory),
                        createDataSourceFactory())
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.CONTENT_TYPE_SS:
                return new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(dataSourceFactory),
                        createDataSourceFactory())
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.CONTENT_TYPE_HLS:
                // Chunkless preparation lets HLS prepare from the playlist alone, without loading
                // media chunks first, when the playlist carries enough format information.
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .setAllowChunklessPreparation(true)
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.CONTENT_TYPE_OTHER:
                // Constant-bitrate seeking lets files without a seek index seek by estimating the
                // byte offset from the bitrate.
                return new ProgressiveMediaSource.Factory(dataSourceFactory,
                        new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true))
                        .createMediaSource(MediaItem.fromUri(uri));
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Turns ExoPlayer's discontinuity reason code into a log label; unknown codes are printed as
     * numbers.
     */
    private String describeDiscontinuityReason(int aReason) {
        switch (aReason) {
            case 0:
                return "Period transition";
            case 1:
                return "Seek";
            case 2:
                return "Seek adjustment";
            case 3:
                return "Ad insertion";
            case 4:
                return "Internal";
            default:
                return String.valueOf(aReason);
        }
    }

    /**
     * Duration in milliseconds, or 0 when there is no player or the duration is still
     * C.TIME_UNSET, so seek clamps every offset to 0 until the length is known.
     */
    private long getPlayerDuration() {
        long duration = (player != null) ? player.getDuration() : 0;
        if (duration == C.TIME_UNSET) {
            duration = 0;
        }
        return duration;
    }

    /**
     * Opens aUrl and checks its Content-Type with contains, so a type with parameters still
     * matches. A playlist type sets playlistDetected, reads the first entry with readPlaylistEntry
     * and resolves that entry the same way, so nested playlists are followed; any other type
     * returns aUrl unchanged. Any exception, such as a non-HTTP URL failing the cast, yields null,
     * which onUrlPrepared reports as PLAYBACKFAILED.
     */
    private String resolveUrl(String aUrl) {

        HttpURLConnection connection = null;
        String result;
        try {
            result = aUrl;
            URL url = new URL(aUrl);
            connection = (HttpURLConnection) url
                    .openConnection();
            com.garmin.android.lib.base.system.AppLogger.debug(logTag, "Opened socket to: " + aUrl);

            // getHeaderField connects and sends the request; when the header is absent the result
            // is null and aUrl is returned as it is.
            String contentType = getContentType(connection);
            this.contentType = contentType;
            if (contentType != null) {
                // we only want to consider this to be a playlist if it states that it is one
                if (contentType.contains("audio/x-mpegurl")
                        || contentType.contains("audio/x-scpls")) {
                    playlistDetected = Boolean.TRUE;
                    // Recurses on the entry, so the result comes from the innermost resource; the
                    // outer connection is still disconnected in finally.
                    result = resolveUrl(readPlaylistEntry(connection));
                }
            }
        } catch (Exception e) {
            com.garmin.android.lib.base.system.AppLogger.errorWithThrowable(logTag, "Failed to get media for " + aUrl, e);
            result = null;
        } finally {
            if (connection != null) {
                connection.disconnect();
                com.garmin.android.lib.base.system.AppLogger.debug(logTag, "Closed socket to: " + aUrl);
            }

        }
        return result;
    }

    private String getContentType(HttpURLConnection aConnection) {
        return aConnection.getHeaderField("Content-Type");
    }

    /**
     * Reads the whole response into lines and skips the leading lines that begin with "#". If the
     * first remaining line contains "pls", it is opened as a URL and read the same way. If it
     * contains "playlist", the value after the "File1=" key is returned, so "File1=X" gives "X".
     * Otherwise that line itself is returned.
     */
    private String readPlaylistEntry(HttpURLConnection aConnection) {
        com.garmin.android.lib.base.system.AppLogger.debug(logTag, "Performing file fetch from " + aConnection);

        List contents = new ArrayList();
        String firstEntry;
        try {
            InputStream inputStream = aConnection.getInputStream();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream));

            String line = "";
            while ((line = reader.readLine()) != null) {
                contents.add(line);
            }

            reader.close();
            inputStream.close();

            int first = 0;
            // If the body is empty or every line starts with "#", first reaches the size and the
            // get below throws; the outer catch then returns null.
            while (first < contents.size() && ((String) contents.get(first)).startsWith("#")) {
                first++;
            }
            firstEntry = (String) contents.get(first);

            if (firstEntry.contains("pls")) {
                /*
                 * The first thing found in file was actually a URL within this playlist, fetch it and run it
                 * through this process again
                 */
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        firstEntry).openConnection();

                // The nested call disconnects this new connection in its own finally.
                return readPlaylistEntry(connection);
            } else if (firstEntry.contains("playlist")) {
                // The search starts at index 1 whatever the header's index; with no "File1=" line,
                // i ends at the size, the get throws and the outer catch returns null.
                int i = 1;
                while (i < contents.size()) {
                    String string = (String) contents.get(i);
                    if (string.contains("File1=")) {
                        break;
                    }
                    i++;
                }

                String urlLine = (String) contents.get(i);

                try {
                    // Adding 6, the length of "File1=", skips past the key to its value.
                    firstEntry = urlLine.substring(urlLine.indexOf("File1=") + 6);
                } catch (Exception e) {
                    com.garmin.android.lib.base.system.AppLogger.warn(logTag, "Could not find indexOf( \"File1=\" ), potentially not .pls file");
                }
            }
        } catch (Exception e) {
            firstEntry = null;
            com.garmin.android.lib.base.system.AppLogger.errorWithThrowable(logTag, "Failed to fetch url from file", e);
        } finally {
            // Disconnects on success and on failure alike.
            aConnection.disconnect();
            com.garmin.android.lib.base.system.AppLogger.debug(logTag,
                    "Closed socket to: " + aConnection.getURL().toString());
        }
        return firstEntry;
    }

    /**
     * Moves URL resolution into a BackgroundTask: start passes url to execute, doInBackground
     * calls resolveUrl with that value, and onPostExecute hands the result to onUrlPrepared. The
     * url field itself is read only for the cancellation log.
     */
    private class UrlPreparer
            extends BackgroundTask {

        private final String url;

        UrlPreparer(String url) {
            this.url = url;
        }


        @Override
        protected Object doInBackground(Object aObject) {
            return prepareUrl((String) aObject);
        }

        @Override
        protected void onPostExecute(Object aObject) {
            onResultReady((String) aObject);
        }

        /**
         * A cancelled preparation only logs; the resolved URL reaches the player through
         * onPostExecute.
         */
        @Override
        protected void onCancelled(Object aObject) {
            logCancellation((String) aObject);
        }

        protected String prepareUrl(String aUrl) {
            com.garmin.android.lib.base.system.AppLogger.debug(ExoAudioPlayer.this.logTag, "Preparing to play " + aUrl);
            return resolveUrl(aUrl);
        }

        public void start() {
            execute(this.url);
        }

        protected void logCancellation(String aResult) {
            com.garmin.android.lib.base.system.AppLogger.debug(ExoAudioPlayer.this.logTag, "Cancelled preparation of " + this.url
                    + ", result was " + (aResult == null ? "<null>" : aResult));
        }

        protected void onResultReady(String aResult) {
            ExoAudioPlayer.this.onUrlPrepared(aResult);
        }
    }

    /**
     * Only MEDIA channel sources update the media info display.
     */
    private boolean isMediaChannel() {
        return source != null && source.getChannelType() == AudioChannelType.MEDIA;
    }

    /**
     * False when no task was started or the last one is no longer running.
     */
    private boolean isPreparationRunning() {
        boolean result = false;
        if (preparer != null) {
            result = preparer.isRunning();
        }
        return result;
    }

    /**
     * True for an aacp content type or a detected playlist; both flags are set by resolveUrl and
     * reset by prepareToPlayNew and reset.
     */
    private boolean isStream() {
        return (contentType != null && contentType.contains("audio/aacp")) || playlistDetected;
    }

    /**
     * Runs each queued command in order; dispatchingActions is true during each perform, so a seek
     * called from inside it is not queued.
     */
    private void dispatchPendingActions() {
        Iterator iterator = pendingActions.iterator();
        while (iterator.hasNext()) {
            MediaPlayerCommand command = (MediaPlayerCommand) iterator.next();
            if (!dispatchingActions) {
                dispatchingActions = true;
                command.perform();
                dispatchingActions = false;
            }
        }
        synchronized (this) {
            // A new list replaces the iterated one, so no command runs twice.
            pendingActions = new LinkedList();
        }
    }

    /**
     * Log label for ExoPlayer playback states; unknown values are printed as numbers.
     */
    private String describePlaybackState(int aPlaybackState) {
        switch (aPlaybackState) {
            case Player.STATE_ENDED:
                return "ENDED";
            case Player.STATE_READY:
                return "READY";
            case Player.STATE_BUFFERING:
                return "BUFFERING";
            case Player.STATE_IDLE:
                return "IDLE";
            default:
                return String.valueOf(aPlaybackState);
        }
    }

    /**
     * Builds a progressive source that reads the file directly through FileDataSource, with
     * constant-bitrate seeking. It is stored in mediaSource and given to the player if one exists.
     */
    private void prepareFromFile(String aFile) {
        File file = new File(aFile);
        Uri uri = Uri.fromFile(file);
        DataSource.Factory fileDataSourceFactory = new DataSource.Factory() {
            @Override
            public DataSource createDataSource() {
                return new FileDataSource();
            }
        };
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory()
                .setConstantBitrateSeekingEnabled(true);
        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(fileDataSourceFactory, extractorsFactory);
        mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri));

        ExoPlayer localPlayer = player;

        if (localPlayer != null) {
            localPlayer.prepare(mediaSource);
        }
    }

    /**
     * Receives the result of resolveUrl. Null means resolution failed and observers get
     * PLAYBACKFAILED; otherwise the resolved URL becomes a MediaSource chosen by its inferred
     * content type and is given to the current player.
     */
    private void onUrlPrepared(String aResult) {
        String logMsg;
        if (aResult == null) {

            String url = (source != null) ? source.getRepresentation().getUrl() : "";
            logMsg = "Couldn't prepare URL " + url;
            com.garmin.android.lib.base.system.AppLogger.warn(logTag, logMsg);
            notifyObservers(AudioPlayerEvent.PLAYBACKFAILED);
        } else {
            com.garmin.android.lib.base.system.AppLogger.info(logTag, "Finalizing prepared media into source...");
            mediaSource = createMediaSource(Uri.parse(aResult));
            // reset sets player to null, and in that case nothing is prepared.
            ExoPlayer localPlayer = player;
            if (localPlayer != null) {
                localPlayer.prepare(mediaSource);
            }
        }
    }

    /**
     * Delivers the event with the current source to each observer; while no source is set, no
     * observer is called.
     */
    private void notifyObservers(AudioPlayerEvent anEvent) {
        for (Object observer : observers) {
            AudioPlayerObserverIntf currentObserver = (AudioPlayerObserverIntf) observer;
            AudioSource localSource = getAudioSource();
            if (localSource != null) {
                currentObserver.audioPlayerEventOccurred(anEvent, localSource);
            }
        }
    }

    private String describeTimelineReason(int aReason) {
        switch (aReason) {
            case 0:
                return "Prepared";
            case 1:
                return "Reset";
            case 2:
                return "Dynamic";
            default:
                return String.valueOf(aReason);
        }
    }

    /**
     * The only caller passes getPlayerDuration(), so the display receives the length in
     * milliseconds.
     */
    private void updatePositionListener(long currentPosition) {
        if (isMediaChannel()) {
            mediaInfoDisplay.setDuration(currentPosition);
        }
    }

    /**
     * Writes the buffer to a new temp file ending in .mp3 and returns its path; on IOException it
     * returns null and prepareToPlayNew prepares nothing. The file is removed only when the JVM
     * exits.
     */
    private String writeTempFile(byte[] buffer) {
        String result = null;
        try {
            File outputFile = File.createTempFile("temp", ".mp3");
            // Put a delete on exit for the file.
            outputFile.deleteOnExit();
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(buffer);
            outputStream.close();
            result = outputFile.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Maps state changes to observer events using the previous state and flags. Example: after
     * preparing, play() gives READY with aPlayWhenReady true while ready is false, so
     * PLAYBACKSTARTED; a later BUFFERING after READY gives STUTTERINGSTARTED; the next READY, with
     * ready and playWhenReady true and previous state BUFFERING, gives STUTTERINGFINISHED.
     */
    @Override
    public void onPlayerStateChanged(boolean aPlayWhenReady, int aPlaybackState) {
        com.garmin.android.lib.base.system.AppLogger.debug(logTag,
                " onPlayStateChange: aPlayWhenReady " + aPlayWhenReady + " aPlaybackState " + describePlaybackState(aPlaybackState)
                        + ", current time = " + String.valueOf(getCurrentTime()));

        // ENDED is reported once per transition; a repeated ENDED callback sends nothing.
        if ((aPlaybackState == Player.STATE_ENDED) && (lastPlaybackState != aPlaybackState)) {
            notifyObservers(AudioPlayerEvent.PLAYBACKFINISHED);
        } else if (aPlaybackState == Player.STATE_READY) {
            synchronized (this) {
                if (aPlayWhenReady) {
                    // Already ready and playing, so only a return from buffering is reported.
                    if ((ready) && (playWhenReady)) {
                        if (this.lastPlaybackState == Player.STATE_BUFFERING) {
                            notifyObservers(AudioPlayerEvent.STUTTERINGFINISHED);
                        }
                    } else if (!recoveringFromError) {
                        notifyObservers(AudioPlayerEvent.PLAYBACKSTARTED);
                    } else {
                        // The first READY after a recovery clears the flag without reporting the
                        // start again.
                        recoveringFromError = false;
                    }
                }
                // ready becomes true even while paused, so queued seeks run as soon as the media
                // is ready.
                ready = true;
                updatePositionListener(getPlayerDuration());
                Collection localCollection = pendingActions;
                if ((localCollection != null) && (localCollection.size() > 0)) {
                    dispatchPendingActions();
                }
            }
        } else if ((aPlaybackState == Player.STATE_BUFFERING) && ((lastPlaybackState == Player.STATE_READY))
                && (aPlayWhenReady)) {
            notifyObservers(AudioPlayerEvent.STUTTERINGSTARTED);
        } else if (aPlaybackState == Player.STATE_IDLE) {
            ready = false;
        }
        // Both are stored after the checks so the next callback compares against this one.
        lastPlaybackState = aPlaybackState;
        playWhenReady = aPlayWhenReady;
    }

    /**
     * Empty Player.Listener overload; the AnalyticsListener overload below does the logging.
     */
    @Override
    public void onTimelineChanged(Timeline aTimeline, int aReason) {

    }

    @Override
    public void onTimelineChanged(EventTime eventTime, int aReason) {
        com.garmin.android.lib.base.system.AppLogger.debug(logTag,
                "onTimelineChanged() called with: reason = [" + describeTimelineReason(aReason) + "], Current time = "
                        + getCurrentTime() + "ms, current playback position = " + eventTime.currentPlaybackPositionMs + "ms"
                        + ", playback position = " + eventTime.eventPlaybackPositionMs + "ms, realtime = " + eventTime.realtimeMs
                        + ", total buffered duration = " + eventTime.totalBufferedDurationMs + "ms"
        );
    }

    @Override
    public void addObserver(AudioPlayerObserverIntf aObserver) {
        // Duplicates are ignored; adding an observer clears ready, so later seeks are queued until
        // the next READY.
        if (!observers.contains(aObserver)) {
            com.garmin.android.lib.base.system.AppLogger.debug(logTag, "Added observer");
            observers.add(aObserver);
            ready = false;
        }

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters aPlaybackParameters) {

    }

    @Override
    public void onLoadingChanged(boolean aIsLoading) {
        com.garmin.android.lib.base.system.AppLogger.debug(logTag,
                "onLoadingChanged() called with: isLoading = [" + aIsLoading + "], current offset = " + getCurrentTime() + "ms");
    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, int aReason) {
        com.garmin.android.lib.base.system.AppLogger.debug(logTag, "onPositionDiscontinuity() called with: reason = [" + describeDiscontinuityReason(aReason) +
                "], Current time = " + String.valueOf(getCurrentTime())
                + "ms, current playback position = " + eventTime.currentPlaybackPositionMs + "ms"
                + ", playback position = " + eventTime.eventPlaybackPositionMs + "ms"
                + ", realtime = " + eventTime.realtimeMs + ", total buffered duration = " + eventTime.totalBufferedDurationMs + "ms"
        );
    }

    @Override
    public AudioSource getAudioSource() {
        return this.source;
    }

    @Override
    public float getBufferedPercent() {
        float result = 0;
        if (player != null) {
            // The player value is divided by 100. For example, 50 gives 0.5 and 100 gives 1.0,
            // which onPlayerError treats as fully buffered.
            long bufferedPercent = player.getBufferedPercentage();
            result = (float) bufferedPercent / 100f;
        }
        return result;
    }

    @Override
    public Integer getCurrentTime() {
        Integer result;
        if (player == null) {
            com.garmin.android.lib.base.system.AppLogger.warn(logTag, "got null at getCurrentTime");
            result = 0;
        } else {
            long currentTime = player.getCurrentPosition();
            Timeline timeline = this.player.getCurrentTimeline();
            // With a non-empty timeline the value getPositionInFirstPeriodMs() of the current window is subtracted from the
            // position. For example, 125000 - 5000 gives 120000. The long is cast to int.
            if (!timeline.isEmpty()) {
                long offsetTime = currentTime - timeline.getWindow(player.getCurrentWindowIndex(), 
                window).getPositionInFirstPeriodMs();
                result = (int) offsetTime;
            } else {
                result = (int) currentTime;
            }            
        }
        return result;
    }

    @Override
    public boolean isPlaying() {
        boolean result = false;
        if (player == null) {
            com.garmin.android.lib.base.system.AppLogger.warn(logTag, "got null at isPlaying");
        } else {
            // Playing means state 3 (READY) with getPlayWhenReady() true. Buffering while playback is requested
            // reports false.
            result = (player.getPlaybackState() == Player.STATE_READY)
                    && (player.getPlayWhenReady());
        }
        return result;
    }

    @Override
    public void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        com.garmin.android.lib.base.system.AppLogger.debug(logTag,
                "onLoadCompleted() called with: Current time = " + getCurrentTime() +
                        "ms, current playback position = " + eventTime.currentPlaybackPositionMs + "ms" +
                        ", playback position = " + eventTime.eventPlaybackPositionMs
                        + "ms, realtime = " + eventTime.realtimeMs + ", total buffered duration = " + eventTime.totalBufferedDurationMs + "ms"
        );
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void pause() {
        com.garmin.android.lib.base.system.AppLogger.debug(logTag, "pause");
        if (player == null) {
            com.garmin.android.lib.base.system.AppLogger.warn(logTag, "got null at pause");
        } else {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void play() {
        if (player == null) {
            com.garmin.android.lib.base.system.AppLogger.warn(logTag, "got null at play");
        } else {
            com.garmin.android.lib.base.system.AppLogger.debug(logTag,
                    "play() called with volume at "
                            + player.getVolume());
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Only records the source and logs; it neither creates nor prepares a player, so the existing
     * player keeps its current media.
     */
    @Override
    public void prepareToPlayExisting(AudioSource aSource) {

        source = aSource;
        if (aSource.getRepresentation().getUrl() != null) {
            if (player == null) {
                com.garmin.android.lib.base.system.AppLogger.warn(logTag,
                        "[AC] [ERROR] Attempt to reuse existing exo player that wasn't valid!");
            }
        } else {
            com.garmin.android.lib.base.system.AppLogger.warn(logTag,
                    "[AC] [ERROR] Created a exo audio player without a valid representation!");
        }
    }

    /**
     * Reuses the player, stopping it if READY, or creates one and registers this as both
     * listeners. Playback is paused, any running URL task is cancelled, and media comes from the
     * first of buffer, file or URL that is set: a buffer goes through a temp file, a file is
     * prepared at once, and a URL is prepared later by onUrlPrepared. With none set, nothing is
     * prepared.
     */
    @Override
    public void prepareToPlayNew(AudioSource anAudioSource) {
        source = anAudioSource;
        if (player != null) {
            if (player.getPlaybackState() == Player.STATE_READY) {
                player.stop();
            }
            synchronized (this) {
                ready = false;
                playlistDetected = Boolean.FALSE;
                contentType = null;
            }
        } else {
            com.garmin.android.lib.base.system.AppLogger.debug(logTag, "calling SimpleExoPlayerProvider.newInstance");
            player = playerProvider.createPlayer();
            com.garmin.android.lib.base.system.AppLogger.debug(logTag, "SimpleExoPlayerProvider.newInstance returned");
            player.addListener(this);
            player.addAnalyticsListener(this);
        }
        // Paused so that preparing the new source does not start playback; play() has to follow.
        player.setPlayWhenReady(false);

        if ((preparer != null) && (isPreparationRunning())) {
            preparer.cancel();
        }
        AudioRepresentation representation = source.getRepresentation();
        String file = null;
        String url = representation.getUrl();
        if (representation.getBuffer() != null) {
            file = writeTempFile(representation.getBuffer());
        } else if (representation.getFile() != null) {
            file = representation.getFile();
        } else if (url != null) {
            preparer = new UrlPreparer(url);
            preparer.start();
        }
        // A null file here means either a URL was chosen or the temp file could not be written.
        if (file != null)
            prepareFromFile(file);
    }

    @Override
    public void removeObserver(AudioPlayerObserverIntf aObserver) {
        observers.remove(aObserver);

    }

    /**
     * Does nothing when no player exists. Otherwise it releases the player, drops the source, the
     * observers and the URL task, and returns the flags and the queue to their constructor values;
     * mediaSource and the shared data source factory are kept.
     */
    @Override
    public void reset() {
        com.garmin.android.lib.base.system.AppLogger.debug(logTag, "reset");
        if (player != null) {
            player.removeAnalyticsListener(this);
            player.removeListener(this);
            player.release();
            player = null;
            source = null;
            notifyObservers(AudioPlayerEvent.PLAYBACKFINISHED);

            if (observers != null) {
                observers.clear();
            }

            if (preparer != null) {
                preparer.cancel();
                preparer = null;
            }
            ready = false;
            if (pendingActions != null) {
                pendingActions.clear();
                pendingActions = new LinkedList();
            }
            dispatchingActions = false;
            playlistDetected = Boolean.FALSE;
            contentType = null;
            lastPlaybackState = -1;
            playWhenReady = false;
            recoveringFromError = false;
        }

    }

    /**
     * Ignored without a player or for streams. When ready, the offset is clamped to the range 0 to
     * duration: -500 gives 0, and 90000 with a duration of 60000 gives 60000. When not ready, the
     * seek is queued as a MediaPlayerCommand.
     */
    @Override
    public void seek(int aOffsetInMs) {
        if (player == null) {
            com.garmin.android.lib.base.system.AppLogger.warn(logTag, "got null at seek");
        } else if (isStream()) {
            com.garmin.android.lib.base.system.AppLogger.debug(logTag, "is stream, seek should not take place");
        } else {
            com.garmin.android.lib.base.system.AppLogger.debug(logTag,
                    "seek() called with: aOffsetInMs = [" + aOffsetInMs
                            + "]");
            if (ready) {
                long position = Math.max(0, aOffsetInMs);
                long duration = getPlayerDuration();
                long seekPosition = Math.min(position, duration);
                // The source is rebuilt from its own getters with the unclamped aOffsetInMs passed
                // between the rules and the loop flag, so the stored source carries the requested
                // value rather than the clamped one.
                source = new AudioSource(source.getId(),
                        source.getToken(),
                        source.getChannelType(),
                        source.getSubtype(),
                        source.getInterruptionMethods(),
                        source.getPlayAfter(),
                        source.getDiscardAfter(),
                        source.getRepresentation(),
                        source.getRules(),
                        aOffsetInMs,
                        source.getLoop());
                player.seekTo(seekPosition);
            } else {
                // Queue the seek until the player is ready
                synchronized (this) {
                    // While queued commands run, a new seek is dropped rather than added to the
                    // list being iterated.
                    if (!dispatchingActions) {
                        pendingActions.add(new MediaPlayerCommand(this, MediaPlayerCommand.ActionType.SEEK,
                                aOffsetInMs));
                    }
                }
            }
        }

    }

    /**
     * The value is passed unchanged to ExoPlayer's setVolume, which takes a gain from 0 for
     * silence to 1 for full volume.
     */
    @Override
    public void setVolumePercentage(float aPercent) {
        if (player == null) {
            com.garmin.android.lib.base.system.AppLogger.warn(logTag, "got null at setVolumePercentage");
        } else {
            com.garmin.android.lib.base.system.AppLogger.debug(logTag,
                    "setVolumePercentage() called with: aPercent = [" + aPercent
                            + "]");
            player.setVolume(aPercent);
        }
    }


    @Override
    public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        com.garmin.android.lib.base.system.AppLogger.debug(logTag,
                "onLoadStarted() called with: Current time = " + getCurrentTime() +
                        "ms, current playback position = " + eventTime.currentPlaybackPositionMs + "ms" +
                        ", playback position = " + eventTime.eventPlaybackPositionMs
                        + "ms, realtime = " + eventTime.realtimeMs + ", total buffered duration = " + eventTime.totalBufferedDurationMs + "ms"
        );
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    /**
     * A source error while offline and before the buffer is full sets recoveringFromError, and the
     * network observer re-prepares later. PLAYBACKFAILED is sent only when the flag is unset, so
     * an error that arrives while an earlier recovery is pending is not reported either.
     */
    @Override
    public void onPlayerError(PlaybackException playbackError) {
        ExoPlaybackException error = (ExoPlaybackException) playbackError;
        com.garmin.android.lib.base.system.AppLogger.warn(logTag, "onPlayerError(error = " + error + ", type = " + error.type + ")");
        if (error.type == ExoPlaybackException.TYPE_SOURCE) {
            boolean hasNetworkService = network.hasNetworkConnection();
            // getBufferedPercent returns 1.0 only when the player reports 100 percent.
            boolean bufferingComplete = (getBufferedPercent() == 1f);

            if ((!hasNetworkService) && (!bufferingComplete)) {
                recoveringFromError = true;
            }
        }
        if (!recoveringFromError) {
            notifyObservers(AudioPlayerEvent.PLAYBACKFAILED);
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    /**
     * Logs only; no state changes here.
     */
    public void onSeekProcessed() {
        com.garmin.android.lib.base.system.AppLogger.debug(logTag, "onSeekProcessed() called");
    }

}
