/*
 * Builds ActionDialogFragment instances from AlertDialog and input models, each paired with its
 * template id. A pressed button is routed back to callers through the index of the first model
 * button whose action type matches. Alert, text input and toggle dialogs share
 * createActionListener, which calls the ActionCallback and then the optional observer with that
 * index. Command dialogs instead run the command at the same index. The class also shows a themed
 * toast and dismisses dialogs without failing on finished activities.
 */
package app.startup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.bindingadapters.ViewBinder;
import app.dialog.ActionDialogFragment;
import app.dialogmodel.AlertDialogModel;
import app.dialogmodel.TextInputDialogModel;
import app.dialogmodel.ToggleDialogModel;

import com.garmin.android.apps.app.ui.ThemedDialogProviderIntf;
import com.garmin.android.apps.app.ui.ThemedToastViewState;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.base.ResourceUtils;
import com.garmin.android.lib.userinterface.ActivityIndicatorDialogObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialogActionType;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.TextInputInteractionIntf;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.ToggleButtonInteractionIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.ArrayList;

public abstract class DialogHelper {

    /**
     * Receives the pressed action type; the factories call it before notifying any observer.
     */
    public static abstract class ActionCallback {
        public abstract void onActionSelected(AlertDialogActionType aAction);
    }

    // Creates dialogs that populate the UI template with specified strings


    public static ActionDialogFragment createActivityIndicator(String aTemplateId, String aMessage,
                                                               Boolean aCancelable, ActivityIndicatorDialogObserverIntf aObserver,
                                                               String aActionId) {

        return ActionDialogFragment.newInstance(new MediaCallback(aMessage, aCancelable, aObserver, aActionId), aTemplateId);
    }

    public static ActionDialogFragment createAlertDialog(String aTemplateId, AlertDialog aModel, final AlertDialogActionObserverIntf aObserver,
                                                         final ActionCallback aCallback) {

        return ActionDialogFragment.newInstance(new AlertDialogModel(aTemplateId, aModel, createActionListener(aModel, aObserver, aCallback)), aTemplateId);
    }

    /**
     * aCommands must hold VMCommandIntf objects in the same order as the model's buttons, since
     * command i runs for button i.
     */
    public static ActionDialogFragment createCommandDialog(String aTemplateId, final AlertDialog aModel, final ArrayList aCommands) {

        AlertDialogModel.ActionListener listener = new AlertDialogModel.ActionListener() {
            public void onAction(String aValue, AlertDialogActionType aAction) {

                for (int i = 0; i < aModel.getButtonList().size(); i++) {

                    // A matching button with no command at its index runs nothing. For example,
                    // with buttons A and B and commands [c0], pressing A runs c0, while pressing B
                    // (index 1, not below size 1) runs nothing.
                    if (aAction == aModel.getButtonList().get(i).getButtonType() && i < aCommands.size()) {
                        ((VMCommandIntf) aCommands.get(i)).execute();
                        break;
                    }
                }
            }
        };

        return ActionDialogFragment.newInstance(new AlertDialogModel(aTemplateId, aModel, listener), aTemplateId);
    }

    public static ActionDialogFragment createProgressDialog(String aTemplateId, String aMessage, Boolean aCancelable) {

        // Unboxes aCancelable, so it must not be null here.
        return ActionDialogFragment.newInstance(new MediaCallback(aMessage, aCancelable.booleanValue()), aTemplateId);
    }

    public static ActionDialogFragment createTextInputDialog(String aTemplateId, AlertDialog aModel, TextInput aInput,
                                                             TextInputInteractionIntf aOnTextChangeAction, final AlertDialogActionObserverIntf aObserver,
                                                             final ActionCallback aCallback) {

        // Passes null for the label, which is what separates it from createLabeledTextInputDialog.
        return ActionDialogFragment.newInstance(new TextInputDialogModel(aTemplateId, aModel, aInput, null, aOnTextChangeAction, createActionListener(aModel, aObserver, aCallback)), aTemplateId);
    }

    public static ActionDialogFragment createLabeledTextInputDialog(String aTemplateId, AlertDialog aModel, TextInput aInput, Label aLabel,
                                                                    TextInputInteractionIntf aOnTextChangedAction, final AlertDialogActionObserverIntf aObserver,
                                                                    final ActionCallback aCallback) {

        return ActionDialogFragment.newInstance(new TextInputDialogModel(aTemplateId, aModel, aInput, aLabel, aOnTextChangedAction, createActionListener(aModel, aObserver, aCallback)), aTemplateId);
    }

