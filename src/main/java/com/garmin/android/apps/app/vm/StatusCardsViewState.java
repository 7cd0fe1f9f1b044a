/*
 * Wraps the list of status card view states, with equality and hashing based on that list's
 * contents and element order.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Container for view state data structures used by the status cards view model.
 */
@Keep
public final class StatusCardsViewState
{
    /** The internal StatusCardViewStates in this StatusCardsViewState */
    final ArrayList<StatusCardViewState> mCards;

    public StatusCardsViewState(
        ArrayList<StatusCardViewState> cards)
    {
        // The list is stored as given and not copied, so the caller's later changes show through
        // getCards; it must be non-null, because equals and hashCode dereference it.
        mCards = cards;
    }

    public ArrayList<StatusCardViewState> getCards() {
        return mCards;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StatusCardsViewState)) {
            return false;
        }
        StatusCardsViewState other = (StatusCardsViewState) o;
        return (this.mCards.equals(other.mCards));
    }

    @Override
    public int hashCode() {
        int __hash = 17;
        // An empty list hashes to 1, giving 17 * 31 + 1 = 528.
        __hash = __hash * 31 + this.mCards.hashCode();
        return __hash;
    }

    @Override
    public String toString() {
        return "StatusCardsViewState{" +
                "mCards=" + mCards +
                "}";
    }
}
