/*
 * Connects the power-on instructions fragment's view fields to the views of its inflated layout.
 * bind finds each required view in source by id, casting all but the two plain View fields to
 * their declared types. unbind nulls the same eleven fields when the fragment's view is destroyed.
 */
package com.garmin.android.apps.gecko.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PowerGeckoFragment$$ViewBinder<T extends PowerGeckoFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131297346, "field 'mParentView'");
        target.mParentView = view;
        view = finder.findRequiredView(source, R.id.nav_bar, "field 'mNavBar'");
        target.mNavBar = view;
        view = finder.findRequiredView(source, R.id.menu_button, "field 'mBackButton'");
        target.mBackButton = finder.castView(view, R.id.menu_button, "field 'mBackButton'");
        view = finder.findRequiredView(source, R.id.nav_bar_text, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.nav_bar_text, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.next_button, "field 'mNextButton'");
        // The next control is cast to ImageButton, so the layout must hold an ImageButton under
        // this id or binding fails.
        target.mNextButton = finder.castView(view, R.id.next_button, "field 'mNextButton'");
        view = finder.findRequiredView(source, R.id.progress_icon, "field 'mIcon'");
        target.mIcon = finder.castView(view, R.id.progress_icon, "field 'mIcon'");
        view = finder.findRequiredView(source, R.id.text_1_large, "field 'mFirstHeader'");
        target.mFirstHeader = finder.castView(view, R.id.text_1_large, "field 'mFirstHeader'");
        view = finder.findRequiredView(source, 2131296843, "field 'mFirstDescription'");
        target.mFirstDescription = finder.castView(view, 2131296843, "field 'mFirstDescription'");
        view = finder.findRequiredView(source, R.id.text_3_medium, "field 'mSecondHeader'");
        target.mSecondHeader = finder.castView(view, R.id.text_3_medium, "field 'mSecondHeader'");
        view = finder.findRequiredView(source, R.id.description_below_text_3_medium, "field 'mSecondDescription'");
        target.mSecondDescription = finder.castView(view, R.id.description_below_text_3_medium, "field 'mSecondDescription'");
        view = finder.findRequiredView(source, R.id.use_device_button, "field 'mUseDeviceButton'");
        target.mUseDeviceButton = finder.castView(view, R.id.use_device_button, "field 'mUseDeviceButton'");
    }

    /**
     * Mirrors bind field for field; a field added to one method needs the same entry in the other.
     */
    @Override public void unbind(T target) {
        target.mParentView = null;
        target.mNavBar = null;
        target.mBackButton = null;
        target.mTitle = null;
        target.mNextButton = null;
        target.mIcon = null;
        target.mFirstHeader = null;
        target.mFirstDescription = null;
        target.mSecondHeader = null;
        target.mSecondDescription = null;
        target.mUseDeviceButton = null;
    }
}
