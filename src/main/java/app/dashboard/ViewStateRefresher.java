package app.dashboard;

/**
 * Function-reference adapter that makes a view-state change re-sync the bound
 * DeviceRegistrationViewModel; the receiver must be that type or the cast in refresh() fails.
 */
final class ViewStateRefresher extends Y9.o_2 implements X9.a_2 {
    ViewStateRefresher(Object receiver) {
        super(0, receiver, DeviceRegistrationViewModel.class, "updateViewState", "updateViewState()V", 0);
    }

    @Override
    public Object invoke() {
        refresh();
        return K9.w_2.a;
    }

    public final void refresh() {
        DeviceRegistrationViewModel.refreshViewState((DeviceRegistrationViewModel) i);
    }
}
