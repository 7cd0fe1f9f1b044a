package deviceselection;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import V0.g_2;

import androidx.compose.foundation.layout.m_2;
import androidx.compose.ui.Modifier;

import app.ui.compose.ButtonStyles;
import app.ui.compose.UiElementsComposable;

import com.garmin.android.apps.app.vm.DeviceSelectionInfo;
import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

import p0.E0_2;
import p0.O0_2;
import p0.Q0_2;
import p0.u1_2;
import p0.v_2;

/**
 * Compose entry points for one row in the device selection list.
 */
public abstract class DeviceViewProviderKt {
    /**
     * Compose function that wraps the click handler and draws the row. The changed bits 0x30 tell
     * whether the handler is already known to be the same or different.
     */
    public static final void deviceViewProvider(final DeviceSelectionInfo deviceSelectionInfo, final Function1 clickHandler, p0.k_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(deviceSelectionInfo, "deviceSelectionInfo");
        Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
        p0.k_2 restartComposer = composer.i(-1901232411);
        if (p0.n_2.G()) {
            p0.n_2.S(-1901232411, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceViewProvider (DeviceViewProvider.kt:29)");
        }
        restartComposer.z(810473910);
        restartComposer.z(441789100);
        // The remembered click wrapper is rebuilt when the click handler has changed
        int invalid = ((changed & 0x70) ^ 0x30) > 32 && restartComposer.R(clickHandler) || (changed & 0x30) == 32 ? 1 : 0;
        Object remembered = restartComposer.A();
        // Also rebuilds on the first composition, when the slot still holds the empty marker.
        if (invalid != 0 || remembered == p0.k_2.a.a()) {
            remembered = new Function1() {
                public final void invoke(DeviceSelectionType deviceSelectionType) {
                    Intrinsics.checkNotNullParameter(deviceSelectionType, "deviceSelectionType");
                    clickHandler.invoke(deviceSelectionType);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((DeviceSelectionType) obj);
                    return Unit.INSTANCE;
                }
            };
            restartComposer.q(remembered);
        }
        Function1 onDeviceClick = (Function1) remembered;
        restartComposer.Q();
        // Every device type uses the same row layout here.
        dezlDeviceView(deviceSelectionInfo, onDeviceClick, restartComposer, 8);
        restartComposer.Q();
        if (p0.n_2.G()) {
            p0.n_2.R();
        }
        // Registers a restart lambda so this call can recompose by itself with the same arguments.
        // Bit 1 forces the recomposition.
        O0_2 scope = restartComposer.l();
        if (scope != null) {
            scope.a(new Function2() {
                public final void invoke(p0.k_2 nextComposer, int force) {
                    DeviceViewProviderKt.deviceViewProvider(deviceSelectionInfo, clickHandler, nextComposer, E0_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p0.k_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Draws a full-width row from a background style, a thumbnail and a name label. A click on any
     * part of the row reports this device's type.
     */
    public static final void dezlDeviceView(final DeviceSelectionInfo deviceSelectionInfo, final Function1 clickHandler, p0.k_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(deviceSelectionInfo, "deviceSelectionInfo");
        Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
        p0.k_2 restartComposer = composer.i(841235939);
        if (p0.n_2.G()) {
            p0.n_2.S(841235939, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DezlDeviceView (DeviceViewProvider.kt:50)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Fills the width and adds horizontal padding taken from a dimension resource.
        Modifier paddedModifier = m_2.j(androidx.compose.foundation.layout.p_2.g(companion, 0.0F, 1, null), Y0.d_2.a(2131165447, restartComposer, 6), 0.0F, 2, null);
        View idle = deviceSelectionInfo.getBackground().getIdle();
        Intrinsics.checkNotNullExpressionValue(idle, "getIdle(...)");
        Function0 onBackgroundClick = new Function0() {
            public final void performClick() {
                DeviceSelectionType deviceType = deviceSelectionInfo.getDeviceType();
                Intrinsics.checkNotNullExpressionValue(deviceType, "getDeviceType(...)");
                clickHandler.invoke(deviceType);
            }

            @Override
            public Object invoke() {
                performClick();
                return Unit.INSTANCE;
            }
        };
        // The style defaults are applied before the click modifier, so the clickable area includes
        // the styled background.
        Modifier modifier = clickableNoRipple(ButtonStyles.applyViewStyleDefaults$default(paddedModifier, idle, false, null, null, 0.0F, null, null, null, false, 510, null), onBackgroundClick);
        B0.b_2.c_2 verticalAlignment = B0.b_2.a.f();
        c0.a_2.d_2 horizontalArrangement = c0.a_2.a.e();
        restartComposer.z(693286680);
        T0.C_2 measurePolicy = c0.C_2.a(horizontalArrangement, verticalAlignment, restartComposer, 54);
        restartComposer.z(-1323940314);
        int compositeKeyHash = p0.i_2.a(restartComposer, 0);
        v_2 localMap = restartComposer.o();
        g_2.a_2 nodeFactory = g_2.k;
        Function0 constructor = nodeFactory.a();
        Function3 materializer = T0.v_2.a(modifier);
        // The row node can only be inserted into a composer whose applier is of the expected type.
        // Otherwise this fails.
        if (!(restartComposer.k() instanceof p0.e_2)) {
            p0.i_2.c();
        }
        restartComposer.F();
        // While inserting, a new node is created. When recomposing, the existing node is reused.
        if (restartComposer.g()) {
            restartComposer.f(constructor);
        } else {
            restartComposer.p();
        }
        p0.k_2 updater = u1_2.a(restartComposer);
        u1_2.b(updater, measurePolicy, nodeFactory.c());
        u1_2.b(updater, localMap, nodeFactory.e());
        Function2 setCompositeKeyHash = nodeFactory.b();
        // The composite key hash is only written when it is new or different, which avoids
        // needless node updates.
        if (updater.g() || !Intrinsics.areEqual(updater.A(), Integer.valueOf(compositeKeyHash))) {
            updater.q(Integer.valueOf(compositeKeyHash));
            updater.I(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        materializer.invoke(Q0_2.a(Q0_2.b(restartComposer)), restartComposer, Integer.valueOf(0));
        restartComposer.z(2058660585);
        c0.D_2 rowScope = c0.E_2.a;
        ImageView thumbnailView = deviceSelectionInfo.getThumbnailImage().getIdle();
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "getIdle(...)");
        // The thumbnail takes all width the label leaves, with a 0.75 width-to-height ratio.
        UiElementsComposable.ImageView(thumbnailView, null, E0.j_2.a(rowScope.a(companion, 1.0F, false), 0.75F), null, null, 0.0F, null, 0, restartComposer, 8, 250);
        Label label = deviceSelectionInfo.getNameLabel().getIdle();
        Intrinsics.checkNotNullExpressionValue(label, "getIdle(...)");
        UiElementsComposable.Label(label, m_2.j(companion, Y0.d_2.a(2131165443, restartComposer, 6), 0.0F, 2, null), null, null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, false, 0, 0, null, null, restartComposer, 8, 0, 1048572);
        // These end calls must match the earlier start calls in reverse order, or the composer's
        // group stack breaks.
        restartComposer.Q();
        restartComposer.s();
        restartComposer.Q();
        restartComposer.Q();
        if (p0.n_2.G()) {
            p0.n_2.R();
        }
        O0_2 scope = restartComposer.l();
        if (scope != null) {
            scope.a(new Function2() {
                public final void invoke(p0.k_2 nextComposer, int force) {
                    DeviceViewProviderKt.dezlDeviceView(deviceSelectionInfo, clickHandler, nextComposer, E0_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p0.k_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    // Clickable without an indication, so no ripple is drawn.
    private static final Modifier clickableNoRipple(Modifier modifier, final Function0 onClick) {
        return androidx.compose.foundation.e_2.c(modifier, b0.l_2.a(), null, false, null, null, new Function0() {
            public final void performClick() {
                onClick.invoke();
            }

            @Override
            public Object invoke() {
                performClick();
                return Unit.INSTANCE;
            }
        }, 28, null);
    }
}
