package com.garmin.android.lib.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class FragmentTransactionUtils {
    public static void popBackStackToRoot(FragmentManager mediaEvent) {
        // An empty back stack is left as it is.
        if (mediaEvent.getBackStackEntryCount() > 0) {
            // The id of the first entry is used, so the pop goes to the root of the back stack.
            mediaEvent.j1(mediaEvent.getBackStackEntryAt(0).getId(), 1);
        }
    }

    public static void popBackStackTo(FragmentManager mediaEvent, String str) {
        mediaEvent.k1(str, 1);
    }

    public static void removeFragment(FragmentManager mediaEvent, Fragment fragment, boolean z) {
        // Nothing is removed when this call is true; a null fragment is ignored as well.
        if (mediaEvent.J0()) {
            return;
        }
        if (fragment != null) {
            FragmentTransaction p = mediaEvent.beginTransaction();
            p.q(fragment);
            // z picks which of the two commit calls is used.
            if (z) {
                p.j();
            } else {
                p.i();
            }
        }
    }

    /**
     * Returns -1 without adding when the check below is true, and otherwise the value of i().
     */
    public static int addFragmentWithRightToLeftAnimation(FragmentManager mediaEvent, int i, Fragment fragment, String str, String str2) {
        if (mediaEvent.J0()) {
            return -1;
        }
        // In right-to-left layouts the slide directions are mirrored, so entering always comes
        // from the reading end.
        if (!DeviceUtils.isRTL()) {
            return mediaEvent.beginTransaction().addToBackStack(str).setCustomAnimations(AnimationResources.slideInRight, AnimationResources.slideOutLeft, AnimationResources.slideInLeft, AnimationResources.slideOutRight).s(i, fragment, str2).i();
        }
        return mediaEvent.beginTransaction().addToBackStack(str).setCustomAnimations(AnimationResources.slideInLeft, AnimationResources.slideOutRight, AnimationResources.slideInRight, AnimationResources.slideOutLeft).s(i, fragment, str2).i();
    }

    /**
     * The tag in str is also used as the back stack name when z is true.
     */
    public static int addFragment(FragmentManager mediaEvent, int i, Fragment fragment, boolean z, String str) {
        if (mediaEvent.J0()) {
            return -1;
        }
        FragmentTransaction p = mediaEvent.beginTransaction();
        p.s(i, fragment, str);
        if (z) {
            p.addToBackStack(str);
        }
        return p.i();
    }

    /**
     * Only enter and exit animations are set, so popping back shows no animation.
     */
    public static int addFragmentWithEnterExitAnimation(FragmentManager mediaEvent, int i, Fragment fragment, boolean z, String str) {
        if (mediaEvent.J0()) {
            return -1;
        }
        FragmentTransaction p = mediaEvent.beginTransaction();
        if (!DeviceUtils.isRTL()) {
            p.setCustomAnimations(AnimationResources.slideInRight, AnimationResources.slideOutLeft);
        } else {
            p.setCustomAnimations(AnimationResources.slideInLeft, AnimationResources.slideOutRight);
        }
        p.s(i, fragment, str);
        if (z) {
            p.addToBackStack(str);
        }
        return p.i();
    }

    public static int addFragmentWithRtlAnimation(FragmentManager mediaEvent, int i, Fragment fragment, boolean z, String str) {
        if (mediaEvent.J0()) {
            return -1;
        }
        FragmentTransaction p = mediaEvent.beginTransaction();
        if (!DeviceUtils.isRTL()) {
            p.setCustomAnimations(AnimationResources.slideInRight, AnimationResources.slideOutLeft, AnimationResources.slideInLeft, AnimationResources.slideOutRight);
        } else {
            p.setCustomAnimations(AnimationResources.slideInLeft, AnimationResources.slideOutRight, AnimationResources.slideInRight, AnimationResources.slideOutLeft);
        }
        p.s(i, fragment, str);
        if (z) {
            p.addToBackStack(str);
        }
        return p.i();
    }

    /**
     * The condition is the reverse of addFragmentWithRtlAnimation, so the slide directions are
     * swapped.
     */
    public static int addFragmentWithReverseRtlAnimation(FragmentManager mediaEvent, int i, Fragment fragment, boolean z, String str) {
        if (mediaEvent.J0()) {
            return -1;
        }
        FragmentTransaction p = mediaEvent.beginTransaction();
        if (DeviceUtils.isRTL()) {
            p.setCustomAnimations(AnimationResources.slideInRight, AnimationResources.slideOutLeft, AnimationResources.slideInLeft, AnimationResources.slideOutRight);
        } else {
            p.setCustomAnimations(AnimationResources.slideInLeft, AnimationResources.slideOutRight, AnimationResources.slideInRight, AnimationResources.slideOutLeft);
        }
        p.s(i, fragment, str);
        if (z) {
            p.addToBackStack(str);
        }
        return p.i();
    }

    public static int addFragmentWithFadeAnimation(FragmentManager mediaEvent, int i, Fragment fragment, boolean z, String str) {
        if (mediaEvent.J0()) {
            return -1;
        }
        FragmentTransaction p = mediaEvent.beginTransaction();
        p.setCustomAnimations(AnimationResources.fadeIn, AnimationResources.fadeOut, AnimationResources.fadeIn, AnimationResources.fadeOut);
        p.s(i, fragment, str);
        if (z) {
            p.addToBackStack(str);
        }
        return p.i();
    }

    public static int addFragmentWithCrossAnimation(FragmentManager mediaEvent, int i, Fragment fragment, boolean z, String str) {
        if (mediaEvent.J0()) {
            return -1;
        }
        FragmentTransaction p = mediaEvent.beginTransaction();
        p.setCustomAnimations(AnimationResources.crossEnter, AnimationResources.fadeOut, AnimationResources.fadeIn, AnimationResources.crossPopExit);
        p.s(i, fragment, str);
        if (z) {
            p.addToBackStack(str);
        }
        return p.i();
    }
}
