/*
 * Hosts the EULA fragment in one container and gives it the first chance at each system back
 * press. onCreate looks up an existing fragment by tag or creates one, passes it the launching
 * intent's extras as arguments, and adds it only if it is not already attached. The back callback
 * asks each visible fragment that implements the back-handler interface whether it consumed the
 * press. If none did, the callback disables itself, re-dispatches the press so the default
 * handling runs, and then re-enables itself.
 */
package com.garmin.android.apps.gecko.eula;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.garmin.android.apps.app.vm.EulaViewModelIntf;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.BaseActivity;
import com.garmin.android.lib.base.FragmentTransactionUtils;

import java.util.List;

import app.onboarding.BackPressHandler2;
import app.onboarding.EulaFragment;

/**
 * This activity manages the display of the EULA agreement dialog.
 */
public class EulaActivity extends BaseActivity {

    /**
     * @return true if the EULA should be displayed.
     */
    public static boolean shouldDisplayEula() {
        // Delegates entirely to the view model interface; the splash screen calls this to decide
        // whether to route here before anything else.
        return EulaViewModelIntf.shouldDisplayEula();
    }

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            List<Fragment> currFrags = getSupportFragmentManager().getFragments();
            for (Fragment currFrag : currFrags){
                if (currFrag instanceof BackPressHandler2){
                    // Invisible handlers are skipped, so only a fragment on screen can swallow the
                    // press.
                    if (currFrag.isVisible() && ((BackPressHandler2)currFrag).canGoBack()){
                        // An eula fragment has handled the back press
                        return;
                    }
                }
            }
            // No fragment handled it, fall back to the default back navigation
            setEnabled(false);
            // Without disabling first, this dispatch would reach this same callback again and
            // recurse.
            getOnBackPressedDispatcher().onBackPressed();
            setEnabled(true);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_container_layout);
        ButterKnife.bind(this);
        String tag = "EULAFRAGMENT";
        EulaFragment eulaFragment = (EulaFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if(eulaFragment == null) {
            eulaFragment = EulaFragment.newInstance();
        }
        final Intent startingIntent = getIntent();
        if(startingIntent != null) {
            // Quick-start extras set by the launching activity reach the fragment through its
            // arguments.
            eulaFragment.setArguments(startingIntent.getExtras());
        }
        if (!eulaFragment.isAdded()) {
            // The tag passed here is the one looked up above, which is what lets a recreated
            // activity find the fragment again.
            FragmentTransactionUtils.addFragment(getSupportFragmentManager(),R.id.fragmentContainer,eulaFragment,true,tag);
        }
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    protected void onCleanUp() {

    }
}
