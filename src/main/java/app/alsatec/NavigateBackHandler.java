package app.alsatec;

import K9.w_2;

import Y9.o_2;

import X9.a_2;

/**
 * Bound callback that forwards a no-argument event to AlsaTecViewModel.navigateBack on the
 * captured instance.
 */
final class NavigateBackHandler extends o_2 implements a_2 {
    NavigateBackHandler(Object obj) {
        super(0, obj, AlsaTecViewModel.class, "navigateBack", "navigateBack()V", 0);
    }

    public final void invokeNavigateBack() {
        AlsaTecViewModel.navigateBack((AlsaTecViewModel) this.i);
    }

    @Override
    public Object invoke() {
        invokeNavigateBack();
        return w_2.a;
    }
}
