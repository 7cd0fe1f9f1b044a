/*
 * Resolves a TextWeight and an optional custom font path into a Pair of a typeface and a Typeface
 * style constant. A custom font comes from the application's resources through ResourceUtils, and
 * if that fails Typeface.create is tried with the same string. Without a path, the shared
 * sans-serif typefaces are used. Either element of the pair can be null, and callers must handle
 * that.
 */
package app.bindingadapters;

import android.graphics.Typeface;
import android.util.Pair;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.ResourceUtils;
import com.garmin.android.lib.userinterface.TextWeight;

public abstract class Fonts {

    /**
     * Created once when the class loads and shared by every call that has no font path.
     */
    public static final Typeface LIGHT = Typeface.create( "sans-serif-light", Typeface.NORMAL);
    public static final Typeface MEDIUM = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    public static final Typeface REGULAR = Typeface.create("sans-serif", Typeface.NORMAL);

    public static Typeface loadTypeface( String fontPath ) {

        // Uses the application context. When the resource lookup returns null, the path is passed
        // to Typeface.create as a family name instead.
        Typeface typeface = ResourceUtils.getFont( ApplicationContext.getContext().getApplicationContext(), fontPath );

        if ( typeface == null ) {
            typeface = Typeface.create( fontPath, Typeface.NORMAL );
        }
        return( typeface );
    }

    /**
     * Switches on the ordinal, so the result depends on the declaration order of TextWeight, and a
     * null weight throws at ordinal(). With a path, the first element is always the loaded font,
     * and the style is null for ordinals 0, 2 and 4, ITALIC for 1, 3 and 5, BOLD for 6 and
     * BOLD_ITALIC for 7. Without a path, ordinals 3, 6 and 7 return a null typeface with only a
     * style. Example: ordinal 5 with no path gives (MEDIUM, ITALIC). Any ordinal above 7 returns a
     * null Pair.
     */
    public static Pair resolveWeight(TextWeight weight, String fontPath) {

        int ordinal = weight.ordinal();

        Pair resolvedTypefaceWeight;
        switch( ordinal ) {

            case 0:
                if ( fontPath != null ) {
                    resolvedTypefaceWeight = new Pair( loadTypeface( fontPath ), null );

                } else {
                    resolvedTypefaceWeight = new Pair( Fonts.LIGHT, null );
                }
                break;
            case 1:
                if ( fontPath != null ) {
                    resolvedTypefaceWeight = new Pair( loadTypeface( fontPath ), Typeface.ITALIC );

                } else {
                    resolvedTypefaceWeight = new Pair( Fonts.LIGHT, Typeface.ITALIC );
                }

                break;
            case 2:
                if ( fontPath != null ) {
                    resolvedTypefaceWeight = new Pair( loadTypeface( fontPath ), null );

                } else {
                    resolvedTypefaceWeight = new Pair( Fonts.REGULAR, null );
                }

                break;
            case 3:
                if ( fontPath != null ) {
                    resolvedTypefaceWeight = new Pair( loadTypeface( fontPath ), Typeface.ITALIC );

                } else {
                    resolvedTypefaceWeight = new Pair( null, Typeface.ITALIC );
                }

                break;
            case 4:
                if ( fontPath != null ) {
                    resolvedTypefaceWeight = new Pair( loadTypeface( fontPath ), null );

                } else {
                    resolvedTypefaceWeight = new Pair( Fonts.MEDIUM, null );
                }

                break;
            case 5:
                if ( fontPath != null ) {
                    resolvedTypefaceWeight = new Pair( loadTypeface( fontPath ), Typeface.ITALIC );

                } else {
                    resolvedTypefaceWeight = new Pair( Fonts.MEDIUM, Typeface.ITALIC );
                }

                break;
            case 6:
                if ( fontPath != null ) {
                    resolvedTypefaceWeight = new Pair( loadTypeface( fontPath ), Typeface.BOLD );

                } else {
                    resolvedTypefaceWeight = new Pair(null, Typeface.BOLD );
                }

                break;
            case 7:
                if ( fontPath != null ) {
                    resolvedTypefaceWeight = new Pair( loadTypeface( fontPath ), Typeface.BOLD_ITALIC );

                } else {
                    resolvedTypefaceWeight = new Pair( null, Typeface.BOLD_ITALIC );
                }

                break;
            default:
                resolvedTypefaceWeight = null;
                break;
        }

        return( resolvedTypefaceWeight );
    }


}
