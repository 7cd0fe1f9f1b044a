/*
 * Shows a modal dialog whose title, message, custom view, buttons, footer and cancelability all
 * come from a DialogContent queried with this instance's tag. onCreateView inflates the layout and
 * hides every section, then bindContent fills in and reveals only the sections that have data.
 * Buttons are built from the content's ButtonSpec array: one or two sit side by side, and three or
 * more are stacked vertically. Each button click runs its action and then dismisses the dialog.
 * onResume applies cancelability and limits the window width, while the content's submit-enabled
 * LiveData switches the SUBMIT-type buttons on and off.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.bindingadapters.ViewBinder;
import app.buttons.ButtonSpec;
import app.buttons.ClickAction;
import app.buttons.TextButtonSpec;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.userinterface.AlertDialogActionType;
import com.garmin.android.lib.userinterface.BindingIds;
import com.garmin.android.lib.userinterface.Dimens;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ViewIds;

/**
 * Create instances with newInstance and show them under TAG, because dismissIfShown finds the
 * dialog only by that tag.
 */
public class ActionDialogFragment extends DialogFragment {
    public static final String TAG = "b5.c";

    /**
     * Passed to every DialogContent query and kept across recreation under KEY_TAG; it may be
     * null.
     */
    private String contentTag = null;

    /**
     * Handed to createContent; it declares no members here.
     */
    private final ViewContext viewContext = new ViewContext();

    private static final String KEY_TAG = "tag_key";

    public class ViewContext {
    }

    /**
     * Closes the dialog after every button click, whether or not the spec has an action.
     */
    private class ButtonClickListener implements View.OnClickListener {

        private final ClickAction action;

        public ButtonClickListener(ClickAction action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            if(action != null) {
                action.invoke();
            }

            dismiss();
        }
    };

    /**
     * Set by bindContent during onCreateView and applied to the dialog in onResume; it stays false
     * until then.
     */
    private boolean cancelable;

    /**
     * Set only by newInstance, cleared in onDestroy and not saved in the Bundle, so a recreated
     * fragment has none and onResume dismisses it.
     */
    private DialogContent dialogContent;

    private TextView titleView;

    private TextView messageView;

    private FrameLayout contentContainer;

    private LinearLayout buttonContainer;

    private View footerView;

    /**
     * Acts only on a resumed dialog. It hides the keyboard first because hideKeyboard needs
     * contentContainer's window token while the view is still attached.
     */
    public static void dismissIfShown(FragmentManager fragmentManager) {

        if (fragmentManager == null) {
            return;
        }

        ActionDialogFragment _dialog = (ActionDialogFragment)
                fragmentManager.findFragmentByTag(TAG);

        if (_dialog != null && _dialog.isResumed()) {
            _dialog.hideKeyboard();
            _dialog.dismiss();
        }
    }

    private void showKeyboard(final View contentView) {

        final Context context = getContext();
        if (context != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(contentView, 0);
        }

    }

    private void onSubmitEnabledChanged(final Boolean isEnabled) {
        setSubmitEnabled(isEnabled);
    }

    /**
     * Shows the keyboard only when the content has a focused descendant, targeting that descendant
     * 300 ms after this call.
     */
    private void requestFocusKeyboard(final View contentView) {
        final View v = contentView.findFocus();
        if (v != null) {
            contentView.postDelayed(() -> showKeyboard(v), 300);
        }
    }

    /**
     * Allows two lines only for multi-word labels: "Save changes" splits into 2 words and gets 2
     * lines, "OK" gets 1, and an empty label splits to one empty element and gets 1.
     */
    private void limitButtonLines(AppCompatButton button) {
        final String label = button.getText().toString();
        /* only allow multi-line wrapping if multiple words. */
        int numWords = label.split("\\s+").length;
        int maxLines = numWords > 1 ? 2 : 1;
        button.setMaxLines(maxLines);
    }

