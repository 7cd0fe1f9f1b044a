/*
 * Looks up each view that SoldeViaHelpFragment marks with @Bind inside an inflated layout, stores
 * it in the matching field, and can clear those fields again. ButterKnife.bind finds this
 * generated class and calls bind with the fragment and its root view, so all thirty fields are set
 * before the fragment reads them in onResume. unbind nulls the same thirty fields. Each lookup
 * pairs an R.id with a description naming the field, and the finder puts that description into its
 * error message when a lookup fails.
 */
package com.garmin.android.apps.gecko.onboarding.soldevia;

import android.view.View;

import butterknife.ButterKnife;

import com.garmin.android.apps.gecko.R;

/**
 * T is bounded by SoldeViaHelpFragment so bind and unbind can write its fields directly; those
 * fields have no access modifier, so this class only compiles while it stays in the fragment's
 * package.
 */
public class SoldeViaHelpFragment$$ViewBinder<T extends com.garmin.android.apps.gecko.onboarding.soldevia.SoldeViaHelpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds the raw View only until castView narrows it
    // to the field's type.
    View view;
    // findRequiredView throws when source has no view with this id, and the message names the
    // field through the description, so a layout missing any of these ids fails during binding
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'mParentLayout'");
    // mParentLayout and mNavBar are declared as plain View, so these two are assigned without a
    // cast.
    target.mParentLayout = view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'mNavBar'");
    target.mNavBar = view;
    view = finder.findRequiredView(source, R.id.page_title, "field 'mPageTitle'");
    // castView narrows the found view to the field's declared type, TextView here; if the layout
    // holds another view class under this id, it throws with the same field description instead of
    // a bare ClassCastException.
    target.mPageTitle = finder.castView(view, R.id.page_title, "field 'mPageTitle'");
    view = finder.findRequiredView(source, R.id.close_button, "field 'mCloseButton'");
    // mCloseButton is an ImageButton, so the view under close_button must be one; changing either
    // the field type or the layout view needs the other to match.
    target.mCloseButton = finder.castView(view, R.id.close_button, "field 'mCloseButton'");
    view = finder.findRequiredView(source, R.id.primary_description, "field 'mPrimaryDescription'");
    target.mPrimaryDescription = finder.castView(view, R.id.primary_description, "field 'mPrimaryDescription'");
    view = finder.findRequiredView(source, R.id.tips_header, "field 'mTipsHeader'");
    target.mTipsHeader = finder.castView(view, R.id.tips_header, "field 'mTipsHeader'");
    view = finder.findRequiredView(source, R.id.tip_bullet_one, "field 'mTipBulletOne'");
    target.mTipBulletOne = finder.castView(view, R.id.tip_bullet_one, "field 'mTipBulletOne'");
    view = finder.findRequiredView(source, R.id.tip_one, "field 'mTipOne'");
    target.mTipOne = finder.castView(view, R.id.tip_one, "field 'mTipOne'");
    view = finder.findRequiredView(source, R.id.tip_bullet_two, "field 'mTipBulletTwo'");
    target.mTipBulletTwo = finder.castView(view, R.id.tip_bullet_two, "field 'mTipBulletTwo'");
    view = finder.findRequiredView(source, R.id.tip_two, "field 'mTipTwo'");
    target.mTipTwo = finder.castView(view, R.id.tip_two, "field 'mTipTwo'");
    view = finder.findRequiredView(source, R.id.tip_bullet_three, "field 'mTipBulletThree'");
    target.mTipBulletThree = finder.castView(view, R.id.tip_bullet_three, "field 'mTipBulletThree'");
    view = finder.findRequiredView(source, R.id.tip_three, "field 'mTipThree'");
    target.mTipThree = finder.castView(view, R.id.tip_three, "field 'mTipThree'");
    view = finder.findRequiredView(source, R.id.secondary_description, "field 'mSecondaryDescription'");
    target.mSecondaryDescription = finder.castView(view, R.id.secondary_description, "field 'mSecondaryDescription'");
    view = finder.findRequiredView(source, R.id.secondary_bullet_one, "field 'mSecondaryBulletOne'");
    target.mSecondaryBulletOne = finder.castView(view, R.id.secondary_bullet_one, "field 'mSecondaryBulletOne'");
    view = finder.findRequiredView(source, R.id.secondary_tip_one, "field 'mSecondaryTipOne'");
    target.mSecondaryTipOne = finder.castView(view, R.id.secondary_tip_one, "field 'mSecondaryTipOne'");
    view = finder.findRequiredView(source, R.id.secondary_bullet_two, "field 'mSecondaryBulletTwo'");
    target.mSecondaryBulletTwo = finder.castView(view, R.id.secondary_bullet_two, "field 'mSecondaryBulletTwo'");
    view = finder.findRequiredView(source, R.id.secondary_tip_two, "field 'mSecondaryTipTwo'");
    target.mSecondaryTipTwo = finder.castView(view, R.id.secondary_tip_two, "field 'mSecondaryTipTwo'");
    view = finder.findRequiredView(source, R.id.secondary_bullet_three, "field 'mSecondaryBulletThree'");
    target.mSecondaryBulletThree = finder.castView(view, R.id.secondary_bullet_three, "field 'mSecondaryBulletThree'");
    view = finder.findRequiredView(source, R.id.secondary_tip_three, "field 'mSecondaryTipThree'");
    target.mSecondaryTipThree = finder.castView(view, R.id.secondary_tip_three, "field 'mSecondaryTipThree'");
    // The lookups follow the field declaration order in the fragment, though order has no effect
    // here because each lookup is independent.
    view = finder.findRequiredView(source, R.id.play_again_label, "field 'mPlayAgainLabel'");
    target.mPlayAgainLabel = finder.castView(view, R.id.play_again_label, "field 'mPlayAgainLabel'");
    view = finder.findRequiredView(source, R.id.cut_short_header, "field 'mCutShortHeader'");
    target.mCutShortHeader = finder.castView(view, R.id.cut_short_header, "field 'mCutShortHeader'");
    view = finder.findRequiredView(source, R.id.cut_short_bullet, "field 'mCutShortBullet'");
    target.mCutShortBullet = finder.castView(view, R.id.cut_short_bullet, "field 'mCutShortBullet'");
    view = finder.findRequiredView(source, R.id.cut_short_description, "field 'mCutShortDescription'");
    target.mCutShortDescription = finder.castView(view, R.id.cut_short_description, "field 'mCutShortDescription'");
    view = finder.findRequiredView(source, R.id.too_soon_header, "field 'mTooSoonHeader'");
    target.mTooSoonHeader = finder.castView(view, R.id.too_soon_header, "field 'mTooSoonHeader'");
    view = finder.findRequiredView(source, R.id.too_soon_bullet, "field 'mTooSoonBullet'");
    target.mTooSoonBullet = finder.castView(view, R.id.too_soon_bullet, "field 'mTooSoonBullet'");
    view = finder.findRequiredView(source, R.id.too_soon_description, "field 'mTooSoonDescription'");
    target.mTooSoonDescription = finder.castView(view, R.id.too_soon_description, "field 'mTooSoonDescription'");
    view = finder.findRequiredView(source, R.id.still_having_trouble_header, "field 'mStillHavingTroubleHeader'");
    target.mStillHavingTroubleHeader = finder.castView(view, R.id.still_having_trouble_header, "field 'mStillHavingTroubleHeader'");
    view = finder.findRequiredView(source, R.id.still_having_trouble_bullet, "field 'mStillHavingTroubleBullet'");
    target.mStillHavingTroubleBullet = finder.castView(view, R.id.still_having_trouble_bullet, "field 'mStillHavingTroubleBullet'");
    view = finder.findRequiredView(source, R.id.still_having_trouble_tip, "field 'mStillHavingTroubleTip'");
    target.mStillHavingTroubleTip = finder.castView(view, R.id.still_having_trouble_tip, "field 'mStillHavingTroubleTip'");
    view = finder.findRequiredView(source, R.id.support_center_button, "field 'mSupportCenterButton'");
    // The Button is the last lookup; adding a @Bind field to the fragment needs a matching lookup
    // here and a matching null assignment in unbind.
    target.mSupportCenterButton = finder.castView(view, R.id.support_center_button, "field 'mSupportCenterButton'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field bind set, in the same order, so the fragment keeps no references to views
    // from a discarded layout; fragment code that touches these fields afterwards sees null.
    target.mParentLayout = null;
    target.mNavBar = null;
    target.mPageTitle = null;
    target.mCloseButton = null;
    target.mPrimaryDescription = null;
    target.mTipsHeader = null;
    target.mTipBulletOne = null;
    target.mTipOne = null;
    target.mTipBulletTwo = null;
    target.mTipTwo = null;
    target.mTipBulletThree = null;
    target.mTipThree = null;
    target.mSecondaryDescription = null;
    target.mSecondaryBulletOne = null;
    target.mSecondaryTipOne = null;
    target.mSecondaryBulletTwo = null;
    target.mSecondaryTipTwo = null;
    target.mSecondaryBulletThree = null;
    target.mSecondaryTipThree = null;
    target.mPlayAgainLabel = null;
    target.mCutShortHeader = null;
    target.mCutShortBullet = null;
    target.mCutShortDescription = null;
    target.mTooSoonHeader = null;
    target.mTooSoonBullet = null;
    target.mTooSoonDescription = null;
    target.mStillHavingTroubleHeader = null;
    target.mStillHavingTroubleBullet = null;
    target.mStillHavingTroubleTip = null;
    // The last field cleared; after this the fragment holds no bound views until bind runs again.
    target.mSupportCenterButton = null;
  }
}
