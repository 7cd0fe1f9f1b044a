/*
 * Subclasses provide three calls: an installed check by ExternalApp, a void
 * ExternalGarminAppAction launch, and opening another app from a URL string.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

/**
 * Platform service that the native side uses to ask about and open other apps.
 */
@Keep
public abstract class ExternalAppHelperIntf {
  public abstract boolean isExternalAppInstalled(ExternalApp externalApp);

  public abstract void launchExternalGarminAppAction(ExternalGarminAppAction appAction);

  public abstract void openExternalApp(String url);
}
