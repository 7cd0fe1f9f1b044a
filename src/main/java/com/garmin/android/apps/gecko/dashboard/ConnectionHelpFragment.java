/*
 * Fills a help screen whose bullet texts and visibility depend on a ConnectionType. newInstance
 * stores the type both on the instance and in the arguments. onCreateView restores the type from
 * the arguments when the field is empty, then inflates the layout and binds the view fields.
 * onResume sets the texts and hides the unused bullets. The bound fields exist only between
 * onCreateView and onDestroyView, where ButterKnife.unbind nulls them, so onResume relies on the
 * view having been created first.
 */
package com.garmin.android.apps.gecko.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Displays connection help bullets for either a Bluetooth or an AVS connection.
 */
public class ConnectionHelpFragment extends Fragment {

    public enum ConnectionType {
        BLUETOOTH,
        AVS
    }

    @Bind(R.id.geckoware_connection_help_prev) Button mPrev;
    @Bind(R.id.geckoware_common_help_bullet_text_1) TextView mCommonBulletText1;
    @Bind(R.id.geckoware_common_help_bullet_text_2) TextView mCommonBulletText2;
    @Bind(R.id.geckoware_common_help_bullet_2) RelativeLayout mCommonBullet2;
    @Bind(R.id.geckoware_common_help_bullet_text_3) TextView mCommonBulletText3;
    @Bind(R.id.geckoware_common_help_bullet_3) RelativeLayout mCommonBullet3;
    @Bind(R.id.geckoware_common_help_bullet_text_4) TextView mCommonBulletText4;
    @Bind(R.id.geckoware_common_help_bullet_4) RelativeLayout mCommonBullet4;
    @Bind(R.id.geckoware_still_not_help_bullet_text_1) TextView mStillNotBulletText1;
    @Bind(R.id.geckoware_if_still_help_bullet_text_1) TextView mIfStillBulletText1;

    private static final String ARG_CONNECTION_TYPE = "connection_type";

    /**
     * Null until newInstance sets it or onCreateView reads it back; any value other than AVS, null
     * included, takes the Bluetooth branch in onResume.
     */
    private ConnectionType connectionType;

    /**
     * The type is set on the instance and also put in the arguments bundle, so a fragment
     * recreated by the system keeps its type.
     */
    public static ConnectionHelpFragment newInstance(final ConnectionType aConnectionType) {
        ConnectionHelpFragment connectionHelpFragment = new ConnectionHelpFragment();
        connectionHelpFragment.setConnectionType(aConnectionType);
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONNECTION_TYPE, aConnectionType);
        connectionHelpFragment.setArguments(args);
        return connectionHelpFragment;
    }

    private void setConnectionType(final ConnectionType aConnectionType) {
        connectionType = aConnectionType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment rebuilt by the system through its empty constructor arrives with this field
        // null, so the type is read from the arguments that newInstance stored.
        if (connectionType == null && getArguments() != null) {
            connectionType = (ConnectionType) getArguments().getSerializable(ARG_CONNECTION_TYPE);
        }
        View rootView = inflater.inflate(R.layout.fragment_connection_help, container, false);
        // Must follow inflation: this fills the @Bind fields from rootView, and onResume
        // dereferences them without null checks.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Called before super so the fields are nulled while the fragment is still tearing down
        // its view, leaving no references to views that are gone.
        ButterKnife.unbind(this);

        super.onDestroyView();
    } 
    
    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume; setOnClickListener replaces the earlier listener, so repeated
        // resumes do not stack handlers.
        mPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the tap through the activity's back dispatcher, so it behaves like a
                // system back press.
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // Same for both connection types, formatted with a single name argument.
        mStillNotBulletText1.setText(getString(R.string.geckoware_still_not_help_bullet_text_1,
                "Voice Companion"));

        // Example: AVS hides bullet 2 and shows 1, 3 and 4, while Bluetooth hides bullets 3 and 4
        // and shows 1 and 2.
        if (connectionType == ConnectionType.AVS) {
            mCommonBulletText1.setText(getString(R.string.geckoware_common_help_bullet_text_1_avs));
            // Set the 2nd bullet to 'gone' for AVS
            mCommonBullet2.setVisibility(View.GONE);
            mCommonBulletText3.setText(getString(R.string.geckoware_common_help_bullet_text_3_avs));
            mCommonBulletText4.setText(getString(R.string.geckoware_common_help_bullet_text_4_avs));
            mIfStillBulletText1.setText(getString(R.string.geckoware_if_still_help_bullet_text_1_avs,
                    "Amazon Alexa",
                    getString(R.string.geckoware_if_still_help_bullet_text_1_avs)));
        } else {
            // Set the 3rd and 4th help bullets to 'gone' for Bluetooth
            mCommonBullet3.setVisibility(View.GONE);
            mCommonBullet4.setVisibility(View.GONE);
            // Bluetooth texts fill one name argument each, matching the format used for the shared
            // bullet above.
            mCommonBulletText1.setText(getString(R.string.geckoware_common_help_bullet_text_1,
                    "Voice Companion"));
            mCommonBulletText2.setText(getString(R.string.geckoware_common_help_bullet_text_2,
                    "Voice Companion"));
            mIfStillBulletText1.setText(getString(R.string.geckoware_if_still_help_bullet_text_1,
                    "Voice Companion"));
        }
    }
}
