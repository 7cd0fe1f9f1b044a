/*
 * Callbacks for the UI side of the bug reporter: close the screen or dialogs, send a prepared
 * EmailItem, and react when view properties or the description text change.
 */
package com.garmin.android.lib.bugreporter;

import androidx.annotation.Keep;

@Keep
public abstract class BugReporterViewModelObserverIntf {
    public abstract void closeBugReporter();

    public abstract void closeEmailPrompt();

    public abstract void dismissDeviceLogsDialog();

    public abstract void handleDescriptionTextChanged();

    public abstract void handleSendReport(EmailItem emailItem);

    public abstract void showSendNotReadyDialog();

    public abstract void viewModelPropertiesChanged();
}
