/*
 * Builds a dialog body with an optional label over a switch. The switch's text, checked state and
 * enabled state are copied from the toggle button model once, when the content is created.
 * Flipping the switch reports the new state to the interaction, if there is one. The model keeps
 * no state of its own, so a view already built does not follow later changes to the toggle button.
 */
package app.dialogmodel;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.bindingadapters.ViewBinder;
import app.dialog.ActionDialogFragment;

import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.ToggleButtonInteractionIntf;

/**
 * An alert dialog with a switch, built in the given context, and an optional label above it.
 * Each change of the switch goes to the interaction.
 */
public class ToggleDialogModel extends AlertDialogModel {
    private final ToggleButton toggleButton;
    private final Context context;
    private final Label label;
    private final ToggleButtonInteractionIntf interaction;

    public ToggleDialogModel(String aTemplateId, AlertDialog aModel, ToggleButton aToggleButton, ActionListener aListener,
                             Context aContext, Label aLabel, ToggleButtonInteractionIntf aInteraction) {
        super(aTemplateId, aModel, aListener);
        this.toggleButton = aToggleButton;
        this.context = aContext;
        this.label = aLabel;
        this.interaction = aInteraction;
    }

    @Override
    public android.view.View createContent(String instanceTag, ActionDialogFragment.ViewContext viewContext) {
        // No toggle button, or one marked invisible, gives no content view at all.
        if (toggleButton == null || !toggleButton.getIsVisible()) {
            return null;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (label != null) {
            TextView labelView = new TextView(context);
            ViewBinder.bindLabel(labelView, label);
            layout.addView(labelView);
        }
        SwitchCompat toggle = new SwitchCompat(context);
        toggle.setText(toggleButton.getText());
        // The checked state is set before the listener is attached, so the initial value is not
        // reported as a change.
        toggle.setChecked(toggleButton.getIsOn());
        toggle.setEnabled(toggleButton.getIsEnabled());
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (interaction != null) {
                interaction.toggleChanged(isChecked);
            }
        });
        layout.addView(toggle);
        return layout;
    }
}
