/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): the shared
 * recording base behind every stand-in object. Not app code; used only under Robolectric.
 */
package stubs.engine;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What one stand-in engine object holds: the calls made on it, what the Java side handed it
 * (handlers, delegates, observers, services) and a plain view state. It has no view-model logic:
 * a command is recorded and the view-state-changed handler that the Java side registered is
 * called back.
 */
public final class EngineObject {
    /** Calls whose name starts with one of these hand the engine something to keep. */
    private static final String[] KEEP_PREFIXES = {"set", "add", "register", "subscribe", "attach"};
    /** Calls whose name starts with one of these take back what was kept. */
    private static final String[] DROP_PREFIXES = {"remove", "unregister", "unsubscribe", "clear", "detach"};
    /** Lifecycle calls: recorded, never taken as a command. */
    private static final String[] LIFECYCLE = {"activate", "deactivate", "cleanup", "destroy", "start", "stop",
            "pause", "resume", "refresh", "reset", "load", "unload", "viewWillAppear", "viewDidAppear",
            "viewWillDisappear", "viewDidDisappear"};

    private final Class<?> type;
    private final EngineObject owner;
    private final Object key;
    private Object self;
    /** The held view states by the name of their getter. */
    private final Map<String, Object> viewStates = new LinkedHashMap<>();
    private boolean notifying;
    private final List<Call> calls = new ArrayList<>();
    /** Kept arguments by the name of the call that handed them (a later call replaces them). */
    private final Map<String, Object[]> kept = new LinkedHashMap<>();
    /** Objects this one handed out (commands, sub view models), one per call and arguments. */
    private final Map<String, Object> children = new LinkedHashMap<>();
    /** Answers a test set for a call by name. */
    private final Map<String, Object> answers = new LinkedHashMap<>();

    /** One recorded call. */
    public static final class Call {
        public final String name;
        public final Object[] args;
        /** What the called method answers (void for a command). */
        public final Class<?> returns;

        Call(String name, Object[] args, Class<?> returns) {
            this.name = name;
            this.args = args;
            this.returns = returns;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(name).append('(');
            for (int i = 0; i < args.length; i++) {
                sb.append(i == 0 ? "" : ", ").append(args[i]);
            }
            return sb.append(')').toString();
        }
    }

    EngineObject(Class<?> type, EngineObject owner, Object key) {
        this.type = type;
        this.owner = owner;
        this.key = key;
    }

    void bind(Object self) {
        this.self = self;
    }

    /** The Intf this stand-in answers for. */
    public Class<?> type() {
        return type;
    }

    /** The stand-in object itself (a subclass of {@link #type()}). */
    public Object self() {
        return self;
    }

    /** The view model that handed this object out (for a command), or null. */
    public EngineObject owner() {
        return owner;
    }

    /** The arguments given to the static native that made this object (e.g. createInstance(type)). */
    public Object key() {
        return key;
    }

    /** The commands and sub view models this one handed out, by the call that handed them. */
    public synchronized Map<String, Object> children() {
        return new LinkedHashMap<>(children);
    }

    public synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** Names of the calls made so far, in order. */
    public synchronized List<String> callNames() {
        List<String> names = new ArrayList<>();
        for (Call call : calls) {
            names.add(call.name);
        }
        return names;
    }

    /** The first argument that the Java side handed in through the named call (the last such call), or null. */
    public synchronized Object kept(String callName) {
        Object found = null;
        for (Map.Entry<String, Object[]> entry : kept.entrySet()) {
            if ((entry.getKey().equals(callName) || entry.getKey().startsWith(callName + "#"))
                    && entry.getValue().length > 0) {
                found = entry.getValue()[0];
            }
        }
        return found;
    }

    /** The last kept argument that is an instance of the given type, or null. */
    public synchronized <T> T kept(Class<T> wanted) {
        T found = null;
        for (Object[] args : kept.values()) {
            for (Object arg : args) {
                if (wanted.isInstance(arg)) {
                    found = wanted.cast(arg);
                }
            }
        }
        return found;
    }

    /** Makes the named call answer the given value from now on. */
    public synchronized EngineObject answer(String callName, Object value) {
        answers.put(callName, value);
        return this;
    }

    /**
     * The plain view state (what getViewState() answers, else the first ...ViewState getter),
     * built from the tree's ViewState class on first read.
     */
    public synchronized Object viewState() {
        List<Method> getters = viewStateGetters();
        return getters.isEmpty() ? null : heldViewState(getters.get(0));
    }

    /**
     * Replaces the view state(s) of the state's type as the engine would; the handlers are called
     * by {@link #viewStateChanged()}.
     */
    public synchronized EngineObject setViewState(Object state) {
        for (Method method : viewStateGetters()) {
            if (method.getReturnType().isInstance(state)) {
                viewStates.put(method.getName(), state);
            }
        }
        return this;
    }

    private Object heldViewState(Method getter) {
        Object state = viewStates.get(getter.getName());
        if (state == null) {
            state = Values.make(getter.getReturnType(), this, getter.getName());
            viewStates.put(getter.getName(), state);
        }
        return state;
    }

    /** No-argument getters of a ...ViewState, getViewState() first. */
    private List<Method> viewStateGetters() {
        List<Method> getters = new ArrayList<>();
        for (Method method : type.getMethods()) {
            if (method.getParameterCount() == 0 && Values.isViewState(method.getReturnType())
                    && !Modifier.isStatic(method.getModifiers())) {
                getters.add(method.getName().equals("getViewState") ? 0 : getters.size(), method);
            }
        }
        return getters;
    }

