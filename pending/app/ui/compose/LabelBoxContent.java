package app.ui.compose;

import K9.w_2;

import X9.l_2;
import X9.q_2;

import Y9.s_2;
import Y9.u_2;

import b1.J_2;

import g1.A_2;
import g1.k_2;
import g1.v_2;

import m1.j_2;

import n0.n0_2;

import p0.n_2;

/**
 * Body of a BoxWithConstraints that shrinks the label's text style to fit the measured box before
 * drawing it.
 */
final class LabelBoxContent extends u_2 implements q_2 {
    final long $backgroundColor;
    final A_2 $decoration;
    final long $fontSize;
    final long $lineHeight;
    final int $maxLines;
    final int $minLines;
    final androidx.compose.ui.d_2 $modifier;
    final l_2 $onTextLayout;
    final int $overflow;
    final boolean $softWrap;
    final k_2 $style;
    final long $textColor;
    final J_2 $textStyle;
    final v_2 $shadow;
    final String $text;
    final j_2 $textIndent;
    final m1.i_2 $textAlign;

    LabelBoxContent(String text, J_2 textStyle, int maxLines, androidx.compose.ui.d_2 modifier, long textColor, long backgroundColor, v_2 shadow, A_2 decoration, k_2 style, long fontSize, j_2 textIndent, m1.i_2 textAlign, long lineHeight, int overflow, boolean softWrap, int minLines, l_2 onTextLayout) {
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

    public final void invoke(c0.d_2 boxWithConstraints, p0.k_2 final_composer, int $dirty) {
        s_2.e(boxWithConstraints, "$this$BoxWithConstraints");
        // When the caller did not settle the receiver slot, stability of the constraints scope is
        // checked now: 4 changed, 2 same.
        if (($dirty & 14) == 0) {
            $dirty = $dirty | (final_composer.R(boxWithConstraints) ? 4 : 2);
        }
        // Mask 91 keeps the receiver and composer bits; 18 means the scope is unchanged and
        // recomposition can be skipped.
        if ((($dirty & 91) == 18) && final_composer.j()) {
            final_composer.J();
        } else {
            if (n_2.G()) {
                n_2.S(-1957293300, $dirty, -1, "com.garmin.android.apps.gecko.ui.compose.Label.<anonymous>.<anonymous> (UiElementsComposable.kt:563)");
            }
            // The fitted style depends on the box constraints, so it is recomputed whenever the
            // available size changes.
            J_2 textStyle = UiElementsUtils.fitTextStyle(this.$text, boxWithConstraints.a(), this.$textStyle, this.$maxLines, false, final_composer, 0, 16);
            // The fitted style is passed last, so the explicit colour, size and layout arguments
            // still take precedence inside the text call.
            n0_2.b(this.$text, this.$modifier, this.$textColor, this.$backgroundColor, this.$shadow, this.$decoration, this.$style, this.$fontSize, this.$textIndent, this.$textAlign, this.$lineHeight, this.$overflow, this.$softWrap, this.$maxLines, this.$minLines, this.$onTextLayout, textStyle, final_composer, 0, 0, 0);
            if (n_2.G()) {
                n_2.R();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((c0.d_2) obj, (p0.k_2) obj2, ((Number) obj3).intValue());
        return w_2.a;
    }
}
