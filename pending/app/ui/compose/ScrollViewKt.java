/*
 * Shows arbitrary Compose content inside a native vertical ScrollView and can restyle its
 * scrollbar thumb. VerticalScrollView first works out which parameters changed, then passes a view
 * factory to AndroidView. That factory builds a LinearLayout holding a ScrollView, which holds a
 * ComposeView whose content is VerticalScrollContent wrapping the caller's lambda. After the group
 * closes, a restart lambda is registered so the composer can re-run this call on its own with the
 * same arguments.
 */
package app.ui.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;

import com.garmin.android.lib.userinterface.Color;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.style.ColorUtils;

public abstract class ScrollViewKt {
    /**
     * changed holds the caller's change bits for each parameter, and defaults has one bit per
     * omitted argument. Bit 2 nulls num and bit 4 nulls color, while bits 1 and 8 fix the change
     * bits of modifier and content without asking the composer.
     */
    public static final void VerticalScrollView(final androidx.compose.ui.Modifier modifier, Integer num, Color color, final Function2 content, Composer composer, final int changed, final int defaults) {
        int dirty;
        int dirtyAll;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.startRestartGroup(682844094);
        // A defaulted modifier gets the fixed bits 6. Otherwise its bits are filled in from the
        // composer only when the caller left them empty.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                dirty |= restartComposer.changed(modifier) ? 4 : 2;
            }
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(num) ? 32 : 16;
        }
        // color never gets a changed() check, so its bits are set only when it is defaulted.
        if ((defaults & 4) != 0) {
            dirty |= 128;
        }
        if ((defaults & 8) != 0) {
            dirtyAll = dirty | 3072;
        } else {
            // content is compared with changedInstance, by reference rather than by equals; 2048
            // marks it changed and 1024 unchanged.
            if ((changed & 7168) == 0) {
                dirtyAll = dirty | (restartComposer.changedInstance(content) ? 2048 : 1024);
            } else {
                dirtyAll = dirty;
            }
        }
        // Skipping also requires color to be defaulted, because an explicit color has no change
        // bits that could prove it unchanged. For example, defaults 4 with dirtyAll 1170 gives
        // 1170 & 5851 = 1170, so a skipping composer jumps to the group end.
        if ((defaults & 4) != 0 && (dirtyAll & 5851) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are applied only in the non-skipped branch, so an omitted num or color
            // becomes null before the factory captures it.
            if ((defaults & 2) != 0) {
                num = null;
            }
            if ((defaults & 4) != 0) {
                color = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(682844094, dirtyAll, -1, "com.garmin.android.apps.gecko.ui.compose.VerticalScrollView (ScrollView.kt:38)");
            }
            // Builds a scroll view hosting the Compose content, wrapped in a full-width LinearLayout
            final class ScrollViewFactory extends Lambda implements Function1 {
                final Color $thumbColor;
                final Integer $thumbResId;
                final Function2 $content;

                ScrollViewFactory(Integer num, Color color, Function2 content) {
                    super(1);
                    this.$thumbResId = num;
                    this.$thumbColor = color;
                    this.$content = content;
                }

                /**
                 * AndroidView calls this with the hosting Context, and the LinearLayout it returns
                 * is the view placed in the layout.
                 */
                public final LinearLayout invoke(Context context) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    ScrollView scrollView = new ScrollView(context);
                    // The -1, -1 layout params make the scroll view match its parent in both
                    // directions.
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    scrollView.setVerticalFadingEdgeEnabled(true);
                    scrollView.setScrollbarFadingEnabled(true);
                    // The thumb is customised only on API 29 and above, where the thumb drawable
                    // getter and setter exist. On older devices num and color have no effect.
                    if (Build.VERSION.SDK_INT >= 29) {
                        Integer num = $thumbResId;
                        if (num != null) {
                            scrollView.setVerticalScrollbarThumbDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), num.intValue(), context.getTheme()));
                        }
                        // The tint goes onto whatever thumb is current, so a resource set just
                        // above is tinted too. If there is no thumb drawable, the color is
                        // dropped.
                        Color color = $thumbColor;
                        if (color != null) {
                            Drawable drawable = scrollView.getVerticalScrollbarThumbDrawable();
                            if (drawable != null) {
                                drawable.setTint(ColorUtils.toArgb(color));
                            }
                        }
                    }
                    ComposeView composeView = new ComposeView(context, null, 0, 6, null);
                    Function2 contentLambda = $content;
                    // The wrapper's key matches the one traced inside VerticalScrollContent, and
                    // the ComposeView carrying it is what the ScrollView scrolls.
                    composeView.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-142644865, true, new VerticalScrollContent(contentLambda)));
                    scrollView.addView(composeView);
                    LinearLayout linearLayout = new LinearLayout(context);
                    // Orientation 1 is vertical, and height -2 wraps the content, so the outer
                    // layout takes the scroll view's measured height.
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

            // (dirtyAll << 3) & 112 moves modifier's bits into the slot for AndroidView's second
            // argument. For example, modifier bits 4 become 32.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(new ScrollViewFactory(num, color, content), modifier, null, restartComposer, (dirtyAll << 3) & 112, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // num and color were reassigned above, so copies are taken into final locals that the
        // restart lambda can capture.
        final Color capturedThumbColorParameter1 = color;
        final Integer capturedThumbResIdParameter2 = num;
        // When endRestartGroup returns null, no restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer updateComposer, int changedFlags) {
                    // Re-invokes with the captured arguments and the original defaults mask.
                    // changed is first or-ed with 1 and then passed through updateChangedFlags.
                    ScrollViewKt.VerticalScrollView(modifier, capturedThumbResIdParameter2, capturedThumbColorParameter1, content, updateComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }
}
