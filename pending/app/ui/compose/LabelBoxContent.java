/*
 * Draws a text label inside a BoxWithConstraints scope, first fitting its text style to the box's
 * constraints and then drawing it with the Material Text composable. The constructor captures
 * every text parameter once. Each time invoke runs, it passes the text, constraints, base style
 * and line limit to UiElementsUtils.fitTextStyle, then hands the returned style and the captured
 * values to TextKt.Text. When the composer reports that nothing changed, the whole body is
 * skipped.
 */
package app.ui.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;

import androidx.compose.ui.text.style.TextDecoration;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.ComposerKt;

final class LabelBoxContent extends Lambda implements Function3 {
    final long $backgroundColor;
    final FontWeight $decoration;
    final long $fontSize;
    final long $lineHeight;
    final int $maxLines;
    final int $minLines;
    final androidx.compose.ui.Modifier $modifier;
    final Function1 $onTextLayout;
    final int $overflow;
    final boolean $softWrap;
    final FontFamily $style;
    final long $textColor;
    final TextStyle $textStyle;
    final FontStyle $shadow;
    final String $text;
    final TextDecoration $textIndent;
    final androidx.compose.ui.text.style.TextAlign $textAlign;

    /**
     * super(3) sets the lambda's arity to three, matching Function3: receiver scope, composer and
     * change flags.
     */
    LabelBoxContent(String text, TextStyle textStyle, int maxLines, androidx.compose.ui.Modifier modifier, long textColor, long backgroundColor, FontStyle shadow, FontWeight decoration, FontFamily style, long fontSize, TextDecoration textIndent, androidx.compose.ui.text.style.TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int minLines, Function1 onTextLayout) {
        super(3);
        this.$text = text;
        this.$textStyle = textStyle;
        this.$maxLines = maxLines;
        this.$modifier = modifier;
        this.$textColor = textColor;
        this.$backgroundColor = backgroundColor;
        this.$shadow = shadow;
        this.$decoration = decoration;
        this.$style = style;
        this.$fontSize = fontSize;
        this.$textIndent = textIndent;
        this.$textAlign = textAlign;
        this.$lineHeight = lineHeight;
        this.$overflow = overflow;
        this.$softWrap = softWrap;
        this.$minLines = minLines;
        this.$onTextLayout = onTextLayout;
    }

    /**
     * $dirty carries the caller's per-parameter change bits. Only the receiver's bits (mask 14)
     * are filled in here, because the other two arguments are the composer and the flags
     * themselves.
     */
    public final void invoke(androidx.compose.foundation.layout.BoxWithConstraintsScope boxWithConstraints, androidx.compose.runtime.Composer final_composer, int $dirty) {
        Intrinsics.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
        // If the caller left the receiver's bits empty, the composer is asked: 4 is recorded when
        // the scope changed and 2 when it did not.
        if (($dirty & 14) == 0) {
            $dirty = $dirty | (final_composer.changed(boxWithConstraints) ? 4 : 2);
        }
        // The body is skipped only when the masked bits equal 18 and the composer allows skipping.
        // For example, dirty 18 gives 18 & 91 = 18 and skips, while dirty 20 gives 20 & 91 = 16
        // and recomposes.
        if ((($dirty & 91) == 18) && final_composer.getSkipping()) {
            final_composer.skipToGroupEnd();
        } else {
            // Trace events are emitted only while a trace is running, which keeps the start and
            // end calls paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1957293300, $dirty, -1, "com.garmin.android.apps.gecko.ui.compose.Label.<anonymous>.<anonymous> (UiElementsComposable.kt:563)");
            }
            // The fitted style is recomputed from the current constraints on every run of the
            // body, so a resized box produces a new style.
            TextStyle textStyle = UiElementsUtils.fitTextStyle(this.$text, boxWithConstraints.getConstraints(), this.$textStyle, this.$maxLines, false, final_composer, 0, 16);
            // Values reach TextKt.Text by position, not by field name, so reordering these
            // arguments changes which styling slot gets each value. The fitted style, not
            // $textStyle, is the one passed as the style argument.
            TextKt.Text(this.$text, this.$modifier, this.$textColor, this.$backgroundColor, this.$shadow, this.$decoration, this.$style, this.$fontSize, this.$textIndent, this.$textAlign, this.$lineHeight, this.$overflow, this.$softWrap, this.$maxLines, this.$minLines, this.$onTextLayout, textStyle, final_composer, 0, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // This generic entry point casts the arguments and unboxes the flags before delegating. It
        // returns Unit because Function3 must return an object.
        invoke((androidx.compose.foundation.layout.BoxWithConstraintsScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
