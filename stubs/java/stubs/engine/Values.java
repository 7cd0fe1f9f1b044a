/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): builds the
 * plain values the engine hands out (view states from the tree's own ViewState and record classes).
 * Not app code; used only under Robolectric.
 */
package stubs.engine;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Plain values: zero, false, "", empty collections, the first constant of an enum, a record built
 * through its constructor from such values, and a stand-in object for an Intf (e.g. the commands
 * inside a view state, owned by the view model that holds the state).
 */
final class Values {
    private static final int MAX_DEPTH = 8;
    private static final String[] LIBRARY_PREFIXES = {"java.", "javax.", "android.", "androidx.", "kotlin.",
            "kotlinx.", "com.google.", "org."};
    private static final ThreadLocal<int[]> DEPTH = ThreadLocal.withInitial(() -> new int[1]);

    private Values() {
    }

    static boolean isViewState(Class<?> type) {
        return type.getSimpleName().endsWith("ViewState");
    }

    /** A type whose values are data, not engine objects. */
    static boolean isPlain(Class<?> type) {
        return type.isPrimitive() || type.isArray() || type.isEnum()
                || !(type.isInterface() || Modifier.isAbstract(type.getModifiers()))
                || Collection.class.isAssignableFrom(type) || Map.class.isAssignableFrom(type)
                || !isAppType(type);
    }

    static Object make(Class<?> type, EngineObject owner) {
        return make(type, owner, type.getSimpleName());
    }

    static Object make(Class<?> type, EngineObject owner, String key) {
        if (type == void.class || type == Void.class || type == Object.class) {
            return null;
        }
        if (type.isPrimitive()) {
            return zero(type);
        }
        if (type == String.class || type == CharSequence.class) {
            return "";
        }
        if (type.isArray()) {
            return Array.newInstance(type.getComponentType(), 0);
        }
        if (type.isEnum()) {
            Object[] constants = type.getEnumConstants();
            return constants.length == 0 ? null : constants[0];
        }
        if (type.isAssignableFrom(ArrayList.class)) {
            return new ArrayList<>();
        }
        if (type.isAssignableFrom(HashMap.class)) {
            return new HashMap<>();
        }
        if (type.isAssignableFrom(HashSet.class)) {
            return new HashSet<>();
        }
        if (type == Date.class) {
            return new Date(0);
        }
        if (!isAppType(type) || Number.class.isAssignableFrom(type) || type == Boolean.class
                || type == Character.class) {
            // Boxed numbers are Djinni optionals: absent. Library and platform objects are not the engine's.
            return null;
        }
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            return StandInClasses.newStandIn(type, new EngineObject(type, owner, key));
        }
        return record(type, owner);
    }

    /** A class of the app, not of Java, Android, Kotlin or another library. */
    static boolean isAppType(Class<?> type) {
        String name = type.getName();
        for (String prefix : LIBRARY_PREFIXES) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    private static Object record(Class<?> type, EngineObject owner) {
        int[] depth = DEPTH.get();
        if (depth[0] >= MAX_DEPTH) {
            return null;
        }
        Constructor<?> widest = null;
        for (Constructor<?> constructor : type.getConstructors()) {
            if (widest == null || constructor.getParameterCount() > widest.getParameterCount()) {
                widest = constructor;
            }
        }
        if (widest == null) {
            return null;
        }
        depth[0]++;
        try {
            Class<?>[] params = widest.getParameterTypes();
            Object[] args = new Object[params.length];
            for (int i = 0; i < params.length; i++) {
                if (params[i].getName().startsWith("kotlin.jvm.internal.DefaultConstructorMarker")) {
                    continue;
                }
                args[i] = make(params[i], owner, type.getSimpleName() + "#" + i);
            }
            return widest.newInstance(args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            depth[0]--;
        }
    }

    private static Object zero(Class<?> type) {
        if (type == boolean.class) {
            return Boolean.FALSE;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        return 0d;
    }
}
