package app.ui.compose;

import K9.w_2;

import X9.l_2;
import X9.p_2;

import Y9.s_2;
import Y9.u_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;

import com.garmin.android.lib.userinterface.Color;

import p0.E0_2;
import p0.O0_2;
import p0.k_2;
import p0.n_2;

import app.ui.style.ColorUtils;

/**
 * Hosts Compose content inside a classic Android ScrollView so the platform scrollbar, fading edge
 * and custom thumb can be used.
 */
public abstract class ScrollViewKt {
    public static final void VerticalScrollView(final androidx.compose.ui.d_2 modifier, Integer num, Color color, final p_2 content, k_2 composer, final int changed, final int defaults) {
        int dirty;
        int dirtyAll;
        s_2.e(modifier, "modifier");
        s_2.e(content, "content");
        k_2 restartComposer = composer.i(682844094);
        // Bit 1 of defaults means modifier was omitted; the low three bits of dirty then mark it
        // static (6) so it is never compared.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                dirty |= restartComposer.R(modifier) ? 4 : 2;
            }
        }
        // Each parameter owns a three-bit slot in changed/dirty: modifier 0-2, num 3-5, color 6-8,
        // content 9-11.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.R(num) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 128;
        }
        // Content is compared with C (instance identity) rather than R because lambdas are held by
        // reference.
        if ((defaults & 8) != 0) {
            dirtyAll = dirty | 3072;
        } else {
            if ((changed & 7168) == 0) {
                dirtyAll = dirty | (restartComposer.C(content) ? 2048 : 1024);
            } else {
                dirtyAll = dirty;
            }
        }
        // Skipping is only attempted when color was defaulted, since a supplied Color is never
        // compared, and then only when every compared slot reports unchanged (1170 under mask
        // 5851).
        if ((defaults & 4) != 0 && (dirtyAll & 5851) == 1170 && restartComposer.j()) {
            restartComposer.J();
        } else {
            // Defaulted arguments are replaced with null here, after the skip check, so the skip
            // path never sees them reset.
            if ((defaults & 2) != 0) {
                num = null;
            }
            if ((defaults & 4) != 0) {
                color = null;
            }
            if (n_2.G()) {
                n_2.S(682844094, dirtyAll, -1, "com.garmin.android.apps.gecko.ui.compose.VerticalScrollView (ScrollView.kt:38)");
            }
            // Builds a scroll view hosting the Compose content, wrapped in a full-width LinearLayout
            final class ScrollViewFactory extends u_2 implements l_2 {
                final Color $thumbColor;
                final Integer $thumbResId;
                final p_2 $content;

                ScrollViewFactory(Integer num, Color color, p_2 content) {
                    super(1);
                    this.$thumbResId = num;
                    this.$thumbColor = color;
                    this.$content = content;
                }

                /**
                 * Called once when the view is created; later argument changes do not rebuild this
                 * view tree.
                 */
                public final LinearLayout invoke(Context context) {
                    s_2.e(context, "context");
                    ScrollView scrollView = new ScrollView(context);
                    // The ScrollView fills its parent (-1 is MATCH_PARENT), while the wrapping
                    // LinearLayout below only wraps content height (-2).
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    scrollView.setVerticalFadingEdgeEnabled(true);
                    scrollView.setScrollbarFadingEnabled(true);
                    // Custom thumb drawables and reading the thumb back need API 29; on older
                    // devices both thumb arguments are ignored.
                    if (Build.VERSION.SDK_INT >= 29) {
                        Integer num = $thumbResId;
                        if (num != null) {
                            scrollView.setVerticalScrollbarThumbDrawable(androidx.core.content.res.h_2.f(context.getResources(), num.intValue(), context.getTheme()));
                        }
                        Color color = $thumbColor;
                        // Tint is applied to whatever thumb is current, so when thumbResId is also
                        // given the tint lands on that custom drawable.
                        if (color != null) {
                            Drawable drawable = scrollView.getVerticalScrollbarThumbDrawable();
                            if (drawable != null) {
                                drawable.setTint(ColorUtils.toArgb(color));
                            }
                        }
                    }
                    ComposeView composeView = new ComposeView(context, null, 0, 6, null);
                    p_2 contentLambda = $content;
                    composeView.setContent(x0.c_2.c(-142644865, true, new VerticalScrollContent(contentLambda)));
                    scrollView.addView(composeView);
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(1);
                    linearLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
                    linearLayout.addView(scrollView);
                    return linearLayout;
                }

                @Override
                public Object invoke(Object obj) {
                    return invoke((Context) obj);
                }
            }

            // Shifting dirty by three moves the modifier slot (bits 0-2) into the modifier slot of
            // the interop call (bits 3-5, mask 112).
            androidx.compose.ui.viewinterop.e_2.b(new ScrollViewFactory(num, color, content), modifier, null, restartComposer, (dirtyAll << 3) & 112, 4);
            if (n_2.G()) {
                n_2.R();
            }
        }
        // Captured after defaulting so a restart passes the same resolved values, not the caller's
        // originals.
        final Color capturedThumbColorParameter1 = color;
        final Integer capturedThumbResIdParameter2 = num;
        O0_2 scope = restartComposer.l();
        if (scope != null) {
            final class RestartLambda extends u_2 implements p_2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((k_2) obj, ((Number) obj2).intValue());
                    return w_2.a;
                }

                public final void invoke(k_2 updateComposer, int changedFlags) {
                    // changed | 1 forces the restarted call to recompose instead of skipping.
                    ScrollViewKt.VerticalScrollView(modifier, capturedThumbResIdParameter2, capturedThumbColorParameter1, content, updateComposer, E0_2.a(changed | 1), defaults);
                }
            }
            scope.a(new RestartLambda());
        }
    }
}
