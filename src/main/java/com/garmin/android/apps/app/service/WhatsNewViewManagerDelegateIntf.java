/*
 * A single call that asks the platform to display the what's new page.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * Platform service that shows the what's new page.
 */
@Keep
public abstract class WhatsNewViewManagerDelegateIntf {
  public abstract void showPage();
}
