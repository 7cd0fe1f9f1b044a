package deviceselection;

import H0.o0_2;

import K9.w_2;

import V0.g_2;

import X9.l_2;

import Y9.u_2;

import androidx.compose.foundation.layout.m_2;
import androidx.compose.ui.platform.n0_2;

import p0.E0_2;
import p0.O0_2;
import p0.Q0_2;
import p0.f1_2;
import p0.k0_2;
import p0.u1_2;
import p0.v_2;

/**
 * Vertical split layout whose divider position is held in Compose state and moved by a drag handle
 * that the bottom view places itself.
 */
public abstract class VerticalSplitViewKt {
    /**
     * Draws a full-width drag handle; every vertical drag delta in pixels is passed to dragUpdate
     * unchanged.
     */
    public static final void VerticalDragHandle(l_2 dragUpdate, p0.k_2 composer, int changed) {
        int changed2;
        Y9.s_2.e(dragUpdate, "dragUpdate");
        p0.k_2 composer2 = composer.i(685719746);
        // Bit 4 means dragUpdate changed and bit 2 means it is unchanged; the bit is computed here
        // only when the caller left both clear.
        if ((changed & 14) == 0) {
            changed2 = changed | (composer2.C(dragUpdate) ? 4 : 2);
        } else {
            changed2 = changed;
        }
        // Skips the whole body when dragUpdate is known unchanged and the composer allows
        // skipping; the drawn handle is then reused.
        if ((changed2 & 11) == 2 && composer2.j()) {
            composer2.J();
        } else {
            if (p0.n_2.G()) {
                p0.n_2.S(685719746, changed2, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.VerticalDragHandle (VerticalSplitView.kt:47)");
            }
            androidx.compose.ui.d_2.a_2 modifierCompanion = androidx.compose.ui.d_2.a_5;
            // Fills the width, wraps the height and is drawn with an elevation of 2.
            androidx.compose.ui.d_2 handleModifier = B0.h_2.a(androidx.compose.foundation.layout.p_2.s(androidx.compose.foundation.layout.p_2.g(modifierCompanion, 0.0f, 1, null), null, false, 3, null), 2.0f);
            Z.s_2 orientation = Z.s_2.Vertical;
            composer2.z(-1335030837);
            // The cached wrapper is rebuilt only when dragUpdate changed, so a stale lambda is
            // never kept after the caller swaps callbacks.
            boolean dragUpdateChanged = (changed2 & 14) == 4;
            Object cachedCallback = composer2.A();
            if (dragUpdateChanged || cachedCallback == p0.k_2.a.a()) {
                final class DragUpdateLambda extends u_2 implements l_2 {
                    DragUpdateLambda() {
                        super(1);
                    }

                    public final void invoke(float delta) {
                        dragUpdate.invoke(Float.valueOf(delta));
                    }

                    @Override
                    public Object invoke(Object obj) {
                        invoke(((Number) obj).floatValue());
                        return w_2.a;
                    }
                }
                cachedCallback = new DragUpdateLambda();
                composer2.q(cachedCallback);
            }
            composer2.Q();
            l_2 dragCallback = (l_2) cachedCallback;
            // Vertical draggable; the true flag and mask 236 select the non-default arguments, so
            // both have to change together if the call is edited.
            androidx.compose.ui.d_2 draggableModifier = Z.n_2.k(handleModifier, Z.n_2.m(dragCallback, composer2, 0), orientation, false, null, true, null, null, false, 236, null);
            composer2.z(-483455358);
            c0.a_2.l_2 verticalArrangement = c0.a_2.a.f();
            B0.b_2.a_2 alignment = B0.b_2.a;
            T0.C_2 columnPolicy = c0.f_2.a(verticalArrangement, alignment.h(), composer2, 0);
            composer2.z(-1323940314);
            int compositeKeyHash = p0.i_2.a(composer2, 0);
            v_2 localMap = composer2.o();
            g_2.a_2 nodeOps = g_2.k;
            X9.a_2 nodeFactory = nodeOps.a();
            X9.q_2 content = T0.v_2.a(draggableModifier);
            // Emitting a layout node requires an applier of the expected type, otherwise
            // composition fails here.
            if (!(composer2.k() instanceof p0.e_2)) {
                p0.i_2.c();
            }
            composer2.F();
            // While inserting, the node is created; on recomposition the existing node is reused
            // and only updated.
            if (composer2.g()) {
                composer2.f(nodeFactory);
            } else {
                composer2.p();
            }
            p0.k_2 updater = u1_2.a(composer2);
            u1_2.b(updater, columnPolicy, nodeOps.c());
            u1_2.b(updater, localMap, nodeOps.e());
            X9.p_2 setKeyHash = nodeOps.b();
            // The composite key hash is written only on insert or when it differs, which avoids an
            // update on every recomposition.
            if (updater.g() || !Y9.s_2.a(updater.A(), Integer.valueOf(compositeKeyHash))) {
                updater.q(Integer.valueOf(compositeKeyHash));
                updater.I(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            content.invoke(Q0_2.a(Q0_2.b(composer2)), composer2, 0);
            composer2.z(2058660585);
            c0.g_2 columnScope = c0.h_2.a;
            // 2131165399 is a dimension resource id
            androidx.compose.ui.d_2 paddedModifier = m_2.h(modifierCompanion, Y0.d_2.a(2131165399, composer2, 6));
            // Pill of 90 by 10 dp with a corner radius equal to its height, centred horizontally
            // within the column.
            float handleWidth = o1.h_2.i(90);
            float handleHeight = 10;
            androidx.compose.foundation.layout.d_2.a(columnScope.b(androidx.compose.foundation.c_2.d(E0.e_2.a(androidx.compose.foundation.layout.p_2.n(paddedModifier, handleWidth, o1.h_2.i(handleHeight)), i0.g_2.c(o1.h_2.i(handleHeight))), o0_2.b.h(), null, 2, null), alignment.d()), composer2, 0);
            // These end calls must mirror the start calls above in reverse order, or the slot
            // table gets out of step.
            composer2.Q();
            composer2.s();
            composer2.Q();
            composer2.Q();
            if (p0.n_2.G()) {
                p0.n_2.R();
            }
        }
        // A non-null restart scope re-invokes this function with the same arguments when state it
        // read changes.
        O0_2 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            final class DragHandleRestart extends u_2 implements X9.p_2 {
                DragHandleRestart() {
                    super(2);
                }

                public final void invoke(p0.k_2 restartComposer, int ignored) {
                    // OR-ing in 1 marks the restart call as forced.
                    VerticalSplitViewKt.VerticalDragHandle(dragUpdate, restartComposer, E0_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p0.k_2) obj, ((Number) obj2).intValue());
                    return w_2.a;
                }
            }
            endRestartGroup.a(new DragHandleRestart());
        }
    }

    /**
     * Top view receives the current split position in dp; bottom view receives the drag listener
     * and is expected to forward drag deltas to it.
     */
    public static final void VerticalSplitView(X9.q_2 topView, X9.q_2 bottomView, p0.k_2 composer, final int changed) {
        Y9.s_2.e(topView, "topView");
        Y9.s_2.e(bottomView, "bottomView");
        p0.k_2 composer2 = composer.i(1854121450);
        int changed2;
        if ((changed & 14) == 0) {
            changed2 = changed | (composer2.C(topView) ? 4 : 2);
        } else {
            changed2 = changed;
        }
        // Bits 32 and 16 play the same role for bottomView that 4 and 2 play for topView.
        if ((changed & 112) == 0) {
            changed2 |= composer2.C(bottomView) ? 32 : 16;
        }
        if ((changed2 & 91) == 18 && composer2.j()) {
            composer2.J();
        } else {
            if (p0.n_2.G()) {
                p0.n_2.S(1854121450, changed2, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.VerticalSplitView (VerticalSplitView.kt:83)");
            }
            final class SplitContent extends u_2 implements X9.q_2 {
                SplitContent() {
                    super(3);
                }

                public final void invoke(c0.d_2 $this$BoxWithConstraints, p0.k_2 composer3, int changed3) {
                    Y9.s_2.e($this$BoxWithConstraints, "$this$BoxWithConstraints");
                    if ((changed3 & 14) == 0) {
                        changed3 |= composer3.R($this$BoxWithConstraints) ? 4 : 2;
                    }
                    if ((changed3 & 91) == 18 && composer3.j()) {
                        composer3.J();
                    } else {
                        if (p0.n_2.G()) {
                            p0.n_2.S(1256508480, changed3, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.VerticalSplitView.<anonymous> (VerticalSplitView.kt:88)");
                        }
                        o1.d_2 density = (o1.d_2) composer3.P(n0_2.e());
                        // Box height in dp, taken from the max height constraint; with an
                        // unbounded height this value is not finite.
                        float maxHeight = density.L0(o1.b_2.m($this$BoxWithConstraints.a()));
                        // Lowest split is 20% of the height, e.g. 800 dp gives 800 - 640 = 160 dp.
                        float minSplitPosition = o1.h_2.i(maxHeight - o1.h_2.i(0.8f * maxHeight));
                        composer3.z(1027800322);
                        Object cachedPosition = composer3.A();
                        p0.k_2.a_2 composerCompanion = p0.k_2.a;
                        // Created once at 40% of the height (800 dp gives 320) and kept
                        // afterwards; a later size change does not reset it.
                        if (cachedPosition == composerCompanion.a()) {
                            cachedPosition = f1_2.i(o1.h_2.e(o1.h_2.i(0.4f * maxHeight)), null, 2, null);
                            composer3.q(cachedPosition);
                        }
                        k0_2 splitPosition = (k0_2) cachedPosition;
                        composer3.Q();
                        X9.q_2 top = topView;
                        X9.q_2 bottom = bottomView;
                        composer3.z(-483455358);
                        androidx.compose.ui.d_2.a_2 modifierCompanion = androidx.compose.ui.d_2.a_5;
                        c0.a_2.l_2 verticalArrangement = c0.a_2.a.f();
                        B0.b_2.a_2 alignment = B0.b_2.a;
                        T0.C_2 columnPolicy = c0.f_2.a(verticalArrangement, alignment.h(), composer3, 0);
                        composer3.z(-1323940314);
                        int columnKeyHash = p0.i_2.a(composer3, 0);
                        v_2 columnLocalMap = composer3.o();
                        g_2.a_2 nodeOps = g_2.k;
                        X9.a_2 columnFactory = nodeOps.a();
                        X9.q_2 columnContent = T0.v_2.a(modifierCompanion);
                        if (!(composer3.k() instanceof p0.e_2)) {
                            p0.i_2.c();
                        }
                        composer3.F();
                        if (composer3.g()) {
                            composer3.f(columnFactory);
                        } else {
                            composer3.p();
                        }
                        p0.k_2 columnUpdater = u1_2.a(composer3);
                        u1_2.b(columnUpdater, columnPolicy, nodeOps.c());
                        u1_2.b(columnUpdater, columnLocalMap, nodeOps.e());
                        X9.p_2 columnSetKeyHash = nodeOps.b();
                        if (columnUpdater.g() || !Y9.s_2.a(columnUpdater.A(), Integer.valueOf(columnKeyHash))) {
                            columnUpdater.q(Integer.valueOf(columnKeyHash));
                            columnUpdater.I(Integer.valueOf(columnKeyHash), columnSetKeyHash);
                        }
                        columnContent.invoke(Q0_2.a(Q0_2.b(composer3)), composer3, 0);
                        composer3.z(2058660585);
                        c0.h_2 columnScope = c0.h_2.a;
                        androidx.compose.ui.d_2 fillModifier = androidx.compose.foundation.layout.p_2.e(modifierCompanion, 0.0f, 1, null);
                        composer3.z(733328855);
                        T0.C_2 outerBoxPolicy = androidx.compose.foundation.layout.d_2.g(alignment.k(), false, composer3, 0);
                        composer3.z(-1323940314);
                        int outerBoxKeyHash = p0.i_2.a(composer3, 0);
                        v_2 outerBoxLocalMap = composer3.o();
                        X9.a_2 outerBoxFactory = nodeOps.a();
                        X9.q_2 outerBoxContent = T0.v_2.a(fillModifier);
                        if (!(composer3.k() instanceof p0.e_2)) {
                            p0.i_2.c();
                        }
                        composer3.F();
                        if (composer3.g()) {
                            composer3.f(outerBoxFactory);
                        } else {
                            composer3.p();
                        }
                        p0.k_2 outerBoxUpdater = u1_2.a(composer3);
                        u1_2.b(outerBoxUpdater, outerBoxPolicy, nodeOps.c());
                        u1_2.b(outerBoxUpdater, outerBoxLocalMap, nodeOps.e());
                        X9.p_2 outerBoxSetKeyHash = nodeOps.b();
                        if (outerBoxUpdater.g() || !Y9.s_2.a(outerBoxUpdater.A(), Integer.valueOf(outerBoxKeyHash))) {
                            outerBoxUpdater.q(Integer.valueOf(outerBoxKeyHash));
                            outerBoxUpdater.I(Integer.valueOf(outerBoxKeyHash), outerBoxSetKeyHash);
                        }
                        outerBoxContent.invoke(Q0_2.a(Q0_2.b(composer3)), composer3, 0);
                        composer3.z(2058660585);
                        c0.b_2 boxScope = androidx.compose.foundation.layout.f_2.a;
                        // Passing the position to the top view makes it recompose whenever the
                        // split moves.
                        top.invoke(o1.h_2.e(readSplitPosition(splitPosition)), composer3, 0);
                        // Bottom pane is aligned to the bottom of the box, padded down by the
                        // split position, and drawn at elevation 1 above the top view.
                        androidx.compose.ui.d_2 bottomModifier = B0.h_2.a(androidx.compose.foundation.layout.p_2.h(boxScope.b(androidx.compose.foundation.layout.p_2.g(modifierCompanion, 0.0f, 1, null), alignment.a()), readSplitPosition(splitPosition)), 1.0f);
                        B0.b_2 bottomAlignment = alignment.j();
                        composer3.z(733328855);
                        T0.C_2 bottomBoxPolicy = androidx.compose.foundation.layout.d_2.g(bottomAlignment, false, composer3, 6);
                        composer3.z(-1323940314);
                        int bottomBoxKeyHash = p0.i_2.a(composer3, 0);
                        v_2 bottomBoxLocalMap = composer3.o();
                        X9.a_2 bottomBoxFactory = nodeOps.a();
                        X9.q_2 bottomBoxContent = T0.v_2.a(bottomModifier);
                        if (!(composer3.k() instanceof p0.e_2)) {
                            p0.i_2.c();
                        }
                        composer3.F();
                        if (composer3.g()) {
                            composer3.f(bottomBoxFactory);
                        } else {
                            composer3.p();
                        }
                        p0.k_2 bottomBoxUpdater = u1_2.a(composer3);
                        u1_2.b(bottomBoxUpdater, bottomBoxPolicy, nodeOps.c());
                        u1_2.b(bottomBoxUpdater, bottomBoxLocalMap, nodeOps.e());
                        X9.p_2 bottomBoxSetKeyHash = nodeOps.b();
                        if (bottomBoxUpdater.g() || !Y9.s_2.a(bottomBoxUpdater.A(), Integer.valueOf(bottomBoxKeyHash))) {
                            bottomBoxUpdater.q(Integer.valueOf(bottomBoxKeyHash));
                            bottomBoxUpdater.I(Integer.valueOf(bottomBoxKeyHash), bottomBoxSetKeyHash);
                        }
                        bottomBoxContent.invoke(Q0_2.a(Q0_2.b(composer3)), composer3, 0);
                        composer3.z(2058660585);
                        composer3.z(1815599952);
                        // Listener is rebuilt when density or either bound changes, so clamping
                        // always uses the current height.
                        boolean listenerInputsChanged = composer3.R(density) | composer3.c(minSplitPosition) | composer3.c(maxHeight);
                        Object cachedListener = composer3.A();
                        if (listenerInputsChanged || cachedListener == composerCompanion.a()) {
                            cachedListener = new SplitDragListener(density, minSplitPosition, maxHeight, splitPosition);
                            composer3.q(cachedListener);
                        }
                        l_2 dragListener = (l_2) cachedListener;
                        composer3.Q();
                        bottom.invoke(dragListener, composer3, 0);
                        // Closes bottom box, outer box and column in that order; the counts must
                        // match the groups opened above.
                        composer3.Q();
                        composer3.s();
                        composer3.Q();
                        composer3.Q();
                        composer3.Q();
                        composer3.s();
                        composer3.Q();
                        composer3.Q();
                        composer3.Q();
                        composer3.s();
                        composer3.Q();
                        composer3.Q();
                        if (p0.n_2.G()) {
                            p0.n_2.R();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((c0.d_2) obj, (p0.k_2) obj2, ((Number) obj3).intValue());
                    return w_2.a;
                }
            }
            // Fills the available space and clips its content; 3078 and 6 are the changed and
            // default masks for this call.
            c0.c_2.a(E0.e_2.b(androidx.compose.ui.d_2.a_5), null, false, x0.c_2.b(composer2, 1256508480, true, new SplitContent()), composer2, 3078, 6);
            if (p0.n_2.G()) {
                p0.n_2.R();
            }
        }
        O0_2 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            final class SplitViewRestart extends u_2 implements X9.p_2 {
                SplitViewRestart() {
                    super(2);
                }

                public final void invoke(p0.k_2 restartComposer, int ignored) {
                    VerticalSplitViewKt.VerticalSplitView(topView, bottomView, restartComposer, E0_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p0.k_2) obj, ((Number) obj2).intValue());
                    return w_2.a;
                }
            }
            endRestartGroup.a(new SplitViewRestart());
        }
    }

    /**
     * Reads a Dp state as a raw float.
     */
    public static final float getSplitPosition(k0_2 splitPosition) {
        return readSplitPosition(splitPosition);
    }

    private static final float readSplitPosition(k0_2 splitPosition) {
        return ((o1.h_2) splitPosition.getValue()).p();
    }

    /**
     * Stores the raw float back as a Dp value.
     */
    public static final void setSplitPosition(k0_2 splitPosition, float value) {
        writeSplitPosition(splitPosition, value);
    }

    private static final void writeSplitPosition(k0_2 splitPosition, float value) {
        splitPosition.setValue(o1.h_2.e(value));
    }
}
