/*
 * Shows GNCSOptOutSettingsFragment as its entire content and adds nothing of its own.
 */
package com.garmin.android.gncs.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows whether notification access is granted and the listener connected, leads to the system
 * notification access setting and lists the apps whose notifications are forwarded (see
 * GNCSOptOutSettingsFragment).
 */
public class GNCSNotificationAccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment by itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, GNCSOptOutSettingsFragment.newInstance())
                    .commit();
        }
    }
}
