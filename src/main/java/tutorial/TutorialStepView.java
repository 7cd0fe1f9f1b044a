/*
 * Text view styled in code as an overlay, with a dim background, white centred text and
 * density-scaled padding; showStep sets the text and makes the view visible.
 */
package tutorial;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Full-screen dimmed overlay that shows the text of the current tutorial step.
 */
public class TutorialStepView extends AppCompatTextView {
    private static final int DIM_COLOR = 0xB3000000;
    private static final int PADDING_DP = 32;

    public TutorialStepView(Context context) {
        super(context);
        setBackgroundColor(DIM_COLOR);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // 32 dp at density 2.0 gives 64 px; the cast drops any fraction.
        int padding = (int) (PADDING_DP * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // Clickable, so it takes touches instead of the views beneath it.
        setClickable(true);
    }

    public void showStep(TutorialStep step) {
        setText(step.getText());
        setVisibility(View.VISIBLE);
    }
}
