/*
 * Limits a dialog fragment's window height to a given percentage of the full screen height. It
 * shrinks the window when the current height is larger or still unknown, and leaves shorter
 * dialogs as they are.
 */
package ui.layout;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.garmin.android.lib.userinterface.Rect;

import kotlin.jvm.internal.Intrinsics;

public abstract class DialogSizeKt {
    /**
     * Make a dialog be a certain portion of the screen height.
     * @param rFragment The dialog fragment.
     * @param rHeightPercent The percentage of the screen height that the dialog should be.
     */
    public static final void setDialogHeightPercent(DialogFragment rFragment, int rHeightPercent) {
        int mHeight;
        Intrinsics.checkNotNullParameter(rFragment, "<this>");
        Dialog mDialog = rFragment.getDialog();
        Window mWindow;
        View decorView;
        // A missing dialog, window or decor view, or a view not yet measured, leaves the height at
        // 0; the check below treats 0 as unknown and applies the cap.
        if (mDialog == null || (mWindow = mDialog.getWindow()) == null || (decorView = mWindow.getDecorView()) == null) {
            mHeight = 0;
        } else {
            mHeight = decorView.getHeight();
        }
        float mRequestedHeightPercent = rHeightPercent / 100.0f;
        // Resources.getSystem() reports the whole device display, not the app's window area.
        DisplayMetrics mScreenDimension = Resources.getSystem().getDisplayMetrics();
        Rect mScreenRect = new Rect(0.0f, 0.0f, mScreenDimension.widthPixels, mScreenDimension.heightPixels);
        float mRequestedHeight = mScreenRect.getHeight() * mRequestedHeightPercent;
        // Example: heightPixels 2000 at 40 percent gives 800; a decor height of 1000 is cut to
        // 800, 600 is left alone, and the float is truncated when passed to setLayout.
        if (mHeight > mRequestedHeight || mHeight == 0) {
            Dialog mDialog3 = rFragment.getDialog();
            if (mDialog3 != null) {
                Window mWindow3 = mDialog3.getWindow();
                if (mWindow3 != null) {
                    mWindow3.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, (int) mRequestedHeight);
                }
            }
        }
    }
}
