package app.settings;

import B0.b_2;

import K9.w_2;

import T0.C_2;

import V0.g_2;

import X9.l_2;
import X9.p_2;
import X9.q_2;

import Y9.s_2;
import Y9.u_2;

import androidx.compose.ui.d_2;

import c0.a_2;
import c0.h_2;

import app.ui.compose.ButtonStyles;
import app.ui.compose.NavigationBarComposable;
import app.ui.compose.UiElementsComposable;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

import p0.E0_2;
import p0.O0_2;
import p0.Q0_2;
import p0.e_2;
import p0.i_2;
import p0.k_2;
import p0.p1_2;
import p0.u1_2;
import p0.v_2;

/**
 * Renders the notification settings screen as a column. The nav bar comes first, then a weighted
 * box holding the lazy list, then the action button pinned below it.
 */
public abstract class NotificationSettingsComposableKt {
    public static final void NotificationSettingsCompose(final NotificationSettingsScreen aNotificationSettingsVM, k_2 parentComposer, final int changed) {
        s_2.e(aNotificationSettingsVM, "aNotificationSettingsVM");
        k_2 composer = parentComposer.i(-785838078);
        if (p0.n_2.G()) {
            p0.n_2.S(-785838078, changed, -1, "com.garmin.android.apps.gecko.settings.NotificationSettingsCompose (NotificationSettingsComposable.kt:29)");
        }
        // Each field of the view state is observed separately, so a change to one field only
        // re-reads that state object.
        final p1_2 backgroundState = aNotificationSettingsVM.getViewStateHandler().observe(BackgroundSelector.INSTANCE, composer, 70);
        final p1_2 actionButtonState = aNotificationSettingsVM.getViewStateHandler().observe(ActionButtonSelector.INSTANCE, composer, 70);
        final p1_2 navBarState = aNotificationSettingsVM.getViewStateHandler().observe(NavBarSelector.INSTANCE, composer, 70);
        final p1_2 titleLabelState = aNotificationSettingsVM.getViewStateHandler().observe(TitleLabelSelector.INSTANCE, composer, 70);
        final p1_2 itemListState = aNotificationSettingsVM.getViewStateHandler().observe(ItemListSelector.INSTANCE, composer, 70);
        final p1_2 bulletLabelState = aNotificationSettingsVM.getViewStateHandler().observe(BulletLabelSelector.INSTANCE, composer, 70);
        d_2.a_2 modifierCompanion = d_2.a_5;
        View background = backgroundViewOf(backgroundState);
        s_2.d(background, "NotificationSettingsCompose$lambda$0(...)");
        // Every default parameter is taken except the background view, so the column's styling
        // comes from that view alone.
        d_2 screenModifier = ButtonStyles.applyViewStyleDefaults(modifierCompanion, background, false, null, null, 0.0F, null, null, null, false, 510, null);
        composer.z(-483455358);
        a_2 arrangement = a_2.a;
        a_2.l_2 verticalArrangement = arrangement.f();
        b_2.a_2 alignment = b_2.a;
        C_2 columnMeasurePolicy = c0.f_2.a(verticalArrangement, alignment.h(), composer, 0);
        composer.z(-1323940314);
        int columnHash = i_2.a(composer, 0);
        v_2 columnLocals = composer.o();
        g_2.a_2 nodeFactory = g_2.k;
        X9.a_2 columnConstructor = nodeFactory.a();
        q_2 columnContent = T0.v_2.a(screenModifier);
        // The node can only be emitted into a composer whose applier is of this type. Otherwise it
        // fails before any node is created.
        if (!(composer.k() instanceof e_2)) {
            i_2.c();
        }
        composer.F();
        // A new node is built only while inserting. On recomposition the existing node is reused.
        if (composer.g()) {
            composer.f(columnConstructor);
        } else {
            composer.p();
        }
        k_2 columnUpdater = u1_2.a(composer);
        u1_2.b(columnUpdater, columnMeasurePolicy, nodeFactory.c());
        u1_2.b(columnUpdater, columnLocals, nodeFactory.e());
        p_2 columnSetHash = nodeFactory.b();
        // The composite hash is written again only when the node is new or the stored hash
        // differs. This avoids a redundant update on every recomposition.
        if (columnUpdater.g() || !s_2.a(columnUpdater.A(), Integer.valueOf(columnHash))) {
            columnUpdater.q(Integer.valueOf(columnHash));
            columnUpdater.I(Integer.valueOf(columnHash), columnSetHash);
        }
        columnContent.invoke(Q0_2.a(Q0_2.b(composer)), composer, 0);
        composer.z(2058660585);
        h_2 columnScope = h_2.a;
        NavigationBar navBar = navBarOf(navBarState);
        s_2.d(navBar, "NotificationSettingsCompose$lambda$2(...)");
        final class DismissAction extends u_2 implements X9.a_2 {
            DismissAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                aNotificationSettingsVM.dismiss();
                return w_2.a;
            }
        }
        NavigationBarComposable.navigationBar(null, navBar, false, false, false, new DismissAction(), null, null, null, null, null, composer, 64, 0, 2013);
        // Weight 1 lets the list box take all height left after the nav bar and the button. The
        // button therefore stays at the bottom however many items there are.
        d_2 boxModifier = c0.g_2.c(columnScope, androidx.compose.foundation.layout.m_2.h(modifierCompanion, Y0.d_2.a(2131165443, composer, 6)), 1.0F, false, 2, null);
        composer.z(733328855);
        C_2 boxMeasurePolicy = androidx.compose.foundation.layout.d_2.g(alignment.k(), false, composer, 0);
        composer.z(-1323940314);
        int boxHash = i_2.a(composer, 0);
        v_2 boxLocals = composer.o();
        X9.a_2 boxConstructor = nodeFactory.a();
        q_2 boxContent = T0.v_2.a(boxModifier);
        if (!(composer.k() instanceof e_2)) {
            i_2.c();
        }
        composer.F();
        if (composer.g()) {
            composer.f(boxConstructor);
        } else {
            composer.p();
        }
        k_2 boxUpdater = u1_2.a(composer);
        u1_2.b(boxUpdater, boxMeasurePolicy, nodeFactory.c());
        u1_2.b(boxUpdater, boxLocals, nodeFactory.e());
        p_2 boxSetHash = nodeFactory.b();
        if (boxUpdater.g() || !s_2.a(boxUpdater.A(), Integer.valueOf(boxHash))) {
            boxUpdater.q(Integer.valueOf(boxHash));
            boxUpdater.I(Integer.valueOf(boxHash), boxSetHash);
        }
        boxContent.invoke(Q0_2.a(Q0_2.b(composer)), composer, 0);
        composer.z(2058660585);
        androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
        d_2 listModifier = androidx.compose.foundation.layout.m_2.h(modifierCompanion, Y0.d_2.a(2131165447, composer, 6));
        a_2.l_2 listArrangement = arrangement.n(Y0.d_2.a(2131165443, composer, 6), alignment.i());
        composer.z(-1185420674);
        // The list lambda is cached in the composer. It is rebuilt only when one of the three
        // states it reads changes, so an unchanged list content keeps the same instance.
        boolean stateChanged = composer.R(titleLabelState) | composer.R(itemListState) | composer.R(bulletLabelState);
        Object listContent = composer.A();
        if (stateChanged || listContent == k_2.a.a()) {
            final class ListContent extends u_2 implements l_2 {
                ListContent() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    d0.w_2 lazyColumn = (d0.w_2) obj;
                    s_2.e(lazyColumn, "$this$LazyColumn");
                    // The title header is always the first list item. It is added even when the
                    // item list is empty.
                    d0.w_2.c(lazyColumn, null, null, x0.c_2.c(-162522350, true, new TitleHeaderItem(titleLabelState)), 3, null);
                    // One bullet row is added per label, in list order. An empty list leaves only
                    // the header.
                    for (Label label : (ArrayList<Label>) NotificationSettingsComposableKt.readItemList(itemListState)) {
                        d0.w_2.c(lazyColumn, null, null, x0.c_2.c(-727028684, true, new BulletItem(label, bulletLabelState)), 3, null);
                    }
                    return w_2.a;
                }
            }
            listContent = new ListContent();
            composer.q(listContent);
        }
        // Each Q/s call closes a group opened above. Their order must mirror the z calls exactly,
        // or the slot table gets out of step.
        composer.Q();
        d0.a_2.a(listModifier, null, null, false, listArrangement, null, null, false, (l_2) listContent, composer, 0, 238);
        composer.Q();
        composer.s();
        composer.Q();
        composer.Q();
        TextButton actionButton = actionButtonOf(actionButtonState);
        s_2.d(actionButton, "NotificationSettingsCompose$lambda$1(...)");
        final class ActionButtonClick extends u_2 implements X9.a_2 {
            ActionButtonClick() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The command is read from the live data at click time. A null value makes the
                // click a no-op.
                VMCommandIntf command = (VMCommandIntf) aNotificationSettingsVM.getActionButtonClickedCommand().e();
                if (command != null) {
                    command.execute();
                }
                return w_2.a;
            }
        }
        UiElementsComposable.TextButton(actionButton, androidx.compose.foundation.layout.p_2.j(androidx.compose.foundation.layout.p_2.g(androidx.compose.foundation.layout.m_2.l(modifierCompanion, Y0.d_2.a(2131166048, composer, 6), 0.0F, Y0.d_2.a(2131166048, composer, 6), Y0.d_2.a(2131166048, composer, 6), 2, null), 0.0F, 1, null), Y0.d_2.a(2131165321, composer, 6), 0.0F, 2, null), null, false, null, null, null, null, null, null, false, new ActionButtonClick(), composer, 8, 0, 2044);
        composer.Q();
        composer.s();
        composer.Q();
        composer.Q();
        if (p0.n_2.G()) {
            p0.n_2.R();
        }
        // A restart scope exists only when this call read state. It re-invokes the function with
        // the changed flags forced to include bit 1.
        O0_2 restartScope = composer.l();
        if (restartScope != null) {
            final class Restart extends u_2 implements p_2 {
                Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    k_2 restartComposer = (k_2) obj;
                    NotificationSettingsComposableKt.NotificationSettingsCompose(aNotificationSettingsVM, restartComposer, E0_2.a(changed | 1));
                    return w_2.a;
                }
            }
            restartScope.a(new Restart());
        }
    }

    private static final View backgroundViewOf(p1_2 state) {
        return (View) state.getValue();
    }

    private static final TextButton actionButtonOf(p1_2 state) {
        return (TextButton) state.getValue();
    }

    private static final NavigationBar navBarOf(p1_2 state) {
        return (NavigationBar) state.getValue();
    }

    private static final Label titleLabelOf(p1_2 state) {
        return (Label) state.getValue();
    }

    private static final ArrayList itemListOf(p1_2 state) {
        return (ArrayList) state.getValue();
    }

    private static final Label bulletLabelOf(p1_2 state) {
        return (Label) state.getValue();
    }

    // Accessors for the list item lambdas, which live in their own classes.
    public static final Label readTitleLabel(p1_2 state) {
        return titleLabelOf(state);
    }

    public static final ArrayList readItemList(p1_2 state) {
        return itemListOf(state);
    }

    public static final Label readBulletLabel(p1_2 state) {
        return bulletLabelOf(state);
    }
}
