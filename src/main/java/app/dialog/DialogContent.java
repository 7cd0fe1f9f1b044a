package app.dialog;

import androidx.lifecycle.LiveData;

import app.buttons.ButtonSpec;

import com.garmin.android.lib.userinterface.AlertDialogActionType;
import com.garmin.android.lib.userinterface.View;

public interface DialogContent {

        /**
         * Get the message of the dialog.
         * @param instanceTag The tag for the instance of the content. This can be null.
         * @return String if text content, null otherwise.
         */
        String getMessage(String instanceTag);

        /**
         * A null or empty title keeps the title view hidden.
         */
        String getTitle(String instanceTag);

        /**
         * A width in dp that replaces the default maximum dialog width; null keeps the default.
         */
        Integer getMaxWidth(String instanceTag);

        /**
         * Get the view of the dialog's content
         * @param instanceTag the tag for the instance of the content. This can be null.
         * @return View object
         */
        android.view.View createContent(String instanceTag, ActionDialogFragment.ViewContext context);

        // The button click data
        ButtonSpec[] getButtons(String instanceTag);

        /**
         * The index is the button's position in the array from getButtons.
         */
        AlertDialogActionType getActionType(String instanceTag, int index);

        // Whether the dialog is cancelable
        boolean isCancelable(String instanceTag);

        // The footer view of the dialog
        View getFooter();

        /**
         * This is observed for the lifetime of the view and also read directly. SUBMIT buttons are
         * enabled or disabled from its value.
         */
        LiveData<Boolean> getSubmitEnabled(String instanceTag);
}
