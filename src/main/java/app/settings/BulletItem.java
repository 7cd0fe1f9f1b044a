package app.settings;

import app.ui.compose.UiElementsComposable;

import K9.w_2;

import T0.C_2;

import V0.g_2;

import X9.p_2;
import X9.q_2;

import Y9.s_2;
import Y9.u_2;

import androidx.compose.ui.d_2;

import c0.E_2;
import c0.a_2;

import com.garmin.android.lib.userinterface.Label;

import d0.b_2;

import p0.Q0_2;
import p0.e_2;
import p0.i_2;
import p0.k_2;
import p0.p1_2;
import p0.u1_2;
import p0.v_2;

/**
 * Lazy list row showing the shared bullet label followed by one item label. The item label is
 * fixed per row, while the bullet comes from a shared state.
 */
final class BulletItem extends u_2 implements q_2 {
    final Label $displayLabel;
    final p1_2 $bulletLabelState;

    BulletItem(Label label, p1_2 bulletLabelState) {
        super(3);
        this.$displayLabel = label;
        this.$bulletLabelState = bulletLabelState;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderItem((b_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return w_2.a;
    }

    public final void renderItem(b_2 item, k_2 composer, int changed) {
        s_2.e(item, "$this$item");
        // Nothing changed that this row depends on, so recomposition is skipped.
        if ((changed & 81) == 16 && composer.j()) {
            composer.J();
            return;
        }
        if (p0.n_2.G()) {
            p0.n_2.S(-727028684, changed, -1, "com.garmin.android.apps.gecko.settings.NotificationSettingsCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotificationSettingsComposable.kt:61)");
        }
        // The end padding equals the spacing between the bullet and the text. The same dimension
        // is used for both.
        d_2 rowModifier = androidx.compose.foundation.layout.m_2.l(d_2.a_5, 0.0f, 0.0f, Y0.d_2.a(2131165443, composer, 6), 0.0f, 11, null);
        a_2.e_2 rowArrangement = a_2.a.m(Y0.d_2.a(2131165443, composer, 6));
        Label label = this.$displayLabel;
        p1_2 bulletState = this.$bulletLabelState;
        composer.z(693286680);
        C_2 rowMeasurePolicy = c0.C_2.a(rowArrangement, B0.b_2.a.i(), composer, 0);
        composer.z(-1323940314);
        int rowHash = i_2.a(composer, 0);
        v_2 rowLocals = composer.o();
        g_2.a_2 nodeFactory = g_2.k;
        X9.a_2 rowConstructor = nodeFactory.a();
        q_2 rowContent = T0.v_2.a(rowModifier);
        if (!(composer.k() instanceof e_2)) {
            i_2.c();
        }
        composer.F();
        if (composer.g()) {
            composer.f(rowConstructor);
        } else {
            composer.p();
        }
        k_2 rowUpdater = u1_2.a(composer);
        u1_2.b(rowUpdater, rowMeasurePolicy, nodeFactory.c());
        u1_2.b(rowUpdater, rowLocals, nodeFactory.e());
        p_2 rowSetHash = nodeFactory.b();
        if (rowUpdater.g() || !s_2.a(rowUpdater.A(), Integer.valueOf(rowHash))) {
            rowUpdater.q(Integer.valueOf(rowHash));
            rowUpdater.I(Integer.valueOf(rowHash), rowSetHash);
        }
        // The modifier's content lambda must run after the node's policy, locals and hash are set.
        rowContent.invoke(Q0_2.a(Q0_2.b(composer)), composer, 0);
        composer.z(2058660585);
        E_2 rowScope = E_2.a;
        Label bulletLabel = NotificationSettingsComposableKt.readBulletLabel(bulletState);
        s_2.d(bulletLabel, "access$NotificationSettingsCompose$lambda$5(...)");
        UiElementsComposable.Label(bulletLabel, null, null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composer, 8, 0, 1048574);
        // The label came from the list element, so a null element fails here rather than inside
        // the label renderer.
        s_2.b(label);
        UiElementsComposable.Label(label, null, null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composer, 8, 0, 1048574);
        composer.Q();
        composer.s();
        composer.Q();
        composer.Q();
        if (p0.n_2.G()) {
            p0.n_2.R();
        }
    }
}
