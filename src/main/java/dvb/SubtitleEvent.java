/*
 * Exposes one decoded display set as an ExoPlayer Subtitle: the event list has one entry at time
 * 0, and getCues returns the same list for every time asked.
 */
package dvb;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.Collections;
import java.util.List;

/**
 * The cues of one decoded DVB display set. They hold from time 0 until the next display set
 * replaces them, so the subtitle has a single event.
 */
final class SubtitleEvent implements Subtitle {
    private final List<Cue> cues;

    SubtitleEvent(List<Cue> cues) {
        // Wraps the list as a read-only view, so callers cannot change the cues, but later changes
        // to the passed-in list still show through.
        this.cues = Collections.unmodifiableList(cues);
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // INDEX_UNSET reports that no event follows, whatever timeUs is.
        return C.INDEX_UNSET;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return cues;
    }
}
