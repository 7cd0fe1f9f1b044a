/*
 * Adapts a BugReporterViewModelIntf into an AndroidX ViewModel for the bug report screen. The
 * constructor copies the wrapped view state and commands into LiveData fields that layouts can
 * bind to. An observer object turns the wrapped model's callbacks into LiveData updates: property
 * changes re-read the state and push only values that differ, while close, dismiss, send and
 * not-ready callbacks fire event objects. Observation runs only between onResume and onPause. User
 * input methods forward text and taps to the wrapped model's commands.
 */
package app.bugreport;

import java.util.Objects;

import app.startup.LiveEventHolder;
import app.startup.SingleLiveEvent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.lib.bugreporter.BugReporterViewModelIntf;
import com.garmin.android.lib.bugreporter.BugReporterViewModelObserverIntf;
import com.garmin.android.lib.bugreporter.BugReporterViewState;
import com.garmin.android.lib.bugreporter.EmailItem;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

public final class BugReporterViewModel extends ViewModel implements DefaultLifecycleObserver
{
   /**
    * The event fields below are set with a null value by the observer callbacks; the holder field
    * carries the email item to send.
    */
   private final MutableLiveData cancelCommand;
   private final MutableLiveData deviceLogCheckbox;
   private final SingleLiveEvent closeBugReporter;
   private final SingleLiveEvent dismissDeviceLogs;
   private final SingleLiveEvent showSendNotReadyDialog;
   private final MutableLiveData clearEmailAddressButton;
   private final MutableLiveData collectingLogsLabel;
   private final MutableLiveData sendAnywaysCommand;
   private final LiveEventHolder sendReport;
   private final MutableLiveData submitButton;
   private final MutableLiveData submitCommand;

   //region BugReporterMVVM member variables
   private final BugReporterViewModelIntf viewModel;
   /**
    * Last state read from the wrapped model; it is replaced on every refresh.
    */
   private BugReporterViewState viewState;

   private final MutableLiveData titleLabel;
   private final MutableLiveData bulletLabel;
   private final MutableLiveData directionsLabel1;
   private final MutableLiveData directionsLabel2;
   private final MutableLiveData reportInput;
   private final MutableLiveData recipientLabel;
   private final MutableLiveData emailInput;
   private final MutableLiveData reportDescription;
   private final MutableLiveData emailAddress;
   /**
    * The constructor leaves this empty, so it stays null until the first refresh.
    */
   private final MutableLiveData logProgressIndicator;

   private final MutableLiveData window;

   private final MutableLiveData cancelButton;

   public MutableLiveData getBulletLabel()
   {
      return bulletLabel;
   }

   public MutableLiveData getCancelButton()
   {
      return cancelButton;
   }

   public MutableLiveData getCancelCommand()
   {
      return cancelCommand;
   }

   public MutableLiveData getClearEmailAddressButton()
   {
      return clearEmailAddressButton;
   }

   public MutableLiveData getCollectingLogsLabel()
   {
      return collectingLogsLabel;
   }

   public MutableLiveData getDeviceLogCheckbox()
   {
      return deviceLogCheckbox;
   }

   public MutableLiveData getDirectionsLabel1()
   {
      return directionsLabel1;
   }

   public MutableLiveData getDirectionsLabel2()
   {
      return directionsLabel2;
   }

   public MutableLiveData getEmailAddress()
   {
      return emailAddress;
   }

   public MutableLiveData getEmailInput()
   {
      return emailInput;
   }

   public MutableLiveData getLogProgressIndicator()
   {
      return logProgressIndicator;
   }

   public MutableLiveData getRecipientLabel()
   {
      return recipientLabel;
   }

   public MutableLiveData getReportDescription()
   {
      return reportDescription;
   }

   public MutableLiveData getReportInput()
   {
      return reportInput;
   }

   public MutableLiveData getSubmitButton()
   {
      return submitButton;
   }

   public MutableLiveData getSubmitCommand()
   {
      return submitCommand;
   }

   public MutableLiveData getTitleLabel()
   {
      return titleLabel;
   }

   public MutableLiveData getWindow()
   {
      return window;
   }

   //endregion BugReporterMVVM member variables

