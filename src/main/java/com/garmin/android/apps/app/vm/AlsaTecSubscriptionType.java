/*
 * Passed to AlsaTecViewModelIntf.createInstance to choose VAULT or VAULTDEVICE for a new view
 * model.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Which subscription the subscription web flow is opened for.
 */
@Keep
public enum AlsaTecSubscriptionType {
  VAULT,
  VAULTDEVICE
}
