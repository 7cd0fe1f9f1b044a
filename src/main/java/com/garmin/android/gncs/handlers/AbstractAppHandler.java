/*
 * Keeps two static registries: handler classes keyed by "package:version" and a list of global
 * handler instances. Application handlers are stored as classes, and every lookup builds a fresh
 * instance by reflection, while global handlers are shared instances. Both collections are
 * concurrent, so registering on one thread while looking up on another does not corrupt them.
 */
package com.garmin.android.gncs.handlers;

import com.garmin.android.gncs.GNCSNotificationInfo;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.notification.AppLogger;

/**
 * Decides whether a notification goes to the device. Global handlers run first, in registration
 * order, each getting the previous result; the handler registered for the package runs last.
 */
public abstract class AbstractAppHandler {

    private static final Map<String, Class<? extends AbstractAppHandler>> applicationHandlers = new ConcurrentHashMap<>();
    private static final List<AbstractAppHandler> globalHandlers = new CopyOnWriteArrayList<>();

    /**
     * Used for packages with no registered handler: keeps the decision made so far.
     */
    private static final AbstractAppHandler defaultHandler = new AbstractAppHandler() {
        @Override
        public boolean shouldSendToDevice(GNCSNotificationInfo ni, boolean shouldSend) {
            // Returning the input unchanged makes this a neutral last step in the chain.
            return shouldSend;
        }
    };

    public abstract boolean shouldSendToDevice(GNCSNotificationInfo ni, boolean shouldSend);

    /**
     * Registered classes need a public no-argument constructor; a later registration for the same
     * package and version replaces the earlier one.
     */
    public static void registerApplicationHandler(String packageName, int appVersion, Class<? extends AbstractAppHandler> clazz) {
        // Version 0 serves as the fallback for every version of a package, because
        // getApplicationHandler tries it second.
        applicationHandlers.put(packageName + ":" + appVersion, clazz);
    }

    public static void registerGlobalHandler(AbstractAppHandler handler) {
        globalHandlers.add(handler);
    }

    public static List<AbstractAppHandler> getGlobalHandlers() {
        // Returns a copy, so callers can iterate or change it without touching the registry.
        return new ArrayList<>(globalHandlers);
    }

    /**
     * Looks up "package:appVersion", then "package:0"; never returns null.
     */
    public static AbstractAppHandler getApplicationHandler(String packageName, int appVersion) {
        Class<? extends AbstractAppHandler> clazz = applicationHandlers.get(packageName + ":" + appVersion);
        if (clazz == null) {
            // Example: for package "a" at version 12 with only "a:0" registered, this second
            // lookup finds it.
            clazz = applicationHandlers.get(packageName + ":0");
        }
        if (clazz != null) {
            try {
                Constructor<? extends AbstractAppHandler> ctor = clazz.getDeclaredConstructor();
                // setAccessible lets a non-public constructor work; a missing constructor, or one
                // that throws, is logged and the default handler is returned.
                ctor.setAccessible(true);
                return ctor.newInstance();
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
        return defaultHandler;
    }
}
