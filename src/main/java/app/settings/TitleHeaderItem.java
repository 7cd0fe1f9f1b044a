package app.settings;

import app.ui.compose.UiElementsComposable;

import K9.w_2;

import X9.q_2;

import Y9.s_2;
import Y9.u_2;

import com.garmin.android.lib.userinterface.Label;

import d0.b_2;

import p0.k_2;
import p0.p1_2;

/**
 * Lazy list item that renders the title label. It reads the state only when composed, so a title
 * change recomposes just this item.
 */
final class TitleHeaderItem extends u_2 implements q_2 {
    final p1_2 $titleState;

    TitleHeaderItem(p1_2 titleState) {
        super(3);
        this.$titleState = titleState;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderHeader((b_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return w_2.a;
    }

    public final void renderHeader(b_2 item, k_2 composer, int changed) {
        s_2.e(item, "$this$item");
        // The item skips when its inputs are unchanged and the composer allows skipping. With a
        // mask of 81 and a result of 16, only the item-scope parameter was checked and found
        // stable.
        if ((changed & 81) == 16 && composer.j()) {
            composer.J();
            return;
        }
        if (p0.n_2.G()) {
            p0.n_2.S(-162522350, changed, -1, "com.garmin.android.apps.gecko.settings.NotificationSettingsCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotificationSettingsComposable.kt:57)");
        }
        // The state is read here rather than captured, so the item follows later title changes.
        Label disableNotificationTitleLabel = NotificationSettingsComposableKt.readTitleLabel(this.$titleState);
        s_2.d(disableNotificationTitleLabel, "access$NotificationSettingsCompose$lambda$3(...)");
        UiElementsComposable.Label(disableNotificationTitleLabel, null, null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composer, 8, 0, 1048574);
        if (p0.n_2.G()) {
            p0.n_2.R();
        }
    }
}
