/*
 * Composable body of the list's header item: it reads the title Label from the State handed over
 * by the screen composable and draws it with the shared Label composable.
 */
package app.settings;

import app.ui.compose.UiElementsComposable;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garmin.android.lib.userinterface.Label;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

final class TitleHeaderItem extends Lambda implements Function3 {
    /**
     * The title label State, held by reference and read only when the item renders.
     */
    final State $titleState;

    TitleHeaderItem(State titleState) {
        super(3);
        this.$titleState = titleState;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the LazyItemScope, Composer and change flags that LazyColumn passes, then
        // renders the header.
        renderHeader((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderHeader(LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the change flags show no relevant change and the composer allows skipping, the
        // previous output is kept and no State is read.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-162522350, changed, -1, "com.garmin.android.apps.gecko.settings.NotificationSettingsCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotificationSettingsComposable.kt:57)");
        }
        // The value is read at render time, so a null title fails the check on the next line.
        Label disableNotificationTitleLabel = NotificationSettingsComposableKt.readTitleLabel(this.$titleState);
        Intrinsics.checkNotNullExpressionValue(disableNotificationTitleLabel, "access$NotificationSettingsCompose$lambda$3(...)");
        // Only the Label model is passed; every style argument takes its default.
        UiElementsComposable.Label(disableNotificationTitleLabel, null, null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composer, 8, 0, 1048574);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
