/*
 * Fills the instruction fragment's view fields from the source by id, casting each to its declared
 * type unless it is a plain View. unbind nulls the same eight fields. It matches the initial
 * fragment's binder except that a disclaimer label takes the description's place.
 */
package com.garmin.android.apps.gecko.onboarding.soldevia;

import butterknife.ButterKnife;

public class SoldeViaInstructionFragment$$ViewBinder<T extends SoldeViaInstructionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mParentLayout = finder.findRequiredView(source, R.id.root, "field 'mParentLayout'");
    target.mNavBar = finder.findRequiredView(source, R.id.nav_bar, "field 'mNavBar'");
    target.mBackButton = finder.castView(finder.findRequiredView(source, R.id.button_back, "field 'mBackButton'"), R.id.button_back, "field 'mBackButton'");
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mSetupIcon = finder.castView(finder.findRequiredView(source, R.id.iconBackground, "field 'mSetupIcon'"), R.id.iconBackground, "field 'mSetupIcon'");
    target.mHeader = finder.castView(finder.findRequiredView(source, R.id.header_1, "field 'mHeader'"), R.id.header_1, "field 'mHeader'");
    target.mContinue = finder.castView(finder.findRequiredView(source, R.id.continueButton, "field 'mContinue'"), R.id.continueButton, "field 'mContinue'");
    // Requires a view with id disclaimer in the layout; binding fails if it is absent.
    target.mDisclaimer = finder.castView(finder.findRequiredView(source, R.id.disclaimer, "field 'mDisclaimer'"), R.id.disclaimer, "field 'mDisclaimer'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, so the two lists must stay in step.
    target.mParentLayout = null;
    target.mNavBar = null;
    target.mBackButton = null;
    target.mTitle = null;
    target.mSetupIcon = null;
    target.mHeader = null;
    target.mContinue = null;
    target.mDisclaimer = null;
  }
}
