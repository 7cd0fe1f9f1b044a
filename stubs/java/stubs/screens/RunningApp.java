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

    /** Starts the activity that the given one opened last (its intent as the app built it), or null. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return open(shadowOf(from).getNextStartedActivity(), expected);
    }

    /** Starts the activity that the application itself opened last (a service or delegate opens it). */
    public static <T extends Activity> T nextFromApplication(Class<T> expected) {
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), expected);
    }

    private static <T extends Activity> T open(Intent intent, Class<T> expected) {
        if (intent == null || intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getName() + " to open, got " + intent);
        }
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs what is posted to the main thread (bounded: some screens animate without end). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * The texts bound to the activity's views, top to bottom (hidden ones too: the engine
     * stand-in's plain view states leave most panels invisible).
     */
    public static java.util.List<String> texts(Activity activity) {
        java.util.List<String> found = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(android.view.View view, java.util.List<String> found) {
        if (view instanceof android.widget.TextView) {
            found.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }

    /** The first view of the given type under the given one, depth first, or null. */
    public static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        Engine.reset();
        try {
            for (String once : new String[]{"app.bluetooth.komodo.SpeakBluetoothManager", "app.audio.MediaNotificationManager"}) {
                Field instance = Class.forName(once).getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
