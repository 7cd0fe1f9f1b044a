package app.alsatec;

import K9.w_2;

import Y9.o_2;

import X9.a_2;

/**
 * Bound callback that forwards a no-argument event to AlsaTecViewModel.viewStateChanged, which
 * refreshes the LiveData fields.
 */
final class ViewStateChangedHandler extends o_2 implements a_2 {
    ViewStateChangedHandler(Object obj) {
        super(0, obj, AlsaTecViewModel.class, "viewStateChanged", "viewStateChanged()V", 0);
    }

    public final void invokeViewStateChanged() {
        AlsaTecViewModel.viewStateChanged((AlsaTecViewModel) this.i);
    }

    @Override
    public Object invoke() {
        invokeViewStateChanged();
        return w_2.a;
    }
}
