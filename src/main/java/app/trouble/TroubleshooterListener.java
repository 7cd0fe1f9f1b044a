/*
 * Callback for troubleshooter actions: onAction carries an action and file name, and close asks
 * for closing.
 */
package app.trouble;

public interface TroubleshooterListener {
	void onAction(String action, String filename);
	void close();
}
