/*
 * Looks up the nine views of the options screen by id in the source and stores them in the
 * target's fields, casting all but the two plain View fields to their declared types. unbind
 * resets each of those fields to null.
 */
package com.garmin.android.apps.gecko.onboarding.soldevia;

import butterknife.ButterKnife;

public class SoldeViaOptionsFragment$$ViewBinder<T extends SoldeViaOptionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The root here is found under audio_setup_options_layout and the title under options_title,
    // not the root and title ids the other setup screens use.
    target.mParentLayout = finder.findRequiredView(source, R.id.audio_setup_options_layout, "field 'mParentLayout'");
    target.mNavBar = finder.findRequiredView(source, R.id.nav_bar, "field 'mNavBar'");
    target.mBackButton = finder.castView(finder.findRequiredView(source, R.id.button_back, "field 'mBackButton'"), R.id.button_back, "field 'mBackButton'");
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.options_title, "field 'mTitle'"), R.id.options_title, "field 'mTitle'");
    target.mIcon = finder.castView(finder.findRequiredView(source, R.id.icon, "field 'mIcon'"), R.id.icon, "field 'mIcon'");
    target.mQuestionText = finder.castView(finder.findRequiredView(source, R.id.question_text, "field 'mQuestionText'"), R.id.question_text, "field 'mQuestionText'");
    target.mDescription1 = finder.castView(finder.findRequiredView(source, R.id.description_1, "field 'mDescription1'"), R.id.description_1, "field 'mDescription1'");
    // Both choice buttons are required; a layout missing either id fails at bind time.
    target.mFirstButton = finder.castView(finder.findRequiredView(source, R.id.firstButton, "field 'mFirstButton'"), R.id.firstButton, "field 'mFirstButton'");
    target.mSecondButton = finder.castView(finder.findRequiredView(source, R.id.secondButton, "field 'mSecondButton'"), R.id.secondButton, "field 'mSecondButton'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same nine fields bind assigned.
    target.mParentLayout = null;
    target.mNavBar = null;
    target.mBackButton = null;
    target.mTitle = null;
    target.mIcon = null;
    target.mQuestionText = null;
    target.mDescription1 = null;
    target.mFirstButton = null;
    target.mSecondButton = null;
  }
}
