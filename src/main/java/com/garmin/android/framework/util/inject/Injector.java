/*
 * Keeps one process-wide registry that maps classes to factories supplied by modules, and turns a
 * class into an object on request. Modules passed to addModules before the first getInstance are
 * queued and configured when the injector is built. Modules added afterwards are configured at
 * once and merged into the live maps. Because the maps are merged with putAll, a later module's
 * binding replaces an earlier one for the same class. resolve checks cached objects, then
 * singleton factories, then instance factories, and throws if none matches.
 */
package com.garmin.android.framework.util.inject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class Injector {

    private static final Collection pendingModules = new LinkedList();
    /**
     * Volatile so a thread that skips the lock still sees a fully constructed injector.
     */
    private static volatile Injector instance;

    private final Map instanceFactories = new HashMap();
    private final Map singletonFactories = new HashMap();
    private final Map instances = new HashMap();

    public static Injector getInstance() {
        if (instance == null) {
            synchronized (Injector.class) {
                if (instance == null) {
                    instance = new Injector(pendingModules);
                }
            }
        }

        return instance;
    }

    public static void addModules(InjectorModule... modules) {
        Collections.addAll(pendingModules, modules);
        if (instance != null) {
            for (InjectorModule module : modules) {
                module.configure();
                instance.instanceFactories.putAll(module.getInstanceFactoryMap());
                instance.singletonFactories.putAll(module.getSingletonFactoryMap());
            }
        }
    }

    public static <T> T get(Class<T> type) {
        return (T) getInstance().resolve(type);
    }

    private Injector(final Collection modules) {
        for (Object module1 : modules) {
            final InjectorModule module = (InjectorModule) module1;
            module.configure();
            instanceFactories.putAll(module.getInstanceFactoryMap());
            singletonFactories.putAll(module.getSingletonFactoryMap());
        }
    }

    /**
     * Singleton bindings are cached. Types bound through bindInstance get a new instance per call.
     */
    public Object resolve(Class type) {
        // Cached singletons are checked first. A singleton factory that returns null has that null
        // stored, but the lookup reads null again, so such a factory runs on every call.
        Object returnedInstance = instances.get(type);
        if (returnedInstance == null) {
            InstanceFactory instanceFactory = (InstanceFactory) singletonFactories.get(type);
            if (instanceFactory == null) {
                instanceFactory = (InstanceFactory) instanceFactories.get(type);
                if (instanceFactory != null) {
                    // Instance-factory results are returned without being cached.
                    return instanceFactory.create();
                }
                throw new UnsupportedOperationException("Could not get instance of class " + type
                        + ", please register one when instantiating an injector.");
            }

            returnedInstance = instanceFactory.create();
            instances.put(type, returnedInstance);
        }
        return returnedInstance;
    }
}
