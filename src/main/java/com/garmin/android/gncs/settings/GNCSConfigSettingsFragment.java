/*
 * Shows five switches for notification action options and keeps them in step with the
 * SmartNotificationsConfig singleton. onCreateView inflates the layout and attaches one shared
 * listener to all five. onResume loads each switch's value from the config, and each later toggle
 * writes only its own setting back.
 */
package com.garmin.android.gncs.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.garmin.android.gncs.R;

public class GNCSConfigSettingsFragment extends Fragment {

    /**
     * Held as fields so the shared listener can tell by identity which switch fired.
     */
    private SwitchCompat addDismissAppAction;
    private SwitchCompat addBlockAppAction;
    private SwitchCompat preferWearableActions;
    private SwitchCompat onlyUseWearableActions;
    private SwitchCompat useSimpleActions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.config_settings, container, false);

        addDismissAppAction = view.findViewById(R.id.addDismissAppAction);
        addBlockAppAction = view.findViewById(R.id.addBlockAppAction);
        preferWearableActions = view.findViewById(R.id.preferWearableActions);
        onlyUseWearableActions = view.findViewById(R.id.onlyUseWearableActions);
        useSimpleActions = view.findViewById(R.id.useSimpleActions);

        // The listener is attached before onResume sets the stored values. A stored value that
        // differs from the layout default therefore fires it, and the same value is written back
        // to the config.
        addDismissAppAction.setOnCheckedChangeListener(listener);
        addBlockAppAction.setOnCheckedChangeListener(listener);
        preferWearableActions.setOnCheckedChangeListener(listener);
        onlyUseWearableActions.setOnCheckedChangeListener(listener);
        useSimpleActions.setOnCheckedChangeListener(listener);

        return view;
    }

    /**
     * An instance field initialised at construction, so it already exists when onCreateView
     * attaches it. Each switch maps to exactly one setter, and a button not matched here is
     * ignored.
     */
    private final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView == addDismissAppAction) {
                SmartNotificationsConfig.getInstance().setAddDismissAppAction(isChecked);
            } else if (buttonView == addBlockAppAction) {
                SmartNotificationsConfig.getInstance().setAddBlockAppAction(isChecked);
            } else if (buttonView == preferWearableActions) {
                SmartNotificationsConfig.getInstance().setPreferWearableActions(isChecked);
            } else if (buttonView == onlyUseWearableActions) {
                SmartNotificationsConfig.getInstance().setOnlyUseWearableActions(isChecked);
            } else if (buttonView == useSimpleActions) {
                SmartNotificationsConfig.getInstance().setUseSimpleActions(isChecked);
            }
        }
    };

    /**
     * Re-reads the config on every resume, so changes made while the fragment was paused show up.
     * This relies on onCreateView having run first, since the switch fields are used without null
     * checks.
     */
    @Override
    public void onResume() {
        super.onResume();

        addDismissAppAction.setChecked(SmartNotificationsConfig.getInstance().getAddDismissAppAction());
        addBlockAppAction.setChecked(SmartNotificationsConfig.getInstance().getAddBlockAppAction());
        preferWearableActions.setChecked(SmartNotificationsConfig.getInstance().preferWearableActions());
        onlyUseWearableActions.setChecked(SmartNotificationsConfig.getInstance().onlyUseWearableActions());
        useSimpleActions.setChecked(SmartNotificationsConfig.getInstance().useSimpleActions());
    }
}
