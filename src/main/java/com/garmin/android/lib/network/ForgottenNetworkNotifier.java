/*
 * Tells the user to forget a Wi-Fi network, then opens the system Wi-Fi settings.
 * forgetNetworkAndOpenSettings shows a long toast built from three string resources and schedules
 * the same toast again after 2 seconds. It then starts the activity for the intent from
 * WifiUtils.getWiFiIntent.
 */
package com.garmin.android.lib.network;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.string.Resource;

public abstract class ForgottenNetworkNotifier {
   private static void showForgetToast(String aSsid, String aDevice) {
      Context context = ApplicationContext.getContext().getApplicationContext();
      if (context != null) {
         StringBuilder text = new StringBuilder(150);
         // The text is the SSID line, a hint line, a blank line, then the device prompt; aSsid and
         // aDevice fill the placeholders of the first and third resources.
         text.append(String.format(Resource.getStringResource(context, "forget_wifi_toast"), aSsid)).append("\n").append(Resource.getStringResource(context, "forget_wifi_toast_hint")).append("\n").append("\n").append(String.format(Resource.getStringResource(context, "forget_wifi_toast_sub_prompt"), aDevice));
         Toast.makeText(context, text.toString(), Toast.LENGTH_LONG).show();
      }

   }

   public static void forgetNetworkAndOpenSettings(final String aSsid, final String aDevice) {
      showForgetToast(aSsid, aDevice);
      // Show the toast a second time so it stays visible over the settings screen
      (new CountDownTimer(2000L, 2000L) {
         // onTick is left empty, so only the one onFinish after 2 seconds has an effect.
         @Override
         public void onTick(long millisUntilFinished) {
         }

         @Override
         public void onFinish() {
            ForgottenNetworkNotifier.showForgetToast(aSsid, aDevice);
         }
      }).start();
      ApplicationContext.getContext().getApplicationContext().startActivity(WifiUtils.getWiFiIntent());
   }
}
