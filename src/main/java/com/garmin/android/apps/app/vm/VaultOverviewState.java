/*
 * Four overview states, stored in VaultOverviewViewState and compared there with ==.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public enum VaultOverviewState {
    INITIAL,
    ENABLESUBSCRIPTION,
    GARMINLOGIN,
    GALLERY,
}
