/*
 * Tracks, by view id, a ButtonLayoutListener for buttons that have a gradient background but a
 * zero width or height when bound, so that they are bound again after layout. Each register method
 * first unbinds and drops any listener stored for the same id. For a visible model, it then
 * measures the view's drawing rect and collects the highlighted, normal and disabled fills. A
 * listener is stored only when the rect is empty and at least one fill has a linear gradient. The
 * registry map is the only shared state; an entry leaves only when the same id registers again.
 */
package app.bindingadapters;

import android.widget.Button;
import android.widget.ImageButton;

import com.garmin.android.lib.userinterface.ButtonFills;
import com.garmin.android.lib.userinterface.Fill;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Rect;
import com.garmin.android.lib.userinterface.TextButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Keeps a layout listener for buttons with a gradient background that have no size yet,
 * so that they can be bound again once they have been laid out.
 */
public final class ButtonRegistry {

     /**
      * Companion has no members.
      */
     public static final ButtonRegistry.Companion Companion = new ButtonRegistry.Companion();

    private static final String TAG = ButtonRegistry.class.getSimpleName();

    /**
     * Keys are boxed view ids and values are ButtonLayoutListener instances. The keys are held
     * strongly, so an entry stays until it is replaced.
     */
    private final HashMap registry = new HashMap();

    /**
     * An id of 0 is only logged, and nothing is removed for it.
     */
    private final void replaceExisting( int idResId ) {

        if ( idResId != 0 ) {
            if ( this.registry.containsKey( idResId ) ) {
                this.log( "Replacing item with id " + idResId );
                ButtonLayoutListener listener = (ButtonLayoutListener) this.registry.get( idResId );
                if ( listener != null ) {
                    // Unbinding before removal detaches the old listener from its view, so a stale
                    // model is not bound at the next layout.
                    listener.unbind();
                }

                this.registry.remove( idResId );
            }
        } else {
            this.log( "Id equals 0" );
        }

    }

    private final void log( String message ) {
    }

    /**
     * Always yields three entries in the order highlighted, normal, disabled; an entry is null
     * when buttonFills is null or that fill is absent.
     */
    private final ArrayList collectFills( ButtonFills buttonFills ) {
        Collection fills = kotlin.collections.CollectionsKt.listOf( new Fill[]{buttonFills != null ? buttonFills.getHighlightedFill() : null, buttonFills != null ? buttonFills.getNormalFill() : null, buttonFills != null ? buttonFills.getDisabledFill() : null} );

        return new ArrayList( fills );
    }

    /**
     * True only when width or height is 0 and some non-null fill has a non-null linear gradient.
     * Example: a 0x40 rect with fills [null, gradient, plain] gives true; a 100x40 rect gives
     * false whatever the fills are.
     */
    private final boolean hasGradientFillWithEmptyRect( Rect rect, ArrayList fillList ) {
        if ( rect.getHeight() != (float) 0 && rect.getWidth() != (float) 0 ) {
            return false;
        } else {
            scanFills: {
                if ( fillList instanceof Collection && fillList.isEmpty() ) {
                    break scanFills;
                }

                Iterator iterator = fillList.iterator();

                while ( true ) {
                    if ( iterator.hasNext() ) {
                        Fill fill = (Fill) iterator.next();

                        if ( ( fill != null ? fill.getLinearGradientFill() : null ) == null ) {
                            continue;
                        }

                        return true;
                    }

                    return false;
                }
            }

            return false;
        }
    }

    public final void registerIconTextButton( Button aButton, IconTextButton aIconTextButton ) {

        int id = aButton.getId();
        this.replaceExisting( id );
        // An invisible model is never registered, but replaceExisting has already run, so any
        // earlier listener for this id is dropped.
        if ( aIconTextButton.getIsVisible() ) {
            Rect drawingRect = ViewBounds.drawingRect( aButton );
            ArrayList fillList = this.collectFills( aIconTextButton.getBackgroundFills() );
            if ( this.hasGradientFillWithEmptyRect( drawingRect, fillList ) ) {
                // The id is autoboxed as the key, and the listener attaches itself to the view's
                // observer in its constructor.
                this.registry.put( id, new ButtonLayoutListener( aButton, aIconTextButton ) );
                this.log( "Registering IconTextButton with Id " + id );
            }
        }

    }

    public final void registerTextButton( Button aButton, TextButton aTextButton ) {

        int id = aButton.getId();
        this.replaceExisting( id );
        if ( aTextButton.getIsVisible() ) {
            Rect drawingRect = ViewBounds.drawingRect( aButton );
            ArrayList fillList = this.collectFills( aTextButton.getBackgroundFills() );
            if ( this.hasGradientFillWithEmptyRect( drawingRect, fillList ) ) {
                // Follows the same flow as registerIconTextButton, using the TextButton's fills.
                this.registry.put( id, new ButtonLayoutListener( aButton, aTextButton ) );
                this.log( "Registering TextButton with Id " + id );
            }
        }

    }

    public final void registerIconButton( ImageButton aButton, IconButton aIconButton ) {

        int id = aButton.getId();
        this.replaceExisting( id );
        if ( aIconButton.getIsVisible() ) {
            Rect drawingRect = ViewBounds.drawingRect( aButton );
            ArrayList fillList = this.collectFills( aIconButton.getBackgroundFills() );
            if ( this.hasGradientFillWithEmptyRect( drawingRect, fillList ) ) {
                // Follows the same flow, with an ImageButton view and an IconButton model.
                this.registry.put( id, new ButtonLayoutListener( aButton, aIconButton ) );
                this.log( "Registering IconButton with Id " + id );
            }
        }

    }


    public static final class Companion {

        private Companion() {
        }
    }

};
