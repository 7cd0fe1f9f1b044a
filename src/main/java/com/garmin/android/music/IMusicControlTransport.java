/*
 * Sends a batch of entity updates to a named target together with a one-byte code.
 */
package com.garmin.android.music;

import java.util.List;

public interface IMusicControlTransport {
   void sendEntityUpdate(String target, List<EntityUpdate> entityUpdates, byte code);
}
