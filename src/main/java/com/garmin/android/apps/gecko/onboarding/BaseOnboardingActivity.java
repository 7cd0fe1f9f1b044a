package com.garmin.android.apps.gecko.onboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.garmin.android.apps.gecko.main.BaseActivity;

import injection.OnboardingActivityInjector;

/**
 * Base activity that wires dependency injection through the component manager. Injection runs from
 * a context-available callback, before onCreate's body.
 */
abstract class BaseOnboardingActivity extends BaseActivity implements D9.b_2 {
	private B9.h_2 componentHolder;

	/**
	 * volatile is required for the double-checked locking in getComponentManager to publish a
	 * fully built object.
	 */
	private volatile B9.a_2 componentManager;

	private final Object lock = new Object();

	private boolean injected = false;

	BaseOnboardingActivity() {
		// Registered in the constructor so the callback exists before the framework makes the
		// context available.
		registerInjectionCallback();
	}

	private void registerInjectionCallback() {
		h0(new e.b_2() {
			@Override
			public void a(Context context) {
				inject();
			}
		});
	}

	private void injectComponent() {
		// componentHolder is only set when the application implements D9.b_2. Otherwise it stays
		// null, which onDestroy checks.
		boolean hasGeneratedComponent = getApplication() instanceof D9.b_2;
		boolean componentReady = false;
		if (hasGeneratedComponent) {
			componentHolder = getComponentManager().b();
			componentReady = componentHolder.b();
		}
		if (componentReady) {
			componentHolder.c(getDefaultViewModelCreationExtras());
		}
	}

	// Injects this activity through the generated component, only once.
	protected void inject() {
		// Guards against a second injection if the context callback fires again for the same
		// instance.
		if (!injected) {
			injected = true;
			((OnboardingActivityInjector) D0()).injectOnboardingActivity((OnboardingActivity) D9.d_2.a(this));
		}
	}

	@Override
	public final Object D0() {
		return getComponentManager().D0();
	}

	@NonNull
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return A9.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		injectComponent();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null when injectComponent skipped setup, for example when the application does not
		// implement D9.b_2.
		if (componentHolder != null) {
			componentHolder.a();
		}
	}

	public final B9.a_2 getComponentManager() {
		// The first check avoids taking the lock once the manager exists. The second check stops
		// two racing threads from both creating one.
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected B9.a_2 createComponentManager() {
		return new B9.a_2(this);
	}
}
