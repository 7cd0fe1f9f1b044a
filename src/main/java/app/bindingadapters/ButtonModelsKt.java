/*
 * Helpers that apply a Label model to a TextView, mapping the label alignment to view gravity, and
 * that split an IconTextButton model into an ImageView model and a Label model.
 */
package app.bindingadapters;

import android.widget.TextView;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextStyle;

import kotlin.NoWhenBranchMatchedException;

public abstract class ButtonModelsKt {

    /**
     * Does nothing for a null label. A non-null label is passed to ViewBinder.bindLabel even when
     * the view is null, and gravity is set only when the view is non-null. TEXT_ALIGNMENT_GRAVITY
     * makes the text follow the gravity chosen here. An alignment with no case throws
     * NoWhenBranchMatchedException.
     */
    public static final void applyLabel( TextView view, Label label ) {

        if ( ( label != null ) ) {

            ViewBinder.bindLabel( view, label );
            if ( view != null ) {

                int gravity;
                switch( label.getStyle().getAlignment() ) {
                    case CENTER:
                        gravity = android.view.Gravity.CENTER;
                        break;
                    case TRAILING:
                        gravity = 8388629;
                        break;
                    case LEADING:
                        gravity = android.view.Gravity.CENTER_VERTICAL;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                view.setGravity( gravity );
                view.setTextAlignment( android.view.View.TEXT_ALIGNMENT_GRAVITY );
            }
        }
    }

    /**
     * Returns null for a null button; otherwise copies visibility, resource, image path and image
     * modification date, with 1.0F and two nulls filling the remaining arguments.
     */
    public static final ImageView toImageView( IconTextButton button ) {

        return button == null ? null :
                new ImageView( button.getIsVisible(), 1.0F, button.getResource(),
                        button.getImagePath(), button.getImageFileModificationDate(), null,
                        null );
    }

    public static final Label toLabel( IconTextButton button ) {

        if ( button == null ) {
            return null;
        }
        else {
            // The style is copied field by field, but the text colors collapse to one color picked
            // by enabled state: an enabled button takes the normal color and a disabled one takes
            // the disabled color.
            TextStyle textStyle =
                    new TextStyle( button.getTextStyle().getFontFamily(),
                    button.getTextStyle().getWeight(),
                    button.getTextStyle().getUnderline(),
                    button.getTextStyle().getSize(),
                        button.getIsEnabled() ?
                            button.getTextStyle().getTextColors().getNormalColor() :
                            button.getTextStyle().getTextColors().getDisabledColor()
                        , button.getTextStyle().getAlignment() );
            return new Label( button.getIsVisible(), false, button.getText(), textStyle );
        }
    }
}
