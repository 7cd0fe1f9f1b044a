/*
 * Defers binding of a button view to its model until the view's first global layout pass. The
 * constructor holds the view and the model only weakly and adds itself to the view's
 * ViewTreeObserver. On the first callback, onGlobalLayout removes itself and passes the pair to
 * the matching ViewBinder method, chosen by the view class and the model class together. unbind
 * detaches the listener and clears both references, so a pending listener can be dropped before
 * layout happens. displayName builds a label for log messages and caches it after the first time
 * it resolves.
 */
package app.bindingadapters;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;

import com.garmin.android.lib.userinterface.ButtonViewComponent;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.TextButton;

import java.lang.ref.WeakReference;

/**
 * Waits for the first layout pass of a button view and then binds its user interface model again.
 */
public final class ButtonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Companion has no members; it only gives the class a static holder instance.
     */
    public static final ButtonLayoutListener.Companion Companion = new ButtonLayoutListener.Companion();

    private static final String TAG = ButtonLayoutListener.class.getSimpleName();

    /**
     * Weak references keep the listener from holding the view or model alive; once either is
     * collected or cleared, get() returns null and binding is skipped.
     */
    private final WeakReference viewRef;
    private final WeakReference userInterfaceRef;
    private String cachedName;

    /**
     * Resolves a label from the model: the title for TextButton, the text for IconTextButton, the
     * resource for IconButton, toString for other ButtonViewComponent types, "null" when the model
     * is gone, or else the class simple name. A derived null is returned as "" but is not cached,
     * so the next call resolves it again.
     */
    private String displayName() {
        String name;
        if ( this.cachedName != null ) {
            return this.cachedName;
        } else {
            Object userInterface = this.userInterfaceRef.get();

            if ( userInterface instanceof TextButton ) {
                userInterface = ( (TextButton)userInterface ).getTitle();
            } else if ( userInterface instanceof IconTextButton ) {
                userInterface = ( (IconTextButton)userInterface ).getText();
            } else if ( userInterface instanceof IconButton ) {
                userInterface = ( (IconButton)userInterface ).getResource();
            } else if ( userInterface instanceof ButtonViewComponent ) {
                userInterface = userInterface.toString();
            } else if ( userInterface == null ) {
                userInterface = "null";
            } else {
                userInterface = userInterface.getClass().getSimpleName();
            }

            this.cachedName = (String)userInterface;
            name = this.cachedName;
            return name != null ? name : "";
        }
    }

    private void log(String message) {
    }

    /**
     * Safe to call more than once. If the view is still reachable, the listener is removed from
     * its observer; clearing both references afterwards makes any later onGlobalLayout find a null
     * view and only log.
     */
    public final void unbind() {
        ViewTreeObserver viewTreeObserver = null;
        Object it = this.viewRef.get();

        if ( it != null && ( viewTreeObserver = ( (View)it ).getViewTreeObserver() ) != null ) {
            viewTreeObserver.removeOnGlobalLayoutListener( this );
        }

        this.viewRef.clear();
        this.userInterfaceRef.clear();
    }

    public ButtonLayoutListener(View aView, Object aUserInterfaceType) {
        this.viewRef = new WeakReference(aView);
        this.userInterfaceRef = new WeakReference(aUserInterfaceType);
        // Runs after both references are set, so the cached name comes from the live model.
        this.log( "init " + displayName() );
        View it = (View)this.viewRef.get();
        if (it != null) {
            this.log( "adding listener " + this.displayName() );
            // Registration happens in the constructor, so the listener is active as soon as it
            // exists; callers detach it with unbind.
            it.getViewTreeObserver().addOnGlobalLayoutListener( this);
        } else {
            this.log( "Null view " + this.displayName() );
        }

    }

    @Override
    public void onGlobalLayout() {
        this.log( "onGlobalLayout " + this.displayName() );
        View it = (View)this.viewRef.get();
        if (it != null) {
            ViewTreeObserver viewTreeObserver = it.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Removing itself first means each listener binds at most once, even though global
                // layout fires repeatedly.
                viewTreeObserver.removeOnGlobalLayoutListener( this);
            }
        }

        Object userInterface = this.userInterfaceRef.get();
        // Only these pairings bind: Button with TextButton or IconTextButton, and ImageButton with
        // IconButton; any other combination, or a collected view, is only logged.
        if (it instanceof Button) {
            if (userInterface instanceof TextButton) {
                ViewBinder.bindTextButton( (Button)it, (TextButton)userInterface);
            } else if (userInterface instanceof IconTextButton) {
                ViewBinder.bindIconTextButton( (Button)it, (IconTextButton)userInterface);
            } else {
                this.log( "Unexpected userinterface type for Button " + this.displayName() );
            }
        } else if (it instanceof ImageButton) {
            if (userInterface instanceof IconButton) {
                ViewBinder.bindImageButton( (ImageButton)it, (IconButton)userInterface);
            } else {
                this.log( "Unexpected userinterface tpe for ImageButton " + this.displayName() );
            }
        } else if (it == null) {
            this.log( "theView is null " + this.displayName() );
        } else {
            this.log( "theView is not an expected type " + this.displayName() );
        }

    }

    public static final class Companion {
        private Companion() {
        }
    }
}
