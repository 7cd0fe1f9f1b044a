/*
 * Stand-in help for the app's native engine (not app code; used only under Robolectric): the
 * records the engine hands the screens (rows, labels, view states), built for a test the way the
 * engine stand-in builds its plain values (optional gradients, insets and clip shapes absent), with
 * the fields a test names given its values.
 */
package stubs.settings;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;

public final class EngineRecords {
    private EngineRecords() {
    }

    /**
     * A record of the app built through its widest constructor from plain values: "", false, 0,
     * the first enum constant, empty collections and sets, records built the same way.
     */
    public static <T> T make(Class<T> type) {
        return type.cast(make(type, null, 0));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object make(Class<?> type, Type generic, int depth) {
        if (type.isPrimitive()) {
            return type == boolean.class ? Boolean.FALSE : type == float.class ? 0f : type == double.class ? 0d
                    : type == long.class ? 0L : type == char.class ? (char) 0 : type == byte.class ? (byte) 0
                    : type == short.class ? (short) 0 : (Object) 0;
        }
        if (type == String.class) {
            return "";
        }
        if (type.isEnum()) {
            return type.getEnumConstants()[0];
        }
        if (type == EnumSet.class && generic instanceof ParameterizedType) {
            return EnumSet.noneOf((Class) ((ParameterizedType) generic).getActualTypeArguments()[0]);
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
        if (type.getSimpleName().equals("LinearGradient") || type.getSimpleName().equals("LayoutInsets")
                || type == com.garmin.android.lib.userinterface.Shape.class) {
            // Optional gradients and insets stay absent, as the engine stand-in leaves them, and so
            // do optional clip shapes: the engine stand-in's ShapeUtils.path gives no points for one.
            return null;
        }
        if (depth > 8 || type.isInterface() || Modifier.isAbstract(type.getModifiers()) || !appType(type)) {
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
        Class<?>[] params = widest.getParameterTypes();
        Type[] generics = widest.getGenericParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            args[i] = make(params[i], generics.length == params.length ? generics[i] : null, depth + 1);
        }
        try {
            return widest.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't build " + type.getName(), e);
        }
    }

    /** Gives the record's field (its name without the m prefix: "title" sets mTitle) the value. */
    public static <T> T with(T record, String name, Object value) {
        String fieldName = "m" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Class<?> type = record.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(record, value);
                return record;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + fieldName + " in " + record.getClass().getName());
    }

    /**
     * The engine stand-in answers false for every flag, so each view it describes is hidden: marks
     * every record reachable from the value as visible (its isVisible flag), as the engine shows a
     * screen's views.
     */
    public static <T> T shown(T value) {
        shown(value, new IdentityHashMap<>());
        return value;
    }

    private static void shown(Object value, Map<Object, Boolean> seen) {
        if (value == null || seen.put(value, Boolean.TRUE) != null) {
            return;
        }
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                shown(item, seen);
            }
            return;
        }
        if (!appType(value.getClass())) {
            return;
        }
        for (Class<?> type = value.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.getType() == boolean.class) {
                        if (field.getName().equals("mIsVisible") || field.getName().equals("isVisible")) {
                            field.setBoolean(value, true);
                        }
                    } else if (!field.getType().isPrimitive()) {
                        shown(field.get(value), seen);
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // a field that can't be set is left as it is
                }
            }
        }
    }

    private static boolean appType(Class<?> type) {
        String name = type.getName();
        return name.startsWith("com.garmin.") || name.startsWith("app.") || name.startsWith("whereto.");
    }

    /** A shown label with the given text. */
    public static com.garmin.android.lib.userinterface.Label label(String text) {
        return with(shown(make(com.garmin.android.lib.userinterface.Label.class)), "text", text);
    }

    /** A table row with the id, its title a shown label (the same in each state). */
    public static com.garmin.android.lib.userinterface.TableRow row(String id, String title) {
        com.garmin.android.lib.userinterface.Label text = label(title);
        return with(with(make(com.garmin.android.lib.userinterface.TableRow.class), "id", id), "title",
                new com.garmin.android.lib.userinterface.ButtonTextComponent(text, text, text));
    }

    /** A shown text button with the given title, in a readable size. */
    public static com.garmin.android.lib.userinterface.TextButton button(String title) {
        com.garmin.android.lib.userinterface.TextButton button = shown(make(com.garmin.android.lib.userinterface.TextButton.class));
        with(button.getTextStyle(), "size", (byte) 16);
        return with(button, "title", title);
    }
}
