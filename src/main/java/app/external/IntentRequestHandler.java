/*
 * Contract with two methods: handleRequest handles a request, and close ends it.
 */
package app.external;

public interface IntentRequestHandler {
    void close();

    void handleRequest();
}
