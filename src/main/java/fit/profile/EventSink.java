/*
 * add appends to an unbounded list, so duplicates are kept and the list only grows.
 */
package fit.profile;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every record message (number 20) that a dispatcher has handled, in arrival order.
 */
public class EventSink {
    private final List records = new ArrayList();

    public void add(Mesg mesg) {
        records.add(mesg);
    }
}
