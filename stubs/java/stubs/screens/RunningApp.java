/*
 * Test host helper (not app code): runs the app's screens under Robolectric as the app opens them,
 * from MainActivity on, with the engine stand-in (stubs/engine) in the engine's place.
 */
package stubs.screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.engine.Engine;

/**
 * MainActivity after the splash screen's checks (the application marked ready, as the splash
 * screen leaves it), the activity a screen opens next, and engine view states with some fields
 * changed as the engine would change them.
 */
public final class RunningApp {
    private RunningApp() {
    }

    /** The main screen, as the splash screen opens it once the application is ready. */
    public static com.garmin.android.apps.gecko.main.MainActivity startMain() {
        // Activities get activity contexts, as on a device (the screens read their display's
        // rotation); Robolectric otherwise hands them the application's kind of context.
        System.setProperty("robolectric.createActivityContexts", "true");
        // The process's manifest providers, which Android creates as the process starts and
        // Robolectric only on first use: androidx.startup's starts the process lifecycle (the
        // app's foreground and background).
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".androidx-startup");
        ((com.garmin.android.apps.gecko.main.GeckoApplication) RuntimeEnvironment.getApplication()).setInstallCheckStarted(true);
        com.garmin.android.apps.gecko.main.MainActivity main =
                Robolectric.buildActivity(com.garmin.android.apps.gecko.main.MainActivity.class).setup().get();
        settle();
        return main;
    }

    private static org.robolectric.android.controller.ActivityController<com.garmin.android.apps.gecko.main.MainActivity> mainController;

    /**
     * The main screen as a user reaches it after onboarding: the launcher (the splash screen),
     * then the engine's onboarding-complete transition, which opens MainActivity.
     */
    public static com.garmin.android.apps.gecko.main.MainActivity openMain() {
        // The engine's themed page background, under every main screen, is shown.
        Engine.of(com.garmin.android.apps.app.ui.StaticViewStateProviderIntf.getSingleton()).answer("getThemedPageBackground",
                stubs.settings.EngineRecords.shown(stubs.settings.EngineRecords.make(com.garmin.android.lib.userinterface.View.class)));
        // AsyncTasks' background work now runs at once on the thread that starts it, where Android
        // runs it on a background thread.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(com.garmin.android.apps.gecko.main.SplashActivity.class, launch).setup().get();
        settle();
        onboarding().transitionToOnboardingState(com.garmin.android.apps.app.OnboardingState.ONBOARDINGCOMPLETE,
                com.garmin.android.apps.app.OnboardingState.INIT, true);
        settle();
        // Robolectric records the intent that the splash screen started but, unlike Android, opens
        // no activity for it, so the main screen is built here from that intent.
        mainController = Robolectric.buildActivity(com.garmin.android.apps.gecko.main.MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        settle();
        return mainController.get();
    }

    /** The delegate that the app handed to its onboarding manager (the latest one made), the engine's way in. */
    public static com.garmin.android.apps.app.OnboardingDelegateIntf onboarding() {
        java.util.List<com.garmin.android.apps.app.OnboardingManagerIntf> managers =
                Engine.created(com.garmin.android.apps.app.OnboardingManagerIntf.class);
        return (com.garmin.android.apps.app.OnboardingDelegateIntf) Engine.of(managers.get(managers.size() - 1)).kept("setDelegate");
    }

    /**
     * What the engine does when a dashboard button or row asks for another screen: it sets the
     * dashboard's transition info and calls the transition handler that the dashboard registered.
     */
    public static void transition(com.garmin.android.apps.app.vm.DashboardTransitionView view, String deviceId) {
        com.garmin.android.apps.app.vm.DashboardViewModelIntf dashboard = com.garmin.android.apps.app.vm.DashboardViewModelIntf.getSingleton();
        Engine.of(dashboard).answer("getTransitionInfo",
                new com.garmin.android.apps.app.vm.DashboardTransitionInfo(view, deviceId, new java.util.HashMap<>()));
        ((com.garmin.android.lib.userinterface.VMEventHandlerIntf) Engine.of(dashboard).kept("setTransitionToViewHandler")).execute();
        settle();
    }

    /** The settings table opened from the dashboard; returns the table's observer (the engine's way in). */
    public static com.garmin.android.lib.userinterface.TableViewModelObserverIntf openSettings() {
        Engine.of(com.garmin.android.apps.app.ui.StaticViewStateProviderIntf.getSingleton()).answer("getSettingsView",
                stubs.settings.EngineRecords.shown(stubs.settings.EngineRecords.make(com.garmin.android.apps.app.ui.SettingsViewState.class)));
        transition(com.garmin.android.apps.app.vm.DashboardTransitionView.SETTINGS, null);
        return (com.garmin.android.lib.userinterface.TableViewModelObserverIntf) Engine.of(settingsTable()).kept("registerObserver");
    }

    /** The engine's settings table (the table view model the settings screen asks for). */
    public static com.garmin.android.lib.userinterface.TableViewModelIntf settingsTable() {
        return Engine.singleton(com.garmin.android.lib.userinterface.TableViewModelIntf.class, "TableViewModelFactoryIntf.createTableViewModel");
    }

    /** Hands the open main screen an intent, as Android does for its single task. */
    public static void deliver(Intent intent) {
        mainController.newIntent(intent);
        settle();
    }

    /** The last call of that name to the engine object. */
    public static stubs.engine.EngineObject.Call lastCall(stubs.engine.EngineObject engine, String name) {
        int last = engine.callNames().lastIndexOf(name);
        if (last < 0) {
            throw new AssertionError(name + " not run");
        }
        return engine.calls().get(last);
    }

    /** Starts the activity that the given one opened last (its intent as the app built it), or null. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return open(shadowOf(from).getNextStartedActivity(), expected);
    }

    /** Starts the activity that the application itself opened last (a service or delegate opens it). */
    public static <T extends Activity> T nextFromApplication(Class<T> expected) {
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), expected);
    }

    /** Starts the activity that the given one opened last, whatever it is, or returns null. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        return open(next, Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class));
    }

    private static <T extends Activity> T open(Intent intent, Class<T> expected) {
        if (intent == null || intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getName() + " to open, got " + intent);
        }
        // Android would open the intent's activity itself, while Robolectric only keeps the
        // intent, so the activity is built here and run through create, start and resume to
        // visible in one go.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs what is posted to the main thread (bounded: some screens animate without end). */
    public static void settle() {
        // In Robolectric's paused looper the clock moves 500 ms and only tasks due by then run;
        // later ones wait for the next settle, where a device's main thread runs on without pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * The phone's camera sees a QR code holding the text, held by the user in the middle of the
     * viewfinder that the screen draws. As CameraX does, a frame goes to the analyzer that the shown
     * preview's camera controller has, on its executor; the frame's coordinates are the preview's
     * (the sensor-to-view transform is the identity). ML Kit's decoder is stubs.camera.QrDecoderShadow.
     * Answers the analyzer, null when no camera is on screen.
     */
    public static androidx.camera.core.ImageAnalysis.Analyzer scan(android.view.View root, String text) {
        // The screen laid out as the display's next frames would (Compose lays out what changed when
        // drawn, and Robolectric draws no frames), twice: the viewfinder's spacer takes the size that
        // a pass gave it one pass later.
        for (int pass = 0; pass < 2; pass++) {
            for (RootForTest screen : all(root, RootForTest.class)) {
                screen.measureAndLayoutForTest();
            }
            // idle() runs only what is due now and moves no clock, so delayed posts stay queued.
            shadowOf(Looper.getMainLooper()).idle();
        }
        androidx.camera.view.PreviewView preview = find(root, androidx.camera.view.PreviewView.class);
        Object controller = preview == null ? null : preview.getController();
        androidx.camera.core.ImageAnalysis.Analyzer analyzer = controller == null ? null
                : org.robolectric.util.ReflectionHelpers.getField(controller, "mAnalysisAnalyzer");
        if (analyzer == null) {
            return null;
        }
        stubs.camera.QrDecoderShadow.text = text;
        stubs.camera.QrDecoderShadow.box = null;
        for (androidx.compose.ui.node.Owner screen : all(root, androidx.compose.ui.node.Owner.class)) {
            stubs.camera.QrDecoderShadow.box = stubs.camera.QrDecoderShadow.box != null ? stubs.camera.QrDecoderShadow.box : viewfinder(screen.getRoot());
        }
        if (analyzer.getTargetCoordinateSystem() == androidx.camera.core.ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED) {
            analyzer.updateTransform(new android.graphics.Matrix());
        }
        androidx.camera.core.ImageProxy frame = stubs.camera.QrDecoderShadow.frame(preview.getWidth(), preview.getHeight());
        java.util.concurrent.Executor executor = org.robolectric.util.ReflectionHelpers.getField(controller, "mAnalysisExecutor");
        // One frame goes to the analyzer, once; a real camera keeps sending frames, so an analyzer
        // that waits for several frames sees only this one.
        executor.execute(() -> analyzer.analyze(frame));
        return analyzer;
    }

    /**
     * The middle of the square that deviceselection/ViewFinderView lays out as its viewfinder (the
     * height of its spacer, below its top content, centred), half its side, in the viewfinder's
     * coordinates (the preview's); null when none is laid out.
     */
    private static android.graphics.Rect viewfinder(androidx.compose.ui.node.LayoutNode node) {
        java.util.List<androidx.compose.ui.node.LayoutNode> children = node.getChildren$ui();
        if (node.getMeasurePolicy().getClass().getName().startsWith("deviceselection.ViewFinderViewKt") && children.size() == 3) {
            int top = children.get(0).getHeight();
            int side = children.get(1).getHeight();
            int left = (node.getWidth() - side) / 2;
            return new android.graphics.Rect(left + side / 4, top + side / 4, left + side * 3 / 4, top + side * 3 / 4);
        }
        for (androidx.compose.ui.node.LayoutNode child : children) {
            android.graphics.Rect square = viewfinder(child);
            if (square != null) {
                return square;
            }
        }
        return null;
    }

    /**
     * The texts bound to the activity's views, top to bottom (hidden ones too: the engine
     * stand-in's plain view states leave most panels invisible).
     */
    public static java.util.List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The non-empty texts of the text views under the given view, top to bottom (hidden ones too). */
    public static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> found = new java.util.ArrayList<>();
        for (android.widget.TextView text : all(view, android.widget.TextView.class)) {
            if (text.getText().length() > 0) {
                found.add(text.getText().toString());
            }
        }
        return found;
    }

    /** The first view of the given type under the given one, depth first, or null. */
    public static <T> T find(android.view.View view, Class<T> type) {
        java.util.List<T> found = all(view, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The views of the given type under the given one (it too), depth first. */
    public static <T> java.util.List<T> all(android.view.View view, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(all(group.getChildAt(i), type));
            }
        }
        return found;
    }

    /** The first text view under the given view that shows the given text, or null. */
    public static android.view.View findText(android.view.View view, String text) {
        for (android.widget.TextView shown : all(view, android.widget.TextView.class)) {
            if (text.contentEquals(shown.getText())) {
                return shown;
            }
        }
        return null;
    }

    /** Taps the given text as a user does: on its nearest clickable view (it or a parent). */
    public static boolean clickText(android.view.View view, String text) {
        android.view.View target = findText(view, text);
        while (!target.isClickable() && target.getParent() instanceof android.view.View) {
            target = (android.view.View) target.getParent();
        }
        // performClick runs the click listener with no touch events, so a view that acts on
        // touches or long presses does nothing here, unlike a finger's tap.
        return target.performClick();
    }

    /** Taps a table row as a user does: on the row's button, found from the row's title. */
    public static void tapRow(android.view.View root, String title) {
        android.view.View view = findText(root, title);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        org.junit.Assert.assertTrue(view.findViewById(com.garmin.android.apps.gecko.R.id.settings_row_button_coordinator).performClick());
    }

    /**
     * The first Compose semantics node, in any Compose view under the given view, whose text or
     * content description is the given text, or null.
     */
    public static SemanticsNode node(android.view.View view, String text) {
        for (RootForTest compose : all(view, RootForTest.class)) {
            SemanticsNode found = node(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static SemanticsNode node(SemanticsNode node, String text) {
        java.util.List<String> own = new java.util.ArrayList<>();
        own(node, SemanticsProperties.INSTANCE.getText(), own);
        own(node, SemanticsProperties.INSTANCE.getContentDescription(), own);
        if (own.contains(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = node(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the Compose views under the given view, top to bottom. */
    public static java.util.List<String> composeTexts(android.view.View view) {
        java.util.List<String> found = new java.util.ArrayList<>();
        for (RootForTest compose : all(view, RootForTest.class)) {
            composeTexts(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), found);
        }
        return found;
    }

    private static void composeTexts(SemanticsNode node, java.util.List<String> found) {
        own(node, SemanticsProperties.INSTANCE.getText(), found);
        for (SemanticsNode child : node.getChildren()) {
            composeTexts(child, found);
        }
    }

    private static void own(SemanticsNode node, SemanticsPropertyKey<? extends java.util.List<?>> key, java.util.List<String> found) {
        if (node.getConfig().contains(key)) {
            for (Object value : node.getConfig().get(key)) {
                found.add(value.toString());
            }
        }
    }

    /** Clicks the Compose node, or its nearest clickable ancestor, through its OnClick action. */
    public static void click(SemanticsNode node) {
        SemanticsNode target = node;
        while (target != null && !target.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            target = target.getParent();
        }
        if (target == null) {
            throw new AssertionError("clickable");
        }
        // The handler runs straight from the semantics action, with no pointer events, unlike a
        // finger's tap.
        target.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** Taps every clickable view under the given one (a panel's buttons); returns how many. */
    public static int clickAll(android.view.View view) {
        int clicked = 0;
        if (view.isClickable() && view.hasOnClickListeners()) {
            view.performClick();
            clicked++;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clicked += clickAll(group.getChildAt(i));
            }
        }
        return clicked;
    }

    /** A plain engine value of the given type, as the engine stand-in builds its view states. */
    public static <T> T plain(Class<T> type) {
        try {
            java.lang.reflect.Method make = Class.forName("stubs.engine.Values")
                    .getDeclaredMethod("make", Class.class, Class.forName("stubs.engine.EngineObject"));
            make.setAccessible(true);
            return type.cast(make.invoke(null, type, null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills, in place and through its nested records, the EnumSet fields that the engine stand-in
     * leaves null (it makes no EnumSet), with empty sets as the engine would hand them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T withEmptySets(T record) {
        fill(record, java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>()));
        return record;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void fill(Object record, java.util.Set<Object> seen) {
        if (record == null || !seen.add(record) || record.getClass().getName().startsWith("java.")) {
            return;
        }
        for (Class<?> c = record.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(record);
                    if (value == null && field.getType() == java.util.EnumSet.class
                            && field.getGenericType() instanceof java.lang.reflect.ParameterizedType) {
                        Class element = (Class) ((java.lang.reflect.ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                        field.set(record, java.util.EnumSet.noneOf(element));
                    } else if (value != null && !field.getType().isEnum() && !(value instanceof String)) {
                        fill(value, seen);
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // a field that can't be read or set stays as it is
                }
            }
        }
    }

    /** A copy of an engine record (a view state) with the named fields (mName or name) set. */
    @SuppressWarnings("unchecked")
    public static <T> T with(T record, Object... namesAndValues) {
        try {
            Object copy = allocate(record.getClass());
            for (Class<?> c = record.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(record));
                    }
                }
            }
            for (int i = 0; i < namesAndValues.length; i += 2) {
                Field field = field(record.getClass(), (String) namesAndValues[i]);
                field.setAccessible(true);
                field.set(copy, namesAndValues[i + 1]);
            }
            return (T) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        String prefixed = "m" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) || field.getName().equals(prefixed)) {
                    return field;
                }
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }

    private static Object allocate(Class<?> type) throws ReflectiveOperationException {
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }

    /**
     * After a test: the engine forgets its stand-ins (the next application gets new ones) and the
     * Speak connection and the media notification manager, made once per process by the
     * application, are dropped, as each test makes a new application in the same process.
     */
    public static void forget() {
        mainController = null;
        Engine.reset();
        try {
            stubs.start.AppProcess.forget();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
