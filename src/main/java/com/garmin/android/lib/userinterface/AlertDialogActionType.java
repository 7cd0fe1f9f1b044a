/*
 * Lists the kinds of action a dialog button can report, such as submit or cancel.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Kind of action a dialog button reports.
 */
@Keep
public enum AlertDialogActionType {
    DEFAULT,
    SUBMIT,
    CANCEL,
    DESTRUCTIVE,
    ;
}
