/*
 * Bridges the app's dialog service singleton to a UI host that implements DialogCallback. The
 * service calls the overridden display, dismiss, update and timer methods. Each one reads the host
 * from a weak reference on the calling thread and posts the real host call to the UI thread
 * through AsyncTaskHelper. Construction, attach and resume register this object as the singleton's
 * delegate, and pause removes it. An enabled flag is set by attach and resume and cleared by
 * pause, and it gates some posted calls at the moment they run. On resume the host is asked to
 * redraw the one dialog the service still holds.
 */
package com.garmin.android.apps.gecko.main;

import com.garmin.android.apps.app.ui.DialogServiceDelegateIntf;
import com.garmin.android.apps.app.ui.DialogServiceIntf;
import com.garmin.android.apps.app.ui.NavigationDialogInfo;
import com.garmin.android.lib.base.AsyncTaskHelper;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.userinterface.ActivityIndicatorDialogObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf;
import com.garmin.android.lib.userinterface.AlertItemDialog;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ListOptionsDialog;
import com.garmin.android.lib.userinterface.ListOptionsDialogObserverIntf;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.TextInputInteractionIntf;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.ToggleButtonInteractionIntf;

import java.lang.ref.WeakReference;

/**
 * Extends the service's delegate base so the singleton can call into it. It keeps no dialog
 * content of its own: pause and resume read that state back from the service.
 */
public class DialogServiceDelegate extends DialogServiceDelegateIntf {
	private static final String TAG = "d";

	/**
	 * Operations the UI host carries out. Reached through the public overrides, they run inside a
	 * Runnable posted to the UI thread; from pause and resume they run directly on the caller's
	 * thread.
	 */
	public interface DialogCallback {
		public void showActivityIndicator( String title );
		public void dismissActivityIndicator();
		public void showCancelableActivityIndicator( String title, ActivityIndicatorDialogObserverIntf observer, String cancelText );

		public void dismissMessageDialog();
		public void dismissShare();

		public void showAlertItem( AlertItemDialog dialog, AlertDialogActionObserverIntf observer );
		public void dismissAlertItemDialog();

		public void startNavigationConfirmationTimer( float seconds );
		public void showMessage( AlertDialog alertDialog, AlertDialogActionObserverIntf observer );
		public void showToastMessage(String toast);
		public void showShare( String shareText );
		public void showTextEntry( AlertDialog alertDialog, TextInput textInput, TextInputInteractionIntf textObserver, AlertDialogActionObserverIntf alertObserver );
		public void showTextEntryWithSuffix( AlertDialog alertDialog, TextInput textInput, Label suffix, TextInputInteractionIntf textObserver, AlertDialogActionObserverIntf alertObserver );
		public void showToggleButton( AlertDialog alertDialog, ToggleButton toggleButton, ToggleButtonInteractionIntf toggleObserver, AlertDialogActionObserverIntf alertObserver );

		public void showNavigationConfirmation(NavigationDialogInfo info);
		public void dismissNavigationConfirmation();

		public void showListOptions( ListOptionsDialog listOptions, ListOptionsDialogObserverIntf observer );
		public void dismissListOptionDialog();
		public void updateListOptions( ListOptionsDialog listOptions, ListOptionsDialogObserverIntf observer );
	}