   private final BugReporterViewModelObserverIntf observer;

   /**
    * Reads the view state once and seeds each LiveData from it. The submit, cancel and send-anyway
    * commands are captured here and never re-read.
    */
   public BugReporterViewModel(BugReporterViewModelIntf mVM)
   {
      viewModel = mVM;
      viewState = mVM.getViewState();

      closeBugReporter  = new SingleLiveEvent();
      dismissDeviceLogs = new SingleLiveEvent();
      showSendNotReadyDialog = new SingleLiveEvent();
      sendReport = new LiveEventHolder();

      submitCommand = new MutableLiveData();
      submitCommand.setValue(viewModel.getSubmitCommand());

      cancelCommand = new MutableLiveData();
      cancelCommand.setValue(viewModel.getCancelCommand());

      sendAnywaysCommand = new MutableLiveData();
      // The send-anyway command has no getter; onSendAnywaysTapped reads it directly.
      sendAnywaysCommand.setValue(viewModel.getSendAnywaysButtonTappedCommand());

      // Window, cancel button, title, bullet, directions, report input and recipient are set only
      // here. refreshViews never updates them, so later changes to those parts of the state do not
      // reach the UI.
      window = new MutableLiveData();
      window.setValue(viewState.getWindow());

      cancelButton = new MutableLiveData();
      cancelButton.setValue(viewState.getCancelButton());

      titleLabel = new MutableLiveData();
      titleLabel.setValue(viewState.getTitleLabel());

      bulletLabel = new MutableLiveData();
      bulletLabel.setValue(viewState.getBulletLabel());

      directionsLabel1 = new MutableLiveData();
      directionsLabel1.setValue(viewState.getDirectionsLabel1());

      directionsLabel2 = new MutableLiveData();
      directionsLabel2.setValue(viewState.getDirectionsLabel2());

      reportInput = new MutableLiveData();
      reportInput.setValue(viewState.getReportInput());

      recipientLabel = new MutableLiveData();
      recipientLabel.setValue(viewState.getRecipientLabel());

      emailInput = new MutableLiveData();
      emailInput.setValue(viewState.getEmailInput());

      clearEmailAddressButton = new MutableLiveData();
      clearEmailAddressButton.setValue(viewState.getClearEmailAddressButton());

      submitButton = new MutableLiveData();
      submitButton.setValue(viewState.getSubmitButton());

      collectingLogsLabel = new MutableLiveData();
      collectingLogsLabel.setValue(viewState.getCollectingLogsLabel());

      deviceLogCheckbox = new MutableLiveData();
      deviceLogCheckbox.setValue(viewState.getDeviceLogCheckbox());

      logProgressIndicator = new MutableLiveData();

      emailAddress = new MutableLiveData();
      emailAddress.setValue(viewState.getEmailAddress());

      reportDescription = new MutableLiveData();
      reportDescription.setValue(viewState.getReportDescription());

      // The observer is created once and reused, so removeObserver in onPause receives the same
      // instance that addObserver got in onResume.
      this.observer = new BugReporterViewModelObserverIntf()
      {
         @Override
         public void viewModelPropertiesChanged()
         {
            // Property changes and description-text changes both trigger the same refresh of the
            // state-backed LiveData.
            onViewModelUpdated(BugReporterViewModel.this);
         }

         // Closing the email prompt changes nothing in this class.
         @Override
         public void closeEmailPrompt()
         {
         }

         @Override
         public void closeBugReporter()
         {
            // LiveData.setValue throws when called off the main thread, so these callbacks must be
            // delivered on it.
            closeBugReporter.setValue(null);
         }

         @Override
         public void dismissDeviceLogsDialog()
         {
            dismissDeviceLogs.setValue(null);
         }

         @Override
         public void handleDescriptionTextChanged()
         {
            onViewModelUpdated(BugReporterViewModel.this);
         }

         @Override
         public void handleSendReport(EmailItem aEmailItem)
         {
            // The email item to send travels through the holder's events LiveData.
            sendReport.getEvents().setValue(aEmailItem);
         }

         @Override
         public void showSendNotReadyDialog()
         {
            showSendNotReadyDialog.setValue(null);
         }

      };
   }

