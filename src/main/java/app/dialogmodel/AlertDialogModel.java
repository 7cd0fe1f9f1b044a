/*
 * Adapts an AlertDialog description to the DialogContent interface that an ActionDialogFragment
 * reads. The title and message come from the description's labels, and the buttons are built from
 * its button list. Each button click passes getValue and the button's action type to the listener.
 * The instanceTag arguments are not used, so every dialog instance gets the same content.
 */
package app.dialogmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.buttons.ButtonSpec;
import app.buttons.TextButtonSpec;
import app.dialog.ActionDialogFragment;
import app.dialog.DialogContent;

import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogAction;
import com.garmin.android.lib.userinterface.AlertDialogActionType;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * Dialog content for an engine alert dialog: its title, message and buttons. A button click
 * reports the button's action type, with the dialog's value, to the listener.
 */
public class AlertDialogModel implements DialogContent {

    /**
     * Receives the chosen action; the value is the dialog's input, or null when it has none.
     */
    public interface ActionListener {
        void onAction(String aValue, AlertDialogActionType aAction);
    }

    protected final String templateId;
    protected final AlertDialog model;
    protected final ActionListener listener;
    /**
     * Starts as true and is never changed in this class. Subclasses can set it, and
     * getSubmitEnabled hands out this same LiveData.
     */
    protected final MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>(true);

    public AlertDialogModel(String aTemplateId, AlertDialog aModel, ActionListener aListener) {
        this.templateId = aTemplateId;
        this.model = aModel;
        this.listener = aListener;
    }

    /**
     * The value handed to the listener with the chosen action.
     */
    protected String getValue() {
        // Returns null here. A subclass with an input returns that input, and the value is read at
        // click time.
        return null;
    }

    private static String visibleText(Label aLabel) {
        // A missing or hidden label yields null instead of its text, so a hidden title is treated
        // as no title.
        return aLabel != null && aLabel.getIsVisible() ? aLabel.getText() : null;
    }

    @Override
    public String getMessage(String instanceTag) {
        return visibleText(model.getMessage());
    }

    @Override
    public String getTitle(String instanceTag) {
        return visibleText(model.getTitle());
    }

    @Override
    public Integer getMaxWidth(String instanceTag) {
        return null;
    }

    @Override
    public android.view.View createContent(String instanceTag, ActionDialogFragment.ViewContext context) {
        return null;
    }

    @Override
    public ButtonSpec[] getButtons(String instanceTag) {
        ArrayList<AlertDialogAction> actions = model.getButtonList();
        // Makes one button per action, in list order, and an empty list gives an empty array. A
        // new array and new click lambdas are built on every call.
        ButtonSpec[] buttons = new ButtonSpec[actions.size()];
        for (int i = 0; i < buttons.length; i++) {
            // Kept in a final local so each lambda captures its own action rather than the loop
            // index.
            final AlertDialogAction action = actions.get(i);
            buttons[i] = new TextButtonSpec(action.getButton(), () -> {
                if (listener != null) {
                    listener.onAction(getValue(), action.getButtonType());
                }
            });
        }
        return buttons;
    }

    @Override
    public AlertDialogActionType getActionType(String instanceTag, int index) {
        // Looks the index up in the current button list, so it matches the order getButtons used.
        // An index outside the list throws IndexOutOfBoundsException.
        return model.getButtonList().get(index).getButtonType();
    }

    @Override
    public boolean isCancelable(String instanceTag) {
        return model.getIsDismissable();
    }

    @Override
    public View getFooter() {
        return null;
    }

    @Override
    public LiveData<Boolean> getSubmitEnabled(String instanceTag) {
        return submitEnabled;
    }
}
