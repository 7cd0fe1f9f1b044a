package app.dashboard;

import c0.E_2;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

import H4.ButtonStyles;
import H4.NavBarComposableKt;
import H4.UiElementsComposable;

import p0.Q0_2;
import p0.k_2;
import p0.p1_2;
import p0.u1_2;

/**
 * Composable screen for device registration, built on the Jetpack Compose runtime: a root column
 * holding the nav bar, a scrolling content column, a row with progress and submit, and a "maybe
 * later" button.
 */
public abstract class DeviceRegistrationComposeKt {

    /**
     * The state accessors below cast the observed value to the widget type the view model
     * publishes; a wrong type in a flow fails here with ClassCastException.
     */
    private static final View getBackground(p1_2 state) {
        return (View) state.getValue();
    }

    private static final NavigationBar getNavBar(p1_2 state) {
        return (NavigationBar) state.getValue();
    }

    private static final TextButton getMaybeLaterButton(p1_2 state) {
        return (TextButton) state.getValue();
    }

    private static final ProgressBar getProgressBar(p1_2 state) {
        return (ProgressBar) state.getValue();
    }

    private static final Label getExplanationLabel(p1_2 state) {
        return (Label) state.getValue();
    }

    private static final View getProductImageBackground(p1_2 state) {
        return (View) state.getValue();
    }

    private static final ImageView getProductImage(p1_2 state) {
        return (ImageView) state.getValue();
    }

    private static final Label getProductIdInfoLabel(p1_2 state) {
        return (Label) state.getValue();
    }

    private static final Label getProductIdLabel(p1_2 state) {
        return (Label) state.getValue();
    }

    private static final Label getMarketingCommunicationsLabel(p1_2 state) {
        return (Label) state.getValue();
    }

    private static final ToggleButton getMarketingOptInButton(p1_2 state) {
        return (ToggleButton) state.getValue();
    }

    private static final TextButton getSubmitButton(p1_2 state) {
        return (TextButton) state.getValue();
    }