    /** The command or sub-object that the named getter handed out, or null. */
    public synchronized Object child(String callName) {
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            if (entry.getKey().equals(callName) || entry.getKey().startsWith(callName + "(")) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Calls back what the Java side registered for view-state changes: handlers handed in
     * through a set...ViewStateChanged...Handler call are executed, and kept delegates and
     * observers get their no-argument ...viewStateChanged() methods called.
     */
    public void viewStateChanged() {
        List<Object[]> targets;
        synchronized (this) {
            if (notifying) {
                return;
            }
            notifying = true;
            targets = new ArrayList<>();
            for (Map.Entry<String, Object[]> entry : kept.entrySet()) {
                boolean handlerCall = entry.getKey().toLowerCase().contains("viewstatechanged");
                for (Object arg : entry.getValue()) {
                    targets.add(new Object[]{arg, handlerCall});
                }
            }
        }
        try {
            for (Object[] target : targets) {
                notifyTarget(target[0], (Boolean) target[1]);
            }
        } finally {
            synchronized (this) {
                notifying = false;
            }
        }
    }

    private static void notifyTarget(Object target, boolean handlerCall) {
        if (target == null || target.getClass().isPrimitive() || target instanceof String || target instanceof Number) {
            return;
        }
        for (Method method : target.getClass().getMethods()) {
            if (method.getParameterCount() != 0 || Modifier.isStatic(method.getModifiers())
                    || method.getDeclaringClass() == Object.class) {
                continue;
            }
            String name = method.getName();
            boolean call = handlerCall ? name.equals("execute")
                    : name.toLowerCase().endsWith("viewstatechanged");
            if (call) {
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    if (e.getCause() instanceof Error) {
                        throw (Error) e.getCause();
                    }
                    throw new IllegalStateException("engine stand-in: calling back " + name + " failed", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("engine stand-in: calling back " + name + " failed", e);
                }
            }
        }
    }

    /** Runs one abstract method of the Intf: records it and answers as a plain engine object would. */
    public Object call(Method method, Object[] args) {
        String name = method.getName();
        Class<?> returns = method.getReturnType();
        boolean command;
        Object answer;
        synchronized (this) {
            calls.add(new Call(name, args, returns));
            // An answer for these arguments (getter(1)=...) comes before one for every call.
            String keyed = childKey(name, args);
            if (answers.containsKey(keyed) || answers.containsKey(name)) {
                return answers.containsKey(keyed) ? answers.get(keyed) : answers.get(name);
            }
            if (returns == void.class) {
                if (args.length > 0 && startsWithAny(name, KEEP_PREFIXES)) {
                    // set... replaces what it handed before; add.../register... hand one more.
                    kept.put(name.startsWith("set") ? name : name + "#" + calls.size(), args);
                    return null;
                }
                if (startsWithAny(name, DROP_PREFIXES)) {
                    drop(name, args);
                    return null;
                }
                command = !startsWithAny(name, LIFECYCLE);
                answer = null;
            } else {
                command = false;
                answer = answerFor(method, args);
            }
        }
        if (command) {
            // A command that runs reaches the engine and comes back as a view-state change.
            EngineObject target = owner != null ? owner : this;
            if (owner != null) {
                synchronized (owner) {
                    owner.calls.add(new Call(key + "." + name, args, returns));
                }
            }
            target.viewStateChanged();
        }
        return answer;
    }

    private Object answerFor(Method method, Object[] args) {
        Class<?> returns = method.getReturnType();
        if (args.length == 0 && Values.isViewState(returns)) {
            return heldViewState(method);
        }
        if (Values.isPlain(returns)) {
            return Values.make(returns, this, method.getName());
        }
        String childKey = childKey(method.getName(), args);
        Object child = children.get(childKey);
        if (child == null) {
            child = Values.make(returns, this, childKey);
            children.put(childKey, child);
        }
        return child;
    }

    private void drop(String name, Object[] args) {
        if (args.length > 0) {
            for (Map.Entry<String, Object[]> entry : new ArrayList<>(kept.entrySet())) {
                for (Object arg : entry.getValue()) {
                    for (Object given : args) {
                        if (arg != null && arg == given) {
                            kept.remove(entry.getKey());
                        }
                    }
                }
            }
            return;
        }
        // removeDelegate() / clearExecutor(): drop what set...Delegate / set...Executor kept.
        String what = name.replaceFirst("^(remove|unregister|unsubscribe|clear|detach)", "");
        for (String keptName : new ArrayList<>(kept.keySet())) {
            if (what.isEmpty() || keptName.replaceFirst("#\\d+$", "").endsWith(what)) {
                kept.remove(keptName);
            }
        }
    }

    private static String childKey(String name, Object[] args) {
        if (args.length == 0) {
            return name;
        }
        StringBuilder sb = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? "" : ",").append(args[i]);
        }
        return sb.append(')').toString();
    }

    private static boolean startsWithAny(String name, String[] prefixes) {
        for (String prefix : prefixes) {
            if (name.startsWith(prefix) && (name.length() == prefix.length()
                    || !Character.isLowerCase(name.charAt(prefix.length())))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "EngineObject{" + type.getSimpleName() + (key != null ? " " + key : "") + ", calls=" + calls + "}";
    }
}
