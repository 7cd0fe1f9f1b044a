package app.alsatec;

import K9.w_2;

import Y9.o_2;

import X9.a_2;

/**
 * Bound callback that forwards a no-argument event to AlsaTecViewModel.wizardFinished, which
 * calls the view's onWizardComplete.
 */
final class WizardFinishedHandler extends o_2 implements a_2 {
    WizardFinishedHandler(Object obj) {
        super(0, obj, AlsaTecViewModel.class, "wizardFinished", "wizardFinished()V", 0);
    }

    public final void invokeWizardFinished() {
        AlsaTecViewModel.wizardFinished((AlsaTecViewModel) this.i);
    }

    @Override
    public Object invoke() {
        invokeWizardFinished();
        return w_2.a;
    }
}
