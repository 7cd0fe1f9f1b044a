/*
 * Stand-in for the app's native engine (the "gecko" libraries that AppInitializer.loadNativeLibraries()
 * loads, which can't be had here). The shadows of the Intfs' CppProxy classes answer their static
 * natives through this class. Not app code; used only under Robolectric.
 */
package stubs.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine's side of the Intfs: getSingleton() / create...() give plain stand-in objects (see
 * {@link EngineObject}); other static natives are recorded, keep what the Java side hands them
 * (platform services, loggers, analytics clients) and answer plain values. A test reads what
 * was kept and calls it as the engine would.
 */
public final class Engine {
    private static final int MAX_STATIC_CALLS = 20000;
    private static final Map<String, Object> SINGLETONS = new LinkedHashMap<>();
    private static final List<Object> CREATED = new ArrayList<>();
    private static final List<EngineObject.Call> STATIC_CALLS = new ArrayList<>();
    private static final Map<String, Object[]> STATIC_KEPT = new LinkedHashMap<>();
    private static final Map<String, Object> STATIC_ANSWERS = new LinkedHashMap<>();
    private static final List<java.util.function.Consumer<Object>> WATCHERS = new ArrayList<>();

    private Engine() {
    }

    /** The one stand-in behind Intf.getSingleton(key...). */
    public static synchronized <T> T singleton(Class<T> type, Object... key) {
        String name = type.getName() + Arrays.toString(key);
        Object standIn = SINGLETONS.get(name);
        if (standIn == null) {
            standIn = newStandIn(type, key);
            SINGLETONS.put(name, standIn);
        }
        return type.cast(standIn);
    }

    /** A new stand-in, as Intf.create...(args) gives. */
    public static synchronized <T> T create(Class<T> type, Object... key) {
        T standIn = newStandIn(type, key);
        CREATED.add(standIn);
        return standIn;
    }

    /** A stand-in of an engine-side object that no static native hands out (e.g. an executor the engine registers). */
    public static <T> T standIn(Class<T> type) {
        return newStandIn(type, new Object[0]);
    }

    /** Hands each stand-in made from now on by a static native to the watcher (a run's answers). */
    public static synchronized void whenMade(java.util.function.Consumer<Object> watcher) {
        WATCHERS.add(watcher);
    }

    private static <T> T newStandIn(Class<T> type, Object[] key) {
        EngineObject engine = new EngineObject(type, null, key.length == 0 ? null : Arrays.asList(key));
        T standIn = type.cast(StandInClasses.newStandIn(type, engine));
        if (type.getName().equals("com.garmin.android.apps.app.ui.DialogServiceIntf")) {
            // Its getters read back the dialog the service shows (DialogServiceDelegate.resume shows
            // it again); a plain engine shows none, so they answer absent unless a run gives one.
            for (java.lang.reflect.Method method : type.getMethods()) {
                if (method.getName().startsWith("get") && method.getParameterCount() == 0
                        && !java.lang.reflect.Modifier.isStatic(method.getModifiers())) {
                    engine.answer(method.getName(), null);
                }
            }
        }
        return made(standIn);
    }

    static <T> T made(T standIn) {
        List<java.util.function.Consumer<Object>> watchers;
        synchronized (Engine.class) {
            watchers = new ArrayList<>(WATCHERS);
        }
        for (java.util.function.Consumer<Object> watcher : watchers) {
            watcher.accept(standIn);
        }
        return standIn;
    }

    /** The recording side of a stand-in object. */
    public static EngineObject of(Object standIn) {
        if (!(standIn instanceof StandIn)) {
            throw new IllegalArgumentException("not an engine stand-in: " + standIn);
        }
        return ((StandIn) standIn).engine$();
    }

    /** The stand-ins that create...() gave so far, of the given type. */
    public static synchronized <T> List<T> created(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object standIn : CREATED) {
            if (type.isInstance(standIn)) {
                found.add(type.cast(standIn));
            }
        }
        return found;
    }

    /** Every stand-in of the type made so far: its singletons (with or without a key), then the created ones. */
    public static synchronized <T> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object standIn : SINGLETONS.values()) {
            if (type.isInstance(standIn)) {
                found.add(type.cast(standIn));
            }
        }
        found.addAll(created(type));
        return found;
    }

    /**
     * Any other static native: recorded; arguments kept (the last call of a name wins); answers a
     * value set with {@link #answerStatic}, else a stand-in for an Intf, else a plain value.
     */
    public static Object staticCall(Class<?> owner, String name, Class<?> returns, Object... args) {
        String callName = owner.getSimpleName() + "." + name;
        synchronized (Engine.class) {
            STATIC_CALLS.add(new EngineObject.Call(callName, args, returns));
            if (STATIC_CALLS.size() > MAX_STATIC_CALLS) {
                // A long run logs a lot through LoggerIntf: keep the latest calls only.
                STATIC_CALLS.subList(0, MAX_STATIC_CALLS / 2).clear();
            }
            if (args.length > 0) {
                STATIC_KEPT.put(callName, args);
            }
            if (STATIC_ANSWERS.containsKey(callName)) {
                return STATIC_ANSWERS.get(callName);
            }
        }
        if (!Values.isPlain(returns)) {
            return singleton(returns, callName);
        }
        return Values.make(returns, null, callName);
    }

    /** A class by name, for shadows that must not name another part's class at compile time. */
    public static Class<?> type(String name) {
        try {
            return Class.forName(name, false, Engine.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("engine stand-in: no class " + name, e);
        }
    }

    /** Makes a static native (Owner.name) answer the given value. */
    public static synchronized void answerStatic(Class<?> owner, String name, Object value) {
        STATIC_ANSWERS.put(owner.getSimpleName() + "." + name, value);
    }

    /** The static natives called so far, as "Owner.name". */
    public static synchronized List<EngineObject.Call> staticCalls() {
        return new ArrayList<>(STATIC_CALLS);
    }

    /** The static natives of one owner and name called so far. */
    public static synchronized List<EngineObject.Call> staticCalls(Class<?> owner, String name) {
        List<EngineObject.Call> found = new ArrayList<>();
        for (EngineObject.Call call : STATIC_CALLS) {
            if (call.name.equals(owner.getSimpleName() + "." + name)) {
                found.add(call);
            }
        }
        return found;
    }

    /** The arguments of the last Owner.name static native, or null. */
    public static synchronized Object[] staticArgs(Class<?> owner, String name) {
        return STATIC_KEPT.get(owner.getSimpleName() + "." + name);
    }

    /** The last argument of the given type that the Java side handed to a static native of the owner. */
    public static synchronized <T> T staticKept(Class<?> owner, Class<T> wanted) {
        T found = null;
        for (Map.Entry<String, Object[]> entry : STATIC_KEPT.entrySet()) {
            if (!entry.getKey().startsWith(owner.getSimpleName() + ".")) {
                continue;
            }
            for (Object arg : entry.getValue()) {
                if (wanted.isInstance(arg)) {
                    found = wanted.cast(arg);
                }
            }
        }
        return found;
    }

    /**
     * Forgets every stand-in, recorded call and answer. What the Java side handed to static
     * natives stays, as it does in the engine for the whole process: some of it is handed only
     * once, from a class's static initializer (e.g. the analytics client).
     */
    public static synchronized void reset() {
        SINGLETONS.clear();
        CREATED.clear();
        STATIC_CALLS.clear();
        STATIC_ANSWERS.clear();
        WATCHERS.clear();
    }
}
