/*
 * Connects the pairing-setup fragment's view fields to the views of an inflated layout, and later
 * releases them. bind looks up every field by resource id in source. It stores the two plain View
 * fields as found and passes the rest through castView to each field's declared type. unbind sets
 * the same twelve fields back to null, so the fragment holds no views once its view is gone.
 */
package com.garmin.android.apps.gecko.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PairingSetupFragment$$ViewBinder<T extends PairingSetupFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.menu_page, "field 'mParentView'");
        target.mParentView = view;
        view = finder.findRequiredView(source, R.id.nav_bar, "field 'mNavBar'");
        target.mNavBar = view;
        view = finder.findRequiredView(source, R.id.menu_button, "field 'mBackButton'");
        // castView converts the found view to the field's declared type, here ImageButton. A view
        // of another type under this id makes binding fail instead of leaving a wrong object in
        // the field.
        target.mBackButton = finder.castView(view, R.id.menu_button, "field 'mBackButton'");
        view = finder.findRequiredView(source, R.id.nav_bar_text, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.nav_bar_text, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.progress_icon, "field 'mIcon'");
        target.mIcon = finder.castView(view, R.id.progress_icon, "field 'mIcon'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'mPairingProgress'");
        target.mPairingProgress = finder.castView(view, R.id.progress_bar, "field 'mPairingProgress'");
        view = finder.findRequiredView(source, R.id.text_1_large, "field 'mHeader'");
        target.mHeader = finder.castView(view, R.id.text_1_large, "field 'mHeader'");
        view = finder.findRequiredView(source, R.id.text_2_large, "field 'mHelpQuestion'");
        target.mHelpQuestion = finder.castView(view, R.id.text_2_large, "field 'mHelpQuestion'");
        view = finder.findRequiredView(source, R.id.description, "field 'mHelpAnswer'");
        target.mHelpAnswer = finder.castView(view, R.id.description, "field 'mHelpAnswer'");
        view = finder.findRequiredView(source, R.id.text_3_medium, "field 'mBluetootheDisabledText'");
        target.mBluetootheDisabledText = finder.castView(view, R.id.text_3_medium, "field 'mBluetootheDisabledText'");
        view = finder.findRequiredView(source, R.id.description_below_text_3_medium, "field 'mMustEnableBluetoothText'");
        target.mMustEnableBluetoothText = finder.castView(view, R.id.description_below_text_3_medium, "field 'mMustEnableBluetoothText'");
        view = finder.findRequiredView(source, R.id.setup_button, "field 'mEnableBluetoothButton'");
        target.mEnableBluetoothButton = finder.castView(view, R.id.setup_button, "field 'mEnableBluetoothButton'");
    }

    /**
     * Runs from ButterKnife.unbind in the fragment's onDestroyView. Every field assigned in bind
     * is cleared here, so a new field needs an entry in both methods.
     */
    @Override public void unbind(T target) {
        target.mParentView = null;
        target.mNavBar = null;
        target.mBackButton = null;
        target.mTitle = null;
        target.mIcon = null;
        target.mPairingProgress = null;
        target.mHeader = null;
        target.mHelpQuestion = null;
        target.mHelpAnswer = null;
        target.mBluetootheDisabledText = null;
        target.mMustEnableBluetoothText = null;
        target.mEnableBluetoothButton = null;
    }
}
