/*
 * Turns media-notification button broadcasts into remote-control events and passes each event to
 * every observer registered on the application object. The observer list is fetched from the
 * application on each broadcast, so observers added or removed between broadcasts are picked up.
 * Actions other than the four playback strings produce no event and log nothing.
 */
package com.garmin.android.apps.gecko.speak.audioplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmin.android.apps.app.spk.RemoteControlEvent;
import com.garmin.android.apps.app.spk.RemoteControlEventsObserverIntf;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.lib.base.system.AppLogger;

import java.util.ArrayList;

public class MediaNotificationReceiver extends BroadcastReceiver {
	private static final String TAG = MediaNotificationReceiver.class.getSimpleName();

	private ArrayList<RemoteControlEventsObserverIntf> mRemoteObservers;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Requires the application context to be a GeckoApplication; any other type makes this
		// cast throw.
		mRemoteObservers = ((GeckoApplication) context.getApplicationContext()).getRemoteControlEventsObservers();

		RemoteControlEvent event = null;
		if ("com.garmin.android.apps.gecko.AudioPlayer.PLAYBACK_NEXT_ACTION".equals(intent.getAction()))
			event = RemoteControlEvent.NEXTTRACK;
		else if ("com.garmin.android.apps.gecko.AudioPlayer.PLAYBACK_PLAY_ACTION".equals(intent.getAction()))
			event = RemoteControlEvent.PLAY;
		else if ("com.garmin.android.apps.gecko.AudioPlayer.PLAYBACK_PAUSE_ACTION".equals(intent.getAction()))
			event = RemoteControlEvent.PAUSE;
		else if ("com.garmin.android.apps.gecko.AudioPlayer.PLAYBACK_PREVIOUS_ACTION".equals(intent.getAction()))
			event = RemoteControlEvent.PREVIOUSTRACK;
		
		// Null here means the action matched none of the four strings.
		if (event != null) { 
			if (mRemoteObservers == null) {
				AppLogger.error(TAG, "mRemoteObservers == null");
				return;
			}
			for (RemoteControlEventsObserverIntf remoteObserver : mRemoteObservers) {
				remoteObserver.remoteControlEventReceived(event);
			}
		}
	}
}