    /*
     * Binds the dialog content to the views.
     */
    private void bindContent(View root) {
        // Depends on the view fields found in onCreateView. Title and message stay GONE when null
        // or empty.
        if (root != null && dialogContent != null && dialogContent != null) {
            if (titleView != null) {
                String title = dialogContent.getTitle(contentTag);
                if (title != null  && !title.isEmpty()) {
                    titleView.setText(title);
                    titleView.setVisibility(View.VISIBLE);
                }
            }

           if (messageView != null) {
                String message = dialogContent.getMessage(contentTag);
                if (message != null && !message.isEmpty()) {
                    messageView.setText(message);
                    messageView.setVisibility(View.VISIBLE);
                    messageView.setMovementMethod(new ScrollingMovementMethod());
                }
            }

            android.view.View contentView = dialogContent.createContent(contentTag, viewContext);
            if (contentView != null) {
                // A view can have only one parent, and addView would fail if the content view were
                // still attached elsewhere.
                if (contentView.getParent() != null) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                requestFocusKeyboard(contentView);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

                layoutParams.gravity = Gravity.CENTER;
                contentView.setLayoutParams(layoutParams);
                contentContainer.addView(contentView);
                contentContainer.setVisibility(View.VISIBLE);
            }

            // The returned array is read without a null check, so it must be non-null. An empty
            // array leaves the button row hidden.
            ButtonSpec[] buttons = dialogContent.getButtons(contentTag);
            final int buttonCount = buttons.length;

            if (buttonCount > 0) {
                buttonContainer.setClipChildren(false);
                buttonContainer.removeAllViews();
                // A weight sum equal to the button count, with weight 1 and width 0 per button,
                // gives equal widths, for example two buttons each taking half the row.
                buttonContainer.setWeightSum(buttonCount);

                final LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                        0,
                        FrameLayout.LayoutParams.WRAP_CONTENT, 1);

                final int margin = (int) getResources().getDimension(Dimens.dialogButtonMargin);

                // With three buttons the row turns vertical, and each button fills the width with
                // vertical margins. With one or two, each button gets margins on its left and
                // right instead.
                if (buttonCount > 2) {
                    /* Create buttons to be stacked vertically. */
                    buttonLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    buttonLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    buttonLayoutParams.topMargin = margin;
                    buttonLayoutParams.bottomMargin = margin;
                    buttonContainer.setOrientation(LinearLayout.VERTICAL);
                } else {
                    /* Create buttons to be side by side horizontally. */
                    buttonLayoutParams.leftMargin = margin;
                    buttonLayoutParams.rightMargin = margin;
                }

                for (int i = 0; i < buttonCount; i++) {
                    // Inflated against the container without attaching it, so the button is added
                    // only after its params and listener are set.
                    AppCompatButton button = (AppCompatButton) getLayoutInflater().
                            inflate(BindingIds.dialogButton, buttonContainer, false);
                    if (button != null) {
                        // Copied per button because the horizontal case rewrites each button's
                        // height individually.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonLayoutParams);
                        ButtonSpec buttonSpec = buttons[i];

                        if (buttonSpec instanceof TextButtonSpec) {
                            TextButton textButton = ((TextButtonSpec) buttonSpec).getTextButton();
                            button.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL);
                            TextViewCompat.setAutoSizeTextTypeWithDefaults(button, 1);
                            ViewBinder.bindTextButton(button, textButton);

                            /* Limit line count and reserve two lines of height for side-by-side buttons. */
                            if (buttonContainer.getOrientation() == LinearLayout.HORIZONTAL) {
                                // Reapplies the line limit whenever the label changes after
                                // binding, so a changed word count updates the limit.
                                button.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        limitButtonLines(button);
                                    }
                                });

                                limitButtonLines(button);

                                TextPaint textPaint = button.getPaint();

                                int lineHeight = measureLineHeight(
                                        textPaint, textButton.getTextStyle().getSize());

                                // Reserves two text lines whatever the label. A 20 px line with 12
                                // px top and 12 px bottom padding gives a 64 px button, keeping
                                // side-by-side buttons the same height.
                                params.height = lineHeight * 2 + button.getPaddingBottom() + button.getPaddingTop();
                            }
                        }

