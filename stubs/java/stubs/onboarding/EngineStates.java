/*
 * Test-side stand-in for what the app's native engine puts in a view state (the engine can't be
 * had here): the plain view states of stubs.engine hide every element (isVisible false) and draw
 * in transparent colours; a screen test makes them look as the engine would. Not app code.
 */
package stubs.onboarding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Edits a view state in place: {@link #shown} makes every element of it that has something to
 * show visible, enabled and opaque (black text on light grey) (point-less clip shapes absent, flag sets empty); {@link #set} sets one field by its name (without the m prefix or underscores).
 */
public final class EngineStates {
    private EngineStates() {
    }

    /** Makes every element of the state visible and enabled, and its colours opaque. */
    public static <T> T shown(T state) {
        shown(state, new IdentityHashMap<>(), "");
        return state;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void shown(Object value, Map<Object, Boolean> seen, String fieldName) {
        if (value == null || seen.put(value, Boolean.TRUE) != null) {
            return;
        }
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                shown(item, seen, fieldName);
            }
            return;
        }
        if (!isAppRecord(value.getClass())) {
            return;
        }
        if (value.getClass().getSimpleName().equals("Color")) {
            // Text in black, fills and borders in light grey.
            float shade = fieldName.contains("text") ? 0f : 0.9f;
            set(value, "red", shade);
            set(value, "green", shade);
            set(value, "blue", shade);
            set(value, "alpha", 1f);
            return;
        }
        if (imageless(value)) {
            // An image or icon with no picture stays hidden, as the engine hands none out (a button
            // with a text of its own shows).
            return;
        }
        for (Class<?> type = value.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    String name = plain(field.getName());
                    if (field.getType() == boolean.class && (name.contains("visible") || name.contains("enabled"))) {
                        field.setBoolean(value, true);
                    } else if (field.getType() == float.class && name.equals("alpha")) {
                        field.setFloat(value, 1f);
                    } else if (field.getType() == float.class && name.equals("opacity")) {
                        field.setFloat(value, 1f);
                    } else if (field.getType() == byte.class && name.equals("size") && field.getByte(value) == 0) {
                        field.setByte(value, (byte) 16);
                    } else if (field.getType() == int.class && name.equals("maxlines") && field.getInt(value) == 0) {
                        // A text field holds at least one line (with none, its text scrolls out of sight).
                        field.setInt(value, 1);
                    } else if (field.getType() == EnumSet.class && field.get(value) == null) {
                        // A set of flags (e.g. the rounded corners) is never absent: empty.
                        field.set(value, EnumSet.noneOf((Class) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]));
                    } else if (field.getType().getSimpleName().equals("Shape") && pointless(field.get(value))) {
                        // An optional clip shape: the plain state's shape has no points, the engine
                        // leaves it absent.
                        field.set(value, null);
                    } else if (!field.getType().isPrimitive()) {
                        // The colours of a set of text colours (a button title's) are text colours.
                        shown(field.get(value), seen, fieldName.endsWith("textcolors") ? fieldName : plain(field.getName()));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static boolean imageless(Object element) {
        String resource = null;
        String path = null;
        boolean hasResource = false;
        boolean textual = false;
        for (Field field : element.getClass().getDeclaredFields()) {
            if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            try {
                if (plain(field.getName()).equals("resource")) {
                    hasResource = true;
                    resource = (String) field.get(element);
                } else if (plain(field.getName()).equals("text") || plain(field.getName()).equals("title")) {
                    textual = true;
                } else if (plain(field.getName()).equals("imagepath")) {
                    path = (String) field.get(element);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return !textual && hasResource && (resource == null || resource.isEmpty()) && (path == null || path.isEmpty());
    }

    private static boolean pointless(Object shape) throws IllegalAccessException {
        if (shape == null) {
            return false;
        }
        for (Field field : shape.getClass().getDeclaredFields()) {
            if (Collection.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                Object points = field.get(shape);
                return points == null || ((Collection<?>) points).isEmpty();
            }
        }
        return false;
    }

    /** Sets the named field (mText, text or is_text all match "text") of a view-state element. */
    public static <T> T set(T element, String name, Object value) {
        for (Class<?> type = element.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && plain(field.getName()).equals(plain(name))) {
                    field.setAccessible(true);
                    try {
                        field.set(element, value);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    return element;
                }
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + element.getClass().getName());
    }

    private static String plain(String fieldName) {
        String name = fieldName.length() > 1 && fieldName.charAt(0) == 'm' && Character.isUpperCase(fieldName.charAt(1))
                ? fieldName.substring(1) : fieldName;
        return name.replace("_", "").toLowerCase();
    }

    private static boolean isAppRecord(Class<?> type) {
        String name = type.getName();
        return name.startsWith("com.garmin.") && !type.isEnum() && !name.contains("$$");
    }
}
