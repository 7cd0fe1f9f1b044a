/*
 * Connects the device's current media session to MusicManager while the notification listener
 * service is connected. On connect it registers a volume-change receiver, a command listener and
 * an active-sessions listener, then evaluates sessions; disconnect removes them again. Evaluation
 * takes the first active session, skips packages that MusicConfig marks as not a music player, and
 * shares the chosen MediaController through an AtomicReference with the command path. Commands
 * from MusicManager run as MusicCommandRunner tasks on the module's handler, and a play request
 * with no usable controller launches a player first and then retries once.
 */
package com.garmin.android.music;

import app.logging.LogManager;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.garmin.android.gncs.GNCSListenerService;
import com.garmin.android.gncs.NotificationListenerServiceModule;
import com.garmin.android.gncs.SmartNotifOSServiceLifecycleCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AdvancedMusicControlModule extends NotificationListenerServiceModule {
   private static final String LOG_TAG = "MC#MusicModule";
   private final MusicManager.OnMusicControlCommandReceivedListener musicControlCommandReceiver;
   /**
    * Shared between the evaluation task and executeCommand; null means there is no usable music
    * session.
    */
   private final AtomicReference<MediaController> activeMediaController;
   /**
    * Registered on whichever controller is current and taken off it before the next one is chosen.
    */
   private final MediaController.Callback mediaControllerCallback;
   private final MediaSessionManager.OnActiveSessionsChangedListener activeSessionChangedListener;
   private final ComponentName gncsListenerServiceComponentName;
   private final AndroidVolumeChangedBroadcastReceiver volumeChangedBroadcastReceiver = new AndroidVolumeChangedBroadcastReceiver();

   public AdvancedMusicControlModule(GNCSListenerService service, Handler handler) {
      super(service, handler);
      this.musicControlCommandReceiver = (command) -> {
         LogManager.getLogger("MC#MusicModule").debug("musicControlCommandReceiver -> " + command);
         this.executeCommand(command, false);
      };
      this.activeMediaController = new AtomicReference<>();
      this.mediaControllerCallback = new MediaControllerCallback(this.activeMediaController);
      this.activeSessionChangedListener = (sessions) -> {
         LogManager.getLogger("MC#MusicModule").debug("activeSessionChangedListener -> evaluating...");
         this.evaluateActiveSessions();
      };
      // Names the listener service component that the session lookup and the sessions-changed
      // registration below are made with.
      this.gncsListenerServiceComponentName = new ComponentName(this.appContext.getPackageName(), GNCSListenerService.class.getName());
   }

   private void evaluateActiveSessions() {
      // postAtFrontOfQueue places evaluation ahead of tasks already waiting on the handler, such
      // as queued command runners.
      this.handler.postAtFrontOfQueue(() -> {
         if (GNCSListenerService.isServiceConnected()) {
            MediaSessionManager sessionManager = getMediaSessionManager(this.appContext);
            if (sessionManager == null) {
               LogManager.getLogger("MC#MusicModule").warn("evaluateActiveSessions -> MediaSessionManager is null");
            } else {
               try {
                  // The callback is removed from the old controller first so it does not stay on a
                  // controller that is no longer tracked; failures here are ignored.
                  MediaController previousController = this.activeMediaController.get();
                  if (previousController != null) {
                     previousController.unregisterCallback(this.mediaControllerCallback);
                  }
               } catch (Exception ignored) {
               }

               try {
                  List<MediaController> activeSessions = sessionManager.getActiveSessions(this.gncsListenerServiceComponentName);
                  // With no sessions, both the reference and MusicManager are cleared so later
                  // commands see no controller.
                  if (activeSessions.isEmpty()) {
                     LogManager.getLogger("MC#MusicModule").warn("evaluateActiveSessions -> no active media sessions");
                     this.activeMediaController.set(null);
                     MusicManager.getInstance().clear();
                  } else {
                     // Only the first entry of the session list is considered.
                     MediaController controller = activeSessions.get(0);
                     String packageName = controller.getPackageName();
                     if (MusicConfig.getInstance().notMusicPlayer(packageName)) {
                        LogManager.getLogger("MC#MusicModule").warn("evaluateActiveSessions -> active media session (package name: '" + packageName + "') is not from a music player");
                        this.activeMediaController.set(null);
                        MusicManager.getInstance().clear();
                     } else {
                        // Stores the controller, saves it as the last used player and initialises
                        // MusicManager before callbacks start arriving on the handler.
                        this.activeMediaController.set(controller);
                        MusicControlsSharedPrefs.setLastUsedPlayer(this.appContext, packageName);
                        MusicManager.getInstance().init(controller, getAppName(this.appContext, packageName));
                        controller.registerCallback(this.mediaControllerCallback, this.handler);
                        LogManager.getLogger("MC#MusicModule").debug("evaluateActiveSessions -> active media session: '" + packageName + "'");
                     }
                  }
               } catch (Exception e) {
                  // Any failure in the lookup or setup is logged and evaluation ends.
                  LogManager.getLogger("MC#MusicModule").error("evaluateActiveSessions -> user may have revoked access to Android notifications", e);
               }

            }
         }
      });
   }

   /**
    * A command is posted when the controller has a playback state, or when it is anything other
    * than TOGGLE_PLAY_PAUSE or PLAY, even with a null controller. For example, PLAY with no
    * controller and launchForbidden false launches a player, whose callback runs PLAY again with
    * launchForbidden true, so at most one launch happens per command.
    */
   private void executeCommand(MusicControlCommand command, boolean launchForbidden) {
      if (GNCSListenerService.isServiceConnected()) {
         if (this.activeMediaController.get() == null) {
            LogManager.getLogger("MC#MusicModule").warn("executeCommand -> no active media controller, evaluating...");
            this.evaluateActiveSessions();
         }

         MediaController controller = this.activeMediaController.get();
         if (controller != null && controller.getPlaybackState() != null || command != MusicControlCommand.TOGGLE_PLAY_PAUSE && command != MusicControlCommand.PLAY) {
            this.handler.post(new MusicCommandRunner(this.appContext, command, controller));
         } else if (launchForbidden) {
            LogManager.getLogger("MC#MusicModule").debug("executeCommand -> forbid to launch media player...");
         } else {
            LogManager.getLogger("MC#MusicModule").debug("executeCommand -> launching media player...");
            // Once the player is launched, retry PLAY without launching again
            MusicPlayerUtilKt.launchMusicPlayer(this.appContext, this.activeMediaController, this.handler, () -> {
               this.executeCommand(MusicControlCommand.PLAY, true);
               return null;
            });
         }

      }
   }

   /**
    * A package that cannot be found yields the literal text "null" instead of a label.
    */
   private static String getAppName(Context context, String packageName) {
      try {
         PackageManager packageManager = context.getPackageManager();
         return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
      } catch (PackageManager.NameNotFoundException e) {
         return "null";
      }
   }

   private static MediaSessionManager getMediaSessionManager(Context context) {
      // Looks up the platform media session service by its service name; callers handle a null
      // result.
      return (MediaSessionManager)context.getSystemService("media_session");
   }

   protected void onListenerConnected(List<SmartNotifOSServiceLifecycleCallback> callbacks) {
      LogManager.getLogger("MC#MusicModule").info("onListenerConnected");
      // The receiver is not exported and its callbacks run on the module's handler.
      ContextCompat.registerReceiver(this.appContext, this.volumeChangedBroadcastReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"), null, this.handler, ContextCompat.RECEIVER_NOT_EXPORTED);
      MusicManager.getInstance().registerOnMusicControlCommandReceivedListener(this.musicControlCommandReceiver);
      MediaSessionManager sessionManager = getMediaSessionManager(this.appContext);
      if (sessionManager == null) {
         LogManager.getLogger("MC#MusicModule").info("onListenerConnected -> no media session manager");
      } else {
         try {
            // A SecurityException is only logged; the sessions are still evaluated once below.
            sessionManager.addOnActiveSessionsChangedListener(this.activeSessionChangedListener, this.gncsListenerServiceComponentName, this.handler);
         } catch (SecurityException e) {
            LogManager.getLogger("MC#MusicModule").error("onListenerConnected", e);
         }

         this.evaluateActiveSessions();
      }
   }

   /**
    * Each unregister call is wrapped because it may fail when the matching registration never
    * happened.
    */
   protected void onListenerDisconnected(List<SmartNotifOSServiceLifecycleCallback> callbacks) {
      LogManager.getLogger("MC#MusicModule").info("onListenerDisconnected");

      try {
         MusicManager.getInstance().unregisterOnMusicControlCommandReceivedListener(this.musicControlCommandReceiver);
      } catch (Exception ignored) {
      }

      try {
         this.appContext.unregisterReceiver(this.volumeChangedBroadcastReceiver);
      } catch (Exception ignored) {
      }

      MediaController controller = this.activeMediaController.get();
      if (controller != null) {
         controller.unregisterCallback(this.mediaControllerCallback);
      }

      MediaSessionManager sessionManager = getMediaSessionManager(this.appContext);
      if (sessionManager == null) {
         LogManager.getLogger("MC#MusicModule").info("onListenerDisconnected -> no media session manager");
      } else {
         sessionManager.removeOnActiveSessionsChangedListener(this.activeSessionChangedListener);
      }
   }
}