    /**
     * Renders the registration screen from aVm; changed carries the Compose change bits and is
     * passed on, ORed with 1, when the scope recomposes.
     */
    public static final void DeviceRegistrationView(DeviceRegistrationViewModel aVm, k_2 composer, int changed) {
        Y9.s_2.e(aVm, "aVm");
        k_2 composerI = composer.i(-1572235136);
        if (p0.n_2.G()) {
            p0.n_2.S(-1572235136, changed, -1,
                    "com.garmin.android.apps.gecko.dashboard.DeviceRegistrationView (DeviceRegistrationCompose.kt:35)");
        }
        // Each flow is collected as Compose state so a new view state published by the view model
        // triggers recomposition of this function.
        p1_2 backgroundState = p0.f1_2.b(aVm.getBackgroundState(), null, composerI, 8, 1);
        p1_2 navBarState = p0.f1_2.b(aVm.getNavBarState(), null, composerI, 8, 1);
        p1_2 explanationLabelState = p0.f1_2.b(aVm.getExplanationLabelState(), null, composerI, 8, 1);
        p1_2 productImageBackgroundState = p0.f1_2.b(aVm.getProductImageBackgroundState(), null, composerI, 8, 1);
        p1_2 productImageState = p0.f1_2.b(aVm.getProductImageState(), null, composerI, 8, 1);
        p1_2 productIdInfoLabelState = p0.f1_2.b(aVm.getProductIdInfoLabelState(), null, composerI, 8, 1);
        p1_2 productIdLabelState = p0.f1_2.b(aVm.getProductIdLabelState(), null, composerI, 8, 1);
        p1_2 marketingCommunicationsLabelState = p0.f1_2.b(aVm.getMarketingCommunicationsLabelState(), null, composerI, 8, 1);
        p1_2 marketingOptInButtonState = p0.f1_2.b(aVm.getMarketingOptInButtonState(), null, composerI, 8, 1);
        p1_2 submitButtonState = p0.f1_2.b(aVm.getSubmitButtonState(), null, composerI, 8, 1);
        p1_2 maybeLaterButtonState = p0.f1_2.b(aVm.getMaybeLaterButtonState(), null, composerI, 8, 1);
        p1_2 progressState = p0.f1_2.b(aVm.getProgressState(), null, composerI, 8, 1);
        androidx.compose.ui.d_2.a_2 companion = androidx.compose.ui.d_2.a_5;
        // The screen background style is applied to the root column, so it spans the nav bar, the
        // scroll area and the bottom buttons.
        androidx.compose.ui.d_2 modifierApplyViewStyle = ButtonStyles.applyViewStyle$default(companion,
                getBackground(backgroundState), false, null, null, 0.0F, null, null, null, false, 510, null);
        // Root column
        composerI.z(-483455358);
        c0.a_2 arrangement = c0.a_2.a;
        c0.a_2.l_2 vertical = arrangement.f();
        B0.b_2.a_2 alignment = B0.b_2.a;
        T0.C_2 measurePolicy = c0.f_2.a(vertical, alignment.h(), composerI, 0);
        composerI.z(-1323940314);
        int compositeKeyHash = p0.i_2.a(composerI, 0);
        p0.v_2 compositionLocalMap = composerI.o();
        V0.g_2.a_2 nodeCompanion = V0.g_2.k;
        X9.a_2 nodeFactory = nodeCompanion.a();
        X9.q_2 content = T0.v_2.a(modifierApplyViewStyle);
        // The node can only be emitted when the applier is the expected type; otherwise the
        // runtime reports an invalid applier.
        if (!(composerI.k() instanceof p0.e_2)) {
            p0.i_2.c();
        }
        composerI.F();
        // Creates the layout node while inserting for the first time, and reuses the existing node
        // on later recompositions.
        if (composerI.g()) {
            composerI.f(nodeFactory);
        } else {
            composerI.p();
        }
        k_2 updater = u1_2.a(composerI);
        u1_2.b(updater, measurePolicy, nodeCompanion.c());
        u1_2.b(updater, compositionLocalMap, nodeCompanion.e());
        X9.p_2 setCompositeKeyHash = nodeCompanion.b();
        // The composite key hash is written only on insert or when it changed, so unchanged
        // recompositions skip the setter.
        if (updater.g() || !Y9.s_2.a(updater.A(), compositeKeyHash)) {
            updater.q(compositeKeyHash);
            updater.I(compositeKeyHash, setCompositeKeyHash);
        }
        content.invoke(Q0_2.a(Q0_2.b(composerI)), composerI, 0);
        composerI.z(2058660585);
        c0.g_2 columnScope = c0.h_2.a;
        NavigationBar navBar = getNavBar(navBarState);
        // The nav bar back action and the "maybe later" button both run the same back command; a
        // null command makes the click do nothing.
        final class BackCommandAction extends Y9.u_2 implements X9.a_2 {
            BackCommandAction() {
                super(0);
            }

            public final void onClick() {
                VMCommandIntf command = aVm.getBackCommand();
                if (command != null) {
                    command.execute();
                }
            }

            @Override
            public Object invoke() {
                onClick();
                return K9.w_2.a;
            }
        }
        BackCommandAction backCommandAction = new BackCommandAction();
        NavBarComposableKt.NavBar(null, navBar, true, false, false, backCommandAction, null, null, null, null, null,
                composerI, 448, 0, 2009);
        // Scrollable content column
        androidx.compose.ui.d_2 modifierScroll = Y.O_2.d(companion, Y.O_2.a(0, composerI, 0, 1), false, null, false,
                14, null);
        composerI.z(-483455358);
        T0.C_2 measurePolicy2 = c0.f_2.a(arrangement.f(), alignment.h(), composerI, 0);
        composerI.z(-1323940314);
        int compositeKeyHash2 = p0.i_2.a(composerI, 0);
        p0.v_2 compositionLocalMap2 = composerI.o();
        X9.a_2 nodeFactory2 = nodeCompanion.a();
        X9.q_2 content2 = T0.v_2.a(modifierScroll);
        if (!(composerI.k() instanceof p0.e_2)) {
            p0.i_2.c();
        }
        composerI.F();
        if (composerI.g()) {
            composerI.f(nodeFactory2);
        } else {
            composerI.p();
        }
        k_2 updater2 = u1_2.a(composerI);
        u1_2.b(updater2, measurePolicy2, nodeCompanion.c());
        u1_2.b(updater2, compositionLocalMap2, nodeCompanion.e());
        X9.p_2 setCompositeKeyHash2 = nodeCompanion.b();
        if (updater2.g() || !Y9.s_2.a(updater2.A(), compositeKeyHash2)) {
            updater2.q(compositeKeyHash2);
            updater2.I(compositeKeyHash2, setCompositeKeyHash2);
        }
        content2.invoke(Q0_2.a(Q0_2.b(composerI)), composerI, 0);
        composerI.z(2058660585);
        // The product image fills the width and takes 0.3 of that as height, centred, with the
        // same padding resource as the explanation label.
        UiElementsComposable.ImageView(getProductImage(productImageState), null,
                androidx.compose.foundation.layout.m_2.h(columnScope.b(androidx.compose.foundation.layout.p_2.b(
                        androidx.compose.foundation.layout.p_2.g(ButtonStyles.applyViewStyle$default(companion,
                                getProductImageBackground(productImageBackgroundState), false, null, null, 0.0F, null,
                                null, null, false, 510, null), 0.0F, 1, null), 0.3F), alignment.d()),
                        Y0.d_2.a(2131165418, composerI, 6)),
                null, null, 0.0F, null, 0, composerI, 8, 250);
        UiElementsComposable.IconTextButton(getExplanationLabel(explanationLabelState),
                androidx.compose.foundation.layout.m_2.h(androidx.compose.foundation.layout.p_2.g(companion, 0.0F, 1, null),
                        Y0.d_2.a(2131165418, composerI, 6)),
                null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composerI,
                8, 0, 1048572);
        UiElementsComposable.IconTextButton(getProductIdInfoLabel(productIdInfoLabelState),
                androidx.compose.foundation.layout.m_2.l(columnScope.b(companion, alignment.d()), 0.0F, 0.0F, 0.0F,
                        Y0.d_2.a(2131165443, composerI, 6), 7, null),
                null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composerI,
                8, 0, 1048572);
        UiElementsComposable.IconTextButton(getProductIdLabel(productIdLabelState),
                androidx.compose.foundation.layout.m_2.l(columnScope.b(companion, alignment.d()), 0.0F, 0.0F, 0.0F,
                        Y0.d_2.a(2131165443, composerI, 6), 7, null),
                null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composerI,
                8, 0, 1048572);
        Label marketingCommunicationsLabel = getMarketingCommunicationsLabel(marketingCommunicationsLabelState);
        float paddingTop = Y0.d_2.a(2131165399, composerI, 6);
        UiElementsComposable.IconTextButton(marketingCommunicationsLabel,
                androidx.compose.foundation.layout.m_2.l(companion, Y0.d_2.a(2131165399, composerI, 6), paddingTop,
                        Y0.d_2.a(2131165399, composerI, 6), 0.0F, 8, null),
                null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composerI,
                8, 0, 1048572);
        // The new checked value is ignored; the command alone toggles the opt-in, and the shown
        // state comes back through the view state.
        final class MarketingOptInToggleAction extends Y9.u_2 implements X9.l_2 {
            MarketingOptInToggleAction() {
                super(1);
            }

            public final void onToggle(boolean checked) {
                VMCommandIntf command = aVm.getMarketingOptInClickedCommand();
                if (command != null) {
                    command.execute();
                }
            }

            @Override
            public Object invoke(Object value) {
                onToggle((Boolean) value);
                return K9.w_2.a;
            }
        }
        UiElementsComposable.Checkbox(getMarketingOptInButton(marketingOptInButtonState),
                androidx.compose.foundation.layout.m_2.j(columnScope.b(companion, alignment.d()),
                        Y0.d_2.a(2131166048, composerI, 6), 0.0F, 2, null),
                false, null, null, null, null, 0.0F, new MarketingOptInToggleAction(), composerI, 8, 252);
        // Closes the scrolling column's groups and node, in reverse order of how they were opened.
        composerI.Q();
        composerI.s();
        composerI.Q();
        composerI.Q();
        // Row with the progress indicator and the submit button
        androidx.compose.ui.d_2 modifierFillWidth = androidx.compose.foundation.layout.p_2.g(companion, 0.0F, 1, null);
        float rowPaddingTop = Y0.d_2.a(2131166048, composerI, 6);
        androidx.compose.ui.d_2 modifierRow = androidx.compose.foundation.layout.m_2.l(modifierFillWidth,
                Y0.d_2.a(2131166048, composerI, 6), rowPaddingTop, Y0.d_2.a(2131166048, composerI, 6), 0.0F, 8, null);
        c0.a_2.e_2 horizontal = arrangement.b();
        composerI.z(693286680);
        // The row lays out the progress bar and the submit button with the horizontal arrangement
        // and vertical alignment given here.
        T0.C_2 measurePolicy3 = c0.C_2.a(horizontal, alignment.i(), composerI, 6);
        composerI.z(-1323940314);
        int compositeKeyHash3 = p0.i_2.a(composerI, 0);
        p0.v_2 compositionLocalMap3 = composerI.o();
        X9.a_2 nodeFactory3 = nodeCompanion.a();
        X9.q_2 content3 = T0.v_2.a(modifierRow);
        if (!(composerI.k() instanceof p0.e_2)) {
            p0.i_2.c();
        }
        composerI.F();
        if (composerI.g()) {
            composerI.f(nodeFactory3);
        } else {
            composerI.p();
        }
        k_2 updater3 = u1_2.a(composerI);
        u1_2.b(updater3, measurePolicy3, nodeCompanion.c());
        u1_2.b(updater3, compositionLocalMap3, nodeCompanion.e());
        X9.p_2 setCompositeKeyHash3 = nodeCompanion.b();
        if (updater3.g() || !Y9.s_2.a(updater3.A(), compositeKeyHash3)) {
            updater3.q(compositeKeyHash3);
            updater3.I(compositeKeyHash3, setCompositeKeyHash3);
        }
        content3.invoke(Q0_2.a(Q0_2.b(composerI)), composerI, 0);
        composerI.z(2058660585);
        E_2 rowScope = E_2.a;
        UiElementsComposable.ProgressBar(getProgressBar(progressState), null, null, 0L, 0.0F, 0L, 0, composerI, 8, 126);
        // The submit button fills the remaining width of the row and wraps its own content height.
        androidx.compose.ui.d_2 modifierSubmit = androidx.compose.foundation.layout.p_2.s(
                androidx.compose.foundation.layout.p_2.g(companion, 0.0F, 1, null), null, false, 3, null);
        final class SubmitCommandAction extends Y9.u_2 implements X9.a_2 {
            SubmitCommandAction() {
                super(0);
            }

            public final void onClick() {
                VMCommandIntf command = aVm.getSubmitButtonClickedCommand();
                if (command != null) {
                    command.execute();
                }
            }

            @Override
            public Object invoke() {
                onClick();
                return K9.w_2.a;
            }
        }
        UiElementsComposable.TextButton(getSubmitButton(submitButtonState), modifierSubmit, null, false, null, null,
                null, null, null, null, false, new SubmitCommandAction(), composerI, 56, 0, 2044);
        // Closes the row's groups before the "maybe later" button, which belongs to the root
        // column.
        composerI.Q();
        composerI.s();
        composerI.Q();
        composerI.Q();
        androidx.compose.ui.d_2 modifierMaybeLater = androidx.compose.foundation.layout.m_2.j(
                androidx.compose.foundation.layout.p_2.s(androidx.compose.foundation.layout.p_2.g(
                        columnScope.b(companion, alignment.d()), 0.0F, 1, null), null, false, 3, null),
                0.0F, Y0.d_2.a(2131165399, composerI, 6), 1, null);
        final class BackButtonAction extends Y9.u_2 implements X9.a_2 {
            BackButtonAction() {
                super(0);
            }

            public final void onClick() {
                VMCommandIntf command = aVm.getBackCommand();
                if (command != null) {
                    command.execute();
                }
            }

            @Override
            public Object invoke() {
                onClick();
                return K9.w_2.a;
            }
        }
        UiElementsComposable.TextButton(getMaybeLaterButton(maybeLaterButtonState), modifierMaybeLater, null, false,
                null, null, null, null, null, null, false, new BackButtonAction(), composerI, 8, 0, 2044);
        // Closes the root column; this has to come last so the nesting opened at the top is
        // undone.
        composerI.Q();
        composerI.s();
        composerI.Q();
        composerI.Q();
        if (p0.n_2.G()) {
            p0.n_2.R();
        }
        // Registers how to rerun this function when only this scope has to recompose; the scope is
        // null when nothing read here can change.
        p0.O0_2 scopeUpdateScope = composerI.l();
        if (scopeUpdateScope != null) {
            final class RecomposeAction extends Y9.u_2 implements X9.p_2 {
                @Override
                public Object invoke(Object innerComposer, Object force) {
                    invoke((k_2) innerComposer, ((Number) force).intValue());
                    return K9.w_2.a;
                }

                public final void invoke(k_2 innerComposer, int force) {
                    DeviceRegistrationComposeKt.DeviceRegistrationView(aVm, innerComposer, p0.E0_2.a(changed | 1));
                }

                RecomposeAction() {
                    super(2);
                }
            }
            scopeUpdateScope.a(new RecomposeAction());
        }
    }
}
