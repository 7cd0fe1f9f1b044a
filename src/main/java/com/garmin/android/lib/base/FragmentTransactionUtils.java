package com.garmin.android.lib.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class FragmentTransactionUtils {
    public static void popBackStackToRoot(FragmentManager mediaEvent) {
        // An empty back stack is left as it is.
        if (mediaEvent.getBackStackEntryCount() > 0) {
            // The id of the first entry is used, so the pop goes to the root of the back stack.
            mediaEvent.popBackStack(mediaEvent.getBackStackEntryAt(0).getId(), 1);
        }
    }

    public static void popBackStackTo(FragmentManager mediaEvent, String str) {
        mediaEvent.popBackStack(str, 1);
    }

    public static void removeFragment(FragmentManager mediaEvent, Fragment fragment, boolean z) {
        // Nothing is removed when this call is true; a null fragment is ignored as well.
        if (mediaEvent.isStateSaved()) {
            return;
        }
        if (fragment != null) {
            FragmentTransaction p = mediaEvent.beginTransaction();
            p.remove(fragment);
            // z picks which of the two commit calls is used.
            if (z) {
                p.commitAllowingStateLoss();
            } else {
                p.commit();
            }
        }
    }

    /**
     * Returns -1 without adding when the check below is true, and otherwise the value of commit().
     */
    public static int addFragmentWithRightToLeftAnimation(FragmentManager mediaEvent, int i, Fragment fragment, String str, String str2) {
        if (mediaEvent.isStateSaved()) {
            return -1;
        }
        // In right-to-left layouts the slide directions are mirrored, so entering always comes
        // from the reading end.
        if (!DeviceUtils.isRTL()) {
            return mediaEvent.beginTransaction().addToBackStack(str).setCustomAnimations(AnimationResources.slideInRight, AnimationResources.slideOutLeft, AnimationResources.slideInLeft, AnimationResources.slideOutRight).replace(i, fragment, str2).commit();
        }
        return mediaEvent.beginTransaction().addToBackStack(str).setCustomAnimations(AnimationResources.slideInLeft, AnimationResources.slideOutRight, AnimationResources.slideInRight, AnimationResources.slideOutLeft).replace(i, fragment, str2).commit();
    }

    /**
     * The tag in str is also used as the back stack name when z is true.
     */
    public static int addFragment(FragmentManager mediaEvent, int i, Fragment fragment, boolean z, String str) {
        if (mediaEvent.isStateSaved()) {
            return -1;
        }
        FragmentTransaction p = mediaEvent.beginTransaction();
        p.replace(i, fragment, str);
        if (z) {
            p.addToBackStack(str);
        }
        return p.commit();
    }

    /**
     * Only enter and exit animations are set, so popping back shows no animation.
     */
    public static int addFragmentWithEnterExitAnimation(FragmentManager mediaEvent, int i, Fragment fragment, boolean z, String str) {
        if (mediaEvent.isStateSaved()) {
            return -1;
        }
        FragmentTransaction p = mediaEvent.beginTransaction();
        if (!DeviceUtils.isRTL()) {
            p.setCustomAnimations(AnimationResources.slideInRight, AnimationResources.slideOutLeft);
        } else {
            p.setCustomAnimations(AnimationResources.slideInLeft, AnimationResources.slideOutRight);
        }
        p.replace(i, fragment, str);
        if (z) {
            p.addToBackStack(str);
        }
        return p.commit();
    }

    public static int addFragmentWithRtlAnimation(FragmentManager mediaEvent, int i, Fragment fragment, boolean z, String str) {
        if (mediaEvent.isStateSaved()) {
            return -1;
        }
        FragmentTransaction p = mediaEvent.beginTransaction();
        if (!DeviceUtils.isRTL()) {
            p.setCustomAnimations(AnimationResources.slideInRight, AnimationResources.slideOutLeft, AnimationResources.slideInLeft, AnimationResources.slideOutRight);
        } else {
            p.setCustomAnimations(AnimationResources.slideInLeft, AnimationResources.slideOutRight, AnimationResources.slideInRight, AnimationResources.slideOutLeft);
        }
        p.replace(i, fragment, str);
        if (z) {
            p.addToBackStack(str);
        }
        return p.commit();
    }

    /**
     * The condition is the reverse of addFragmentWithRtlAnimation, so the slide directions are
     * swapped.
     */
    public static int addFragmentWithReverseRtlAnimation(FragmentManager mediaEvent, int i, Fragment fragment, boolean z, String str) {
        if (mediaEvent.isStateSaved()) {
            return -1;
        }
        FragmentTransaction p = mediaEvent.beginTransaction();
        if (DeviceUtils.isRTL()) {
            p.setCustomAnimations(AnimationResources.slideInRight, AnimationResources.slideOutLeft, AnimationResources.slideInLeft, AnimationResources.slideOutRight);
        } else {
            p.setCustomAnimations(AnimationResources.slideInLeft, AnimationResources.slideOutRight, AnimationResources.slideInRight, AnimationResources.slideOutLeft);
        }
        p.replace(i, fragment, str);
        if (z) {
            p.addToBackStack(str);
        }
        return p.commit();
    }

    public static int addFragmentWithFadeAnimation(FragmentManager mediaEvent, int i, Fragment fragment, boolean z, String str) {
        if (mediaEvent.isStateSaved()) {
            return -1;
        }
        FragmentTransaction p = mediaEvent.beginTransaction();
        p.setCustomAnimations(AnimationResources.fadeIn, AnimationResources.fadeOut, AnimationResources.fadeIn, AnimationResources.fadeOut);
        p.replace(i, fragment, str);
        if (z) {
            p.addToBackStack(str);
        }
        return p.commit();
    }

    public static int addFragmentWithCrossAnimation(FragmentManager mediaEvent, int i, Fragment fragment, boolean z, String str) {
        if (mediaEvent.isStateSaved()) {
            return -1;
        }
        FragmentTransaction p = mediaEvent.beginTransaction();
        p.setCustomAnimations(AnimationResources.crossEnter, AnimationResources.fadeOut, AnimationResources.fadeIn, AnimationResources.crossPopExit);
        p.replace(i, fragment, str);
        if (z) {
            p.addToBackStack(str);
        }
        return p.commit();
    }
}
