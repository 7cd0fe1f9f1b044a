/*
 * Nine input type constants with no fields or methods; only their names and order tell them apart.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * 
 *         Type of the input
 */
@Keep
public enum InputType {

    TEXT,

    TEXTNOAUTOCORRECT,

    NAME,

    PASSWORD,

    EMAIL,

    PHONE,

    MULTILINETEXT,

    NUMBER,

    DECIMAL;

}
