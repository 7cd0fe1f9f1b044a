package deviceselection;

import K9.w_2;

import V0.g_2;

import Y9.u_2;

import androidx.compose.ui.platform.n0_2;

import p0.E0_2;
import p0.O0_2;
import p0.Q0_2;
import p0.u1_2;
import p0.v_2;

public abstract class HorizontalSplitView {
    public static final void horizontalSplit(final X9.p_2 leadingView, final X9.p_2 trailingView, p0.k_2 composer, int changed) {
        Y9.s_2.e(leadingView, "leadingView");
        Y9.s_2.e(trailingView, "trailingView");
        p0.k_2 $composer = composer.i(-1866576536);
        int $dirty = changed;
        // When the caller has not already said whether leadingView changed, the composer is asked,
        // and the two-bit slot for this parameter is marked changed (4) or unchanged (2).
        if ((changed & 14) == 0) {
            $dirty |= $composer.C(leadingView) ? 4 : 2;
        }
        // This is the same check for trailingView, whose slot sits three bits higher (32 changed,
        // 16 unchanged).
        if ((changed & 112) == 0) {
            $dirty |= $composer.C(trailingView) ? 32 : 16;
        }
        // The body is skipped only when both views are known unchanged and the composer allows
        // skipping. Otherwise the whole split is emitted again.
        if (($dirty & 91) != 18 || !$composer.j()) {
            if (p0.n_2.G()) {
                p0.n_2.S(-1866576536, $dirty, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.HorizontalSplitView (HorizontalSplitView.kt:30)");
            }
            // This is the content lambda for the BoxWithConstraints. It runs with the measured
            // constraints, so the widths can be computed from the real maximum width.
            final class SplitContent extends u_2 implements X9.q_2 {
                SplitContent() {
                    super(3);
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((c0.d_2) obj, (p0.k_2) obj2, ((Number) obj3).intValue());
                    return w_2.a;
                }

                public final void invoke(c0.d_2 BoxWithConstraints, p0.k_2 composer2, int contentChanged) {
                    Y9.s_2.e(BoxWithConstraints, "$this$BoxWithConstraints");
                    // The scope parameter is checked for changes the same way as the outer
                    // parameters, so this lambda can also skip when nothing changed.
                    if ((contentChanged & 14) == 0) {
                        contentChanged |= composer2.R(BoxWithConstraints) ? 4 : 2;
                    }
                    if ((contentChanged & 91) != 18 || !composer2.j()) {
                        if (p0.n_2.G()) {
                            p0.n_2.S(1893226686, contentChanged, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.HorizontalSplitView.<anonymous> (HorizontalSplitView.kt:35)");
                        }
                        // The leading view gets two thirds of the available width, the trailing view the remaining third.
                        float totalWidth = ((o1.d_2) composer2.P(n0_2.e())).L0(o1.b_2.n(BoxWithConstraints.a()));
                        // The trailing width is taken first and the leading width is derived from
                        // it, so both always sum to the full width. For example, a 300 dp box
                        // gives 100 dp trailing and 200 dp leading, with no rounding gap.
                        float trailingWidth = o1.h_2.i(totalWidth / 3.0f);
                        float leadingWidth = o1.h_2.i(totalWidth - trailingWidth);
                        // This opens the Row group. Every group opened from here must be closed in
                        // reverse order further down, or the composer's slot table becomes
                        // unbalanced.
                        composer2.z(693286680);
                        androidx.compose.ui.d_2.a_2 modifier = androidx.compose.ui.d_2.a_5;
                        c0.a_2.d_2 horizontalArrangement = c0.a_2.a.e();
                        B0.b_2.a_2 alignment = B0.b_2.a;
                        T0.C_2 rowMeasurePolicy = c0.C_2.a(horizontalArrangement, alignment.i(), composer2, 0);
                        composer2.z(-1323940314);
                        int rowKeyHash = p0.i_2.a(composer2, 0);
                        v_2 rowLocalMap = composer2.o();
                        g_2.a_2 companion = g_2.k;
                        X9.a_2 rowFactory = companion.a();
                        X9.q_2 rowMaterializer = T0.v_2.a(modifier);
                        // Layout nodes can only be emitted into the expected applier type. Any
                        // other applier is reported before a node is created.
                        if (!(composer2.k() instanceof p0.e_2)) {
                            p0.i_2.c();
                        }
                        composer2.F();
                        // While inserting, a new row node is created. On recomposition the
                        // existing node is reused instead.
                        if (composer2.g()) {
                            composer2.f(rowFactory);
                        } else {
                            composer2.p();
                        }
                        p0.k_2 rowUpdater = u1_2.a(composer2);
                        u1_2.b(rowUpdater, rowMeasurePolicy, companion.c());
                        u1_2.b(rowUpdater, rowLocalMap, companion.e());
                        X9.p_2 rowSetKeyHash = companion.b();
                        // The composite key hash is written again only for new nodes or when it
                        // differs, which avoids redundant updates on recomposition.
                        if (rowUpdater.g() || !Y9.s_2.a(rowUpdater.A(), rowKeyHash)) {
                            rowUpdater.q(rowKeyHash);
                            rowUpdater.I(rowKeyHash, rowSetKeyHash);
                        }
                        rowMaterializer.invoke(Q0_2.a(Q0_2.b(composer2)), composer2, 0);
                        composer2.z(2058660585);
                        c0.E_2 rowScope = c0.E_2.a;
                        // The outer box fills the row's width so the two child boxes below can be
                        // aligned within the full width.
                        androidx.compose.ui.d_2 modifier2 = androidx.compose.foundation.layout.p_2.e(modifier, 0.0f, 1, null);
                        composer2.z(733328855);
                        T0.C_2 boxMeasurePolicy = androidx.compose.foundation.layout.d_2.g(alignment.k(), false, composer2, 0);
                        composer2.z(-1323940314);
                        int boxKeyHash = p0.i_2.a(composer2, 0);
                        v_2 boxLocalMap = composer2.o();
                        X9.a_2 boxFactory = companion.a();
                        X9.q_2 boxMaterializer = T0.v_2.a(modifier2);
                        if (!(composer2.k() instanceof p0.e_2)) {
                            p0.i_2.c();
                        }
                        composer2.F();
                        if (composer2.g()) {
                            composer2.f(boxFactory);
                        } else {
                            composer2.p();
                        }
                        p0.k_2 boxUpdater = u1_2.a(composer2);
                        u1_2.b(boxUpdater, boxMeasurePolicy, companion.c());
                        u1_2.b(boxUpdater, boxLocalMap, companion.e());
                        X9.p_2 boxSetKeyHash = companion.b();
                        if (boxUpdater.g() || !Y9.s_2.a(boxUpdater.A(), boxKeyHash)) {
                            boxUpdater.q(boxKeyHash);
                            boxUpdater.I(boxKeyHash, boxSetKeyHash);
                        }
                        boxMaterializer.invoke(Q0_2.a(Q0_2.b(composer2)), composer2, 0);
                        composer2.z(2058660585);
                        c0.b_2 boxScope = androidx.compose.foundation.layout.f_2.a;
                        // The leading box is pinned to the start, gets the fixed leadingWidth, and
                        // fills the height. The 1.0f wrapper is applied last, around the sized and
                        // aligned modifier.
                        androidx.compose.ui.d_2 modifier3 = B0.h_2.a(androidx.compose.foundation.layout.p_2.q(boxScope.b(androidx.compose.foundation.layout.p_2.c(modifier,
                                0.0f, 1, null), alignment.e()), leadingWidth), 1.0f);
                        B0.b_2 contentAlignment = alignment.e();
                        composer2.z(733328855);
                        T0.C_2 leadingMeasurePolicy = androidx.compose.foundation.layout.d_2.g(contentAlignment, false, composer2, 6);
                        composer2.z(-1323940314);
                        int leadingKeyHash = p0.i_2.a(composer2, 0);
                        v_2 leadingLocalMap = composer2.o();
                        X9.a_2 leadingFactory = companion.a();
                        X9.q_2 leadingMaterializer = T0.v_2.a(modifier3);
                        if (!(composer2.k() instanceof p0.e_2)) {
                            p0.i_2.c();
                        }
                        composer2.F();
                        if (composer2.g()) {
                            composer2.f(leadingFactory);
                        } else {
                            composer2.p();
                        }
                        p0.k_2 leadingUpdater = u1_2.a(composer2);
                        u1_2.b(leadingUpdater, leadingMeasurePolicy, companion.c());
                        u1_2.b(leadingUpdater, leadingLocalMap, companion.e());
                        X9.p_2 leadingSetKeyHash = companion.b();
                        if (leadingUpdater.g() || !Y9.s_2.a(leadingUpdater.A(), leadingKeyHash)) {
                            leadingUpdater.q(leadingKeyHash);
                            leadingUpdater.I(leadingKeyHash, leadingSetKeyHash);
                        }
                        leadingMaterializer.invoke(Q0_2.a(Q0_2.b(composer2)), composer2, 0);
                        composer2.z(2058660585);
                        // leadingView is composed inside its own box, so it cannot exceed two
                        // thirds of the width.
                        leadingView.invoke(composer2, 0);
                        // These calls close the leading box's groups, node, and layout, in reverse
                        // order of opening.
                        composer2.Q();
                        composer2.s();
                        composer2.Q();
                        composer2.Q();
                        // The trailing box mirrors the leading one but aligns to the end with
                        // trailingWidth. Its content alignment matches the leading box's content
                        // alignment.
                        androidx.compose.ui.d_2 modifier4 = B0.h_2.a(androidx.compose.foundation.layout.p_2.q(boxScope.b(androidx.compose.foundation.layout.p_2.c(modifier,
                                0.0f, 1, null), alignment.c()), trailingWidth), 1.0f);
                        B0.b_2 contentAlignment2 = alignment.e();
                        composer2.z(733328855);
                        T0.C_2 trailingMeasurePolicy = androidx.compose.foundation.layout.d_2.g(contentAlignment2, false, composer2, 6);
                        composer2.z(-1323940314);
                        int trailingKeyHash = p0.i_2.a(composer2, 0);
                        v_2 trailingLocalMap = composer2.o();
                        X9.a_2 trailingFactory = companion.a();
                        X9.q_2 trailingMaterializer = T0.v_2.a(modifier4);
                        if (!(composer2.k() instanceof p0.e_2)) {
                            p0.i_2.c();
                        }
                        composer2.F();
                        if (composer2.g()) {
                            composer2.f(trailingFactory);
                        } else {
                            composer2.p();
                        }
                        p0.k_2 trailingUpdater = u1_2.a(composer2);
                        u1_2.b(trailingUpdater, trailingMeasurePolicy, companion.c());
                        u1_2.b(trailingUpdater, trailingLocalMap, companion.e());
                        X9.p_2 trailingSetKeyHash = companion.b();
                        if (trailingUpdater.g() || !Y9.s_2.a(trailingUpdater.A(), trailingKeyHash)) {
                            trailingUpdater.q(trailingKeyHash);
                            trailingUpdater.I(trailingKeyHash, trailingSetKeyHash);
                        }
                        trailingMaterializer.invoke(Q0_2.a(Q0_2.b(composer2)), composer2, 0);
                        composer2.z(2058660585);
                        trailingView.invoke(composer2, 0);
                        // These calls close the trailing box, then the outer box, then the row, in
                        // exactly the reverse order in which they were opened above.
                        composer2.Q();
                        composer2.s();
                        composer2.Q();
                        composer2.Q();
                        composer2.Q();
                        composer2.s();
                        composer2.Q();
                        composer2.Q();
                        composer2.Q();
                        composer2.s();
                        composer2.Q();
                        composer2.Q();
                        if (p0.n_2.G()) {
                            p0.n_2.R();
                        }
                    } else {
                        composer2.J();
                    }
                }
            }
            // The BoxWithConstraints is used because the split depends on the measured width
            // rather than on a fixed size.
            c0.c_2.a(E0.e_2.b(androidx.compose.ui.d_2.a_5), null, false, x0.c_2.b($composer, 1893226686, true, new SplitContent()), $composer, 3078, 6);
            if (p0.n_2.G()) {
                p0.n_2.R();
            }
        } else {
            $composer.J();
        }
        // A restart scope exists only when this composable can be recomposed on its own. In that
        // case it is re-invoked with the same two views.
        O0_2 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            // Re-runs this composable with the same views when its scope is recomposed.
            final class RestartScope extends u_2 implements X9.p_2 {
                RestartScope() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p0.k_2) obj, ((Number) obj2).intValue());
                    return w_2.a;
                }

                public final void invoke(p0.k_2 composer2, int changedFlags) {
                    // The low bit is forced on in the flags passed back, so the re-invoked call
                    // forces recomposition rather than reusing the original change bits.
                    HorizontalSplitView.horizontalSplit(leadingView, trailingView, composer2, E0_2.a(changed | 1));
                }
            }
            endRestartGroup.a(new RestartScope());
        }
    }
}
