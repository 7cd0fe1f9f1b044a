/*
 * Composable UI that scans a device QR code once camera permission is granted.
 * DeviceSelectionQRCodeScannerView reads the view model's permission flow and shows either the
 * scanner or a permissions screen. The scanner keeps a remembered camera-handle state that
 * CameraSetup fills through a callback. It passes that handle, the view model's settings, style
 * and overlay, and a header built by ViewFinderTopView to QrCodeScannerView, and forwards each
 * scanned barcode to viewModel.onQrCodeScanned. The permissions screen collects a background, a
 * title, a message and a button from the view model, and stacks them with its own measure policy;
 * a click runs the view model's command when one is set.
 */
package deviceselection;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Constraints;

import camera.CameraHandle;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

import components.ComponentsKt;
import components.ViewModifierKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

import qrcode.CameraSetupKt;
import app.barcode.BarcodeInfoParser;

/**
 * Holds only static composable functions and small state accessors; it keeps no state of its own.
 */
public abstract class DeviceSelectionQRCodeScannerViewKt {
    /**
     * Builds the permissions screen. Every collected flow value is read during composition, so a
     * new value from any of the four flows recomposes this function.
     */
    public static final void DeviceQrCodeScannerPermissionsView(final DeviceSelectionQRCodeScannerViewModel viewModel, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.startRestartGroup(-1477988832);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1477988832, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceQrCodeScannerPermissionsView (DeviceSelectionQRCodeScannerView.kt:85)");
        }
        // collectAsState subscribes while this function stays in the composition, and the returned
        // State is unwrapped by the typed accessors below.
        State backgroundState = SnapshotStateKt.collectAsState(viewModel.getPermissionsBackground(), null, restartComposer, 8, 1);
        State titleState = SnapshotStateKt.collectAsState(viewModel.getPermissionsTitleLabel(), null, restartComposer, 8, 1);
        State messageState = SnapshotStateKt.collectAsState(viewModel.getPermissionsMessageLabel(), null, restartComposer, 8, 1);
        State buttonState = SnapshotStateKt.collectAsState(viewModel.getPermissionsButton(), null, restartComposer, 8, 1);
        // The resource value sets the side padding for each child and, doubled, the vertical gap
        // between children.
        float horizontalPadding = PrimitiveResources_androidKt.dimensionResource(2131165418, restartComposer, 6);
        // For example, a horizontalPadding of 16dp gives a childSpacing of 32dp.
        final float childSpacing = 2 * horizontalPadding;
        // The collected background view is applied to the root layout as a modifier, so the
        // background can change without the children changing.
        Modifier rootModifier = ViewModifierKt.fromView$default(Modifier.Companion, permissionsBackgroundValue(backgroundState), false, null, null, 0.0f, null, null, null, false, 510, null);
        restartComposer.startReplaceableGroup(-2011120591);
        // The measure policy is remembered and rebuilt only when childSpacing changes or nothing
        // is stored yet, so recompositions with the same spacing reuse one policy object.
        boolean spacingChanged = restartComposer.changed(childSpacing);
        Object rememberedPolicy = restartComposer.rememberedValue();
        if (spacingChanged || rememberedPolicy == Composer.Companion.getEmpty()) {
            rememberedPolicy = new MeasurePolicy() {
                @Override
                public final MeasureResult b(final MeasureScope $this$Layout, List measurableChildViews, long l) {
                    Intrinsics.checkNotNullParameter($this$Layout, "$this$Layout");
                    Intrinsics.checkNotNullParameter(measurableChildViews, "measurableChildViews");
                    Iterable<Measurable> iterable = measurableChildViews;
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    // Each child is handled with the parent's constraints l exactly as they
                    // arrive, and the results keep the children's order, which the placement step
                    // depends on.
                    for (Measurable measurable : iterable) {
                        arrayList.add(measurable.Z(l));
                    }
                    final ArrayList placeables = arrayList;
                    // stacks the three children vertically, each preceded by the spacing
                    return MeasureScope.layout$default($this$Layout, Constraints.n(l), Constraints.m(l), null, new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
                            Intrinsics.checkNotNullParameter(layout, "$this$layout");
                            // Placement accepts exactly three children (the title, the message and
                            // the button emitted below); any other count throws
                            // IllegalStateException when the layout is placed.
                            if (!(placeables.size() == 3)) {
                                throw new IllegalStateException("Check failed.".toString());
                            }
                            int spacingPx = (int) $this$Layout.V0(childSpacing);
                            int y = 0;
                            for (Placeable placeable : (List<Placeable>) placeables) {
                                // Worked example: with spacingPx 32 and child heights 40, 60 and
                                // 48, the children are placed at y 32, 104 and 196, and y ends at
                                // 244.
                                Placeable.PlacementScope.placeRelative$default(layout, placeable, 0, y + spacingPx, 0.0f, 4, null);
                                y += placeable.getHeight() + spacingPx;
                            }
                            return Unit.INSTANCE;
                        }
                    }, 4, null);
                }
            };
            // Storing the new policy makes the next recomposition find it unless the spacing
            // changes again.
            restartComposer.updateRememberedValue(rememberedPolicy);
        }
        MeasurePolicy measurePolicy = (MeasurePolicy) rememberedPolicy;
        restartComposer.endReplaceableGroup();
        // Emits the layout node by hand. On first insertion a node is created, and later
        // compositions reuse the existing node.
        restartComposer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeConstructor = nodeCompanion.getConstructor();
        Function3 materializer = LayoutKt.modifierMaterializerOf(rootModifier);
        // Emitting a UI node requires the composer's applier to be an Applier; otherwise
        // invalidApplier is called.
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeConstructor);
        } else {
            restartComposer.useNode();
        }
        Composer updater = Updater.a(restartComposer);
        Updater.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The composite key hash is pushed to the node only on insertion or when it differs from
        // the remembered value, which avoids a redundant node update on each recomposition.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        // One full-width modifier, padded by horizontalPadding through PaddingKt.j, is shared by
        // all three children.
        Modifier labelModifier = PaddingKt.j(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), horizontalPadding, 0.0f, 2, null);
        // The order of these three calls fixes the child order the measure policy places: title,
        // message, button.
        ComponentsKt.LabelComponent(permissionsTitleLabelValue(titleState), labelModifier, null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, restartComposer, 8, 0, 1048572);
        ComponentsKt.LabelComponent(permissionsMessageLabelValue(messageState), labelModifier, null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, restartComposer, 8, 0, 1048572);
        ComponentsKt.IconTextButtonComponent(permissionsButtonValue(buttonState), labelModifier, null, false, null, null, null, null, null, null, null, 0.0f, new Function0() {
            @Override
            public final Object invoke() {
                // The command is read at click time rather than at composition, so the latest
                // command from the view model runs; a null command makes the click do nothing.
                VMCommandIntf command = viewModel.getPermissionsButtonCommand();
                if (command != null) {
                    command.execute();
                }
                return Unit.INSTANCE;
            }
        }, restartComposer, 8, 0, 4092);
        // The group ends must mirror the starts in reverse order: the content group, then the
        // node, then the layout group.
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns a scope only when this composition read state that can change.
        // The scope lambda re-runs this function with the same view model and the caller's flags
        // with bit 1 set.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    DeviceQrCodeScannerPermissionsView(viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * The accessors below cast the collected value to the type each component expects. A value of
     * another type throws ClassCastException, and null passes through the cast.
     */
    private static final View permissionsBackgroundValue(State state) {
        return (View) state.getValue();
    }

    private static final Label permissionsTitleLabelValue(State state) {
        return (Label) state.getValue();
    }

    private static final Label permissionsMessageLabelValue(State state) {
        return (Label) state.getValue();
    }

    private static final IconTextButton permissionsButtonValue(State state) {
        return (IconTextButton) state.getValue();
    }

    /**
     * Shows the live scanner. The camera handle starts as null and becomes available only after
     * CameraSetup reports it through the remembered callback.
     */
    public static final void DeviceQrCodeScannerView(final DeviceSelectionQRCodeScannerViewModel viewModel, final float scannerDimension, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.startRestartGroup(1244520286);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1244520286, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceQrCodeScannerView (DeviceSelectionQRCodeScannerView.kt:55)");
        }
        // The handle state is created once per position in the composition, so a recomposition
        // keeps the handle instead of resetting it to null.
        restartComposer.startReplaceableGroup(-1058926096);
        Object rememberedState = restartComposer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedState == companion.getEmpty()) {
            rememberedState = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
            restartComposer.updateRememberedValue(rememberedState);
        }
        final MutableState cameraHandleState = (MutableState) rememberedState;
        restartComposer.endReplaceableGroup();
        restartComposer.startReplaceableGroup(-1058924254);
        Object onCameraHandle = restartComposer.rememberedValue();
        if (onCameraHandle == companion.getEmpty()) {
            // The callback is remembered too, so CameraSetup receives the same function instance
            // on every recomposition. Writing to the state recomposes this function and passes the
            // new handle to QrCodeScannerView.
            onCameraHandle = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    assignCameraHandle(cameraHandleState, (CameraHandle) obj);
                    return Unit.INSTANCE;
                }
            };
            restartComposer.updateRememberedValue(onCameraHandle);
        }
        restartComposer.endReplaceableGroup();
        // CameraSetup is composed before the scanner, but on first composition the scanner still
        // receives a null handle until the callback fires.
        CameraSetupKt.CameraSetup((Function1) onCameraHandle, restartComposer, 6);
        // Reading cameraHandleState here ties this composition to the handle, so a new handle
        // recomposes it.
        QrCodeScannerViewKt.QrCodeScannerView(cameraHandleValue(cameraHandleState), viewModel.getScannerSettings(), viewModel.getScannerStyle(), viewModel.getScannerOverlay(), scannerDimension, ComposableLambdaKt.composableLambda(restartComposer, 1814658716, true, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer lambdaComposer = (Composer) obj;
                int lambdaChanged = ((Number) obj2).intValue();
                // The header lambda renders unless its flags report no change and the composer may
                // skip; in that case it jumps to the end of its group.
                if ((lambdaChanged & 11) != 2 || !lambdaComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1814658716, lambdaChanged, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceQrCodeScannerView.<anonymous> (DeviceSelectionQRCodeScannerView.kt:68)");
                    }
                    // The title and icon are passed as flows rather than values, so
                    // ViewFinderTopView collects them itself and only the header recomposes when
                    // they change.
                    ViewFinderTopView(viewModel.getScanTitleLabel(), viewModel.getQrCodeIconOverlay(), lambdaComposer, 72);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    lambdaComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }), DeviceSelectionComposableSingletons.INSTANCE.getBottomViewLambda(), new Function1() {
            @Override
            public final Object invoke(Object obj) {
                // Each scan result handed back by QrCodeScannerView must be non-null; a null would
                // fail the parameter check before reaching the view model.
                BarcodeInfoParser.DeviceBarcodeInfo qrInfo = (BarcodeInfoParser.DeviceBarcodeInfo) obj;
                Intrinsics.checkNotNullParameter(qrInfo, "qrInfo");
                viewModel.onQrCodeScanned(qrInfo);
                return Unit.INSTANCE;
            }
        }, restartComposer, (changed << 9) & 0xe000 | 0x1b1248, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    // Restarts re-run the scanner with the same view model and dimension, so the
                    // remembered handle and callback survive.
                    DeviceQrCodeScannerView(viewModel, scannerDimension, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Unwraps the remembered state; the result is null until CameraSetup has supplied a handle.
     */
    private static final CameraHandle cameraHandleValue(MutableState state) {
        return (CameraHandle) state.getValue();
    }

    private static final void setCameraHandle(MutableState state, CameraHandle cameraHandle) {
        state.setValue(cameraHandle);
    }

    /**
     * Top-level entry point that picks between the scanner and the permissions screen on each
     * change of the permission flow.
     */
    public static final void DeviceSelectionQRCodeScannerView(final DeviceSelectionQRCodeScannerViewModel viewModel, final float scannerDimension, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.startRestartGroup(-926410206);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-926410206, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionQRCodeScannerView (DeviceSelectionQRCodeScannerView.kt:35)");
        }
        // Each branch sits in its own replaceable group with a distinct key, so switching branches
        // removes the other subtree and its remembered state. For example, the camera handle is
        // discarded when the permission screen replaces the scanner.
        if (isCameraPermissionGranted(SnapshotStateKt.collectAsState(viewModel.getCameraPermissionGranted(), null, restartComposer, 8, 1))) {
            restartComposer.startReplaceableGroup(-913459062);
            // changed & 112 keeps only the caller's change bits for scannerDimension, which sits
            // in the same parameter position in both functions.
            DeviceQrCodeScannerView(viewModel, scannerDimension, restartComposer, changed & 112 | 8);
            restartComposer.endReplaceableGroup();
        } else {
            restartComposer.startReplaceableGroup(-913314540);
            DeviceQrCodeScannerPermissionsView(viewModel, restartComposer, 8);
            restartComposer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    // The restart lambda repeats the permission check, so a restart can switch
                    // branches.
                    DeviceSelectionQRCodeScannerView(viewModel, scannerDimension, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * The collected value is unboxed to a primitive boolean, so a null value here would throw
     * NullPointerException.
     */
    private static final boolean isCameraPermissionGranted(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Has no parameters of its own, so it skips entirely when changed is 0 and the composer allows
     * skipping. Otherwise it emits a single Spacer sized from a dimension resource through
     * PaddingKt.h.
     */
    public static final void ViewFinderBottomView(Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(-2004480970);
        if (changed != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2004480970, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.ViewFinderBottomView (DeviceSelectionQRCodeScannerView.kt:173)");
            }
            androidx.compose.foundation.layout.SpacerKt.Spacer(PaddingKt.h(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6)), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    ViewFinderBottomView((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Builds the scanner header as a top-arranged, start-aligned column: the QR icon above the
     * scan title, each centred horizontally.
     */
    public static final void ViewFinderTopView(final StateFlow scanTitleLabel, final StateFlow qrCodeIconOverlay, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(scanTitleLabel, "scanTitleLabel");
        Intrinsics.checkNotNullParameter(qrCodeIconOverlay, "qrCodeIconOverlay");
        Composer restartComposer = composer.startRestartGroup(-1341622038);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1341622038, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.ViewFinderTopView (DeviceSelectionQRCodeScannerView.kt:147)");
        }
        // Both flows are collected here, so a new title or icon recomposes only this header, not
        // the whole scanner.
        State titleState = SnapshotStateKt.collectAsState(scanTitleLabel, null, restartComposer, 8, 1);
        State overlayState = SnapshotStateKt.collectAsState(qrCodeIconOverlay, null, restartComposer, 8, 1);
        Modifier columnModifier = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
        restartComposer.startReplaceableGroup(-483455358);
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        // Uses the standard column measure policy, so children stack in emission order: the icon,
        // then the label.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeConstructor = nodeCompanion.getConstructor();
        Function3 materializer = LayoutKt.modifierMaterializerOf(columnModifier);
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeConstructor);
        } else {
            restartComposer.useNode();
        }
        Composer updater = Updater.a(restartComposer);
        Updater.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
        // The icon and the label share one horizontal centring and the same resource-based padding
        // through PaddingKt.h, so they stay aligned with each other.
        ComponentsKt.ImageComponent(qrCodeIconOverlayValue(overlayState), null, PaddingKt.h(columnScope.align(Modifier.Companion, alignment.getCenterHorizontally()), PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6)), null, null, 0.0f, null, 0, restartComposer, 8, 250);
        ComponentsKt.LabelComponent(scanTitleLabelValue(titleState), PaddingKt.h(columnScope.align(Modifier.Companion, alignment.getCenterHorizontally()), PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6)), null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, restartComposer, 8, 0, 1048572);
        // These four ends close, in reverse order, the content group, the node, the node group and
        // the column group opened above.
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    // Restarts reuse the same two flows, so the header keeps reading from the view
                    // model's current streams.
                    ViewFinderTopView(scanTitleLabel, qrCodeIconOverlay, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Casts the collected title; a value of another type throws ClassCastException.
     */
    private static final Label scanTitleLabelValue(State state) {
        return (Label) state.getValue();
    }

    /**
     * Casts the collected icon overlay in the same way.
     */
    private static final ImageView qrCodeIconOverlayValue(State state) {
        return (ImageView) state.getValue();
    }

    /**
     * Public entry used by the remembered callback. It writes the handle into the state, and that
     * write triggers recomposition of DeviceQrCodeScannerView.
     */
    public static final void assignCameraHandle(MutableState state, CameraHandle cameraHandle) {
        setCameraHandle(state, cameraHandle);
    }
}
