/*
 * Attaches each annotated view field of the calibration screen to the view with the matching id
 * inside the given source, and detaches them again. bind looks up eleven ids one after another,
 * each through a required lookup. Fields typed as Button, TextView, ImageView or ProgressBar pass
 * through castView, while mParentView and mNavBar are stored as plain View. unbind clears the same
 * eleven fields. The fragment's ButterKnife.bind call in onCreateView relies on this class to fill
 * its fields before any of them are read.
 */
package com.garmin.android.apps.gecko.onboarding.soldevia;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SoldeViaCalibrateFragment$$ViewBinder<T extends SoldeViaCalibrateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view inflated by the fragment. The lookups are required ones, so a layout
   * missing any of these ids stops binding instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.audio_setup_calibrate_parent, "field 'mParentView'");
    target.mParentView = (View) view;
    view = (View) finder.findRequiredView(source, R.id.nav_bar, "field 'mNavBar'");
    target.mNavBar = (View) view;
    // The quoted text only names the field in a lookup or cast failure message; the id is what
    // selects the view.
    view = (View) finder.findRequiredView(source, R.id.shared_button_nav_back, "field 'mBackButton'");
    target.mBackButton = (Button) finder.castView(view, R.id.shared_button_nav_back, "field 'mBackButton'");
    view = (View) finder.findRequiredView(source, R.id.nav_title, "field 'mPageTitle'");
    target.mPageTitle = (TextView) finder.castView(view, R.id.nav_title, "field 'mPageTitle'");
    view = (View) finder.findRequiredView(source, R.id.audio_setup_calibrate_icon, "field 'mIcon'");
    target.mIcon = (ImageView) finder.castView(view, R.id.audio_setup_calibrate_icon, "field 'mIcon'");
    view = (View) finder.findRequiredView(source, R.id.audio_setup_calibrate_idle_stage, "field 'mIdleStageText'");
    target.mIdleStageText = (TextView) finder.castView(view, R.id.audio_setup_calibrate_idle_stage, "field 'mIdleStageText'");
    view = (View) finder.findRequiredView(source, R.id.audio_setup_calibrate_idle_sub, "field 'mIdleSubText'");
    target.mIdleSubText = (TextView) finder.castView(view, R.id.audio_setup_calibrate_idle_sub, "field 'mIdleSubText'");
    view = (View) finder.findRequiredView(source, R.id.audio_setup_calibrate_idle_verify_button, "field 'mVerifyButton'");
    target.mVerifyButton = (Button) finder.castView(view, R.id.audio_setup_calibrate_idle_verify_button, "field 'mVerifyButton'");
    view = (View) finder.findRequiredView(source, R.id.audio_setup_calibrate_playing_verify, "field 'mPlayingVerifyText'");
    target.mPlayingVerifyText = (TextView) finder.castView(view, R.id.audio_setup_calibrate_playing_verify, "field 'mPlayingVerifyText'");
    view = (View) finder.findRequiredView(source, R.id.audio_setup_calibrate_playing_progress, "field 'mPlayingProgress'");
    target.mPlayingProgress = (ProgressBar) finder.castView(view, R.id.audio_setup_calibrate_playing_progress, "field 'mPlayingProgress'");
    view = (View) finder.findRequiredView(source, R.id.audio_setup_calibrate_playing_information, "field 'mPlayingInformation'");
    target.mPlayingInformation = (TextView) finder.castView(view, R.id.audio_setup_calibrate_playing_information, "field 'mPlayingInformation'");
  }

  /**
   * Sets to null every field that bind fills, so the fragment keeps no reference to views from a
   * layout it no longer shows.
   */
  @Override public void unbind(T target) {
    target.mParentView = null;
    target.mNavBar = null;
    target.mBackButton = null;
    target.mPageTitle = null;
    target.mIcon = null;
    target.mIdleStageText = null;
    target.mIdleSubText = null;
    target.mVerifyButton = null;
    target.mPlayingVerifyText = null;
    target.mPlayingProgress = null;
    target.mPlayingInformation = null;
  }
}
