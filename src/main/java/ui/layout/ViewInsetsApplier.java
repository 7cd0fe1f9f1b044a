/*
 * Keeps a view's margins and padding in step with its own drawn size, deriving them again after
 * layout passes. The constructor stores a weak reference to the view plus optional margin and
 * padding LayoutInsets, hooks a layout callback, and runs initInsets once straight away.
 * initInsets measures the view's drawing rect in dp and hands it, with the app's RTL setting, to
 * LayoutUtils to get dp edge insets. It converts those to whole pixels and writes padding, then
 * margins, only where they differ from the view's current values, invalidating the view if either
 * was written. An empty drawing rect or a cleared view reference skips every write.
 */
package ui.layout;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.userinterface.EdgeInsets;
import com.garmin.android.lib.userinterface.LayoutInsets;
import com.garmin.android.lib.userinterface.LayoutUtils;
import com.garmin.android.lib.userinterface.Rect;
import com.garmin.android.lib.userinterface.Size;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The ViewInsetsApplier is the class responsible for ensuring that padding and margins are
 * eventually applied after a layout in Android.
 *
 * After a layout has been performed, the theDrawingRect of the view is checked. If that rectangle
 * is empty (width or height of 0), it is assumed that the view is hidden and no padding or
 * margins are set. If it has an actual size, the padding is calculated and set if applicable. The same
 * is done for the margins.
 */
public final class ViewInsetsApplier {
    /**
     * Debug switches for attempts, initInsets calls, layout callbacks and computed values; the
     * static block sets each to false, so the logging they guard does not run.
     */
    private static final boolean LOG_ATTEMPTS;
    private static final boolean LOG_INIT;
    private static final boolean LOG_LAYOUT;
    private static final boolean LOG_VALUES;
    public static final Companion Companion;
    private static final String LOG_TAG;
    /**
     * Optional insets; when one is null, its matching padding or margin step writes nothing and
     * returns false.
     */
    private LayoutInsets paddingInsets;
    private LayoutInsets marginInsets;
    /**
     * Held weakly so this applier does not keep the view alive; once the view is collected, each
     * method finds null and does nothing.
     */
    private WeakReference viewRef;
    /**
     * Picks between a one-shot layout-change hook and a permanent global layout listener in the
     * constructor; nothing assigns it before it is read there, so it holds its default false at
     * that point.
     */
    private boolean useDoOnLayout;
    /**
     * Label put in parentheses at the start of each log line to tell instances apart.
     */
    private final String debugMessage;

    static {
        LOG_ATTEMPTS = false;
        LOG_INIT = false;
        LOG_LAYOUT = false;
        LOG_VALUES = false;
        Companion = new Companion((DefaultConstructorMarker) null);
        LOG_TAG = ViewInsetsApplier.class.getSimpleName();
    }

