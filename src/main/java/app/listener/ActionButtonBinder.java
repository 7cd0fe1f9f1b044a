/*
 * Keeps a bar of button views in step with a CustomButton held in LiveData. The constructor
 * applies the current value once, routes the coordinator's click to the command, then observes the
 * LiveData through a FunctionObserver, so each later non-null value re-runs applyConstraints and
 * then applyState through refreshLayout and refreshState. applyConstraints rebuilds constraint
 * sets for the coordinator and the root layout from the button's icon location. applyState pushes
 * visibility, enablement and the four component view states. Last, each of the four components
 * present is registered as a state listener on the coordinator.
 */
package app.listener;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import app.bindingadapters.ViewListeners;
import app.ui.binding.ButtonBarBinding;
import com.garmin.android.lib.userinterface.ButtonCoordinator;
import com.garmin.android.lib.userinterface.CustomButton;
import com.garmin.android.lib.userinterface.IconTextImageLocation;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.widget.ButtonImageComponent;
import com.garmin.android.lib.userinterface.widget.ButtonTextComponent;
import com.garmin.android.lib.userinterface.widget.ButtonViewComponent;
import com.garmin.android.lib.userinterface.widget.ConstraintLayoutButtonCoordinator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActionButtonBinder {

    /**
     * May be null; the constructor and the refresh callback skip all layout and state work when it
     * is, because both apply methods dereference it without checking.
     */
    private final ButtonBarBinding components;

    /**
     * aViewState and aLifecycleOwner must be non-null or checkNotNullParameter throws at once;
     * buttonBarBinding and aCommand may be null.
     */
    public ActionButtonBinder(ButtonBarBinding buttonBarBinding, MutableLiveData aViewState, VMCommandIntf aCommand, LifecycleOwner aLifecycleOwner) {
        Intrinsics.checkNotNullParameter(aViewState, "aViewState");
        Intrinsics.checkNotNullParameter(aLifecycleOwner, "aLifecycleOwner");
        this.components = buttonBarBinding;
        // The LiveData may hold no value yet, in which case the first apply is skipped and only
        // the observer below will fill the views.
        CustomButton currentButton = (CustomButton) aViewState.getValue();
        // Layout runs before state here and in the refresh callback, so both paths leave the views
        // in the same order of updates.
        if (buttonBarBinding != null && currentButton != null) {
            applyConstraints(buttonBarBinding, currentButton);
            applyState(buttonBarBinding, currentButton);
        }
        // Filled from titleButton near the end and used for the last state-listener registration.
        ButtonTextComponent subtitleComponent = null;
        // With no binding, a null view is passed on instead of a coordinator.
        ViewListeners.bindClick(buttonBarBinding != null ? buttonBarBinding.coordinator : null, aCommand);

        // Function1 of arity 1 that LiveData calls through FunctionObserver; it reads the binding
        // through getComponents at call time rather than capturing it.
        final class RefreshCallback extends Lambda implements Function1 {
            RefreshCallback() {
                super(1);
            }

            public final void refresh(CustomButton customButton) {
                ButtonBarBinding components = ActionButtonBinder.this.getComponents();
                // A null value or a missing binding makes the update a no-op, so clearing the
                // LiveData leaves the last shown state in place.
                if (components == null || customButton == null) {
                    return;
                }
                ActionButtonBinder.refreshLayout(ActionButtonBinder.this, components, customButton);
                ActionButtonBinder.refreshState(ActionButtonBinder.this, components, customButton);
            }

            @Override
            public Object invoke(Object obj) {
                // The value is cast to CustomButton, so the LiveData must only ever hold
                // CustomButton or null.
                refresh((CustomButton) obj);
                return Unit.INSTANCE;
            }
        }

        RefreshCallback refreshCallback = new RefreshCallback();
        // LiveData also hands its current value to a new observer once the owner is at least
        // started, so the initial apply above may run a second time through this path; the
        // observer is removed when the owner is destroyed.
        aViewState.observe(aLifecycleOwner, new FunctionObserver(refreshCallback));
        // Each of the four components is registered only when both it and the coordinator exist; a
        // missing one is skipped without affecting the others.
        ButtonViewComponent buttonViewComponent = buttonBarBinding != null ? buttonBarBinding.primaryButton : null;
        if (buttonViewComponent != null && buttonBarBinding != null) {
            ConstraintLayoutButtonCoordinator coordinator = buttonBarBinding.coordinator;
            if (coordinator != null) {
                coordinator.setStateListener(buttonViewComponent);
            }
        }
        ButtonImageComponent buttonImageComponent = buttonBarBinding != null ? buttonBarBinding.iconButton : null;
        if (buttonImageComponent != null && buttonBarBinding != null) {
            ConstraintLayoutButtonCoordinator coordinator = buttonBarBinding.coordinator;
            if (coordinator != null) {
                coordinator.setStateListener(buttonImageComponent);
            }
        }
        ButtonTextComponent buttonTextComponent = buttonBarBinding != null ? buttonBarBinding.textButton : null;
        if (buttonTextComponent != null && buttonBarBinding != null) {
            ConstraintLayoutButtonCoordinator coordinator = buttonBarBinding.coordinator;
            if (coordinator != null) {
                coordinator.setStateListener(buttonTextComponent);
            }
        }
        if (buttonBarBinding != null) {
            subtitleComponent = buttonBarBinding.titleButton;
        }
        // Returning here ends the constructor, which is safe only because this is its last step.
        if (subtitleComponent == null || buttonBarBinding == null) {
            return;
        }
        ConstraintLayoutButtonCoordinator coordinator = buttonBarBinding.coordinator;
        if (coordinator == null) {
            return;
        }
        coordinator.setStateListener(subtitleComponent);
    }

    /**
     * Static bridge the refresh callback calls to reach the private applyConstraints.
     */
    public static final void refreshLayout(ActionButtonBinder actionButtonBinder, ButtonBarBinding buttonBarBinding, CustomButton customButton) {
        actionButtonBinder.applyConstraints(buttonBarBinding, customButton);
    }

    /**
     * Static bridge the refresh callback calls to reach the private applyState.
     */
    public static final void refreshState(ActionButtonBinder actionButtonBinder, ButtonBarBinding buttonBarBinding, CustomButton customButton) {
        actionButtonBinder.applyState(buttonBarBinding, customButton);
    }

    /**
     * Clones the current constraints of the coordinator and the root layout, so views not named in
     * a case keep their existing constraints, then rewrites the two view ids connected in every
     * case and three widths. TOP stacks the first view above the second, and BOTTOM swaps that
     * order, both between the same start and end anchors with wrap-content widths. CENTER chains
     * them side by side. LEADING and TRAILING keep the first view on one edge and stretch the
     * second between its anchors.
     */
    private final void applyConstraints(ButtonBarBinding buttonBarBinding, CustomButton customButton) {
        ConstraintSet coordinatorSet = new ConstraintSet();
        coordinatorSet.clone(buttonBarBinding.coordinator);
        ConstraintSet rootLayoutSet = new ConstraintSet();
        rootLayoutSet.clone(buttonBarBinding.rootLayout);
        IconTextImageLocation iconLocation = customButton.getIconLocation();
        // The default case changes nothing, but the cloned sets are still applied below.
        switch (iconLocation) {
            case TOP:
                coordinatorSet.connect(2131296484, ConstraintSet.TOP, 2131297814, ConstraintSet.BOTTOM);
                coordinatorSet.connect(2131296484, ConstraintSet.BOTTOM, 2131297739, ConstraintSet.TOP);
                coordinatorSet.connect(2131296484, ConstraintSet.START, 2131296995, ConstraintSet.END);
                coordinatorSet.connect(2131296484, ConstraintSet.END, 2131297437, ConstraintSet.START);
                coordinatorSet.connect(2131297739, ConstraintSet.TOP, 2131296484, ConstraintSet.BOTTOM);
                coordinatorSet.connect(2131297739, ConstraintSet.BOTTOM, 2131296448, ConstraintSet.TOP);
                coordinatorSet.connect(2131297739, ConstraintSet.START, 2131296995, ConstraintSet.END);
                coordinatorSet.connect(2131297739, ConstraintSet.END, 2131297437, ConstraintSet.START);
                coordinatorSet.constrainWidth(2131297739, ConstraintSet.WRAP_CONTENT);
                rootLayoutSet.constrainWidth(2131297804, ConstraintSet.WRAP_CONTENT);
                rootLayoutSet.constrainWidth(2131297697, ConstraintSet.WRAP_CONTENT);
                break;
            case LEADING:
                coordinatorSet.connect(2131296484, ConstraintSet.TOP, 2131297814, ConstraintSet.BOTTOM);
                coordinatorSet.connect(2131296484, ConstraintSet.BOTTOM, 2131296448, ConstraintSet.TOP);
                coordinatorSet.connect(2131296484, ConstraintSet.START, 2131296995, ConstraintSet.END);
                // Clearing the end edge leaves the first view held only at its start, so it sits
                // at the leading edge instead of being centered between two anchors.
                coordinatorSet.clear(2131296484, ConstraintSet.END);
                coordinatorSet.connect(2131297739, ConstraintSet.TOP, 2131297814, ConstraintSet.BOTTOM);
                coordinatorSet.connect(2131297739, ConstraintSet.BOTTOM, 2131296448, ConstraintSet.TOP);
                coordinatorSet.connect(2131297739, ConstraintSet.START, 2131296991, ConstraintSet.END);
                coordinatorSet.connect(2131297739, ConstraintSet.END, 2131296990, ConstraintSet.START);
                // MATCH_CONSTRAINT makes the width the space between the start and end anchors
                // instead of the content width.
                coordinatorSet.constrainWidth(2131297739, ConstraintSet.MATCH_CONSTRAINT);
                rootLayoutSet.constrainWidth(2131297804, ConstraintSet.MATCH_CONSTRAINT);
                rootLayoutSet.constrainWidth(2131297697, ConstraintSet.MATCH_CONSTRAINT);
                break;
            case CENTER:
                coordinatorSet.connect(2131296484, ConstraintSet.TOP, 2131297814, ConstraintSet.BOTTOM);
                coordinatorSet.connect(2131296484, ConstraintSet.BOTTOM, 2131296448, ConstraintSet.TOP);
                coordinatorSet.connect(2131296484, ConstraintSet.START, 2131296995, ConstraintSet.END);
                coordinatorSet.connect(2131296484, ConstraintSet.END, 2131297739, ConstraintSet.START);
                coordinatorSet.connect(2131297739, ConstraintSet.TOP, 2131297814, ConstraintSet.BOTTOM);
                coordinatorSet.connect(2131297739, ConstraintSet.BOTTOM, 2131296448, ConstraintSet.TOP);
                coordinatorSet.connect(2131297739, ConstraintSet.START, 2131296484, ConstraintSet.END);
                coordinatorSet.connect(2131297739, ConstraintSet.END, 2131297437, ConstraintSet.START);
                coordinatorSet.constrainWidth(2131297739, ConstraintSet.WRAP_CONTENT);
                rootLayoutSet.constrainWidth(2131297804, ConstraintSet.WRAP_CONTENT);
                rootLayoutSet.constrainWidth(2131297697, ConstraintSet.WRAP_CONTENT);
                break;
            case TRAILING:
                coordinatorSet.connect(2131296484, ConstraintSet.TOP, 2131297814, ConstraintSet.BOTTOM);
                coordinatorSet.connect(2131296484, ConstraintSet.BOTTOM, 2131296448, ConstraintSet.TOP);
                coordinatorSet.connect(2131296484, ConstraintSet.END, 2131297437, ConstraintSet.START);
                // Mirror of LEADING: the start edge is cleared so the first view hugs its end
                // anchor.
                coordinatorSet.clear(2131296484, ConstraintSet.START);
                coordinatorSet.connect(2131297739, ConstraintSet.TOP, 2131297814, ConstraintSet.BOTTOM);
                coordinatorSet.connect(2131297739, ConstraintSet.BOTTOM, 2131296448, ConstraintSet.TOP);
                coordinatorSet.connect(2131297739, ConstraintSet.START, 2131296991, ConstraintSet.END);
                coordinatorSet.connect(2131297739, ConstraintSet.END, 2131296990, ConstraintSet.START);
                coordinatorSet.constrainWidth(2131297739, ConstraintSet.MATCH_CONSTRAINT);
                rootLayoutSet.constrainWidth(2131297804, ConstraintSet.MATCH_CONSTRAINT);
                rootLayoutSet.constrainWidth(2131297697, ConstraintSet.MATCH_CONSTRAINT);
                break;
            case BOTTOM:
                coordinatorSet.connect(2131296484, ConstraintSet.TOP, 2131297739, ConstraintSet.BOTTOM);
                coordinatorSet.connect(2131296484, ConstraintSet.BOTTOM, 2131296448, ConstraintSet.TOP);
                coordinatorSet.connect(2131296484, ConstraintSet.START, 2131296995, ConstraintSet.END);
                coordinatorSet.connect(2131296484, ConstraintSet.END, 2131297437, ConstraintSet.START);
                coordinatorSet.connect(2131297739, ConstraintSet.TOP, 2131297814, ConstraintSet.BOTTOM);
                coordinatorSet.connect(2131297739, ConstraintSet.BOTTOM, 2131296484, ConstraintSet.TOP);
                coordinatorSet.connect(2131297739, ConstraintSet.START, 2131296995, ConstraintSet.END);
                coordinatorSet.connect(2131297739, ConstraintSet.END, 2131297437, ConstraintSet.START);
                coordinatorSet.constrainWidth(2131297739, ConstraintSet.WRAP_CONTENT);
                rootLayoutSet.constrainWidth(2131297804, ConstraintSet.WRAP_CONTENT);
                rootLayoutSet.constrainWidth(2131297697, ConstraintSet.WRAP_CONTENT);
                break;
            default:
                break;
        }
        // Nothing changes on screen until the sets are applied; the coordinator set is applied
        // before the root layout set.
        coordinatorSet.applyTo(buttonBarBinding.coordinator);
        rootLayoutSet.applyTo(buttonBarBinding.rootLayout);
    }

    /**
     * Needs every one of the four components to be non-null. A new ButtonCoordinator carrying the
     * visible and enabled flags is attached on each call. Then each component gets its own part of
     * the button: background, icon, title and subtitle.
     */
    private final void applyState(ButtonBarBinding buttonBarBinding, CustomButton customButton) {
        buttonBarBinding.coordinator.attachCoordinator(new ButtonCoordinator(customButton.getIsVisible(), customButton.getIsEnabled()));
        buttonBarBinding.primaryButton.setViewState(customButton.getBackground());
        buttonBarBinding.iconButton.setViewState(customButton.getIcon());
        buttonBarBinding.textButton.setViewState(customButton.getTitle());
        buttonBarBinding.titleButton.setViewState(customButton.getSubtitle());
    }

    /**
     * Returns the binding given to the constructor, which may be null.
     */
    public final ButtonBarBinding getComponents() {
        return this.components;
    }
}
