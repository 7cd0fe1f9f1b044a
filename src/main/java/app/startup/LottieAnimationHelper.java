/*
 * Plays a named Lottie animation on a view in an endless loop through the static companion,
 * leaving a view that is already animating untouched.
 */
package app.startup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.garmin.android.lib.base.system.AppLogger;

/**
 * Lottie Animation helper class
 */
public abstract class LottieAnimationHelper {

    public final static Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Shows animation
         *
         * @param aAnimationView view to show the animation on
         * @param aResName       name of Lottie animation to play
         * @param aDebugString   simple string used for logging
         */
        public final void showAnimation(LottieAnimationView aAnimationView, String aResName, String aDebugString) {
            Intrinsics.checkNotNullParameter(aAnimationView, "aAnimationView");
            Intrinsics.checkNotNullParameter(aDebugString, "aDebugString");
            // A null or empty name only logs a warning, with aDebugString as the tag, and leaves
            // the view unchanged.
            if (aResName == null || aResName.length() == 0) {
                AppLogger.warn(aDebugString, "Null animation passed to showAnimation()");
            } else if (!aAnimationView.isAnimating()) {
                aAnimationView.enableMergePathsForKitKatAndAbove(true);
                aAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                aAnimationView.setAnimation(aResName);
                aAnimationView.playAnimation();
            }
        }
    }
}
