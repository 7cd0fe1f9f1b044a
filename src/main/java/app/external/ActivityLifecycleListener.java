package app.external;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle callbacks in which the listed defaults do nothing, so implementers only override the
 * events they need.
 */
public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks
{
  public static abstract class ActivityLifecycleDefaults
  {

    public static void onActivityCreated(ActivityLifecycleListener listener, Activity activity, Bundle bundle) {
    }

        public static void onActivityStarted(ActivityLifecycleListener listener, Activity activity) {
    }

        public static void onActivityResumed(ActivityLifecycleListener listener, Activity activity) {
    }

        public static void onActivitySaveInstanceState(ActivityLifecycleListener listener, Activity activity, Bundle bundle) {
    }

        public static void onActivityPaused(ActivityLifecycleListener listener, Activity activity) {
    }

        public static void onActivityStopped(ActivityLifecycleListener listener, Activity activity) {
    }

    }


}