	/**
	 * A weak reference, so this delegate does not keep the host alive. Each use calls get() and
	 * casts, and a null result means the host has been collected.
	 */
	private final WeakReference activityRef;
	/**
	 * Starts false, so gated calls do nothing between construction and the first attach or resume.
	 * Only the activity-indicator, alert-item and list-option helpers read it; message, share,
	 * text-entry, toggle, toast and navigation calls reach the host regardless. The check runs
	 * inside the posted Runnable, so a call posted just before pause but run after it is dropped.
	 */
	private boolean enabled = false;
	private void showActivityIndicator(final DialogCallback activity, final String title) {
		
		if ( enabled ) {
			activity.showActivityIndicator( title );
		}
	}
	private void showCancelableActivityIndicator(final DialogCallback activity, final String title, final ActivityIndicatorDialogObserverIntf observer, final String cancelText) {

		if ( enabled ) {
			activity.showCancelableActivityIndicator( title, observer, cancelText );
		}
	}
	private void dismissActivityIndicator(final DialogCallback activity) {
		
		if ( enabled ) {
			activity.dismissActivityIndicator();
		}
	}	
	private void dismissAlertItem(final DialogCallback activity) {

		if ( enabled ) {
			activity.dismissAlertItemDialog();
		}
	}
	/**
	 * These static helpers cannot read enabled, so they forward straight to the host whatever the
	 * pause state.
	 */
	private static void dismissMessage(final DialogCallback activity) {
		activity.dismissMessageDialog();
	}
	private static void dismissShare(final DialogCallback activity) {
		activity.dismissShare();
	}
	private static void showAlertItemDialog(final DialogCallback activity, final AlertItemDialog dialog, final AlertDialogActionObserverIntf observer) {
		
		activity.showAlertItem( dialog, observer );
	}
	
	private static void showMessageDialog(final DialogCallback activity, final AlertDialog dialog, final AlertDialogActionObserverIntf observer) {
		activity.showMessage( dialog, observer );
	}

	private static void showShareDialog(final DialogCallback activity, final String shareText) {
		activity.showShare( shareText );
	}
	
	private static void showTextEntryDialog(final DialogCallback activity, final AlertDialog dialog, final TextInput textInput, final TextInputInteractionIntf textObserver, final AlertDialogActionObserverIntf alertObserver) {
		activity.showTextEntry( dialog, textInput, textObserver, alertObserver );
	}
	
	private static void showTextEntryDialogWithSuffix(final DialogCallback activity, final AlertDialog dialog, final TextInput textInput, final Label suffix, final TextInputInteractionIntf textObserver, final AlertDialogActionObserverIntf alertObserver) {
		activity.showTextEntryWithSuffix( dialog, textInput, suffix, textObserver, alertObserver );
	}

	private static void showToggleButtonDialog(final DialogCallback activity, final AlertDialog dialog, final ToggleButton toggleButton, final ToggleButtonInteractionIntf toggleObserver, final AlertDialogActionObserverIntf alertObserver) {
		activity.showToggleButton( dialog, toggleButton, toggleObserver, alertObserver );
	}

