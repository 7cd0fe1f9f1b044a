package app.ui.compose;

import K9.w_2;

import T0.C_2;

import X9.p_2;
import X9.q_2;

import Y9.s_2;
import Y9.u_2;

import p0.Q0_2;
import p0.k_2;
import p0.n_2;
import p0.u1_2;
import p0.v_2;

/**
 * Column-style layout that stacks the caller's content vertically inside the ComposeView of the
 * scroll view.
 */
final class VerticalScrollContent extends u_2 implements p_2 {
    final p_2 content;

    VerticalScrollContent(p_2 content) {
        super(2);
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((k_2) obj, ((Number) obj2).intValue());
        return w_2.a;
    }

    public final void invoke(k_2 final_composer, int $changed) {
        // With no parameters compared, bits 0-3 equal to 2 mean nothing changed, so the whole body
        // may be skipped.
        if ((($changed & 11) == 2) && final_composer.j()) {
            final_composer.J();
        } else {
            if (n_2.G()) {
                n_2.S(-142644865, $changed, -1, "com.garmin.android.apps.gecko.ui.compose.VerticalScrollView.<anonymous>.<anonymous>.<anonymous> (ScrollView.kt:68)");
            }
            p_2 contentLambda = content;
            final_composer.z(-483455358);
            androidx.compose.ui.d_2.a_2 modifierCompanion = androidx.compose.ui.d_2.a_5;
            C_2 columnMeasurePolicy = c0.f_2.a(c0.a_2.a.f(), B0.b_2.a.h(), final_composer, 0);
            final_composer.z(-1323940314);
            int restartGroup = p0.i_2.a(final_composer, 0);
            v_2 restartGroup2 = final_composer.o();
            X9.a_2 factory = V0.g_2.k.a();
            q_2 viewConfiguration = T0.v_2.a(modifierCompanion);
            // The column node can only be inserted under the expected applier type; otherwise the
            // applier check is invoked.
            if (!(final_composer.k() instanceof p0.e_2)) {
                p0.i_2.c();
            }
            final_composer.F();
            // While inserting, the node is created via the factory; on recomposition the existing
            // node is reused.
            if (final_composer.g()) {
                final_composer.f(factory);
            } else {
                final_composer.p();
            }
            k_2 rememberComposer = u1_2.a(final_composer);
            u1_2.b(rememberComposer, columnMeasurePolicy, V0.g_2.k.c());
            u1_2.b(rememberComposer, restartGroup2, V0.g_2.k.e());
            p_2 setCompositeKeyHash = V0.g_2.k.b();
            // The composite key hash is written only on insertion or when it changed, avoiding
            // redundant updates.
            if (rememberComposer.g() || !s_2.a(rememberComposer.A(), restartGroup)) {
                rememberComposer.q(restartGroup);
                rememberComposer.I(restartGroup, setCompositeKeyHash);
            }
            viewConfiguration.invoke(Q0_2.a(Q0_2.b(final_composer)), final_composer, 0);
            final_composer.z(2058660585);
            c0.h_2 columnScope = c0.h_2.a;
            contentLambda.invoke(final_composer, 0);
            // These closing calls must mirror the opening groups and the node start in reverse
            // order, or group balance breaks.
            final_composer.Q();
            final_composer.s();
            final_composer.Q();
            final_composer.Q();
            if (n_2.G()) {
                n_2.R();
            }
        }
    }
}