    public static ActionDialogFragment createToggleDialog(String aTemplateId, AlertDialog aModel, ToggleButton aToggleBtn, ToggleButtonInteractionIntf aOnToggleChangedAction,
                                                          final AlertDialogActionObserverIntf aObserver, final ActionCallback aCallback, Context aContext) {

        return ActionDialogFragment.newInstance(new ToggleDialogModel(aTemplateId, aModel, aToggleBtn, createActionListener(aModel, aObserver, aCallback), aContext, null, aOnToggleChangedAction), aTemplateId);
    }

    /**
     * aCallback is required and runs first; the observer is optional and receives the button index
     * rather than the action type.
     */
    private static void performAction(int aButtonIndex, AlertDialogActionType aAction, AlertDialogActionObserverIntf aObserver, ActionCallback aCallback) {

        aCallback.onActionSelected(aAction);
        if (aObserver != null) {
            aObserver.alertDialogActionSelected(aButtonIndex);
        }
    }

    @SuppressLint("InflateParams")
    public static Toast showThemedToast(@NonNull Activity aActivity, String aMsg, String aIconDrawableName) {
        Toast toast = null;
        // From API level R a plain text toast is used, and the themed layout, icon and view state
        // are skipped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            toast = Toast.makeText(aActivity.getApplicationContext(), aMsg, Toast.LENGTH_LONG);
        } else {
            // Below R, the toast's styling comes from the singleton themed dialog provider's view
            // state for this message.
            final ThemedToastViewState viewState = ThemedDialogProviderIntf.getSingleton().getThemedToastViewState(aMsg);

            LayoutInflater inflater = (LayoutInflater) aActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.themed_toast_view, aActivity.findViewById(R.id.toast_layout_root));

            View backgroundView = layout.findViewById(R.id.toast_background);
            ViewBinder.bindViewPlain(backgroundView, viewState.getBackgroundView());

            TextView textView = layout.findViewById(R.id.text);
            ViewBinder.bindLabel(textView, viewState.getMessageLabel());

            ImageView imageView = layout.findViewById(R.id.image);
            boolean imageVisible = false;
            // The icon is looked up by drawable name only when one is given; otherwise the image
            // view is set to GONE so it takes no space.
            if (aIconDrawableName != null) {
                int drawableId = ResourceUtils.getDrawableResourceId(aActivity, aIconDrawableName);
                Drawable drawable = ResourcesCompat.getDrawable(aActivity.getResources(), drawableId, null);
                imageView.setImageDrawable(drawable);
                imageView.setVisibility(View.VISIBLE);
                imageVisible = true;
            }
            if (!imageVisible) {
                imageView.setVisibility(View.GONE);
            }

            toast = new Toast(aActivity.getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
        }

        // If show throws, the error is printed and null is returned, so callers must handle a null
        // toast.
        try {
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            toast = null;
        }
        return toast;
    }

    /**
     * The first button whose type equals the pressed action decides the index passed on; if none
     * matches, neither callback nor observer is called.
     */
    private static AlertDialogModel.ActionListener createActionListener(final AlertDialog aModel, final AlertDialogActionObserverIntf aObserver, final ActionCallback aCallback) {

        return new AlertDialogModel.ActionListener() {
            @Override
            public void onAction(String aValue, AlertDialogActionType aAction) {
                for (int i = 0; i < aModel.getButtonList().size(); i++) {

                    if (aAction == aModel.getButtonList().get(i).getButtonType()) {
                        performAction(i, aAction, aObserver, aCallback);
                        break;
                    }
                }
            }
        };
    }

    /**
     * Package-level entry that triggers the same callback-then-observer sequence as a button
     * press.
     */
    static void invokeAction(int buttonIndex, AlertDialogActionType actionType, AlertDialogActionObserverIntf observer, ActionCallback callback) {
        performAction(buttonIndex, actionType, observer, callback);
    }

    /**
     * Does nothing for null and skips dismissal when the dialog's context is a finishing or
     * destroyed activity. An IllegalArgumentException from dismiss, such as for a window no longer
     * attached, is ignored.
     */
    public static void dismissSafely(@Nullable final Dialog aDialog) {
        if (aDialog == null) {
            return;
        }
        try {
            Context context = aDialog.getContext();
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    aDialog.dismiss();
                }
            } else {
                aDialog.dismiss();
            }
        } catch (final IllegalArgumentException ignored) {
        }
    }
}
