/*
 * Wraps FragmentManager back stack pops and single-fragment transactions in static helpers that
 * share no state. Each add method returns -1 when the manager has already saved its state, and
 * builds no transaction in that case. Otherwise it builds a replace transaction into the
 * container, optionally with custom animations chosen from AnimationResources and
 * DeviceUtils.isRTL(). It then returns what commit() gives: the back stack entry id when the
 * transaction went onto the back stack, else a negative number. Commits and pops are scheduled
 * rather than run at once, so the change is visible only after the manager executes them.
 */
package com.garmin.android.lib.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class FragmentTransactionUtils {
    /**
     * Popping inclusively at the id of entry 0, the oldest entry, clears the whole back stack. The
     * count check keeps getBackStackEntryAt(0) from running on an empty stack.
     */
    public static void popBackStackToRoot(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Because of POP_BACK_STACK_INCLUSIVE, this pops the entries above the entry named name and
     * that entry as well.
     */
    public static void popBackStackTo(FragmentManager fragmentManager, String name) {
        fragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Returns without building a transaction when state is already saved or fragment is null.
     */
    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment, boolean allowStateLoss) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            // allowStateLoss picks which of the two commit calls is used.
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }
    }

    /**
     * Returns -1 without adding when the check below is true, and otherwise the value of commit().
     */
    public static int addFragmentWithRightToLeftAnimation(FragmentManager fragmentManager, int containerViewId, Fragment fragment, String name, String tag) {
        if (fragmentManager.isStateSaved()) {
            return -1;
        }
        // In left-to-right layouts the new fragment slides in from the right and the old one
        // slides out to the left, and the pop animations are mirrored. Right-to-left layouts swap
        // the directions. Unlike addFragment, the back stack name and fragment tag are separate
        // values, and the transaction always goes onto the back stack, so a committed call returns
        // a non-negative entry id.
        if (!DeviceUtils.isRTL()) {
            return fragmentManager.beginTransaction().addToBackStack(name).setCustomAnimations(AnimationResources.slideInRight, AnimationResources.slideOutLeft, AnimationResources.slideInLeft, AnimationResources.slideOutRight).replace(containerViewId, fragment, tag).commit();
        }
        return fragmentManager.beginTransaction().addToBackStack(name).setCustomAnimations(AnimationResources.slideInLeft, AnimationResources.slideOutRight, AnimationResources.slideInRight, AnimationResources.slideOutLeft).replace(containerViewId, fragment, tag).commit();
    }

    /**
     * The tag is also used as the back stack name when addToBackStack is true.
     */
    public static int addFragment(FragmentManager fragmentManager, int containerViewId, Fragment fragment, boolean addToBackStack, String tag) {
        if (fragmentManager.isStateSaved()) {
            return -1;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerViewId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        return transaction.commit();
    }

    public static int addFragmentWithEnterExitAnimation(FragmentManager fragmentManager, int containerViewId, Fragment fragment, boolean addToBackStack, String tag) {
        if (fragmentManager.isStateSaved()) {
            return -1;
        }
        // setCustomAnimations must be called before replace, because the animations apply only to
        // operations added after that call.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!DeviceUtils.isRTL()) {
            // Only enter and exit animations are set, so popping this entry runs without custom
            // animations.
            transaction.setCustomAnimations(AnimationResources.slideInRight, AnimationResources.slideOutLeft);
        } else {
            transaction.setCustomAnimations(AnimationResources.slideInLeft, AnimationResources.slideOutRight);
        }
        transaction.replace(containerViewId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        return transaction.commit();
    }

    public static int addFragmentWithRtlAnimation(FragmentManager fragmentManager, int containerViewId, Fragment fragment, boolean addToBackStack, String tag) {
        if (fragmentManager.isStateSaved()) {
            return -1;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Makes the same four-animation choice as addFragmentWithRightToLeftAnimation. Here the
        // back stack entry is optional and is named by tag.
        if (!DeviceUtils.isRTL()) {
            transaction.setCustomAnimations(AnimationResources.slideInRight, AnimationResources.slideOutLeft, AnimationResources.slideInLeft, AnimationResources.slideOutRight);
        } else {
            transaction.setCustomAnimations(AnimationResources.slideInLeft, AnimationResources.slideOutRight, AnimationResources.slideInRight, AnimationResources.slideOutLeft);
        }
        transaction.replace(containerViewId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        return transaction.commit();
    }

    public static int addFragmentWithReverseRtlAnimation(FragmentManager fragmentManager, int containerViewId, Fragment fragment, boolean addToBackStack, String tag) {
        if (fragmentManager.isStateSaved()) {
            return -1;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The RTL test is inverted compared with addFragmentWithRtlAnimation, so each layout
        // direction gets the other method's slide directions.
        if (DeviceUtils.isRTL()) {
            transaction.setCustomAnimations(AnimationResources.slideInRight, AnimationResources.slideOutLeft, AnimationResources.slideInLeft, AnimationResources.slideOutRight);
        } else {
            transaction.setCustomAnimations(AnimationResources.slideInLeft, AnimationResources.slideOutRight, AnimationResources.slideInRight, AnimationResources.slideOutLeft);
        }
        transaction.replace(containerViewId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        return transaction.commit();
    }

    public static int addFragmentWithFadeAnimation(FragmentManager fragmentManager, int containerViewId, Fragment fragment, boolean addToBackStack, String tag) {
        if (fragmentManager.isStateSaved()) {
            return -1;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The same fade pair serves both push and pop, so both directions look alike.
        transaction.setCustomAnimations(AnimationResources.fadeIn, AnimationResources.fadeOut, AnimationResources.fadeIn, AnimationResources.fadeOut);
        transaction.replace(containerViewId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        return transaction.commit();
    }

    public static int addFragmentWithCrossAnimation(FragmentManager fragmentManager, int containerViewId, Fragment fragment, boolean addToBackStack, String tag) {
        if (fragmentManager.isStateSaved()) {
            return -1;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Arguments are in the order enter, exit, pop enter, pop exit. On push the new fragment
        // uses crossEnter and the old one fades out. On pop the returning fragment fades in and
        // the leaving one uses crossPopExit.
        transaction.setCustomAnimations(AnimationResources.crossEnter, AnimationResources.fadeOut, AnimationResources.fadeIn, AnimationResources.crossPopExit);
        transaction.replace(containerViewId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        return transaction.commit();
    }
}