	/**
	 * Registers with the singleton at once but leaves enabled false, so gated dialogs stay hidden
	 * until attach or resume. A null singleton leaves the delegate unregistered without error.
	 */
	public DialogServiceDelegate( DialogCallback activity ) {
		activityRef = new WeakReference( activity );
		DialogServiceIntf singleton = DialogServiceIntf.getSingleton();
		if (null != singleton)
			singleton.setDelegate( this );
	}
	/**
	 * Sets enabled and re-registers this delegate with the singleton if one exists. The argument
	 * is not stored: the host given at construction remains the target.
	 */
	public void attach( DialogCallback activity ) {
		if ( activityRef != activity ) {
			enabled = true;
			DialogServiceIntf singleton = DialogServiceIntf.getSingleton();
			if (null != singleton)	
				singleton.setDelegate( this );
		}
	}
	public void detach( DialogCallback activity ) {
		DialogServiceIntf singleton = DialogServiceIntf.getSingleton();

		if ( activityRef == activity ) {
			if (null != singleton)
				singleton.removeDelegate();
			
			enabled = false;
		}
	}
	/**
	 * Dismisses at most one dialog, in the same priority order resume uses to redraw: indicator,
	 * message, alert item, list options. For example, with both an indicator title and an alert
	 * dialog held, only the indicator is dismissed. Host calls here are made directly rather than
	 * posted.
	 */
	public void pause() {
		AppLogger.debug(TAG, "onPause");

		DialogServiceIntf singleton = DialogServiceIntf.getSingleton();
		
		if (null != singleton){
			String activityIndicatorTitle = singleton.getActivityIndicatorDialogTitle();
			AlertDialog alertDialog = singleton.getAlertDialog();

			ListOptionsDialog listOptionsDialog = singleton.getListOptionsDialog();
			AlertItemDialog alertItemDialog = singleton.getAlertItemDialog();
			// If the host has been collected, the dismiss is skipped, but the delegate is still
			// removed and disabled below. The service keeps its dialog state for resume.
			DialogCallback activity = (DialogCallback)activityRef.get();

			if ( activity != null ) {
				if(activityIndicatorTitle != null){
					activity.dismissActivityIndicator();
				}
				else if(alertDialog != null){
					activity.dismissMessageDialog();
				}
				else if(alertItemDialog != null){
					activity.dismissAlertItemDialog();
				}
				else if(listOptionsDialog != null){
					activity.dismissListOptionDialog();
				}

			}
			singleton.removeDelegate();
		}
		// Cleared even when there is no singleton, so gated calls posted later are dropped.
		enabled = false;
	}
	/**
	 * Enables first, so the redraw and any calls the service makes right after re-registration are
	 * not dropped. Precondition: the host must still be referenced here, because it is used
	 * directly.
	 */
	public void resume() {
		AppLogger.debug(TAG, "onResume");

		enabled = true;

		DialogCallback activity = (DialogCallback)activityRef.get();
		DialogServiceIntf singleton = DialogServiceIntf.getSingleton();
		// Re-register and show whatever dialog the service currently holds.
		if (null != singleton){
			singleton.setDelegate(this);
			String activityIndicatorTitle = singleton.getActivityIndicatorDialogTitle();
			String activityIndicatorCancelText = singleton.getActivityIndicatorDialogCancelText();
			ActivityIndicatorDialogObserverIntf activityIndicatorDialogObserver = singleton.getActivityIndicatorDialogObserver();
			
			AlertDialog alertDialog = singleton.getAlertDialog();
			AlertItemDialog alertItemDialog = singleton.getAlertItemDialog();
			AlertDialogActionObserverIntf alertDialogActionObserver = singleton.getAlertDialogActionObserver();

			ListOptionsDialog listOptionsDialog = singleton.getListOptionsDialog();
			ListOptionsDialogObserverIntf listOptionsDialogObserverIntf = singleton.getListOptionsDialogObserver();
			
			// Only the first held dialog is redrawn. Message and alert item share the single alert
			// action observer, and a dialog held without its observer falls through to the next
			// case.
			if(activityIndicatorTitle != null){
				// A non-null cancel text selects the cancelable indicator with the stored
				// observer; otherwise the plain indicator is shown.
				if ( activityIndicatorCancelText != null ) {
					activity.showCancelableActivityIndicator( activityIndicatorTitle, activityIndicatorDialogObserver, activityIndicatorCancelText );
				}
				else {
					activity.showActivityIndicator( activityIndicatorTitle );
				}
			}
			else if(alertDialog != null && alertDialogActionObserver != null){
				activity.showMessage( alertDialog, alertDialogActionObserver );
			}
			else if (alertItemDialog != null && alertDialogActionObserver != null){
				activity.showAlertItem( alertItemDialog, alertDialogActionObserver );
			}
			else if (listOptionsDialog != null && listOptionsDialogObserverIntf != null){
				activity.showListOptions( listOptionsDialog, listOptionsDialogObserverIntf );
			}
			else{
				//enable dismiss activity indicator if not displaying anything else
				activity.dismissActivityIndicator();
			}
		}
	}

