/*
 * Connects the GPX file sharing dialog service singleton to a UI host held through a weak
 * reference. When the service calls display or dismiss, the matching host call is posted to the UI
 * thread through AsyncTaskHelper. Construction, attach and resume register this object as the
 * singleton's delegate, and detach clears it by setting null. There is no enabled flag, so a
 * posted call reaches the host whenever the host is still referenced.
 */
package com.garmin.android.apps.gecko.main;

import com.garmin.android.apps.app.ui.GpxFileSharingDialogServiceDelegateIntf;
import com.garmin.android.apps.app.ui.GpxFileSharingDialogServiceIntf;
import com.garmin.android.lib.base.AsyncTaskHelper;

import java.lang.ref.WeakReference;

public class GpxFileSharingDelegate extends GpxFileSharingDialogServiceDelegateIntf
{
	/**
	 * A weak reference, so this delegate does not keep the host alive; a collected host makes
	 * display and dismiss silently do nothing.
	 */
	private final WeakReference activityRef;
	
	public interface GpxFileSharingCallback {
		
		public void showGpxFileSharingDialog();		
		
		public void dismissGpxFileSharingDialog();		
	}

	private static void displayGpxDialogOnUi(final GpxFileSharingCallback activity) {
		activity.showGpxFileSharingDialog();
	}
	
	private static void dismissGpxDialogOnUi(final GpxFileSharingCallback activity) {
		activity.dismissGpxFileSharingDialog();
	}

	/**
	 * Registers immediately; a null singleton leaves the delegate unregistered without error.
	 */
	public GpxFileSharingDelegate(GpxFileSharingCallback activity) {
		activityRef = new WeakReference(activity);
		GpxFileSharingDialogServiceIntf instance = GpxFileSharingDialogServiceIntf.getSingleton();
	
		if (null != instance)
			instance.setDelegate(this);
	}
	
	public void attach( GpxFileSharingCallback activity ) {
		if ( activityRef != activity ) {
			GpxFileSharingDialogServiceIntf instance = GpxFileSharingDialogServiceIntf.getSingleton();
			
			if (null != instance)
				instance.setDelegate(this);
		}
	}
	
	/**
	 * Clears the delegate without conditions, unlike release, which compares its argument before
	 * clearing.
	 */
	public void detach() {
		GpxFileSharingDialogServiceIntf instance = GpxFileSharingDialogServiceIntf.getSingleton();

		if (null != instance)
			instance.setDelegate(null);
	}
	
	/**
	 * Only re-registers with the singleton; no dialog is redrawn.
	 */
	public void resume() {

		GpxFileSharingCallback activity = (GpxFileSharingCallback)activityRef.get();		
		GpxFileSharingDialogServiceIntf instance = GpxFileSharingDialogServiceIntf.getSingleton();

		if (null != instance)
			instance.setDelegate(this);
	}	
	public void release(GpxFileSharingCallback activity ) {
		GpxFileSharingDialogServiceIntf instance = GpxFileSharingDialogServiceIntf.getSingleton();

		if ( activityRef == activity ) {
			
			if (null != instance)
				instance.setDelegate(null);
		}
	}
	
	@Override
	public void displayGpxFileSharingDialog() 
	{
		// The host is captured before posting, so it stays reachable until the Runnable runs on
		// the UI thread.
		GpxFileSharingCallback activity = (GpxFileSharingCallback)activityRef.get();		
		
		if ( activity != null ) {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						displayGpxDialogOnUi(activity);
					}
				});
		}
	}
	
	@Override
	public void dismissGpxFileSharingDialog() 
	{
		GpxFileSharingCallback activity = (GpxFileSharingCallback)activityRef.get();
		
		
		if ( activity != null ) {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						dismissGpxDialogOnUi(activity);
					}
				});
		}
	}
}
