/*
 * Posts local notifications after a delay through WorkManager. scheduleNotification enqueues a
 * one-time run of this worker, carrying the notification fields as input Data and tagged by the
 * caller. cancelNotification drops all work with that tag. When the delay passes, doWork reads the
 * fields under the keys from AndroidUserNotificationCenter.dataBuilder. showNotification then
 * builds a notification whose tap opens UserNotificationActivity.
 */
package com.garmin.android.apps.gecko.main

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

class NotificationHandler(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        /**
         * The tag is the cancellation handle: with a delay of 60 the work runs no sooner than 60
         * seconds after enqueueing, and cancelNotification with the same tag before then stops it.
         * Enqueueing twice with one tag keeps both requests.
         */
        fun scheduleNotification(context: Context, timeDelayInSeconds: Long, inputData: Data, uniqueTag: String) {
            val expensiveWorkRequest = OneTimeWorkRequest.Builder(NotificationHandler::class.java)
                .setInitialDelay(timeDelayInSeconds, TimeUnit.SECONDS)
                .addTag(uniqueTag)
                .setInputData(inputData)
                .build()

            WorkManager.getInstance(context).enqueue(expensiveWorkRequest)
        }

        fun cancelNotification(context: Context, uniqueTag: String) {
            WorkManager.getInstance(context).cancelAllWorkByTag(uniqueTag)
        }
    }

    /**
     * Any field is null if its key is missing, but channelId must be present for the builder;
     * success is returned whenever showNotification returns.
     */
    override fun doWork(): Result {
        val dataBuilder = AndroidUserNotificationCenter.dataBuilder

        showNotification(
            inputData.getString(dataBuilder.idKey),
            inputData.getString(dataBuilder.titleKey),
            inputData.getString(dataBuilder.textKey),
            inputData.getString(dataBuilder.categoryKey),
            inputData.getString(dataBuilder.actionKey),
            inputData.getString(dataBuilder.channelIdKey))

        return Result.success()
    }

    private fun showNotification(id: String?, title: String?, text: String?, category: String?, notificationAction: String?, channelId: String?) {

        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val intent = Intent(applicationContext, UserNotificationActivity::class.java)

        // The three listed actions set ACTION_VIEW and the "extraAction" extra that
        // UserNotificationActivity reads. DEFAULTACTION and unmatched values leave the intent
        // without either, so that activity falls back to opening the plain splash screen.
        when (notificationAction) {
            "SHOWDASHBOARD" -> {
                intent.action = Intent.ACTION_VIEW
                intent.putExtra("extraAction", notificationAction)
            }
            "STARTSAFETYCAMUPDATE" -> {
                intent.action = Intent.ACTION_VIEW
                intent.putExtra("extraAction", notificationAction)
            }
            "SHOWOSSETTINGS" -> {
                intent.action = Intent.ACTION_VIEW
                intent.putExtra("extraAction", notificationAction)
            }
            "DEFAULTACTION" -> {
            }
        }

        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags((Intent.FLAG_ACTIVITY_CLEAR_TASK).or(Intent.FLAG_ACTIVITY_NEW_TASK))

        // The request code is derived from the id, so each notification keeps its own pending
        // intent and reposting the same id updates only its own.
        val pendingIntent = PendingIntent.getActivity(applicationContext, id?.hashCode() ?: 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationBuilder =
            NotificationCompat.Builder(applicationContext, channelId!!)
                .setSmallIcon(R.drawable.garmin_connect_st)
                .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(text))
                .setSound(sound)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setCategory(category?.lowercase(Locale.ROOT))
                .build()
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        Objects.requireNonNull(notificationManager)
        // The id string is the tag and its hash the numeric id, so a later notification with the
        // same id replaces this one.
        notificationManager.notify(id, id?.hashCode() ?: 0, notificationBuilder)
    }
}
