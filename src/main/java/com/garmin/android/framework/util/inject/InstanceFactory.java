/*
 * create() returns a plain Object, which callers must cast to the bound type.
 */
package com.garmin.android.framework.util.inject;

/**
 * Makes the object bound to a type; an InjectorModule keeps one factory per bound type, and
 * Injector calls it when the type is resolved.
 */
public interface InstanceFactory {
    Object create();
}
