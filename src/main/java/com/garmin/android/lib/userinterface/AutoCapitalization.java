/*
 * Lists the capitalization modes a text input can apply automatically, from none up to every
 * character.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Automatic capitalization of a text input.
 */
@Keep
public enum AutoCapitalization {
    NONE,
    WORDS,
    SENTENCES,
    CHARACTERS,
    ;
}
