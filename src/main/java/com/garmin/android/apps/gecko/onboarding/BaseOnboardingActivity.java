/*
 * Base activity that connects the onboarding activity to Hilt's generated activity component.
 * Injection runs once, from a context-available listener registered in the constructor. It casts
 * the component to OnboardingHost and binds this activity as an OnboardingActivity, so the
 * concrete activity must be one for that cast to succeed. The component manager is created lazily
 * and is shared by injection, generatedComponent and the saved-state holder setup in onCreate.
 * When that holder was obtained, it is cleared in onDestroy.
 */
package com.garmin.android.apps.gecko.onboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.garmin.android.apps.gecko.main.BaseActivity;

import app.onboarding.OnboardingHost;

abstract class BaseOnboardingActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
	private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentHolder;

	/**
	 * Volatile so the double-checked creation in getComponentManager publishes a fully built
	 * manager to other threads.
	 */
	private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

	/**
	 * Guards creation of componentManager only; injection does not take it.
	 */
	private final Object lock = new Object();

	/**
	 * Set before binding, so any repeat call returns at once, even one made after a binding that
	 * threw.
	 */
	private boolean injected = false;

	BaseOnboardingActivity() {
		// Injection then happens when the activity first gets a context, which androidx dispatches
		// during onCreate, so injected members are set by the time code after super.onCreate runs.
		registerInjectionCallback();
	}

	private void registerInjectionCallback() {
		addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	private void injectComponent() {
		// componentHolder is only set when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise it stays
		// null, which onDestroy checks.
		boolean hasGeneratedComponent = getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager;
		// Stays false without a generated application component, so setExtras is never reached
		// with a null holder.
		boolean holderInvalid = false;
		if (hasGeneratedComponent) {
			componentHolder = getComponentManager().getSavedStateHandleHolder();
			holderInvalid = componentHolder.isInvalid();
		}
		if (holderInvalid) {
			// Only a holder that reports itself invalid receives the default view-model creation
			// extras.
			componentHolder.setExtras(getDefaultViewModelCreationExtras());
		}
	}

	// Injects this activity through the generated component, only once.
	protected void inject() {
		if (!injected) {
			injected = true;
			((OnboardingHost) generatedComponent()).bindActivity((OnboardingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@NonNull
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hands the inherited factory to Hilt's activity factory, which uses the activity
		// component for view-model creation.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
		// implement dagger.hilt.internal.GeneratedComponentManager.
		if (componentHolder != null) {
			componentHolder.clear();
		}
	}

	public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
		// Double-checked: the unlocked read skips the lock once the manager exists, and the second
		// check inside stops two threads from each creating one.
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Overridable creation hook; getComponentManager calls it at most once per activity.
	 */
	protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
		return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
	}
}
