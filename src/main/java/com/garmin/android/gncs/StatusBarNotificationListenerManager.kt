/*
 * Passes each posted or removed status bar notification on to every registered listener. Callers
 * get the single instance through the injector binding, because the constructor is private. The
 * copy-on-write set ignores duplicate registrations, and since each forEach walks a snapshot,
 * listeners can add or remove themselves during a dispatch without breaking the loop.
 */
package com.garmin.android.gncs

import android.service.notification.StatusBarNotification
import com.garmin.android.framework.util.inject.InjectorModule
import com.garmin.android.framework.util.inject.InstanceFactory
import java.util.concurrent.CopyOnWriteArraySet

class StatusBarNotificationListenerManager private constructor() {

    private val listeners = CopyOnWriteArraySet<StatusBarNotificationListener>()

    fun addListener(listener: StatusBarNotificationListener) {
        listeners.add(listener)
    }

    fun onNotificationPosted(sbn: StatusBarNotification) {
        listeners.forEach { it.onNotificationPosted(sbn) }
    }

    fun onNotificationRemoved(sbn: StatusBarNotification) {
        listeners.forEach { it.onNotificationRemoved(sbn) }
    }

    fun removeListener(listener: StatusBarNotificationListener) {
        listeners.remove(listener)
    }

    class InjectorConfiguration : InjectorModule() {
        override fun configure() {
            bindSingleton(
                StatusBarNotificationListenerManager::class.java,
                InstanceFactory { StatusBarNotificationListenerManager() }
            )
        }
    }
}
