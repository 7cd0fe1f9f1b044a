package deviceselection;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.m_2;
import androidx.compose.ui.platform.Y_2;

import app.ui.compose.ButtonStyles;
import app.ui.compose.NavigationBarComposable;
import app.ui.compose.ScrollViewKt;
import app.ui.compose.UiElementsComposable;
import app.ui.compose.UiElementsUtils;

import com.garmin.android.apps.app.vm.DeviceSelectionInfo;
import com.garmin.android.apps.app.vm.DeviceSelectionTopDisplayOption;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

import i0.g_2;

import java.util.Iterator;
import java.util.List;

import p0.E0_2;
import p0.O0_2;
import p0.Q0_2;
import p0.f1_2;
import p0.p1_2;
import p0.u1_2;
import p0.v_2;

/**
 * Compose screens for choosing a device, built from view-model state. Every composer.z group
 * opened here has a matching composer.Q, and the pairs must stay balanced on every branch.
 */
public abstract class DeviceSelectionView {
    private static final Color getColor(p1_2<Color> state) {
        return (Color)state.getValue();
    }

    private static final ImageView getImageView(p1_2<ImageView> state) {
        return (ImageView)state.getValue();
    }

    private static final Label getLabel(p1_2<Label> state) {
        return (Label)state.getValue();
    }

    private static final List<DeviceSelectionInfo> getList(p1_2<? extends List<DeviceSelectionInfo>> state) {
        return (List)state.getValue();
    }

    private static final NavigationBar getNavigationBar(p1_2<NavigationBar> state) {
        return (NavigationBar)state.getValue();
    }

    private static final DeviceSelectionTopDisplayOption getTopDisplayOption(p1_2<? extends DeviceSelectionTopDisplayOption> state) {
        return (DeviceSelectionTopDisplayOption)state.getValue();
    }

    private static final View getView(p1_2<View> state) {
        return (View)state.getValue();
    }

