/*
 * Lets a class receive the platform's activity lifecycle callbacks while overriding only the ones
 * it needs. Each default method forwards to a static method of the nested
 * ActivityLifecycleDefaults class, passing the listener itself along with the activity and any
 * bundle. Every one of those static methods is empty, so a callback that is not overridden does
 * nothing.
 */
package app.external;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks
{
  /**
   * The platform passes a null bundle when the activity is not being recreated from saved state,
   * so an override must allow for null.
   */
  @Override
  default void onActivityCreated(Activity activity, Bundle bundle) {
    ActivityLifecycleDefaults.onActivityCreated(this, activity, bundle);
  }

  @Override
  default void onActivityStarted(Activity activity) {
    ActivityLifecycleDefaults.onActivityStarted(this, activity);
  }

  @Override
  default void onActivityResumed(Activity activity) {
    ActivityLifecycleDefaults.onActivityResumed(this, activity);
  }

  @Override
  default void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    ActivityLifecycleDefaults.onActivitySaveInstanceState(this, activity, bundle);
  }

  @Override
  default void onActivityPaused(Activity activity) {
    ActivityLifecycleDefaults.onActivityPaused(this, activity);
  }

  @Override
  default void onActivityStopped(Activity activity) {
    ActivityLifecycleDefaults.onActivityStopped(this, activity);
  }

  @Override
  default void onActivityDestroyed(Activity activity) {
    ActivityLifecycleDefaults.onActivityDestroyed(this, activity);
  }

  /**
   * Holds the bodies that the interface defaults call. Because each default passes this, code
   * placed in any of these methods would run for every listener that keeps that default, and it
   * could tell the listeners apart.
   */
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

        public static void onActivityDestroyed(ActivityLifecycleListener listener, Activity activity) {
    }

    }


}
