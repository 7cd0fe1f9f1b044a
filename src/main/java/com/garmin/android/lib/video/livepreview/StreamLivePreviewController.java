/*
 * Tracks the state of a live video preview shown in a StreamView and reports each change to
 * registered observers. View callbacks arrive through a listener that holds the controller only
 * weakly, and they drive setState, which notifies observers only when the state really changes.
 * The view is also held weakly, so methods that touch it read it again each time and skip the view
 * work once it has been collected. A background HandlerThread is started in the constructor and
 * only player setup is posted to it; stop, syncState and the other calls act on the caller's
 * thread. close stops that thread and takes the listener off the view.
 */
package com.garmin.android.lib.video.livepreview;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;

import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.video.LivePreviewControllerIntf;
import com.garmin.android.lib.video.LivePreviewObserverIntf;
import com.garmin.android.lib.video.LivePreviewState;
import com.garmin.android.lib.video.PlayerState;
import com.garmin.android.lib.video.StreamContinuityMonitorIntf;
import com.garmin.android.lib.video.StreamPlayer;
import com.garmin.android.lib.video.StreamPlayerIntf;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class StreamLivePreviewController extends LivePreviewControllerIntf implements Closeable {
   private static final String LOG_TAG = "a";
   /**
    * Starts as an empty weak reference, so get() returns null instead of failing until setActivity
    * is called.
    */
   private WeakReference activityRef;
   private Handler handler;
   private ArrayList observers;
   private LivePreviewState state = LivePreviewState.STOPPED;
   private WeakReference viewRef;
   /**
    * The same listener instance is handed to every attached view and removed from the current view
    * in close.
    */
   private ControllerViewListener viewListener;
   private final VideoManagerThread videoManagerThread;

   public StreamLivePreviewController(StreamView view) {
      // Built before attachView because attachView registers this listener on the view.
      this.viewListener = new StreamLivePreviewController.ControllerViewListener(this);
      this.attachView(view);
      // start must run before getHandler, because the thread's start override builds the handler;
      // reading it earlier would give null.
      this.videoManagerThread = new VideoManagerThread("VideoManagerThread");
      this.videoManagerThread.start();
      this.handler = this.videoManagerThread.getHandler();
      this.observers = new ArrayList();
      this.activityRef = new WeakReference((Object)null);
   }

   /**
    * Repeated reports of the same state are dropped, so two LOADING reports in a row notify
    * observers only once.
    */
   private void setState(LivePreviewState newState) {
      if (this.state != newState) {
         this.state = newState;
         this.notifyObservers();
      }

   }

   /**
    * The player is stopped before the state changes, so observers that see ERROR find playback
    * already halted.
    */
   private void onError() {
      StreamView view = null;
      if (this.viewRef != null) {
         view = (StreamView)this.viewRef.get();
      }

      if (view != null && view.getPlayer() != null) {
         view.getPlayer().stop();
      }

      this.setState(LivePreviewState.ERROR);
   }

   /**
    * Same order as onError: stop the player if the view and its player still exist, then report
    * STREAM_ENDED.
    */
   private void onStreamEnded() {
      StreamView view = null;
      if (this.viewRef != null) {
         view = (StreamView)this.viewRef.get();
      }

      if (view != null && view.getPlayer() != null) {
         view.getPlayer().stop();
      }

      this.setState(LivePreviewState.STREAM_ENDED);
   }

   /**
    * Observers run in registration order on the thread that changed the state; they learn only
    * that something changed and must call getState for the new value.
    */
   private void notifyObservers() {
      Iterator iterator = this.observers.iterator();

      while(iterator.hasNext()) {
         ((LivePreviewObserverIntf)iterator.next()).livePreviewStateChanged();
      }

   }

   private void handleError() {
      this.onError();
   }

   private void handleStreamEnded() {
      this.onStreamEnded();
   }

   /**
    * Maps LOADING to STARTING, PLAYING to STARTED and FAULT to ERROR; any other player state
    * leaves the preview state as it is.
    */
   public void onPlayerStateChanged(PlayerState playerState) {
      Activity activity = (Activity)this.activityRef.get();
      if (playerState == PlayerState.LOADING) {
         this.setState(LivePreviewState.STARTING);
      } else if (playerState == PlayerState.PLAYING) {
         this.setState(LivePreviewState.STARTED);
      } else if (playerState == PlayerState.FAULT) {
         this.setState(LivePreviewState.ERROR);
      }

   }

   public void setActivity(Activity activity) {
      this.activityRef = new WeakReference(activity);
   }

   /**
    * The view must not be null, since it is called directly. A previously attached view keeps the
    * listener unless removeListener was called on it.
    */
   public void attachView(StreamView view) {
      this.viewRef = new WeakReference(view);
      view.setStreamViewListener(this.viewListener);
   }

   /**
    * The view is looked up when the task runs on the video manager thread, not when it is posted,
    * so a view collected in between is skipped.
    */
   public void beginPlayerSetup() {
      this.handler.post(new Runnable() {
         public void run() {
            if (StreamLivePreviewController.this.viewRef != null) {
               StreamView view = (StreamView)StreamLivePreviewController.this.viewRef.get();
               if (view != null) {
                  view.requestPlayerSetup();
               }
            }

         }
      });
   }

   public void clear() {
      if (this.viewRef != null) {
         StreamView view = (StreamView)this.viewRef.get();
         if (view != null) {
            view.teardown(false);
         }
      }

   }

   /**
    * After close, later beginPlayerSetup posts are no longer run because the thread's looper has
    * quit.
    */
   public void close() {
      Activity activity = (Activity)this.activityRef.get();
      VideoManagerThread thread = this.videoManagerThread;
      if (thread != null) {
         thread.close();
      }

      StreamView view = (StreamView)this.viewRef.get();
      if (view != null) {
         view.removeListener(this.viewListener);
      }
   }

   /**
    * Calls close when the controller is collected, which also stops the background thread.
    */
   protected void finalize() throws Throwable {
      super.finalize();
      this.close();
   }

   public LivePreviewState getState() {
      return this.state;
   }

   /**
    * Unlike stop, this halts the view's player without changing the preview state or notifying
    * observers.
    */
   public void stopView() {
      StreamView view = (StreamView)this.viewRef.get();
      if (view != null && view.getPlayer() != null) {
         view.stopPlayer();
      }

   }

   public void setAudioMuted(boolean muted) {
      StreamView view = (StreamView)this.viewRef.get();
      if (view != null) {
         view.teardown(muted);
      }

   }

   /**
    * Duplicate registrations are ignored, so each observer is notified once per change.
    */
   public void registerObserver(LivePreviewObserverIntf observer) {
      if (!this.observers.contains(observer)) {
         this.observers.add(observer);
      }

   }

   /**
    * Needs a view that already has a player; otherwise the monitor is dropped and only an error is
    * logged.
    */
   public void setContinuityMonitor(StreamContinuityMonitorIntf monitor) {
      StreamPlayerIntf player = this.streamPlayer();
      if (player != null) {
         player.setContinuityMonitor(monitor);
      } else {
         AppLogger.error(LOG_TAG, "Cannot set StreamContinuityMonitor, null StreamPlayer");
      }

   }

   /**
    * Observers get two notifications: from STARTED they see STOPPING, then STOPPED. If the state
    * is already STOPPING, the first setState is ignored and only STOPPED is reported.
    */
   public void stop() {
      this.setState(LivePreviewState.STOPPING);
      StreamView view = null;
      if (this.viewRef != null) {
         view = (StreamView)this.viewRef.get();
      }

      if (view != null && view.getPlayer() != null) {
         view.getPlayer().stop();
      }

      this.setState(LivePreviewState.STOPPED);
   }

   /**
    * Casts the view's player to StreamPlayer and returns its implementation; gives null when the
    * view is gone or has no player.
    */
   public StreamPlayerIntf streamPlayer() {
      StreamView view = (StreamView)this.viewRef.get();
      StreamPlayer player = null;
      if (view != null) {
         player = (StreamPlayer)view.getPlayer();
      }

      return player != null ? player.getPlayerImpl() : null;
   }

   /**
    * Removing an observer that was never registered does nothing.
    */
   public void unregisterObserver(LivePreviewObserverIntf observer) {
      if (this.observers.contains(observer)) {
         this.observers.remove(observer);
      }

   }

   /**
    * Calls attachPlayer before reading the player's state, then applies the same mapping as
    * onPlayerStateChanged; a missing player yields null, which matches no branch and keeps the
    * current state.
    */
   public void syncState() {
      StreamView view = (StreamView)this.viewRef.get();
      if (view != null) {
         view.attachPlayer();
         PlayerState playerState;
         if (view.getPlayer() != null) {
            playerState = view.getPlayer().state();
         } else {
            playerState = null;
         }

         // Updates the state silently, without notifying observers
         if (playerState == PlayerState.LOADING) {
            this.state = LivePreviewState.STARTING;
         } else if (playerState == PlayerState.PLAYING) {
            this.state = LivePreviewState.STARTED;
         } else if (playerState == PlayerState.FAULT) {
            this.state = LivePreviewState.ERROR;
         }
      }

   }

   /**
    * Holds the controller, not a view, in its weak viewRef field, so the view's hold on this
    * listener does not keep the controller alive; each callback does nothing once the controller
    * is collected.
    */
   private static class ControllerViewListener implements StreamView.StreamViewListener {
      private WeakReference viewRef;

      public ControllerViewListener(StreamLivePreviewController controller) {
         this.viewRef = new WeakReference(controller);
      }

      /**
       * A ready stream moves the preview to READY_TO_LOAD.
       */
      @Override
      public void onStreamReady() {
         StreamLivePreviewController controller = (StreamLivePreviewController)this.viewRef.get();
         if (controller != null) {
            controller.setState(LivePreviewState.READY_TO_LOAD);
         }

      }

      /**
       * A stopped stream goes through handleStreamEnded, which also stops the player and reports
       * STREAM_ENDED.
       */
      @Override
      public void onStreamStopped() {
         StreamLivePreviewController controller = (StreamLivePreviewController)this.viewRef.get();
         if (controller != null) {
            controller.handleStreamEnded();
         }

      }

      /**
       * Ignored; STARTED is reached only through a PLAYING player state.
       */
      @Override
      public void onStreamStarted() {
      }

      /**
       * A release is treated as a failure: the player is stopped and the state becomes ERROR.
       */
      @Override
      public void onStreamReleased() {
         StreamLivePreviewController controller = (StreamLivePreviewController)this.viewRef.get();
         if (controller != null) {
            controller.handleError();
         }

      }

      @Override
      public void onPlayerStateChanged(PlayerState playerState) {
         StreamLivePreviewController controller = (StreamLivePreviewController)this.viewRef.get();
         if (controller != null) {
            controller.onPlayerStateChanged(playerState);
         }

      }
   }

   /**
    * HandlerThread whose Handler is built as part of start, so the handler is ready once start
    * returns.
    */
   private static class VideoManagerThread extends HandlerThread implements Closeable {
      private Handler handler;

      public VideoManagerThread(String name) {
         super(name);
      }

      private synchronized void createHandler() {
         this.handler = new Handler(this.getLooper());
      }

      public Handler getHandler() {
         return this.handler;
      }

      /**
       * quitSafely lets messages that are already due finish before the looper stops, while later
       * ones are dropped.
       */
      public void close() {
         this.interrupt();
         this.quitSafely();
      }

      /**
       * getLooper inside createHandler blocks until the new thread has prepared its looper, which
       * is why the handler can be built right after super.start.
       */
      public synchronized void start() {
         super.start();
         this.createHandler();
      }
   }
}
