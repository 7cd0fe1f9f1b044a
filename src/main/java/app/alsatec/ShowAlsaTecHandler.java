package app.alsatec;

import K9.w_2;

import Y9.o_2;

import X9.a_2;

/**
 * Bound callback that forwards a no-argument event to AlsaTecViewModel.showAlsaTec on the
 * captured instance.
 */
final class ShowAlsaTecHandler extends o_2 implements a_2 {
    ShowAlsaTecHandler(Object obj) {
        super(0, obj, AlsaTecViewModel.class, "showAlsaTec", "showAlsaTec()V", 0);
    }

    public final void invokeShowAlsaTec() {
        AlsaTecViewModel.showAlsaTec((AlsaTecViewModel) this.i);
    }

    @Override
    public Object invoke() {
        invokeShowAlsaTec();
        return w_2.a;
    }
}
