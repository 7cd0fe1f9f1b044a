/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): makes the
 * plain Java subclass of an Intf that stands for one engine object. Not app code; used only under
 * Robolectric.
 */
package stubs.engine;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.GeneratorAdapter;

/**
 * For each Intf, one subclass {@code <Intf>$EngineStandIn} in the Intf's own package, written
 * once at first use: every abstract method hands its arguments to {@link EngineObject#call} and
 * returns its answer. The ~180 Intfs differ only in their method lists, so the subclasses are
 * made from those lists instead of being written out by hand.
 */
final class StandInClasses {
    private static final String ENGINE = Type.getInternalName(EngineObject.class);
    private static final Map<Class<?>, Constructor<?>> MADE = new ConcurrentHashMap<>();

    private StandInClasses() {
    }

    static Object newStandIn(Class<?> type, EngineObject engine) {
        try {
            Object standIn = MADE.computeIfAbsent(type, StandInClasses::define).newInstance(engine);
            engine.bind(standIn);
            return standIn;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("engine stand-in for " + type.getName(), e);
        }
    }

    private static Constructor<?> define(Class<?> type) {
        List<Method> methods = abstractMethods(type);
        String name = Type.getInternalName(type) + "$EngineStandIn";
        String superName = type.isInterface() ? "java/lang/Object" : Type.getInternalName(type);
        List<String> interfaces = new ArrayList<>();
        interfaces.add(Type.getInternalName(StandIn.class));
        if (type.isInterface()) {
            interfaces.add(Type.getInternalName(type));
        }
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        cw.visit(Opcodes.V11, Opcodes.ACC_PUBLIC | Opcodes.ACC_FINAL | Opcodes.ACC_SUPER, name, null, superName,
                interfaces.toArray(new String[0]));
        cw.visitField(Opcodes.ACC_PRIVATE | Opcodes.ACC_FINAL, "engine$", "L" + ENGINE + ";", null, null).visitEnd();
        cw.visitField(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC, "methods$", "[Ljava/lang/reflect/Method;", null, null)
                .visitEnd();

        org.objectweb.asm.commons.Method init = new org.objectweb.asm.commons.Method("<init>",
                Type.VOID_TYPE, new Type[]{Type.getType(EngineObject.class)});
        GeneratorAdapter ctor = new GeneratorAdapter(Opcodes.ACC_PUBLIC, init, null, null, cw);
        ctor.loadThis();
        ctor.invokeConstructor(Type.getObjectType(superName), org.objectweb.asm.commons.Method.getMethod("void <init> ()"));
        ctor.loadThis();
        ctor.loadArg(0);
        ctor.putField(Type.getObjectType(name), "engine$", Type.getType(EngineObject.class));
        ctor.returnValue();
        ctor.endMethod();

        GeneratorAdapter getter = new GeneratorAdapter(Opcodes.ACC_PUBLIC,
                new org.objectweb.asm.commons.Method("engine$", Type.getType(EngineObject.class), new Type[0]), null,
                null, cw);
        getter.loadThis();
        getter.getField(Type.getObjectType(name), "engine$", Type.getType(EngineObject.class));
        getter.returnValue();
        getter.endMethod();

        for (int i = 0; i < methods.size(); i++) {
            Method method = methods.get(i);
            int access = method.getModifiers() & (Opcodes.ACC_PUBLIC | Opcodes.ACC_PROTECTED);
            GeneratorAdapter body = new GeneratorAdapter(access,
                    org.objectweb.asm.commons.Method.getMethod(method), null, null, cw);
            body.loadThis();
            body.getField(Type.getObjectType(name), "engine$", Type.getType(EngineObject.class));
            body.getStatic(Type.getObjectType(name), "methods$", Type.getType(Method[].class));
            body.push(i);
            body.arrayLoad(Type.getType(Method.class));
            body.loadArgArray();
            body.invokeVirtual(Type.getType(EngineObject.class), org.objectweb.asm.commons.Method.getMethod(
                    "Object call (java.lang.reflect.Method, Object[])"));
            Type returns = Type.getReturnType(method);
            if (returns.getSort() == Type.VOID) {
                body.pop();
            } else {
                body.unbox(returns);
            }
            body.returnValue();
            body.endMethod();
        }
        cw.visitEnd();
        try {
            Class<?> made = MethodHandles.privateLookupIn(type, MethodHandles.lookup()).defineClass(cw.toByteArray());
            made.getField("methods$").set(null, methods.toArray(new Method[0]));
            return made.getConstructor(EngineObject.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("engine stand-in for " + type.getName(), e);
        }
    }

    /** Abstract methods of the type and its supertypes that nothing in the hierarchy implements. */
    private static List<Method> abstractMethods(Class<?> type) {
        Set<String> concrete = new HashSet<>();
        Map<String, Method> open = new LinkedHashMap<>();
        Deque<Class<?>> interfaces = new ArrayDeque<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (Modifier.isStatic(method.getModifiers()) || Modifier.isPrivate(method.getModifiers())
                        || method.isSynthetic()) {
                    continue;
                }
                String signature = method.getName() + Type.getMethodDescriptor(method);
                if (Modifier.isAbstract(method.getModifiers())) {
                    if (!concrete.contains(signature)) {
                        open.putIfAbsent(signature, method);
                    }
                } else {
                    concrete.add(signature);
                }
            }
            for (Class<?> i : c.getInterfaces()) {
                interfaces.add(i);
            }
        }
        while (!interfaces.isEmpty()) {
            Class<?> i = interfaces.poll();
            for (Method method : i.getDeclaredMethods()) {
                String signature = method.getName() + Type.getMethodDescriptor(method);
                if (Modifier.isAbstract(method.getModifiers()) && !concrete.contains(signature)) {
                    open.putIfAbsent(signature, method);
                }
            }
            for (Class<?> parent : i.getInterfaces()) {
                interfaces.add(parent);
            }
        }
        for (String signature : concrete) {
            open.remove(signature);
        }
        return new ArrayList<>(open.values());
    }
}