	/**
	 * Pattern shared by the overrides below. The host is fetched now and captured, so it stays
	 * strongly reachable until the posted Runnable runs. A missing host is logged under TAG and
	 * nothing is posted.
	 */
	@Override
	public void dismissActivityIndicatorDialog() {
		final DialogCallback activity = (DialogCallback)activityRef.get();
		
		if ( activity == null ) {
			AppLogger.error( TAG, "dismissActivityIndicatorDialog no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						dismissActivityIndicator(activity);
					}
				});
		}
	}

	@Override
	public void dismissAlertItemDialog() {
		final DialogCallback activity = (DialogCallback)activityRef.get();

		if ( activity == null ) {
			AppLogger.error( TAG, "dismissAlertItemDialog no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						dismissAlertItem(activity);
					}
				});
		}
	}
	
	@Override
	public void dismissListOptionDialog() {
		final DialogCallback activity = (DialogCallback)activityRef.get();
		
		if ( activity == null ) {
			AppLogger.error( TAG, "dismissListOptionDialog no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override	
					public void run() {
						dismissListOptions(activity);
					}
				});
		}
	}

	@Override
	public void dismissMessageDialog() {
		final DialogCallback activity = (DialogCallback)activityRef.get();
		
		if ( activity == null ) {
			AppLogger.error( TAG, "dismissMessageDialog no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						dismissMessage(activity);
					}
				});
		}
	}
	
	@Override
	public void dismissShareDialog() {
		final DialogCallback activity = (DialogCallback)activityRef.get();
		
		if ( activity == null ) {
			AppLogger.error( TAG, "displayToast no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						dismissShare(activity);
					}
				});
		}
	}

	@Override
	public void displayActivityIndicatorDialogWithTitle( final String title ) {
		final DialogCallback activity = (DialogCallback)activityRef.get();
		
		if ( activity == null ) {
			AppLogger.error( TAG, "displayActivityIndicatorDialogWithTitle no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						showActivityIndicator(activity, title);
					}
				});
		}
	}

	@Override
	public void displayAlertItemDialog(final AlertItemDialog dialog, final AlertDialogActionObserverIntf observer) {
		final DialogCallback activity = (DialogCallback)activityRef.get();
		
		if ( activity == null ) {
			AppLogger.error( TAG, "displayAlertItemDialog no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						showAlertItemDialog(activity, dialog, observer);
					}
				});
		}

	}

	@Override
	public void displayCancelableActivityIndicatorDialogWithTitle( String title, ActivityIndicatorDialogObserverIntf observer, String cancelText ) {
		final DialogCallback activity = (DialogCallback)activityRef.get();
		
		if ( activity == null ) {
			AppLogger.error( TAG, "displayCancelableActivityIndicatorDialogWithTitle no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						showCancelableActivityIndicator( activity, title, observer, cancelText );
					}
				});
		}
	}

	/**
	 * Unlike most display methods, a collected host is dropped here without a log entry. The
	 * enabled check happens inside showListOptions when the Runnable runs.
	 */
	@Override
	public void displayListOptionsDialog( final ListOptionsDialog listDialog, final ListOptionsDialogObserverIntf observer ) {
		final DialogCallback activity = (DialogCallback)activityRef.get();
		
		if ( activity != null ) {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						showListOptions(activity, listDialog, observer);
					}
				});
		}
	}

	@Override
	public void displayMessageDialog(final AlertDialog dialog, final AlertDialogActionObserverIntf observer) {
		final DialogCallback activity = (DialogCallback)activityRef.get();
		
		if ( activity == null ) {
			AppLogger.error( TAG, "displayMessageDialog no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						showMessageDialog(activity, dialog, observer);
					}
				});
		}
	}
	
	@Override
	public void displayShareDialog(final String shareText) {
		final DialogCallback activity = (DialogCallback)activityRef.get();
		
		if ( activity == null ) {
			AppLogger.error( TAG, "displayToast no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						showShareDialog(activity, shareText);
					}
				});
		}
	}
	
	@Override
	public void displayTextEntryDialog(final AlertDialog dialog, final TextInput textInput, final TextInputInteractionIntf textObserver, final AlertDialogActionObserverIntf alertObserver) {
		final DialogCallback activity = (DialogCallback)activityRef.get();
		
		if ( activity == null ) {
			AppLogger.error( TAG, "displayTextEntryDialog no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						showTextEntryDialog(activity, dialog, textInput, textObserver, alertObserver);
					}
				});
		}
	}

	@Override
	public void displayTextEntryDialogWithSuffix(final AlertDialog dialog, final TextInput textInput, final Label suffix, final TextInputInteractionIntf textObserver, final AlertDialogActionObserverIntf alertObserver) {
		final DialogCallback activity = (DialogCallback)activityRef.get();

		if ( activity == null ) {
			AppLogger.error( TAG, "displayTextEntryDialog no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						showTextEntryDialogWithSuffix(activity, dialog, textInput, suffix, textObserver, alertObserver);
					}
				});
		}
	}

	private static void showToast( final DialogCallback activity, final String toast ) {
		activity.showToastMessage( toast );

	}

	/**
	 * Toasts are not gated by enabled, so one requested while paused still reaches the host if it
	 * is alive.
	 */
	@Override
	public void displayToast(String toast) {
		final DialogCallback activity = (DialogCallback)activityRef.get();

		if ( activity == null ) {
			AppLogger.error( TAG, "displayToast no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
				@Override
				public void run() {
					showToast(activity, toast);
				}
			});
		}
	}

	@Override
	public void displayToggleButtonDialog(final AlertDialog dialog, final ToggleButton toggleButton, final ToggleButtonInteractionIntf toggleObserver, final AlertDialogActionObserverIntf alertObserver) {
		final DialogCallback activity = (DialogCallback)activityRef.get();
		
		if ( activity == null ) {
			AppLogger.error( TAG, "displayToggleButtonDialog no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						showToggleButtonDialog(activity, dialog, toggleButton, toggleObserver, alertObserver);
					}
				});
		}
	}

	/**
	 * Gated like show and dismiss, so an update that arrives while disabled is discarded rather
	 * than queued. Resume later shows whatever list dialog the service holds at that time.
	 */
	private void updateListOptions( final DialogCallback activity, final ListOptionsDialog listDialog, final ListOptionsDialogObserverIntf observer ) {
		if ( enabled ) {
			activity.updateListOptions( listDialog, observer );
		}
	}
	private void dismissListOptions( final DialogCallback activity ) {

		if ( enabled ) {
			activity.dismissListOptionDialog();
		}
	}
	private void showListOptions( final DialogCallback activity, final ListOptionsDialog listDialog, final ListOptionsDialogObserverIntf observer ) {

		if ( enabled ) {
			activity.showListOptions( listDialog, observer );
		}
	}

	/**
	 * Like displayListOptionsDialog, this silently does nothing when the host has been collected.
	 */
	@Override
	public void updateListOptionsDialog( final ListOptionsDialog listDialog, final ListOptionsDialogObserverIntf observer ) {
		final DialogCallback activity = (DialogCallback)activityRef.get();

		if ( activity != null ) {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
				@Override
				public void run() {
					updateListOptions(activity, listDialog, observer);
				}
			});
		}
	}


	/**
	 * The navigation helpers are ungated, so the confirmation, its dismissal and its timer reach
	 * the host even while paused.
	 */
	private static void showNavigationConfirmation(final DialogCallback activity, NavigationDialogInfo info) {

		activity.showNavigationConfirmation( info );
	}
	@Override
	public void displayNavigationConfirmationDialog(final NavigationDialogInfo info) {
		final DialogCallback activity = (DialogCallback)activityRef.get();

		if ( activity == null ) {
			AppLogger.error( TAG, "displayNavigationConfirmationDialog no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
				@Override
				public void run() {
					showNavigationConfirmation(activity, info);
				}
			});
		}
	}

	private static void dismissNavigationConfirmation(final DialogCallback activity) {
		activity.dismissNavigationConfirmation();
	}
	@Override
	public void dismissNavigationConfirmationDialog() {
		final DialogCallback activity = (DialogCallback)activityRef.get();

		if ( activity == null ) {
			AppLogger.error( TAG, "dismissNavigationConfirmationDialog no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
				@Override
				public void run() {
					dismissNavigationConfirmation(activity);
				}
			});
		}
	}


	private static void startNavigationConfirmationTimer(final DialogCallback activity, final float countdownDuration) {
		activity.startNavigationConfirmationTimer( countdownDuration );
	}
	@Override
	public void startNavigationConfirmationTimer(final float countdownDuration) {
		final DialogCallback activity = (DialogCallback)activityRef.get();

		if ( activity == null ) {
			AppLogger.error( TAG, "startNavigationConfirmationTimer no callback" );
		}
		else {
			AsyncTaskHelper.runOnUiThread( new Runnable() {
				@Override
				public void run() {
					startNavigationConfirmationTimer(activity, countdownDuration);
				}
			});
		}
	}

}
