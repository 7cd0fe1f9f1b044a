/*
 * Abstract launcher that native code calls to open the bug reporter, optionally prefilled and
 * skipping the user flow.
 */
package com.garmin.android.apps.app.bugreporter;

import androidx.annotation.Keep;

/**
 * Platform service through which the native side opens the bug reporter.
 */
@Keep
public abstract class BugReporterLaunchServiceIntf {
  public abstract void launchBugReporter(String preFillDescription, boolean skipUserFlow);
}
