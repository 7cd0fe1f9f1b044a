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

    /**
     * Every answer is a fixed default chosen by type, never data from a running engine. void, Void
     * and Object give null, a primitive gives its zero, String gives "", an array gives one of
     * length 0, an enum gives its first constant (null if it has none), list, map and set types
     * give a new empty one, and Date gives the epoch.
     */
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
            return Engine.made(StandInClasses.newStandIn(type, new EngineObject(type, owner, key)));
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
        // A record nested MAX_DEPTH (8) levels deep comes back null. So does a record whose widest
        // public constructor throws, or one with no public constructor. That field of the outer
        // record is then absent instead of filled.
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
                if (params[i].getName().startsWith("kotlin.jvm.internal.DefaultConstructorMarker")
                        || optional(type, i)) {
                    // Optional gradients and insets (getters marked @Nullable) stay absent: a plain
                    // screen has solid fills and the layouts' own margins.
                    continue;
                }
                java.lang.reflect.Type generic = widest.getGenericParameterTypes().length == params.length
                        ? widest.getGenericParameterTypes()[i] : params[i];
                if (params[i] == java.util.EnumSet.class && generic instanceof java.lang.reflect.ParameterizedType) {
                    // An empty set of the record's flags.
                    args[i] = noneOf((Class<?>) ((java.lang.reflect.ParameterizedType) generic).getActualTypeArguments()[0]);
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

    private static final Map<Class<?>, java.util.Set<String>> NULLABLE_GETTERS = new HashMap<>();
    private static final java.util.Set<String> ABSENT_WHEN_OPTIONAL = new HashSet<>(java.util.Arrays.asList("LinearGradient", "LayoutInsets"));

    /** Whether a record's i-th field is optional: its getter carries @Nullable (kept in the class file only). */
    private static boolean optional(Class<?> record, int index) {
        java.util.List<java.lang.reflect.Field> fields = new ArrayList<>();
        for (java.lang.reflect.Field field : record.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && !field.getName().startsWith("__")) {
                fields.add(field);
            }
        }
        // Parameter i is matched to the i-th declared instance field. Only a field typed
        // LinearGradient or LayoutInsets whose getter carries @Nullable is left null. For example,
        // a field mInsets is checked against getInsets or Insets.
        if (index >= fields.size() || !ABSENT_WHEN_OPTIONAL.contains(fields.get(index).getType().getSimpleName())) {
            return false;
        }
        String name = fields.get(index).getName().replaceFirst("^m(?=[A-Z])", "");
        java.util.Set<String> nullable = nullableGetters(record);
        return nullable.contains("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1))
                || nullable.contains(name);
    }

    private static synchronized java.util.Set<String> nullableGetters(Class<?> record) {
        java.util.Set<String> found = NULLABLE_GETTERS.get(record);
        if (found != null) {
            return found;
        }
        java.util.Set<String> names = new HashSet<>();
        try (java.io.InputStream in = record.getClassLoader().getResourceAsStream(record.getName().replace('.', '/') + ".class")) {
            if (in != null) {
                new org.objectweb.asm.ClassReader(in).accept(new org.objectweb.asm.ClassVisitor(org.objectweb.asm.Opcodes.ASM9) {
                    @Override
                    public org.objectweb.asm.MethodVisitor visitMethod(int access, String method, String desc, String sig, String[] exceptions) {
                        return new org.objectweb.asm.MethodVisitor(org.objectweb.asm.Opcodes.ASM9) {
                            @Override
                            public org.objectweb.asm.AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                                if (annotation.endsWith("/Nullable;")) {
                                    names.add(method);
                                }
                                return null;
                            }
                        };
                    }
                }, org.objectweb.asm.ClassReader.SKIP_CODE);
            }
        } catch (java.io.IOException e) {
            // no class file: nothing is optional
        }
        NULLABLE_GETTERS.put(record, names);
        return names;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object noneOf(Class<?> element) {
        return java.util.EnumSet.noneOf((Class) element);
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
