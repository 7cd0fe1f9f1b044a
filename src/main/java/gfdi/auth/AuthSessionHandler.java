/*
 * Declares a device session that can be started and that exposes a Deferred scope.
 */
package gfdi.auth;

import app.gdi.transport.DeviceSession;
import kotlinx.coroutines.Deferred;

public interface AuthSessionHandler extends DeviceSession {
  void start();
  Deferred getScope();
}
