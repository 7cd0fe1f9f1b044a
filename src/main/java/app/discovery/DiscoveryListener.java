/*
 * Callbacks a ServiceDiscovery uses to report found, lost, resolved and failed services, and
 * overall discovery failure.
 */
package app.discovery;

public interface DiscoveryListener {

    public void onFailure();

    public void onResolved(ResolvedService service);

    public void onResolveFailed(String name);

    public void onServiceFound(ResolvedService service);

    public void onServiceRemoved(String name);

}
