/*
 * Draws a text button's title inside a BoxWithConstraints, resizing its style to the measured
 * constraints each time it composes. The button, its enabled flag and a pressed-state holder are
 * captured at construction. invoke reads the pressed state, builds the button style from it, fits
 * that style to one line of the box, then hands the title, alignment and fitted style to a
 * Material Text. The whole body is skipped when the scope is unchanged and the composer allows
 * skipping.
 */
package app.ui.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.text.TextStyle;

import com.garmin.android.lib.userinterface.TextAlignment;
import com.garmin.android.lib.userinterface.TextButton;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

/**
 * Body of a BoxWithConstraints that draws a text button title fitted to one line of the available
 * width.
 */
final class TextButtonBoxContent extends Lambda implements Function3 {
    final TextButton $button;
    final boolean $enabled;
    /**
     * Read only through UiElementsComposable.isPressed when the button style is built for each
     * composition.
     */
    final State $isPressed$delegate;

    TextButtonBoxContent(TextButton button, boolean enabled, State isPressedState) {
        super(3);
        this.$button = button;
        this.$enabled = enabled;
        this.$isPressed$delegate = isPressedState;
    }

    public final void invoke(androidx.compose.foundation.layout.BoxWithConstraintsScope boxWithConstraints, Composer final_composer, int $dirty) {
        Intrinsics.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
        if (($dirty & 14) == 0) {
            $dirty = $dirty | (final_composer.changed(boxWithConstraints) ? 4 : 2);
        }
        // A $dirty of 20 (receiver changed, 4 + 16) masks to 16, not 18, so the body runs again
        // with the new constraints.
        if ((($dirty & 91) == 18) && final_composer.getSkipping()) {
            final_composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1301931736, $dirty, -1, "com.garmin.android.apps.gecko.ui.compose.TextButton.<anonymous>.<anonymous> (UiElementsComposable.kt:193)");
            }
            // A null title fails this check and throws before any fitting is done.
            String title = this.$button.getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
            // Style follows pressed and enabled state, so a press that changes the style also
            // refits the text; maxLines is fixed at 1.
            TextStyle textStyle = UiElementsUtils.fitTextStyle(title, boxWithConstraints.getConstraints(), UiElementsUtils.textButtonStyle(this.$button, UiElementsComposable.isPressed(this.$isPressed$delegate), this.$enabled, final_composer, 8, 0), 1, false, final_composer, 3072, 16);
            String text = this.$button.getTitle();
            Intrinsics.checkNotNullExpressionValue(text, "getTitle(...)");
            // Alignment comes from the button's own text style; it is converted with toTextAlign
            // and boxed for the Text call.
            TextAlignment textAlignment = this.$button.getTextStyle().getAlignment();
            Intrinsics.checkNotNullExpressionValue(textAlignment, "getAlignment(...)");
            // The 65022 mask marks every argument other than text, textAlign and style as
            // defaulted.
            TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.boxImpl(UiElementsUtils.toTextAlign(textAlignment)), 0L, 0, false, 0, 0, null, textStyle, final_composer, 0, 0, 65022);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The generic entry casts its arguments, and the changed flags arrive boxed as a Number.
        invoke((androidx.compose.foundation.layout.BoxWithConstraintsScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
