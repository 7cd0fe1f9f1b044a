/*
 * There are two constants, POSITIVE at ordinal 0 and NEGATIVE at ordinal 1; reordering them
 * changes the ordinals.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Answer that the user gave on the rating card.
 */
@Keep
public enum UserRatingType {
  POSITIVE,
  NEGATIVE
}
