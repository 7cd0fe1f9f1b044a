package app.ui.compose;

import K9.w_2;

import X9.q_2;

import Y9.s_2;
import Y9.u_2;

import b1.J_2;

import com.garmin.android.lib.userinterface.TextAlignment;
import com.garmin.android.lib.userinterface.TextButton;

import n0.n0_2;

import p0.k_2;
import p0.n_2;
import p0.p1_2;

/**
 * Body of a BoxWithConstraints that draws a text button title fitted to one line of the available
 * width.
 */
final class TextButtonBoxContent extends u_2 implements q_2 {
    final TextButton $button;
    final boolean $enabled;
    final p1_2 $isPressed$delegate;

    TextButtonBoxContent(TextButton button, boolean enabled, p1_2 isPressedState) {
        super(3);
        this.$button = button;
        this.$enabled = enabled;
        this.$isPressed$delegate = isPressedState;
    }

    public final void invoke(c0.d_2 boxWithConstraints, k_2 final_composer, int $dirty) {
        s_2.e(boxWithConstraints, "$this$BoxWithConstraints");
        if (($dirty & 14) == 0) {
            $dirty = $dirty | (final_composer.R(boxWithConstraints) ? 4 : 2);
        }
        if ((($dirty & 91) == 18) && final_composer.j()) {
            final_composer.J();
        } else {
            if (n_2.G()) {
                n_2.S(-1301931736, $dirty, -1, "com.garmin.android.apps.gecko.ui.compose.TextButton.<anonymous>.<anonymous> (UiElementsComposable.kt:193)");
            }
            String title = this.$button.getTitle();
            s_2.d(title, "getTitle(...)");
            // Style follows pressed and enabled state, so a press that changes the style also
            // refits the text; maxLines is fixed at 1.
            J_2 textStyle = UiElementsUtils.fitTextStyle(title, boxWithConstraints.a(), UiElementsUtils.textButtonStyle(this.$button, UiElementsComposable.isPressed(this.$isPressed$delegate), this.$enabled, final_composer, 8, 0), 1, false, final_composer, 3072, 16);
            String text = this.$button.getTitle();
            s_2.d(text, "getTitle(...)");
            TextAlignment textAlignment = this.$button.getTextStyle().getAlignment();
            s_2.d(textAlignment, "getAlignment(...)");
            // The 65022 mask marks every argument other than text, textAlign and style as
            // defaulted.
            n0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, m1.i_2.h(UiElementsUtils.toTextAlign(textAlignment)), 0L, 0, false, 0, 0, null, textStyle, final_composer, 0, 0, 65022);
            if (n_2.G()) {
                n_2.R();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((c0.d_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return w_2.a;
    }
}
