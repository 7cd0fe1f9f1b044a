/*
 * Zero-argument function bound to a DeviceRegistrationViewModel receiver; each invoke re-syncs
 * that model's state flows through refreshViewState.
 */
package app.dashboard;

final class ViewStateRefresher extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    ViewStateRefresher(Object receiver) {
        super(0, receiver, DeviceRegistrationViewModel.class, "updateViewState", "updateViewState()V", 0);
    }

    @Override
    public Object invoke() {
        refresh();
        return kotlin.Unit.INSTANCE;
    }

    public final void refresh() {
        // A receiver of any other type makes this cast throw ClassCastException.
        DeviceRegistrationViewModel.refreshViewState((DeviceRegistrationViewModel) receiver);
    }
}
