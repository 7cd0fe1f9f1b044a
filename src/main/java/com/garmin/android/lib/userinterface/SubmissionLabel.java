/*
 * Lists six constants whose ordinals follow their order here, from RETURN as 0 to SEND as 5.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Label of the keyboard's submit key.
 */
@Keep
public enum SubmissionLabel {
    RETURN,
    DONE,
    GO,
    NEXT,
    SEARCH,
    SEND,
    ;
}
