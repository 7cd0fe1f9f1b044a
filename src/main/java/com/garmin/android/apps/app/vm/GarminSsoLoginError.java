/*
 * Lists the three ways the sign-in web view can fail, with one constant for each cause.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Error that the login web view reports to the view model.
 */
@Keep
public enum GarminSsoLoginError {
  OLDWEBVIEWVERSION,
  NOINTERNETCONNECTION,
  OTHERWEBVIEWERROR
}
