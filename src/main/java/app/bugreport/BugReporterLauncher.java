/*
 * Starts the bug reporter activity from the application context, passing the prefilled description
 * and the submit-immediately flag as intent extras.
 */
package app.bugreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garmin.android.apps.app.bugreporter.BugReporterLaunchServiceIntf;
import com.garmin.android.apps.gecko.bugreporter.BugReporterActivity;
import com.garmin.android.lib.base.ApplicationContext;

public class BugReporterLauncher extends BugReporterLaunchServiceIntf
{
   @Override
   public void launchBugReporter(String preFillDescription, boolean skipUserFlow)
   {
      Context context = ApplicationContext.getContext();
      Bundle bugReportBundle = new Bundle();
      bugReportBundle.putString("PrefillDescription", preFillDescription);
      bugReportBundle.putBoolean("SubmitImmediately", skipUserFlow);
      Intent intent = new Intent(context, BugReporterActivity.class);
      // A non-Activity context can only start an activity with FLAG_ACTIVITY_NEW_TASK, so the flag
      // is required here.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtras(bugReportBundle);
      context.startActivity(intent);
   }
}
