/*
 * Shows the sign-in page for a credential id, with a flag for the magic link case, and closes it
 * again.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * Platform service that shows and hides the modal sign-in page.
 */
@Keep
public abstract class ModalLoginDialogServiceDelegateIntf {
  public abstract void showLogin(String credentialId, boolean isMagicLink);

  public abstract void dismissLogin();
}
