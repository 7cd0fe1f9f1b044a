package com.garmin.android.lib.userinterface.tutorial;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.lib.base.CompatUtils;

import tutorial.TutorialSteps;
import tutorial.TutorialStepView;

/**
 * TutorialActivity displays a series of tutorial steps.
 * The steps are displayed in turn each time a tap occurs.
 * The tutorial is dismissed after the last step.
 *
 * To use this in an application, the first thing to do is define a
 * TutorialSteps list of TutorialStep objects to detail the tutorial steps.
 *
 * Then launch the activity by
 *
 * Intent tutorialIntent = new Intent(applicationContext, TutorialActivity.class);
 * Bundle stepsBundle = new Bundle();
 * stepsBundle.putParcelable(<code>TutorialActivity</code>.stepsExtraKey, steps);
 * tutorialIntent.putExtra(<code>TutorialActivity</code>.stepsExtraKey, stepsBundle);
 * startActivity(tutorialIntent);
 */
public class TutorialActivity extends AppCompatActivity implements View.OnClickListener  {
    public static String stepsExtraKey = "TUTORIAL_STEPS";

    /**
     * Remaining steps; each shown step is removed from the front, so this list shrinks to empty
     * and then null.
     */
    private TutorialSteps steps;
    private TutorialStepView stepView;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            TutorialActivity.this.advanceStep();
        }
    };

    /**
     * Both taps and the back button land here, so back never leaves the tutorial early; it only
     * moves forward.
     */
    protected void advanceStep() {
        // advance to the next tutorial step
        // dismiss the entire tutorial when there's no more tutorial to advance to
        TutorialSteps tutSteps = steps;
        // A missing or unparcelable steps extra is treated like a finished tutorial, so the
        // activity closes at once.
        if (tutSteps == null || tutSteps.isEmpty()) {
            TutorialStepView stepVu = stepView;
            if (stepVu != null) {
                stepVu.setVisibility(View.GONE);
                // Clearing the view and the steps makes a second call after finishing take the
                // same path without touching the view again.
                stepView = null;
            }
            steps = null;
            finish();
        } else {
            // remove(0) consumes the step so the next tap shows the following one.
            stepView.showStep(tutSteps.remove(0));
        }
    }

    // implements OnClickListener
    @Override
    public void onClick(View v) {
        advanceStep();
    }

    // extends AppCompatActivity
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The steps are read from a bundle stored under stepsExtraKey, itself holding the
        // parcelable under the same key.
        steps = (TutorialSteps) CompatUtils.getParcelableCompat(getIntent().getBundleExtra(stepsExtraKey), stepsExtraKey, TutorialSteps.class);
        stepView = new TutorialStepView(this);
        setContentView(stepView);
        stepView.setOnClickListener(this);
        // The callback is enabled from the start, so back presses are always intercepted while
        // this activity is alive.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // show first tutorial step
        advanceStep();
    }
}
