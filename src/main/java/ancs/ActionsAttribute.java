/*
 * Encodes a list of action attributes as one count byte followed by each action's own encoding, in
 * list order. The constructor trims the list to maxActions. getLength must match toBytes, because
 * toBytes sizes its buffer from it.
 */
package ancs;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ActionsAttribute extends AncsCodec {
    public final List actions;

    public ActionsAttribute(int maxActions, List actions) {
        List mutableActions = actions;
        // Example: five actions with maxActions 3 keep the first three, as a view over the
        // caller's list.
        if (actions.size() >= maxActions) {
            mutableActions = actions.subList(0, maxActions);
        }
        this.actions = Collections.unmodifiableList(mutableActions);
    }

    public byte[] toBytes() {
        byte[] data = new byte[getLength()];
        // Write number of actions
        writeByte(data, 0, (byte) this.actions.size());
        int writeIndex = 1;
        // Write actions
        Iterator<NotificationActionAttribute> it = this.actions.iterator();
        while (it.hasNext()) {
            byte[] bytes = it.next().toBytes();
            writeBytes(data, writeIndex, bytes);
            writeIndex += bytes.length;
        }
        return data;
    }

    protected int getLength() {
        int len = 1;
        Iterator<NotificationActionAttribute> it = this.actions.iterator();
        while (it.hasNext()) {
            // Each element must be a NotificationActionAttribute.
            len += it.next().getLength();
        }
        return len;
    }
}
