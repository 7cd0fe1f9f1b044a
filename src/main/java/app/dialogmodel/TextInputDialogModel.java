/*
 * Builds the body of an alert dialog that asks for text: a vertical layout with an optional bound
 * label over an edit field seeded from the prefilled value. The latest text lives in a field that
 * getValue hands to the base class. Each edit also goes to the interaction, whose allowSubmission
 * verdict drives submitEnabled. The interaction can push an error or a replacement text back
 * through the delegate registered in createContent, so those updates reach no field until the
 * content has been built.
 */
package app.dialogmodel;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bindingadapters.ViewBinder;
import app.dialog.ActionDialogFragment;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.TextInputInteractionDelegateIntf;
import com.garmin.android.lib.userinterface.TextInputInteractionIntf;

/**
 * An alert dialog with a text field, and an optional label above it. Each edit goes to the
 * interaction, which also decides whether the text may be submitted; the text is the value that
 * the chosen action reports.
 */
public class TextInputDialogModel extends AlertDialogModel {
    private final TextInput input;
    private final Label label;
    private final TextInputInteractionIntf interaction;
    /**
     * Latest text of the field. It starts as the prefilled value, which may be null, and is
     * replaced on every edit.
     */
    private String text;

    public TextInputDialogModel(String aTemplateId, AlertDialog aModel, TextInput aInput, Label aLabel,
                                TextInputInteractionIntf aInteraction, ActionListener aListener) {
        super(aTemplateId, aModel, aListener);
        this.input = aInput;
        this.label = aLabel;
        this.interaction = aInteraction;
        this.text = aInput.getPrefilledValue();
        if (aInteraction != null) {
            // Sets the initial submit state before any view exists. A null prefilled value is
            // checked as an empty string, though text itself stays null.
            submitEnabled.setValue(aInteraction.allowSubmission(text == null ? "" : text));
        }
    }

    @Override
    protected String getValue() {
        return text;
    }

    @Override
    public android.view.View createContent(String instanceTag, ActionDialogFragment.ViewContext viewContext) {
        Context context = ApplicationContext.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (label != null) {
            TextView labelView = new TextView(context);
            ViewBinder.bindLabel(labelView, label);
            layout.addView(labelView);
        }
        final EditText editText = new EditText(context);
        editText.setHint(input.getHintText());
        // Shows the current text rather than the prefilled value, so content rebuilt for the same
        // model keeps what the user typed.
        editText.setText(text);
        editText.setEnabled(input.getIsEnabled());
        // Zero or a negative count leaves the field's own line limit in place.
        if (input.getMaxLines() > 0) {
            editText.setMaxLines(input.getMaxLines());
        }
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored before the interaction is told, so getValue already matches the text the
                // engine sees.
                text = s.toString();
                if (interaction != null) {
                    interaction.textChanged(text);
                    submitEnabled.setValue(interaction.allowSubmission(text));
                }
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && interaction != null) {
                interaction.donePressed();
            }
            // Returning false leaves the action unconsumed, so the field still runs its default
            // handling of it.
            return false;
        });
        if (interaction != null) {
            // The engine may correct the text or report an error while the user types.
            interaction.registerDelegate(new TextInputInteractionDelegateIntf() {
                @Override
                public void updateErrorMessage(Label message) {
                    editText.setError(message != null && message.getIsVisible() ? message.getText() : null);
                }

                @Override
                public void updateTextValue(String value) {
                    // Skips equal text, because setText would fire afterTextChanged and report the
                    // same text back to the engine again.
                    if (value != null && !value.equals(editText.getText().toString())) {
                        editText.setText(value);
                    }
                }
            });
        }
        layout.addView(editText);
        return layout;
    }
}
