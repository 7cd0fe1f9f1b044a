package app.alsatec;

import K9.w_2;

import Y9.o_2;

import X9.a_2;

/**
 * Bound callback that forwards a no-argument event to AlsaTecViewModel.hideAlsaTec on the
 * captured instance.
 */
final class HideAlsaTecHandler extends o_2 implements a_2 {
    HideAlsaTecHandler(Object obj) {
        super(0, obj, AlsaTecViewModel.class, "hideAlsaTec", "hideAlsaTec()V", 0);
    }

    public final void invokeHideAlsaTec() {
        AlsaTecViewModel.hideAlsaTec((AlsaTecViewModel) this.i);
    }

    @Override
    public Object invoke() {
        invokeHideAlsaTec();
        return w_2.a;
    }
}