                        // The ids run from 1 to n in array order. setSubmitEnabled relies on child
                        // index i matching button spec i.
                        button.setId(i + 1);
                        button.setLayoutParams(params);
                        button.setOnClickListener(new ButtonClickListener(buttons[i].getAction()));
                        buttonContainer.addView(button);
                    }
                }
                buttonContainer.setVisibility(View.VISIBLE);
            }

            if (footerView != null) {
                ViewBinder.bindViewPlain(footerView, dialogContent.getFooter());
            }

            // Stored here because the Dialog's cancelable flag is applied later, in onResume.
            cancelable = dialogContent.isCancelable(contentTag);
        }
    }

    /**
     * Works on a copy so the button's own paint keeps its size. textSize is read as sp, and the
     * height is the font's bottom minus top plus leading.
     */
    private int measureLineHeight(TextPaint textPaint, int textSize) {
        TextPaint tempPaint = new TextPaint(textPaint);
        tempPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, textSize, getContext().getResources().getDisplayMetrics()));

        Paint.FontMetricsInt fontMetricsInt = tempPaint.getFontMetricsInt();
        return fontMetricsInt.bottom - fontMetricsInt.top + fontMetricsInt.leading;
    }

    /**
     * Creates a dialog for the given content.
     *
     * @param content Models
     * @param tag unique tag of the dialog
     * @return the new dialog
     */
    public static ActionDialogFragment newInstance(final DialogContent content, final String tag) {
        // The content lives only in this field and is not put in the arguments Bundle.
        final ActionDialogFragment dialog = new ActionDialogFragment();
        dialog.dialogContent = content;
        dialog.contentTag = tag;
        return dialog;
    }

    /**
     * Requires an attached activity and a created view, because it reads contentContainer's window
     * token.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm == null){
            return;
        }

        imm.hideSoftInputFromWindow(contentContainer.getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View content = inflater.inflate(BindingIds.actionDialog, container, false);

        // Only the tag comes back from saved state; dialogContent is not restored.
        if(savedInstanceState != null) {
            contentTag = savedInstanceState.getString(KEY_TAG);
        }

        // Each section starts GONE, and bindContent makes visible only the sections it fills.
        titleView = content.findViewById(ViewIds.title);
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }

        messageView = content.findViewById(ViewIds.message);
        if (messageView != null) {
            messageView.setVisibility(View.GONE);
        }

        contentContainer = content.findViewById(ViewIds.content);
        if (contentContainer != null) {
            contentContainer.setVisibility(View.GONE);
        }

        buttonContainer = content.findViewById(ViewIds.buttons);
        if (buttonContainer != null) {
            buttonContainer.setVisibility(View.GONE);
        }

        footerView = content.findViewById(ViewIds.footer);

        // Without a Dialog there is nothing to show, so no view is returned.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return null;
        }

        final Window window = dialog.getWindow();
        if (window != null) {
            // Window features must be requested before the dialog's content is set, which is why
            // this happens before the view is returned.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        bindContent(content);

        // Observing with the view lifecycle owner ends updates when the view is destroyed. The
        // current value is applied at once so the buttons start in the right state.
        if (dialogContent != null) {
            dialogContent.getSubmitEnabled(contentTag).observe(
                    getViewLifecycleOwner(),
                    this::onSubmitEnabledChanged);

            setSubmitEnabled(dialogContent.getSubmitEnabled(contentTag).getValue());
        }

        return content;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the content reference so the fragment stops holding it once destroyed.
        dialogContent = null;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (buttonContainer != null) {
            buttonContainer.removeAllViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Covers a recreated fragment whose content was never restored, as well as a dialog that
        // has no window.
        if(getDialog() == null || getDialog().getWindow() == null || dialogContent == null){
            dismiss();
            return;
        }

        getDialog().setCancelable(cancelable);

        final WindowManager windowManager = (WindowManager)
                ApplicationContext.getContext().getSystemService(Context.WINDOW_SERVICE);

        if (windowManager != null) {
            // The width is judged against 90% of the full window width and against a maximum.
            int windowFullWidth = CompatUtils.getWindowSize(windowManager).getWidth();
            // Min with 90% of the full window size.
            float minWidth = windowFullWidth * 0.90f;
            // Max with the preset dimension if not overridden.
            Resources resources = ApplicationContext.getContext().getApplicationContext().getResources();
            float maxWidth = resources.getDimension(Dimens.dialogMaxWidth);
            if (dialogContent != null) {
                // A non-null value from the content, in dp, replaces the default maximum
                // dimension.
                Integer maxWidthDp = dialogContent.getMaxWidth(contentTag);
                if( maxWidthDp != null) {
                    maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            maxWidthDp.intValue(),
                            resources.getDisplayMetrics());
                }
            }

            final float currentWidth = getDialog().getWindow().
                    getAttributes().width;

            // If the current width is not in between min and max then override it with the smaller of the two.
            if( currentWidth < minWidth || currentWidth > maxWidth) {

                int width = Math.min((int) minWidth, (int)maxWidth);
                // Keeps the existing height attribute so only the width changes.
                int height = getDialog().getWindow().getAttributes().height;

                getDialog().getWindow().setLayout(width, height);
            }
        }
    }

    /**
     * Sets the submit button enabled state. If the dialog has more than one
     * submit button, all of them will be enabled/disabled.
     *
     * @param enabled   true to enable button, false otherwise.
     */
    private void setSubmitEnabled(final Boolean enabled) {
        ButtonSpec[] buttons = dialogContent.getButtons(contentTag);
        // Walks the actual children rather than the spec array, using each child's index as the
        // action-type index, which relies on the order set when the buttons were added.
        final int buttonCount = buttonContainer.getChildCount();
        for(int i = 0; i < buttonCount; i++ ) {
            View v = buttonContainer.getChildAt(i);
            if( v instanceof AppCompatButton) {
                AppCompatButton button = (AppCompatButton)v;
                if(dialogContent.getActionType(contentTag, i) == AlertDialogActionType.SUBMIT) {
                    button.setEnabled(enabled);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Saves only the tag; the content object itself cannot be put in the Bundle here.
        outState.putString(KEY_TAG, contentTag);
        super.onSaveInstanceState(outState);
    }
}
