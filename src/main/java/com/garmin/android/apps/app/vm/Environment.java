/*
 * Three server environments that the login flow can target.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Server environment that the login flow talks to.
 */
@Keep
public enum Environment {
  PRODUCTION,
  STAGE,
  TEST
}
