/*
 * Attaches the confirmation screen's eight annotated view fields to the views with matching ids
 * inside the given source, and clears them again. Each id is found with a required lookup. Button,
 * TextView and ImageView fields pass through castView, while mParentLayout and mNavBar stay plain
 * View.
 */
package com.garmin.android.apps.gecko.onboarding.soldevia;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SoldeViaConfirmationFragment$$ViewBinder<T extends SoldeViaConfirmationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from the inflated confirmation layout stops binding instead of leaving that
   * field null. The quoted text only names the field in the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.settings_page_parent, "field 'mParentLayout'");
    target.mParentLayout = (View) view;
    view = (View) finder.findRequiredView(source, R.id.nav_bar, "field 'mNavBar'");
    target.mNavBar = (View) view;
    view = (View) finder.findRequiredView(source, R.id.shared_button_nav_back, "field 'mBackButton'");
    target.mBackButton = (Button) finder.castView(view, R.id.shared_button_nav_back, "field 'mBackButton'");
    view = (View) finder.findRequiredView(source, R.id.nav_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.nav_title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.audio_setup_calibrate_icon, "field 'mIcon'");
    target.mIcon = (ImageView) finder.castView(view, R.id.audio_setup_calibrate_icon, "field 'mIcon'");
    view = (View) finder.findRequiredView(source, R.id.audio_setup_confirmation_main_message, "field 'mMainMessage'");
    target.mMainMessage = (TextView) finder.castView(view, R.id.audio_setup_confirmation_main_message, "field 'mMainMessage'");
    view = (View) finder.findRequiredView(source, R.id.audio_setup_confirmation_description, "field 'mDescription'");
    target.mDescription = (TextView) finder.castView(view, R.id.audio_setup_confirmation_description, "field 'mDescription'");
    view = (View) finder.findRequiredView(source, R.id.audio_setup_confirmation_continue_button, "field 'mContinueButton'");
    target.mContinueButton = (Button) finder.castView(view, R.id.audio_setup_confirmation_continue_button, "field 'mContinueButton'");
  }

  /**
   * Nulls the same eight fields that bind fills, so no view from a discarded layout is kept.
   */
  @Override public void unbind(T target) {
    target.mParentLayout = null;
    target.mNavBar = null;
    target.mBackButton = null;
    target.mTitle = null;
    target.mIcon = null;
    target.mMainMessage = null;
    target.mDescription = null;
    target.mContinueButton = null;
  }
}
