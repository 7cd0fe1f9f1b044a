/*
 * Process-wide holder of package-name lists that change how music sessions and commands are
 * handled for each player. init creates the single instance if it is missing and fills three sets
 * with fixed package names, and getInstance throws until init has run. The sets are copy-on-write,
 * so lookups from other threads see added entries without locking.
 */
package com.garmin.android.music;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import remoteconfig.RemoteConfig;
import tracing.TraceLog;

public class MusicConfig {
   private static MusicConfig sInstance;
   private static final String REMOTE_CONFIG_KEY_MUSIC_LEGACY_CONTROL_HANDLING = "music_legacy_control_handling";
   private RemoteConfig remoteConfiguration;
   /**
    * Packages whose commands take the legacy handling path.
    */
   private final Set<String> useLegacyCommandHandlingPackages = new CopyOnWriteArraySet();
   /**
    * Packages for which transport controls are not to be used.
    */
   private final Set<String> forbidUseTransportControlPackages = new CopyOnWriteArraySet();
   /**
    * Packages whose media sessions AdvancedMusicControlModule ignores.
    */
   private final Set<String> notMusicPlayerPackages = new CopyOnWriteArraySet();

   private MusicConfig() {
   }

   public static MusicConfig getInstance() {
      if (sInstance == null) {
         throw new IllegalStateException("App's onCreate must call GNCSListenerService.init() before obtaining instance");
      } else {
         return sInstance;
      }
   }

   /**
    * Safe to call again: the instance is kept, and re-adding a name to a set does not create a
    * duplicate.
    */
   public static void init(final RemoteConfig remoteConfig) {
      TraceLog.log("MusicConfig.init");
      if (sInstance == null) {
         sInstance = new MusicConfig();
      }

      sInstance.useLegacyCommandHandlingPackages.add("com.kddi.android.UtaPass");
      sInstance.useLegacyCommandHandlingPackages.add("com.kuackmedia.digicel");
      sInstance.useLegacyCommandHandlingPackages.add("com.linecorp.tw.linemusic");
      sInstance.useLegacyCommandHandlingPackages.add("com.nttdocomo.android.dmusic");
      sInstance.useLegacyCommandHandlingPackages.add("jp.co.jcom.jcommusic");
      sInstance.useLegacyCommandHandlingPackages.add("jp.linecorp.linemusic.android");
      sInstance.useLegacyCommandHandlingPackages.add("mb32u.music.player.free.download");
      sInstance.forbidUseTransportControlPackages.add("com.tencent.qqmusic");
      sInstance.notMusicPlayerPackages.add("com.microsoft.teams");
   }

   public static boolean isInitialized() {
      return sInstance != null;
   }

   boolean forbidUseTransportControl(String packageName) {
      return this.forbidUseTransportControlPackages.contains(packageName);
   }

   boolean notMusicPlayer(String packageName) {
      return this.notMusicPlayerPackages.contains(packageName);
   }

   boolean shouldUseLegacyCommandHandling(String packageName) {
      return this.useLegacyCommandHandlingPackages.contains(packageName);
   }
}
