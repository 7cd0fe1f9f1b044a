/*
 * Contract for DNS-SD browsing: register a browser per service type, start or stop browsing, and
 * resolve found services.
 */
package app.discovery;

public interface ServiceDiscovery {

    public void addBrowser(String browser, DiscoveryListener listener);

    public void removeBrowser(String browser, DiscoveryListener listener);

    public void resolveService(ResolvedService service, DiscoveryListener listener);

    public void start();

    public void stop(boolean keepServices);

}