   public SingleLiveEvent getDismissDeviceLogs()
   {
      return dismissDeviceLogs;
   }

   public SingleLiveEvent getCloseBugReporter()
   {
      return closeBugReporter;
   }

   public SingleLiveEvent getShowSendNotReadyDialog()
   {
      return showSendNotReadyDialog;
   }

   public LiveEventHolder getSendReport()
   {
      return sendReport;
   }

   public static void onViewModelUpdated(final BugReporterViewModel vm)
   {
      vm.refreshViews();
   }

   private void refreshViews()
   {
      // Get new state
      BugReporterViewState newViewState = viewModel.getViewState();
      this.viewState = newViewState;

      // update live data
      if (!Objects.equals(deviceLogCheckbox.getValue(), newViewState.getDeviceLogCheckbox()))
      {
         deviceLogCheckbox.setValue(newViewState.getDeviceLogCheckbox());
      }
      if (!Objects.equals(submitButton.getValue(), newViewState.getSubmitButton()))
      {
         submitButton.setValue(newViewState.getSubmitButton());
      }

      if (!Objects.equals(clearEmailAddressButton.getValue(), newViewState.getClearEmailAddressButton()))
      {
         clearEmailAddressButton.setValue(newViewState.getClearEmailAddressButton());
      }
      if (!Objects.equals(collectingLogsLabel.getValue(), newViewState.getCollectingLogsLabel()))
      {
         collectingLogsLabel.setValue(newViewState.getCollectingLogsLabel());
      }
      if (!Objects.equals(emailInput.getValue(), newViewState.getEmailInput()))
      {
         emailInput.setValue(newViewState.getEmailInput());
      }
      if (!Objects.equals(emailAddress.getValue(), newViewState.getEmailAddress()))
      {
         emailAddress.setValue(newViewState.getEmailAddress());
      }
      if (!Objects.equals(reportDescription.getValue(), newViewState.getReportDescription()))
      {
         reportDescription.setValue(newViewState.getReportDescription());
      }

      // Set on every refresh without comparison, so observers see each refresh even when the value
      // repeats.
      logProgressIndicator.setValue(newViewState.getLogProgressIndicator());
   }

   public void clearEmailAddress()
   {
      // The command is fetched on each call; a null command makes the tap a no-op.
      VMCommandIntf commandIntf = viewModel.getClearEmailAddressCommand();
      if (commandIntf != null)
      {
         commandIntf.execute();
      }
   }

   public void onDeviceLogCheckboxClicked()
   {
      viewModel.deviceLogCheckboxClicked();
   }

   public void onEmailAddressChanged(CharSequence a_Email)
   {
      // a_Email must be non-null, because toString is called on it. A null command skips the
      // update entirely.
      VMStringCommandIntf command = viewModel.getEmailAddressChangedCommand();
      if (command != null)
      {
         command.execute(a_Email.toString());
      }
   }

   @Override
   public void onPause(LifecycleOwner owner)
   {
      DefaultLifecycleObserver.super.onPause(owner);
      // Deactivates before removing the observer, and onResume does the reverse, so callbacks
      // raised while activating or deactivating still reach this object.
      viewModel.deactivate();
      viewModel.removeObserver(this.observer);
   }

   @Override
   public void onResume(LifecycleOwner owner)
   {
      DefaultLifecycleObserver.super.onResume(owner);
      viewModel.addObserver(this.observer);
      viewModel.activate();
   }

   public void onReportDescriptionChanged(CharSequence a_Report)
   {
      // Like the email handler, this re-fetches the command each time and needs a non-null
      // a_Report.
      VMStringCommandIntf command = viewModel.getDescriptionChangedCommand();
      if (command != null)
      {
         command.execute(a_Report.toString());
      }
   }

   public void onSendAnywaysTapped(int i)
   {
      // Uses the command captured at construction instead of querying the wrapped model again. A
      // stored value that is not a VMInt32CommandIntf fails the cast.
      VMInt32CommandIntf command = (VMInt32CommandIntf) sendAnywaysCommand.getValue();
      if (command != null)
      {
         command.execute(i);
      }
   }
}
