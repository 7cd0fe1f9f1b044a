/*
 * Provides SMS helpers: checking whether a package is the platform's default SMS app, listing
 * installed packages that request RECEIVE_MMS, RECEIVE_SMS and READ_SMS, and sending a text.
 * sendSms checks the SEND_SMS permission, the receiver length and that the text is non-empty
 * before it hands off to MediaCallback. It shows the missing-permission notification both when the
 * permission is absent up front and when the send reports ERROR_NOT_PERMITTED.
 */
package com.garmin.android.gncs.sms

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Telephony
import androidx.core.content.ContextCompat
import messaging.MediaCallback
import app.notification.AppLogger
import app.notification.showMissingSmsPermissionNotification

/**
 * Receiver strings shorter than this, such as a 2-character "12", are rejected by sendSms.
 */
private const val MIN_PHONE_NUMBER_LENGTH = 3

/**
 * If the platform reports no default package, the comparison is false, since packageName is
 * non-null.
 */
fun isDefaultSmsPackage(context: Context, packageName: String): Boolean =
    packageName == Telephony.Sms.getDefaultSmsPackage(context.applicationContext)

/**
 * Tests to see if a PackageInfo qualifies as an SMS package.
 */
private fun isSmsPackage(info: PackageInfo): Boolean {
    val permissions = info.requestedPermissions
    // A package that requests no permissions cannot qualify.
    if ((permissions == null) || (permissions.isEmpty())) {
        return false
    }

    var isMms = false
    var isIncomingSms = false
    var isReadSms = false
    for (permission in permissions) {
        if (!isMms && "android.permission.RECEIVE_MMS" == permission) {
            isMms = true
        }
        if (!isIncomingSms && "android.permission.RECEIVE_SMS" == permission) {
            isIncomingSms = true
        }
        if (!isReadSms && "android.permission.READ_SMS" == permission) {
            isReadSms = true
        }
        // Stops scanning once all three are found, so their order in the array does not matter.
        if (isMms && isIncomingSms && isReadSms) {
            break
        }
    }

    return isMms && isIncomingSms && isReadSms
}

/**
 * Loads a list of all packages that qualify as an SMS application.
 */
@SuppressLint("QueryPermissionsNeeded")
fun loadSmsPackages(context: Context): List<String> {
    val filteredList = try {
        // GET_PERMISSIONS is needed for requestedPermissions to be filled; without it isSmsPackage
        // would reject every package.
        context.applicationContext.packageManager
            .getInstalledPackages(
                PackageManager.GET_PERMISSIONS
            )
            .filter { isSmsPackage(it) }
            .map { it.packageName }
    } catch (e: Exception) {
        // Any failure while querying or filtering yields an empty list instead of propagating.
        return emptyList()
    }
    return filteredList
}

fun sendSms(
    appContext: Context,
    receiverNumber: String,
    text: String
) {
    // When the permission is missing, the user is notified and nothing is sent.
    if (ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.SEND_SMS
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        AppLogger.log("SmsHelper: sendSms -> missing SEND_SMS permission")
        showMissingSmsPermissionNotification(appContext)
        return
    }

    if (receiverNumber.length < MIN_PHONE_NUMBER_LENGTH) {
        AppLogger.log("SmsHelper: sendSms -> invalid receiver number")
        return
    }

    if (text.isEmpty()) {
        AppLogger.log("SmsHelper: sendSms -> empty text")
        return
    }

    // Only a not-permitted failure gets a reaction below; any other result ends the call without
    // action.
    val sendResult = MediaCallback(
        appContext
    ).sendTextMessage(
        receiverNumber,
        text,
        null,
        null
    )

    // Error code 5 is reported when sending failed for lack of permission
    if (!sendResult.isSuccess &&
        sendResult.errorCode == MediaCallback.ERROR_NOT_PERMITTED
    ) {
        showMissingSmsPermissionNotification(appContext)
    }
}
