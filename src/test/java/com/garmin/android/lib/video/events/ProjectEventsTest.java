/*
 * Constructs project events directly and reads their getters back, which pins down the constructor
 * argument order. Moves take the project id, then the old index, then the new index; inserts take
 * the project id and the index.
 */
package com.garmin.android.lib.video.events;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The project events that the edit screen receives: a clip or song move carries where it went and
 * where it came from; an insert carries the clip's position.
 */
public class ProjectEventsTest {

    @Test
    public void aMovedClipOrSongKnowsItsNewAndOldPlace() {
        // The old and new indexes differ (0 and 3), so a swapped argument order would fail.
        ProjectClipIndexChangedEvent clip = new ProjectClipIndexChangedEvent("p1", 0, 3);
        assertEquals("p1", clip.getProjectId());
        assertEquals(0, clip.getOldIndex());
        assertEquals(3, clip.getNewIndex());

        ProjectSongIndexChangedEvent song = new ProjectSongIndexChangedEvent("p1", 2, 1);
        assertEquals(2, song.getOldIndex());
        assertEquals(1, song.getNewIndex());
    }

    @Test
    public void anInsertedClipCarriesItsPosition() {
        // Also checks that the name-changed event keeps its project id.
        assertEquals(4, new ProjectClipInsertedEvent("p2", 4).getIndex());
        assertEquals("p2", new ProjectNameChangedEvent("p2").getProjectId());
    }
}
