package transition;

/**
 * The app's shared element callback for activity transitions; it keeps the platform's handling
 * of shared elements.
 */
public class SharedElementCallback extends androidx.core.app.SharedElementCallback {
}
