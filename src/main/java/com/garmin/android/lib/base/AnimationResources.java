/*
 * Gives the transition animation resource ids names in the base package, each copied from R.anim
 * when the class loads.
 */
package com.garmin.android.lib.base;

import com.garmin.android.apps.gecko.R;

/**
 * Animation resource ids of the fragment transitions.
 */
public abstract class AnimationResources {
    public static final int slideInRight = R.anim.slide_in_right;
    public static final int slideOutLeft = R.anim.slide_out_left;
    public static final int slideInLeft = R.anim.slide_in_left;
    public static final int slideOutRight = R.anim.slide_out_right;
    public static final int fadeIn = R.anim.fade_in;
    public static final int fadeOut = R.anim.fade_out;
    public static final int crossEnter = R.anim.cross_enter;
    public static final int crossPopExit = R.anim.cross_pop_exit;
}
