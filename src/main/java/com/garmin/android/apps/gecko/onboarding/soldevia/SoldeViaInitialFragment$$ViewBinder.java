/*
 * Copies each view of the initial fragment's layout, found by id in the source, into the matching
 * field of the target. Views go in uncast for the two plain View fields and cast to the declared
 * type for the rest. unbind sets the same eight fields back to null so the target stops referring
 * to those views.
 */
package com.garmin.android.apps.gecko.onboarding.soldevia;

import butterknife.ButterKnife;

public class SoldeViaInitialFragment$$ViewBinder<T extends SoldeViaInitialFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The string names the field in the error ButterKnife raises when no view with this id exists
    // in the source.
    target.mParentLayout = finder.findRequiredView(source, R.id.root, "field 'mParentLayout'");
    target.mNavBar = finder.findRequiredView(source, R.id.nav_bar, "field 'mNavBar'");
    target.mBackButton = finder.castView(finder.findRequiredView(source, R.id.button_back, "field 'mBackButton'"), R.id.button_back, "field 'mBackButton'");
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mSetupIcon = finder.castView(finder.findRequiredView(source, R.id.iconBackground, "field 'mSetupIcon'"), R.id.iconBackground, "field 'mSetupIcon'");
    target.mHeader = finder.castView(finder.findRequiredView(source, R.id.header_1, "field 'mHeader'"), R.id.header_1, "field 'mHeader'");
    target.mDescription = finder.castView(finder.findRequiredView(source, R.id.description, "field 'mDescription'"), R.id.description, "field 'mDescription'");
    target.mContinue = finder.castView(finder.findRequiredView(source, R.id.continueButton, "field 'mContinue'"), R.id.continueButton, "field 'mContinue'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind; a field added there must be cleared here too.
    target.mParentLayout = null;
    target.mNavBar = null;
    target.mBackButton = null;
    target.mTitle = null;
    target.mSetupIcon = null;
    target.mHeader = null;
    target.mDescription = null;
    target.mContinue = null;
  }
}
