/*
 * Supplies an ActionDialogFragment with a message and a layout built in code. The layout is a
 * vertical LinearLayout holding an indeterminate ProgressBar and, when an observer and a non-empty
 * prompt exist, a tappable prompt TextView. The dialog has no title, width limit, buttons or
 * footer; only the message and cancelable flag vary per instance. createContent() makes a fresh
 * view tree on each call from the application context.
 */
package app.startup;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.buttons.ButtonSpec;
import app.dialog.ActionDialogFragment;
import app.dialog.DialogContent;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.ActivityIndicatorDialogObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialogActionType;
import com.garmin.android.lib.userinterface.View;

/**
 * Dialog content for a progress or activity indicator: a message over a spinning progress bar.
 * With an observer, the prompt below the bar cancels the activity; the observer then closes the
 * indicator.
 */
final class MediaCallback implements DialogContent {
    private final String message;
    private final boolean cancelable;
    private final ActivityIndicatorDialogObserverIntf observer;
    private final String prompt;

    MediaCallback(String aMessage, Boolean aCancelable, ActivityIndicatorDialogObserverIntf aObserver, String aPrompt) {
        this.message = aMessage;
        // aCancelable is unboxed here, so passing null throws NullPointerException.
        this.cancelable = aCancelable.booleanValue();
        this.observer = aObserver;
        this.prompt = aPrompt;
    }

    MediaCallback(String aMessage, boolean aCancelable) {
        // The short form passes no observer or prompt, so createContent() never adds the prompt.
        this(aMessage, aCancelable, null, null);
    }

    @Override
    public String getMessage(String instanceTag) {
        return message;
    }

    @Override
    public String getTitle(String instanceTag) {
        return null;
    }

    @Override
    public Integer getMaxWidth(String instanceTag) {
        return null;
    }

    @Override
    public android.view.View createContent(String instanceTag, ActionDialogFragment.ViewContext viewContext) {
        Context context = ApplicationContext.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);
        // Needs all three conditions; an empty prompt or a missing observer leaves only the
        // spinner.
        if (observer != null && prompt != null && !prompt.isEmpty()) {
            TextView promptView = new TextView(context);
            promptView.setText(prompt);
            // The tap only reports the cancel to the observer; nothing else here reacts to it.
            promptView.setOnClickListener(v -> observer.activityIndicatorDialogCanceled());
            layout.addView(promptView);
        }
        return layout;
    }

    @Override
    public ButtonSpec[] getButtons(String instanceTag) {
        return new ButtonSpec[0];
    }

    @Override
    public AlertDialogActionType getActionType(String instanceTag, int index) {
        return AlertDialogActionType.CANCEL;
    }

    @Override
    public boolean isCancelable(String instanceTag) {
        return cancelable;
    }

    @Override
    public View getFooter() {
        return null;
    }

    @Override
    public LiveData<Boolean> getSubmitEnabled(String instanceTag) {
        // A new LiveData already holding true is built per call, so submit is always enabled and
        // no two callers share an instance.
        return new MutableLiveData<>(true);
    }
}
