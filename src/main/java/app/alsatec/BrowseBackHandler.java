package app.alsatec;

import K9.w_2;

import Y9.o_2;

import X9.a_2;

/**
 * Bound callback that forwards a no-argument event to AlsaTecViewModel.browseBack on the
 * captured instance.
 */
final class BrowseBackHandler extends o_2 implements a_2 {
    BrowseBackHandler(Object obj) {
        super(0, obj, AlsaTecViewModel.class, "browseBack", "browseBack()V", 0);
    }

    public final void invokeBrowseBack() {
        AlsaTecViewModel.browseBack((AlsaTecViewModel) this.i);
    }

    @Override
    public Object invoke() {
        invokeBrowseBack();
        return w_2.a;
    }
}
