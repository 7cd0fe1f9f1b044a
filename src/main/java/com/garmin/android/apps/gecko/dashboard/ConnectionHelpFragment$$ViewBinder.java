/*
 * Fills the view fields of a ConnectionHelpFragment from an inflated view, and clears them again.
 * bind looks up ten required views by resource id and casts each one to its field's declared type.
 * The quoted description names the field in the error raised when a lookup or cast fails. unbind
 * sets the same ten fields to null. The fragment reaches these methods through ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView, so the fields hold views only between
 * those two calls.
 */
package com.garmin.android.apps.gecko.dashboard;

import android.view.View;

import butterknife.ButterKnife;

public class ConnectionHelpFragment$$ViewBinder<T extends ConnectionHelpFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view handed to ButterKnife.bind; every id is resolved within it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when source lacks the id, so a layout missing any of these views
        // fails here at bind time instead of leaving a null field for later code.
        view = finder.findRequiredView(source, 2131297353, "field 'mPrev'");
        // castView converts to the field's type; a view of another class fails here with the field
        // named in the message.
        target.mPrev = finder.castView(view, 2131297353, "field 'mPrev'");
        view = finder.findRequiredView(source, 2131296552, "field 'mCommonBulletText1'");
        target.mCommonBulletText1 = finder.castView(view, 2131296552, "field 'mCommonBulletText1'");
        view = finder.findRequiredView(source, 2131296553, "field 'mCommonBulletText2'");
        target.mCommonBulletText2 = finder.castView(view, 2131296553, "field 'mCommonBulletText2'");
        view = finder.findRequiredView(source, 2131296545, "field 'mCommonBullet2'");
        target.mCommonBullet2 = finder.castView(view, 2131296545, "field 'mCommonBullet2'");
        view = finder.findRequiredView(source, 2131296554, "field 'mCommonBulletText3'");
        target.mCommonBulletText3 = finder.castView(view, 2131296554, "field 'mCommonBulletText3'");
        view = finder.findRequiredView(source, 2131296546, "field 'mCommonBullet3'");
        target.mCommonBullet3 = finder.castView(view, 2131296546, "field 'mCommonBullet3'");
        view = finder.findRequiredView(source, 2131296555, "field 'mCommonBulletText4'");
        target.mCommonBulletText4 = finder.castView(view, 2131296555, "field 'mCommonBulletText4'");
        view = finder.findRequiredView(source, 2131296547, "field 'mCommonBullet4'");
        target.mCommonBullet4 = finder.castView(view, 2131296547, "field 'mCommonBullet4'");
        view = finder.findRequiredView(source, 2131297683, "field 'mStillNotBulletText1'");
        target.mStillNotBulletText1 = finder.castView(view, 2131297683, "field 'mStillNotBulletText1'");
        view = finder.findRequiredView(source, 2131296943, "field 'mIfStillBulletText1'");
        target.mIfStillBulletText1 = finder.castView(view, 2131296943, "field 'mIfStillBulletText1'");
    }

    /**
     * Clears exactly the fields bind filled; a field added to bind needs a matching null here or
     * the fragment keeps a view after its view is destroyed.
     */
    @Override public void unbind(T target) {
        target.mPrev = null;
        target.mCommonBulletText1 = null;
        target.mCommonBulletText2 = null;
        target.mCommonBullet2 = null;
        target.mCommonBulletText3 = null;
        target.mCommonBullet3 = null;
        target.mCommonBulletText4 = null;
        target.mCommonBullet4 = null;
        target.mStillNotBulletText1 = null;
        target.mIfStillBulletText1 = null;
    }
}