    public ViewInsetsApplier(View aView, LayoutInsets aMarginInsets, LayoutInsets aPaddingInsets, String aDebugMessage) {
        Intrinsics.checkNotNullParameter(aView, "aView");
        Intrinsics.checkNotNullParameter(aDebugMessage, "aDebugMessage");
        this.viewRef = new WeakReference<>(null);
        WeakReference reference = this.viewRef = new WeakReference<>(aView);
        this.marginInsets = aMarginInsets;
        this.paddingInsets = aPaddingInsets;
        this.debugMessage = aDebugMessage;
        View view = (View) reference.get();
        if (view != null) {
            // One-shot path: if the view is already laid out with no layout pending, the insets
            // are applied now; otherwise they are applied once, on its next layout change.
            if (this.useDoOnLayout) {
                if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
                    if (isLayoutLogEnabled()) {
                        AppLogger.debug(getTag(), "(" + getDebugMessage(this) + ") doOnLayout");
                    }

                    applyInsets(this);
                } else {
                    view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            Intrinsics.checkNotNullParameter(view, "view");
                            // Removed first so the listener fires a single time and later layout
                            // passes do not reach it.
                            view.removeOnLayoutChangeListener(this);
                            if (isLayoutLogEnabled()) {
                                AppLogger.debug(getTag(), "(" + getDebugMessage(ViewInsetsApplier.this) + ") doOnLayout");
                            }

                            applyInsets(ViewInsetsApplier.this);
                        }
                    });
                }
            } else {
                ViewInsetsApplier applier = this;
                // This listener is never removed, so initInsets runs on every layout pass of the
                // tree. The equality checks in the setters are what stop a margin or padding write
                // from starting an endless chain of relayouts.
                view.getViewTreeObserver().addOnGlobalLayoutListener(() -> handleGlobalLayout(applier));
            }
        }

        // Applies at once in case the view already has a size; before the first layout the drawing
        // rect is empty and nothing is written.
        this.initInsets();
    }

    /**
     * Body of the global layout lambda; it is static and receives the applier as a parameter.
     */
    private static final void handleGlobalLayout(ViewInsetsApplier applier) {
        Intrinsics.checkNotNullParameter(applier, "this$0");
        if (LOG_LAYOUT) {
            AppLogger.debug(LOG_TAG, "(" + applier.debugMessage + ") onGlobalLayout");
        }

        applier.initInsets();
    }

    /**
     * Static accessors that let the anonymous listener and the local class reach the private
     * flags, tag and message.
     */
    public static final boolean isLayoutLogEnabled() {
        return LOG_LAYOUT;
    }

    public static final boolean isInitLogEnabled() {
        return LOG_INIT;
    }

    public static final String getDebugMessage(ViewInsetsApplier aWatcher) {
        return aWatcher.debugMessage;
    }

    public static final String getTag() {
        return LOG_TAG;
    }

    /**
     * Does the same work as a global layout pass, without that pass's log line.
     */
    public static final void applyInsets(ViewInsetsApplier rApplier) {
        rApplier.initInsets();
    }

    /**
     * Truncates toward zero instead of rounding: 10.3 dp at density 2.625 is 27.04 px and becomes
     * 27, while 10.5 dp at density 2.0 is exactly 21.
     */
    private final int dpToPx(float aDp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, aDp, ApplicationContext.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Converts each side on its own through dpToPx, so each side is truncated separately; the
     * EdgeInsets holds whole-pixel values as floats.
     */
    private final EdgeInsets dpToPxInsets(EdgeInsets aDpValue) {
        return new EdgeInsets(dpToPx(aDpValue.getLeading()), dpToPx(aDpValue.getTop()), dpToPx(aDpValue.getTrailing()), dpToPx(aDpValue.getBottom()));
    }

    /**
     * Passes left, top, width and height to Rect, not right and bottom. A collected view yields a
     * rect of zero size, which both setters treat as empty.
     */
    private final Rect getDrawingRect() {
        android.graphics.Rect theDrawingRect = new android.graphics.Rect();
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.getDrawingRect(theDrawingRect);
        }

        return new Rect((float) theDrawingRect.left, (float) theDrawingRect.top, (float) theDrawingRect.width(), (float) theDrawingRect.height());
    }

    /**
     * Example: a 720 by 1280 px rect at density 2.0 becomes 360 by 640 dp, and this dp size is
     * what LayoutUtils receives.
     */
    private final Size getDrawingRectSizeDp() {
        Rect drawingRect = this.getDrawingRect();
        return new Size(this.pxToDp((int) drawingRect.getWidth()), this.pxToDp((int) drawingRect.getHeight()));
    }

    /**
     * Padding is handled before margins, both from the same size. Both setters run on every pass
     * because their results are stored before either is tested.
     */
    private final void initInsets() {
        boolean logInit = LOG_INIT;
        if (logInit) {
            AppLogger.debug(LOG_TAG, "(" + this.debugMessage + ") initInsets");
        }

        View view = (View) this.viewRef.get();
        if (view != null) {
            Size drawingRectSize = this.getDrawingRectSizeDp();
            boolean paddingChanged = this.setLayoutInsetPadding(drawingRectSize);
            boolean marginChanged = this.setLayoutInsetMargins(drawingRectSize);
            if (!paddingChanged && !marginChanged) {
                if (logInit) {
                    AppLogger.debug(LOG_TAG, "(" + this.debugMessage + ") initInsets no padding or margin changes");
                }
            } else {
                // Invalidates only when something was written, so unchanged passes cause no
                // redraw.
                view.invalidate();
            }
        } else {
            view = null;
        }

        if (view == null) {
            final class NoViewLogger extends Lambda implements Function0 {
                NoViewLogger() {
                    super(0);
                }

                public final void log() {
                    if (isInitLogEnabled()) {
                        AppLogger.debug(getTag(), "(" + getDebugMessage(ViewInsetsApplier.this) + ") initInsets no view");
                    }
                }

                @Override
                public Object invoke() {
                    log();
                    return Unit.INSTANCE;
                }
            }
            new NoViewLogger();
        }
    }

    /**
     * Direction comes from the application's configuration, not from the view's own resolved
     * layout direction.
     */
    private final boolean isRtl() {
        return ApplicationContext.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Example: 1080 px at density 2.625 gives about 411.43 dp; no rounding is applied here.
     */
    private final float pxToDp(int aPx) {
        return (float) aPx / ApplicationContext.getContext().getApplicationContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Returns true only when it wrote new margins. It needs MarginLayoutParams, non-null
     * marginInsets and a non-zero width and height; if any of these is missing, it returns false
     * after an optional log line.
     */
    private final boolean setLayoutInsetMargins(Size aDrawingRectSize) {
        boolean logAttempts = LOG_ATTEMPTS;
        if (logAttempts) {
            AppLogger.debug(LOG_TAG, "(" + this.debugMessage + ") setLayoutInsetMargins attempting applying margin");
        }

        View view = (View) this.viewRef.get();
        if (view != null) {
            // For logging, the current margins are read as start and end, while the comparison
            // below reads left and right.
            boolean logValues = LOG_VALUES;
            if (logValues) {
                String tag = LOG_TAG;
                String message = this.debugMessage;
                ViewGroup.LayoutParams leadingParams = view.getLayoutParams();
                int leading = leadingParams instanceof ViewGroup.MarginLayoutParams
                        ? MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) leadingParams) : 0;
                ViewGroup.LayoutParams topParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams topMarginParams;
                if (topParams instanceof ViewGroup.MarginLayoutParams) {
                    topMarginParams = (ViewGroup.MarginLayoutParams) topParams;
                } else {
                    topMarginParams = null;
                }
                int top = topMarginParams != null ? topMarginParams.topMargin : 0;
                ViewGroup.LayoutParams trailingParams = view.getLayoutParams();
                int trailing = trailingParams instanceof ViewGroup.MarginLayoutParams
                        ? MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) trailingParams) : 0;
                ViewGroup.LayoutParams bottomParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams bottomMarginParams;
                if (bottomParams instanceof ViewGroup.MarginLayoutParams) {
                    bottomMarginParams = (ViewGroup.MarginLayoutParams) bottomParams;
                } else {
                    bottomMarginParams = null;
                }
                AppLogger.debug(tag, "(" + message + ") setLayoutInsetMargins current margin, leading: " + leading + ", top: " + top
                        + ", trailing: " + trailing + ", bottom: " + (bottomMarginParams != null ? bottomMarginParams.bottomMargin : 0));
            }

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams rParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                rParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                rParams = null;
            }

            if (rParams != null) {
                if (this.marginInsets != null) {
                    // A zero width or height is taken to mean the view is hidden, so no margins
                    // are computed.
                    if (aDrawingRectSize.getHeight() != 0.0F && aDrawingRectSize.getWidth() != 0.0F) {
                        LayoutInsets margins = this.marginInsets;
                        Intrinsics.checkNotNull(margins);
                        // Example: with a 360 by 640 dp size and a leading margin resolved to 16
                        // dp at density 2.0, the leading side becomes 32 px, and an existing
                        // leftMargin of 32 counts as unchanged.
                        EdgeInsets marginsDp = LayoutUtils.margin(margins, aDrawingRectSize, this.isRtl());
                        Intrinsics.checkNotNullExpressionValue(marginsDp, "margin(...)");
                        EdgeInsets rMargins = this.dpToPxInsets(marginsDp);
                        // Each side is compared with its truncated pixel value. Only when all four
                        // match does the method return false, and that is what ends the relayout
                        // cycle driven by the global layout listener.
                        ViewGroup.LayoutParams leadingCheckParams = view.getLayoutParams();
                        if ((leadingCheckParams instanceof ViewGroup.MarginLayoutParams
                                ? ((ViewGroup.MarginLayoutParams) leadingCheckParams).leftMargin : 0) == (int) rMargins.getLeading()) {
                            ViewGroup.LayoutParams topParams = view.getLayoutParams();
                            ViewGroup.MarginLayoutParams topMarginParams;
                            if (topParams instanceof ViewGroup.MarginLayoutParams) {
                                topMarginParams = (ViewGroup.MarginLayoutParams) topParams;
                            } else {
                                topMarginParams = null;
                            }

                            if ((topMarginParams != null ? topMarginParams.topMargin : 0) == (int) rMargins.getTop()) {
                                ViewGroup.LayoutParams trailingParams = view.getLayoutParams();
                                if ((trailingParams instanceof ViewGroup.MarginLayoutParams
                                        ? ((ViewGroup.MarginLayoutParams) trailingParams).rightMargin : 0)
                                        == (int) rMargins.getTrailing()) {
                                    ViewGroup.LayoutParams bottomParams = view.getLayoutParams();
                                    ViewGroup.MarginLayoutParams bottomMarginParams;
                                    if (bottomParams instanceof ViewGroup.MarginLayoutParams) {
                                        bottomMarginParams = (ViewGroup.MarginLayoutParams) bottomParams;
                                    } else {
                                        bottomMarginParams = null;
                                    }

                                    if ((bottomMarginParams != null ? bottomMarginParams.bottomMargin : 0) == (int) rMargins.getBottom()) {
                                        return false;
                                    }
                                }
                            }
                        }

                        if (logValues) {
                            AppLogger.debug(LOG_TAG, "(" + this.debugMessage + ") setLayoutInsetMargins current theDrawingRectSize: " + aDrawingRectSize);
                        }

                        if (logValues) {
                            String tag = LOG_TAG;
                            String message = this.debugMessage;
                            ViewGroup.LayoutParams leadingParams = view.getLayoutParams();
                            int leading = leadingParams instanceof ViewGroup.MarginLayoutParams
                                    ? MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) leadingParams) : 0;
                            ViewGroup.LayoutParams topParams = view.getLayoutParams();
                            ViewGroup.MarginLayoutParams topMarginParams;
                            if (topParams instanceof ViewGroup.MarginLayoutParams) {
                                topMarginParams = (ViewGroup.MarginLayoutParams) topParams;
                            } else {
                                topMarginParams = null;
                            }
                            int top = topMarginParams != null ? topMarginParams.topMargin : 0;
                            ViewGroup.LayoutParams trailingParams = view.getLayoutParams();
                            int trailing = trailingParams instanceof ViewGroup.MarginLayoutParams
                                    ? MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) trailingParams) : 0;
                            ViewGroup.LayoutParams bottomParams = view.getLayoutParams();
                            ViewGroup.MarginLayoutParams bottomMarginParams;
                            if (bottomParams instanceof ViewGroup.MarginLayoutParams) {
                                bottomMarginParams = (ViewGroup.MarginLayoutParams) bottomParams;
                            } else {
                                bottomMarginParams = null;
                            }
                            AppLogger.debug(tag, "(" + message + ") setLayoutInsetMargins current margin, leading: " + leading + ", top: " + top
                                    + ", trailing: " + trailing + ", bottom: " + (bottomMarginParams != null ? bottomMarginParams.bottomMargin : 0));
                        }

                        if (logValues) {
                            AppLogger.debug(LOG_TAG, "(" + this.debugMessage + ") setLayoutInsetMargins applying margin, leading: " + (int) rMargins.getLeading() + ", top: " + (int) rMargins.getTop() + ", trailing: " + (int) rMargins.getTrailing() + ", bottom: " + (int) rMargins.getBottom() + "\n");
                        }

                        if (logValues) {
                            AppLogger.debug(LOG_TAG, "(" + this.debugMessage + ") setLayoutInsetMargins margin changed");
                        }

                        // setMargins writes left, top, right and bottom, the same sides the
                        // comparison above reads.
                        rParams.setMargins((int) rMargins.getLeading(), (int) rMargins.getTop(), (int) rMargins.getTrailing(), (int) rMargins.getBottom());
                        // Re-assigning the params makes the view request a new layout so the
                        // changed margins take effect.
                        view.setLayoutParams(rParams);
                        return true;
                    }

                    if (logAttempts) {
                        AppLogger.debug(LOG_TAG, "(" + this.debugMessage + ") setLayoutInsetMargins draw rect is empty");
                    }
                } else if (logAttempts) {
                    AppLogger.debug(LOG_TAG, "(" + this.debugMessage + ") setLayoutInsetMargins margins are null");
                }
            } else if (logAttempts) {
                AppLogger.debug(LOG_TAG, "(" + this.debugMessage + ") setLayoutInsetMargins layoutparams are null");
            }
        }

        return false;
    }

    /**
     * Follows the same rules as setLayoutInsetMargins but for padding, which needs no particular
     * layout params type.
     */
    private final boolean setLayoutInsetPadding(Size aDrawingRectSize) {
        boolean logAttempts = LOG_ATTEMPTS;
        if (logAttempts) {
            AppLogger.debug(LOG_TAG, "(" + this.debugMessage + ") setLayoutInsetPadding attempting applying padding");
        }

        View view = (View) this.viewRef.get();
        if (view != null) {
            if (logAttempts) {
                AppLogger.debug(LOG_TAG, "(" + this.debugMessage + ") setLayoutInsetPadding current padding, leading: " + view.getPaddingStart() + ", top: " + view.getPaddingTop() + ", trailing: " + view.getPaddingEnd() + ", bottom: " + view.getPaddingBottom());
            }

            if (this.paddingInsets != null) {
                // An empty size means no padding is computed and the method returns false.
                if (aDrawingRectSize.getHeight() == 0.0F || aDrawingRectSize.getWidth() == 0.0F) {
                    if (logAttempts) {
                        AppLogger.debug(LOG_TAG, "(" + this.debugMessage + ") setLayoutInsetPadding draw rect is empty");
                    }
                } else {
                    LayoutInsets paddings = this.paddingInsets;
                    Intrinsics.checkNotNull(paddings);
                    EdgeInsets paddingsDp = LayoutUtils.padding(paddings, aDrawingRectSize, this.isRtl());
                    Intrinsics.checkNotNullExpressionValue(paddingsDp, "padding(...)");
                    EdgeInsets rPaddings = this.dpToPxInsets(paddingsDp);
                    // A difference on any one side rewrites all four; if all match, false is
                    // returned and no redraw follows.
                    if (view.getPaddingLeft() != (int) rPaddings.getLeading() || view.getPaddingTop() != (int) rPaddings.getTop() || view.getPaddingRight() != (int) rPaddings.getTrailing() || view.getPaddingBottom() != (int) rPaddings.getBottom()) {
                        if (LOG_VALUES) {
                            String tag = LOG_TAG;
                            AppLogger.debug(tag, "(" + this.debugMessage + ") setLayoutInsetPadding current theDrawingRectSize: " + aDrawingRectSize);
                            AppLogger.debug(tag, "(" + this.debugMessage + ") setLayoutInsetPadding current padding, leading: " + view.getPaddingStart() + ", top: " + view.getPaddingTop() + ", trailing: " + view.getPaddingEnd() + ", bottom: " + view.getPaddingBottom());
                            AppLogger.debug(tag, "(" + this.debugMessage + ") setLayoutInsetPadding applying padding, leading: " + (int) rPaddings.getLeading() + ", top: " + (int) rPaddings.getTop() + ", trailing: " + (int) rPaddings.getTrailing() + ", bottom: " + (int) rPaddings.getBottom() + "\n");
                            AppLogger.debug(tag, "(" + this.debugMessage + ") setLayoutInsetPadding padding changed");
                        }

                        // setPadding takes left and right, the same sides the check above reads.
                        view.setPadding((int) rPaddings.getLeading(), (int) rPaddings.getTop(), (int) rPaddings.getTrailing(), (int) rPaddings.getBottom());
                        return true;
                    }
                }
            } else if (logAttempts) {
                AppLogger.debug(LOG_TAG, "(" + this.debugMessage + ") setLayoutInsetPadding paddings are null");
            }
        }

        return false;
    }

    /**
     * Empty holder created by the static initializer; the public constructor only forwards to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