    /**
     * Draws the device list with its background and title. Bit 4 of defaults means no drag
     * listener was passed, so a no-op stands in for it. When the display option is QRCODESCANNER
     * and the screen is portrait, a drag handle is shown above the title.
     */
    public static final void DeviceSelectionListView(DeviceSelectionTopDisplayOption topDisplayOption, DeviceSelectionComponent viewModel, Function1 onFloatChanged, p0.k_2 parentComposer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(topDisplayOption, "topDisplayOption");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        p0.k_2 composer = parentComposer.i(664502476);
        // When bit 4 of defaults is set, onFloatChanged is ignored, even if it is null, as the
        // landscape caller passes it.
        Function1 dragListener = (defaults & 4) == 0 ? onFloatChanged : NoOpFloatListener.INSTANCE;
        if(p0.n_2.G()) {
            p0.n_2.S(664502476, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionListView (DeviceSelectionView.kt:110)");
        }
        // Each view-model stream is collected as state, so a new value makes this function
        // recompose.
        p1_2 backgroundImageState = f1_2.b(viewModel.getBackgroundImage6(), null, composer, 8, 1);
        p1_2 selectionListBackgroundState = f1_2.b(viewModel.getSelectionListBackground2(), null, composer, 8, 1);
        p1_2 titleLabelState = f1_2.b(viewModel.getDeviceListTitleLabel2(), null, composer, 8, 1);
        p1_2 deviceListState = f1_2.b(viewModel.getDeviceList3(), null, composer, 8, 1);
        p1_2 scrollbarColorState = f1_2.b(viewModel.getAndroidScrollbarColor5(), null, composer, 8, 1);
        androidx.compose.ui.d_2.a_2 modifierCompanion = androidx.compose.ui.d_2.a_5;
        androidx.compose.ui.d_2 fillModifier = androidx.compose.foundation.layout.p_2.e(modifierCompanion, 0.0f, 1, null);
        // Configuration orientation 2 is landscape. The drag handle is left out in landscape,
        // where the split runs side by side.
        boolean isLandscape = ((Configuration)composer.P(Y_2.f())).orientation == 2;
        androidx.compose.ui.d_2 backgroundModifier;
        // In scanner mode the background is the list's styled view, clipped to a shape that uses
        // the same dimension at two of its corners. In the other mode it is a painted image
        // resource.
        if(topDisplayOption == DeviceSelectionTopDisplayOption.QRCODESCANNER) {
            composer.z(-887621020);
            backgroundModifier = fillModifier.then(ButtonStyles.applyViewStyleDefaults(E0.e_2.a(modifierCompanion, g_2.e(Y0.d_2.a(2131165447, composer, 6), Y0.d_2.a(2131165447, composer, 6), 0.0f, 0.0f, 12, null)), getView(selectionListBackgroundState), false, null, null, 0.0f, null, null, null, false, 510, null));
            composer.Q();
        }
        else {
            composer.z(-887178278);
            String resource = getImageView(backgroundImageState).getResource();
            // This throws if the background image has no resource key, rather than painting
            // nothing.
            Intrinsics.checkNotNullExpressionValue(resource, "getResource(...)");
            backgroundModifier = fillModifier.then(androidx.compose.ui.draw.c_2.b(modifierCompanion, UiElementsUtils.painterFromResourceKey(resource, composer, 0), false, B0.b_2.a.j(), T0.f_2.a.a(), 0.0f, null, 50, null));
            composer.Q();
        }
        composer.z(-483455358);
        T0.C_2 measurePolicy = c0.f_2.a(c0.a_2.a.f(), B0.b_2.a.h(), composer, 0);
        composer.z(-1323940314);
        int compositeKeyHash = p0.i_2.a(composer, 0);
        v_2 localMap = composer.o();
        V0.g_2.a_2 nodeCompanion = V0.g_2.k;
        Function0 nodeFactory = nodeCompanion.a();
        Function3 skippableContent = T0.v_2.a(backgroundModifier);
        // This column node only attaches under the expected applier. Otherwise the call at the
        // next line reports an error.
        if(!(composer.k() instanceof p0.e_2)) {
            p0.i_2.c();
        }
        composer.F();
        // When inserting, the node is created. Otherwise the existing node is reused, and only its
        // changed properties are updated below.
        if(composer.g()) {
            composer.f(nodeFactory);
        }
        else {
            composer.p();
        }
        p0.k_2 updater = u1_2.a(composer);
        u1_2.b(updater, measurePolicy, nodeCompanion.c());
        u1_2.b(updater, localMap, nodeCompanion.e());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        // The key hash is written only on insert or when it differs, which avoids redundant
        // updates.
        if(updater.g() || !Intrinsics.areEqual(updater.A(), compositeKeyHash)) {
            updater.q(compositeKeyHash);
            updater.I(compositeKeyHash, setCompositeKeyHash);
        }
        skippableContent.invoke(Q0_2.a(Q0_2.b(composer)), composer, 0);
        composer.z(2058660585);
        c0.g_2 columnScope = c0.h_2.a;
        if(topDisplayOption == DeviceSelectionTopDisplayOption.QRCODESCANNER) {
            composer.z(-113693370);
            composer.z(134879939);
            if(!isLandscape) {
                composer.z(134881692);
                // The listener counts as changed if its bits in changed say so, or if they are
                // uncertain and the composer sees a new instance. Either case rebuilds the
                // remembered forwarder.
                boolean listenerChanged = (((changed & 0x380) ^ 0x180) > 256 && composer.R(dragListener)) || (changed & 0x180) == 256;
                Object remembered = composer.A();
                // A new forwarder is built when none is stored yet or the listener changed.
                // Otherwise the remembered one is reused, so the drag handle does not see a new
                // lambda on each recomposition.
                if(listenerChanged || remembered == p0.k_2.a.a()) {
                    class FloatForwarder extends Lambda implements Function1 {
                        FloatForwarder() {
                            super(1);
                        }

                        public void onFloatChanged(float value) {
                            dragListener.invoke(value);
                        }

                        @Override
                        public Object invoke(Object value) {
                            this.onFloatChanged(((Number)value).floatValue());
                            return Unit.INSTANCE;
                        }
                    }

                    remembered = new FloatForwarder();
                    composer.q(remembered);
                }

                Function1 dragHandler = (Function1)remembered;
                composer.Q();
                VerticalSplitViewKt.VerticalDragHandle(dragHandler, composer, 0);
            }

            composer.Q();
            UiElementsComposable.Label(getLabel(titleLabelState), columnScope.b(m_2.h(androidx.compose.foundation.layout.p_2.g(modifierCompanion, 0.0f, 1, null), Y0.d_2.a(2131165447, composer, 6)), B0.b_2.a.d()), null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composer, 8, 0, 0x000FFFFC);
            composer.Q();
        }
        else {
            // In device-only mode, a spacer takes the place of the drag handle and title.
            composer.z(-113223689);
            c0.G_2.a(androidx.compose.foundation.layout.p_2.h(modifierCompanion, Y0.d_2.a(2131165447, composer, 6)), composer, 0);
            composer.Q();
        }

        class DeviceListContent extends Lambda implements Function2 {
            DeviceListContent() {
                super(2);
            }

            public void invoke(p0.k_2 childComposer, int childChanged) {
                // Bits 11 equal to 2 means nothing changed. Then, if the composer can skip, the
                // item emission is skipped.
                if(((childChanged & 11) == 2 ? 0 : 1) != 0 || !childComposer.j()) {
                    if(p0.n_2.G()) {
                        p0.n_2.S(-665317538, childChanged, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionListView.<anonymous>.<anonymous> (DeviceSelectionView.kt:176)");
                    }

                    // One item is emitted per device, each followed by a spacer, so the last item
                    // also ends with a spacer. An empty list gives an empty scroll view.
                    Iterator iterator = readDeviceList(deviceListState).iterator();
                    while(iterator.hasNext()) {
                        DeviceSelectionInfo info = (DeviceSelectionInfo)iterator.next();
                        // Each item gets its own handler, and picking one sends a pairing request
                        // to the view model.
                        DeviceSelectionItem.deviceViewProvider(info, new SelectionTypeHandler(viewModel), childComposer, 8);
                        c0.G_2.a(androidx.compose.foundation.layout.p_2.h(androidx.compose.ui.d_2.a_5, Y0.d_2.a(2131165447, childComposer, 6)), childComposer, 0);
                    }

                    if(p0.n_2.G()) {
                        p0.n_2.R();
                    }

                    return;
                }

                childComposer.J();
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                this.invoke(((p0.k_2)composerArg), ((Number)changedArg).intValue());
                return Unit.INSTANCE;
            }
        }

        ScrollViewKt.VerticalScrollView(androidx.compose.foundation.layout.p_2.e(modifierCompanion, 0.0f, 1, null), 2131231616, getColor(scrollbarColorState), x0.c_2.b(composer, -665317538, true, new DeviceListContent()), composer, 3638, 0);
        composer.Q();
        composer.s();
        composer.Q();
        composer.Q();
        if(p0.n_2.G()) {
            p0.n_2.R();
        }

        // This registers a restart that recomposes with the same arguments. The changed value gets
        // bit 1 forced on, and the resolved drag listener is stored in place of the raw one.
        O0_2 scope = composer.l();
        if(scope != null) {
            class ListViewRestarter extends Lambda implements Function2 {
                final Function1 onFloatChanged;
                final DeviceSelectionComponent viewModel;
                final DeviceSelectionTopDisplayOption topDisplayOption;
                final int changedFlags;
                final int defaultFlags;

                ListViewRestarter(DeviceSelectionTopDisplayOption topDisplayOption, DeviceSelectionComponent viewModel, Function1 onFloatChanged, int changedFlags, int defaultFlags) {
                    super(2);
                    this.topDisplayOption = topDisplayOption;
                    this.viewModel = viewModel;
                    this.onFloatChanged = onFloatChanged;
                    this.changedFlags = changedFlags;
                    this.defaultFlags = defaultFlags;
                }

                public final void invoke(p0.k_2 childComposer, int childChanged) {
                    DeviceSelectionListView(this.topDisplayOption, this.viewModel, this.onFloatChanged, childComposer, E0_2.a(this.changedFlags | 1), this.defaultFlags);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    this.invoke(((p0.k_2)composerArg), ((Number)changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            scope.a(new ListViewRestarter(topDisplayOption, viewModel, dragListener, changed, defaults));
        }
    }

    /**
     * This reads the current list from the state. It is public so the nested content lambda can
     * reach it.
     */
    public static final List readDeviceList(p1_2 state) {
        return getList(state);
    }

    /**
     * Root screen: a navigation bar above content that depends on the top display option. For
     * device-only, just the list is shown. For the QR scanner, it is a horizontal split in
     * landscape or a vertical split in portrait. Any other option shows nothing below the bar.
     */
    public static final void DeviceSelectionView(DeviceQrCodeScannerComponent scannerViewModel, DeviceSelectionComponent selectionViewModel, p0.k_2 parentComposer, int changed) {
        Intrinsics.checkNotNullParameter(scannerViewModel, "scannerViewModel");
        Intrinsics.checkNotNullParameter(selectionViewModel, "selectionViewModel");
        p0.k_2 composer = parentComposer.i(807831861);
        if(p0.n_2.G()) {
            p0.n_2.S(807831861, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionView (DeviceSelectionView.kt:36)");
        }

        p1_2 navigationBarState = f1_2.b(selectionViewModel.getAndroidNavBar14(), null, composer, 8, 1);
        p1_2 topDisplayOptionState = f1_2.b(selectionViewModel.getTopDisplayOption2(), null, composer, 8, 1);
        boolean isLandscape = ((Configuration)composer.P(Y_2.f())).orientation == 2;
        composer.z(-483455358);
        androidx.compose.ui.d_2.a_2 modifierCompanion = androidx.compose.ui.d_2.a_5;
        T0.C_2 measurePolicy = c0.f_2.a(c0.a_2.a.f(), B0.b_2.a.h(), composer, 0);
        composer.z(-1323940314);
        int compositeKeyHash = p0.i_2.a(composer, 0);
        v_2 localMap = composer.o();
        V0.g_2.a_2 nodeCompanion = V0.g_2.k;
        Function0 nodeFactory = nodeCompanion.a();
        Function3 skippableContent = T0.v_2.a(modifierCompanion);
        if(!(composer.k() instanceof p0.e_2)) {
            p0.i_2.c();
        }

        composer.F();
        if(composer.g()) {
            composer.f(nodeFactory);
        }
        else {
            composer.p();
        }

        p0.k_2 updater = u1_2.a(composer);
        u1_2.b(updater, measurePolicy, nodeCompanion.c());
        u1_2.b(updater, localMap, nodeCompanion.e());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        if(updater.g() || !Intrinsics.areEqual(updater.A(), compositeKeyHash)) {
            updater.q(compositeKeyHash);
            updater.I(compositeKeyHash, setCompositeKeyHash);
        }

        skippableContent.invoke(Q0_2.a(Q0_2.b(composer)), composer, 0);
        composer.z(2058660585);
        c0.h_2 columnScope = c0.h_2.a;
        class SelectionChangeAction extends Lambda implements Function0 {
            SelectionChangeAction() {
                super(0);
            }

            public final void selectionChange() {
                selectionViewModel.getSelectionChanges().a();
            }

            @Override
            public Object invoke() {
                this.selectionChange();
                return Unit.INSTANCE;
            }
        }

        class CancelAction extends Lambda implements Function0 {
            CancelAction() {
                super(0);
            }

            public final void execute() {
                // The cancel command may be absent. A tap is ignored in that case.
                VMCommandIntf command = (VMCommandIntf)selectionViewModel.getCancelCommand().e();
                if(command != null) {
                    command.execute();
                }
            }

            @Override
            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        }

        class DismissAction extends Lambda implements Function0 {
            DismissAction() {
                super(0);
            }

            public final void dismiss() {
                selectionViewModel.getDismissRequests().a();
            }

            @Override
            public Object invoke() {
                this.dismiss();
                return Unit.INSTANCE;
            }
        }

        NavigationBarComposable.NavigationBar(null, DeviceSelectionView.getNavigationBar(navigationBarState), true, false, false, new SelectionChangeAction(), null, null, new CancelAction(), null, new DismissAction(), composer, 0x1C0, 0, 0x2D9);
        switch(DeviceSelectionView.getTopDisplayOption(topDisplayOptionState)) {
            case DEVICESELECTIONONLY: {
                composer.z(1642950975);
                // A no-op callback is passed, since device-only mode shows no drag handle.
                DeviceSelectionView.DeviceSelectionListView(DeviceSelectionView.getTopDisplayOption(topDisplayOptionState), selectionViewModel, NoOpFloatCallback.INSTANCE, composer, 0x1C0, 0);
                composer.Q();
                break;
            }
            case QRCODESCANNER: {
                composer.z(1643237074);
                if(isLandscape) {
                    composer.z(1643245072);
                    class LandscapeScannerContent extends Lambda implements Function2 {
                        LandscapeScannerContent() {
                            super(2);
                        }

                        public void invoke(p0.k_2 childComposer, int childChanged) {
                            if(((childChanged & 11) == 2 ? 0 : 1) != 0 || !childComposer.j()) {
                                if(p0.n_2.G()) {
                                    p0.n_2.S(515161367, childChanged, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionView.<anonymous>.<anonymous> (DeviceSelectionView.kt:68)");
                                }

                                // The landscape scanner gets a height of 0 dp from here.
                                DeviceSelectionQRCodeScannerViewKt.deviceSelectionQrCodeScannerView(scannerViewModel, o1.h_2.i(0.0f), childComposer, 56);
                                if(p0.n_2.G()) {
                                    p0.n_2.R();
                                }

                                return;
                            }

                            childComposer.J();
                        }

                        @Override
                        public Object invoke(Object composerArg, Object changedArg) {
                            this.invoke(((p0.k_2)composerArg), ((Number)changedArg).intValue());
                            return Unit.INSTANCE;
                        }
                    }

                    class LandscapeListContent extends Lambda implements Function2 {
                        LandscapeListContent() {
                            super(2);
                        }

                        public void invoke(p0.k_2 childComposer, int childChanged) {
                            if(((childChanged & 11) == 2 ? 0 : 1) != 0 || !childComposer.j()) {
                                if(p0.n_2.G()) {
                                    p0.n_2.S(1716302710, childChanged, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionView.<anonymous>.<anonymous> (DeviceSelectionView.kt:74)");
                                }

                                // Defaults bit 4 with a null listener means the list uses its own
                                // no-op listener. In landscape the list also draws no drag handle.
                                DeviceSelectionListView(DeviceSelectionView.readTopDisplayOption(topDisplayOptionState), selectionViewModel, null, childComposer, 0x40, 4);
                                if(p0.n_2.G()) {
                                    p0.n_2.R();
                                }

                                return;
                            }

                            childComposer.J();
                        }

                        @Override
                        public Object invoke(Object composerArg, Object changedArg) {
                            this.invoke(((p0.k_2)composerArg), ((Number)changedArg).intValue());
                            return Unit.INSTANCE;
                        }
                    }

                    HorizontalSplitView.horizontalSplit(x0.c_2.b(composer, 515161367, true, new LandscapeScannerContent()), x0.c_2.b(composer, 1716302710, true, new LandscapeListContent()), composer, 54);
                    composer.Q();
                }
                else {
                    composer.z(1643883393);
                    class PortraitScannerContent extends Lambda implements Function3 {
                        PortraitScannerContent() {
                            super(3);
                        }

                        public final void showScanner(float height, p0.k_2 childComposer, int childChanged) {
                            // If the caller did not give the height's stability, the composer is
                            // asked whether it changed. 4 means changed and 2 means unchanged.
                            if((childChanged & 14) == 0) {
                                childChanged = (childComposer.c(height) ? 4 : 2) | childChanged;
                            }

                            // Bits 91 equal to 18 means no parameter changed. In that case the
                            // draw is skipped when the composer allows it.
                            if((childChanged & 91) == 18 && childComposer.j()) {
                                childComposer.J();
                            }
                            else {
                                if(p0.n_2.G()) {
                                    p0.n_2.S(1482465018, childChanged, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionView.<anonymous>.<anonymous> (DeviceSelectionView.kt:84)");
                                }

                                // The height's change bits move from slot 0 to slot 1, to match
                                // the scanner view's parameter order.
                                DeviceSelectionQRCodeScannerViewKt.deviceSelectionQrCodeScannerView(scannerViewModel, height, childComposer, ((childChanged & 14) << 3 & 0x70 | 8));
                                if(p0.n_2.G()) {
                                    p0.n_2.R();
                                }
                            }
                        }

                        @Override
                        public Object invoke(Object heightArg, Object composerArg, Object changedArg) {
                            this.showScanner(((o1.h_2)heightArg).p(), ((p0.k_2)composerArg), ((Number)changedArg).intValue());
                            return Unit.INSTANCE;
                        }
                    }

                    class PortraitListContent extends Lambda implements Function3 {
                        PortraitListContent() {
                            super(3);
                        }

                        public final void invoke(Function1 dragUpdate, p0.k_2 childComposer, int childChanged) {
                            Intrinsics.checkNotNullParameter(dragUpdate, "dragUpdate");
                            if((childChanged & 14) == 0) {
                                childChanged |= (childComposer.C(dragUpdate) ? 4 : 2);
                            }

                            if((childChanged & 91) == 18 && childComposer.j()) {
                                childComposer.J();
                            }
                            else {
                                if(p0.n_2.G()) {
                                    p0.n_2.S(-87737200, childChanged, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionView.<anonymous>.<anonymous> (DeviceSelectionView.kt:90)");
                                }

                                DeviceSelectionTopDisplayOption option = DeviceSelectionView.readTopDisplayOption(topDisplayOptionState);
                                childComposer.z(80004629);
                                // The forwarder is rebuilt only when dragUpdate changed, so the
                                // list keeps a stable listener between drags.
                                boolean dragUpdateChanged = (childChanged & 14) == 4;
                                Object remembered = childComposer.A();
                                if(dragUpdateChanged || remembered == p0.k_2.a.a()) {
                                    remembered = new DragUpdateForwarder(dragUpdate);
                                    childComposer.q(remembered);
                                }

                                Function1 dragListener = (Function1)remembered;
                                childComposer.Q();
                                DeviceSelectionListView(option, selectionViewModel, dragListener, childComposer, 0x40, 0);
                                if(p0.n_2.G()) {
                                    p0.n_2.R();
                                }
                            }
                        }

                        @Override
                        public Object invoke(Object dragUpdateArg, Object composerArg, Object changedArg) {
                            this.invoke(((Function1)dragUpdateArg), ((p0.k_2)composerArg), ((Number)changedArg).intValue());
                            return Unit.INSTANCE;
                        }
                    }

                    VerticalSplitViewKt.VerticalSplitView(x0.c_2.b(composer, 1482465018, true, new PortraitScannerContent()), x0.c_2.b(composer, -87737200, true, new PortraitListContent()), composer, 54);
                    composer.Q();
                }

                composer.Q();
                break;
            }
            default: {
                composer.z(1644667352);
                composer.Q();
            }
        }

        composer.Q();
        composer.s();
        composer.Q();
        composer.Q();
        if(p0.n_2.G()) {
            p0.n_2.R();
        }

        O0_2 scope = composer.l();
        if(scope != null) {
            class ViewRestarter extends Lambda implements Function2 {
                final DeviceQrCodeScannerComponent scannerViewModel;
                final DeviceSelectionComponent selectionViewModel;
                final int changedFlags;

                public ViewRestarter(DeviceQrCodeScannerComponent scannerViewModel, DeviceSelectionComponent selectionViewModel, int changedFlags) {
                    super(2);
                    this.scannerViewModel = scannerViewModel;
                    this.selectionViewModel = selectionViewModel;
                    this.changedFlags = changedFlags;
                }

                public void invoke(p0.k_2 childComposer, int childChanged) {
                    DeviceSelectionView(this.scannerViewModel, this.selectionViewModel, childComposer, E0_2.a(this.changedFlags | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    this.invoke(((p0.k_2)composerArg), ((Number)changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            scope.a(new ViewRestarter(scannerViewModel, selectionViewModel, changed));
        }
    }

    /**
     * Public accessor used by the nested content lambdas to read the current top display option.
     */
    public static final DeviceSelectionTopDisplayOption readTopDisplayOption(p1_2 state) {
        return getTopDisplayOption(state);
    }
}
