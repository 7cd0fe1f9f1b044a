package app.alsatec;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

/**
 * Bound callback that forwards a no-argument event to AlsaTecViewModel.wizardFinished, which
 * calls the view's onWizardComplete.
 */
final class WizardFinishedHandler extends FunctionReferenceImpl implements Function0 {
    WizardFinishedHandler(Object receiver) {
        super(0, receiver, AlsaTecViewModel.class, "wizardFinished", "wizardFinished()V", 0);
    }

    public final void invokeWizardFinished() {
        AlsaTecViewModel.wizardFinished((AlsaTecViewModel) this.receiver);
    }

    @Override
    public Object invoke() {
        invokeWizardFinished();
        return Unit.INSTANCE;
    }
}
