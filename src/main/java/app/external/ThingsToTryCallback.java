package app.external;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a view model's view state for a composable screen: the view model's view-state-changed
 * handler (getHandler) reads the state again, and each observe gives a State of one part of it.
 */
public final class ThingsToTryCallback {
    private final Function0 viewStateGetter;
    private final MutableState viewState;
    private final VMEventHandlerIntf handler = new VMEventHandlerIntf() {
        @Override
        public void execute() {
            start();
        }
    };

    public ThingsToTryCallback(Function0 viewStateGetter) {
        Intrinsics.checkNotNullParameter(viewStateGetter, "viewStateGetter");
        this.viewStateGetter = viewStateGetter;
        this.viewState = SnapshotStateKt.mutableStateOf(viewStateGetter.invoke(), SnapshotStateKt.structuralEqualityPolicy());
    }

    public final VMEventHandlerIntf getHandler() {
        return this.handler;
    }

    /**
     * Reads the current view state from the view model.
     */
    public final void start() {
        this.viewState.setValue(this.viewStateGetter.invoke());
    }

    /**
     * A State of the selected part of the view state, remembered in the composition.
     */
    public final State observe(final Function1 selector, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(selector, "selector");
        composer.startReplaceableGroup(-1530283471);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.derivedStateOf(new Function0() {
                @Override
                public Object invoke() {
                    return selector.invoke(viewState.getValue());
                }
            });
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        return (State) remembered;
    }
}
