/*
 * Checks that the abstract bindings LoginBinding and FragmentHostBinding, when inflated through
 * their static inflate methods, come back as the concrete binding classes of their layouts,
 * ActivityOauthLoginBindingImpl and CameraScreenBinding. Both tests share inflater(). Each test
 * also asserts that DataBindingUtil finds the same binding object from its root view, which shows
 * the binding is attached to the view tree.
 */
package app.ui.binding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.garmin.android.lib.base.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The screens inflate their bindings through the abstract binding's static inflate (as
 * OAuthRedirectActivity and LiveFeedHostFragment do): the layout it names is one the app's mapper
 * knows, so the call returns the concrete binding of that layout. Waits in pending/test until the
 * app's mapper compiles and the included layouts default_nav_bar_no_rhs and
 * camera_selection_button_list have their real views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseInflateChainTest {

    /**
     * Sets the shared ApplicationContext before anything inflates and wraps the app in an
     * AppCompat light theme, so theme attributes the layouts use can resolve.
     */
    private static LayoutInflater inflater() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.setContext(app);
        return LayoutInflater.from(new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light));
    }

    @Test
    public void loginScreenInflatesToTheOAuthLoginBinding() {
        LoginBinding binding = LoginBinding.inflate(inflater());

        assertTrue(binding instanceof ActivityOauthLoginBindingImpl);
        // getBinding on the root returning this very object shows the binding registered itself on
        // its root.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void liveFeedHostInflatesToThePortraitLiveFeedPageBinding() {
        LayoutInflater inflater = inflater();
        // The FrameLayout only supplies layout params; false keeps the new root detached from it.
        FragmentHostBinding binding = FragmentHostBinding.inflate(inflater, new FrameLayout(inflater.getContext()), false);

        assertTrue(binding instanceof CameraScreenBinding);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
