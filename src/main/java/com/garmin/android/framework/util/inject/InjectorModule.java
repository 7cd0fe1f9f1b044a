package com.garmin.android.framework.util.inject;

import java.util.HashMap;
import java.util.Map;

/**
 * Injector Module
 * <p>
 * Subclass this to configure binding of interfaces to their implementation.
 */
public abstract class InjectorModule {

    /**
     * Keyed by the bound type. A second bind for the same type replaces the first.
     */
    private final Map<Class<?>, InstanceFactory> instanceFactoryMap = new HashMap<Class<?>, InstanceFactory>();
    private final Map<Class<?>, InstanceFactory> singletonFactoryMap = new HashMap<Class<?>, InstanceFactory>();

    /**
     * Subclass or anonymous class implements this method to configure
     * bindInstance of interfaces to their implementation.
     * Add whatever code is needed.
     */
    public abstract void configure();

    /**
     * Read by Injector after configure() has run.
     */
    Map<Class<?>, InstanceFactory> getInstanceFactoryMap() {
        return instanceFactoryMap;
    }

    Map<Class<?>, InstanceFactory> getSingletonFactoryMap() {
        return singletonFactoryMap;
    }

    /**
     * Bind the interface {@code type} with the {@code factoryClass}; the bound factory
     * creates a new instance of {@code factoryClass} on each call.
     *
     * @param type         the target class (the interface) to be bound with the factory class
     * @param factoryClass the implementation of factory class
     */
    protected <T> void bindInstance(final Class<T> type,
            final Class<? extends T> factoryClass) {
        final InstanceFactory instanceFactory;
        instanceFactory = new InstanceFactory() {
            @Override
            public Object create() {
                try {
                    // Needs an accessible no-arg constructor; each call builds a new object.
                    return factoryClass.newInstance();
                } catch (Exception e) {
                    // Reflection failures are rethrown unchecked, with the class name kept in the
                    // message.
                    throw new RuntimeException(
                            "Fail to new instance of type: " + factoryClass.getName(), e);
                }
            }
        };
        instanceFactoryMap.put(type, instanceFactory);
    }

    /**
     * Bind the interface {@code type} with the {@code instanceFactory} as a singleton binding.
     */
    protected <T> void bindSingleton(final Class<T> type,
            final InstanceFactory instanceFactory) {
        singletonFactoryMap.put(type, instanceFactory);
    }

    /**
     * Bind the interface {@code type} with the {@code object}; the bound factory returns the {@code object} on each call.
     *
     * @param type   the target class (the interface) to be bound with the factory class
     * @param object the object to be bound with the interface directly
     */
    protected <T> void bindInstance(final Class<T> type,
            final T object) {
        final InstanceFactory instanceFactory;
        instanceFactory = new InstanceFactory() {
            @Override
            public Object create() {
                // The same object is returned on every call, so this binding never creates a fresh
                // instance.
                return object;
            }
        };
        instanceFactoryMap.put(type, instanceFactory);
    }

    /**
     * Bind the interface {@code type} with the {@code object} as a singleton binding.
     */
    protected <T> void bindSingleton(final Class<T> type,
            final T object) {
        final InstanceFactory instanceFactory;
        instanceFactory = new InstanceFactory() {
            @Override
            public Object create() {
                return object;
            }
        };
        // The factory is called at most once per type by Injector.resolve, which caches the
        // result.
        singletonFactoryMap.put(type, instanceFactory);
    }
}
