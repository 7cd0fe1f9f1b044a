/*
 * Builds a nested set of Dagger/Hilt components for the app: an application-level component, an
 * activity-retained component, an activity component, and view model and fragment components under
 * it. Each builder requires its input (application context module, saved state handle holder,
 * activity, saved state handle with view model lifecycle, or fragment) to be set before build. If
 * it is missing, build fails. Each child component keeps references to its parents, so a fragment
 * component can reach the activity component's view model factory setup. The injection methods
 * assign values through static helper classes. Most of them pass a new DeviceSettingsFactory on
 * each call, while the MotionEventHandler and the activity-retained lifecycle are cached per
 * component through DoubleCheck.
 */
package com.garmin.android.apps.gecko.main;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.dashboard.DashboardCardBinder;
import app.dashboard.DeviceListFragment;
import app.external.AppInitializer;
import app.external.BaseCameraListener;
import app.external.BaseCompositeListener;
import app.external.BaseListenerAdapter;
import app.external.BaseTransitionsListener;
import app.external.BluetoothDeviceFilter;
import app.external.CompositeListenerBase;
import app.external.GeckoFields;
import app.external.MotionEventHandler;
import app.external.ReceiverInjector;
import app.listener.DeviceSettingsFactory;

import garmin.login.LoginWebViewFragment;
import login.LoginWebViewModelBinder;

import deviceselection.DeviceOnboardingPrescanFragment;
import deviceselection.DeviceQrSelectionFragment;
import deviceselection.DeviceSelectionFragment;
import deviceselection.ModelAssigner;
import deviceselection.PreScanModelBinder;
import deviceselection.QrScannerModelBinder;

import app.normetro.NormeTroFragment;

import com.garmin.android.apps.gecko.dashboard.MainDashboardFragment;
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

/**
 * Holds no state; it only exposes the builder for the application-level component.
 */
public abstract class DaggerGeckoComponent {
  public static GeckoComponentBuilder builder() {
    return new GeckoComponentBuilder();
  }

  public static final class GeckoComponentBuilder {
    /**
     * Required: build checks that setAppModule was called first.
     */
    private dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

    private GeckoComponentBuilder() {}

    public GeckoComponentBuilder setAppModule(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
      // checkNotNull throws a NullPointerException on null, so a null module is rejected here
      // rather than at build.
      this.appModule = (dagger.hilt.android.internal.modules.ApplicationContextModule) dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Returns the component typed as BaseTransitionsListener. checkBuilderRequirement throws an
     * IllegalStateException when setAppModule was never called.
     */
    public BaseTransitionsListener build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      return new GeckoComponentImpl(
          appModule);
    }
  }

  private static final class GeckoComponentImpl extends BaseTransitionsListener {
    /**
     * A self reference handed to child builders and providers so they can reach this component.
     */
    private final GeckoComponentImpl componentImpl = this;

    private dagger.internal.Provider transitionsReceiverProvider;

    private final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

    private GeckoComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule appModuleParam) {
      this.appModule = appModuleParam;

      initialize(appModuleParam);

    }

    private void initialize(final dagger.hilt.android.internal.modules.ApplicationContextModule appModuleParam) {
      // DoubleCheck caches the first object made, so every TransitionsReceiver injected through
      // this component shares one MotionEventHandler.
      this.transitionsReceiverProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(componentImpl, 0));
    }

    @Override
    public void onApplicationReady(GeckoApplication application) {
      // Sets the application's context, app initializer and Bluetooth device filter; see
      // injectApplicationMembers.
      injectApplicationMembers(application);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      // An empty set, so no fragment type is listed under this setting.
      return ImmutableSet.of();
    }

    @Override
    public void registerTransitionsReceiver(TransitionsReceiver receiver) {
      injectTransitionsReceiver(receiver);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a fresh builder bound to this application component.
      return new ActivityModuleBuilder(componentImpl);
    }

    private GeckoApplication injectApplicationMembers(GeckoApplication instance) {
      // The context comes from the module passed to the builder; the initializer and filter are
      // new objects on each injection.
      GeckoApplicationFields.setContext(instance, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
      GeckoApplicationFields.setAppInitializer(instance, new AppInitializer());
      GeckoApplicationFields.setBluetoothDeviceFilter(instance, new BluetoothDeviceFilter());
      return instance;
    }

    private TransitionsReceiver injectTransitionsReceiver(TransitionsReceiver instance) {
      // The first get creates the handler and later calls return the same cached object.
      ReceiverInjector.injectReceiverDependency(instance, (MotionEventHandler) transitionsReceiverProvider.get());
      return instance;
    }

    private static final class SwitchingProvider implements dagger.internal.Provider {
      private final GeckoComponentImpl componentImpl;

      /**
       * Selects which binding get creates; this component only defines id 0.
       */
      private final int id;

      SwitchingProvider(GeckoComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
          return new MotionEventHandler();

          // Any id other than 0 is a programming error and fails with an AssertionError carrying
          // the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityModuleBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final GeckoComponentImpl componentImpl;

    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    private ActivityModuleBuilder(GeckoComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ActivityModuleBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected at once; build then only has to check that the holder was set.
      this.savedStateHandleHolder = (dagger.hilt.android.internal.managers.SavedStateHandleHolder) dagger.internal.Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * The saved state handle holder must be set through savedStateHandleHolder before build;
     * otherwise the check fails.
     */
    @Override
    public BaseListenerAdapter build() {
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
      return new ActivitySubcomponentImpl(componentImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivitySubcomponentImpl extends BaseListenerAdapter {
    private final ActivitySubcomponentImpl activitySubcomponentImpl = this;

    private final GeckoComponentImpl componentImpl;

    private dagger.internal.Provider activityRetainedLifecycleProvider;

    private ActivitySubcomponentImpl(GeckoComponentImpl componentImpl,
        dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolderParam) {
      this.componentImpl = componentImpl;

      initialize(savedStateHandleHolderParam);

    }

    private void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolderParam) {
      // Cached with DoubleCheck, so each activity-retained component hands out one
      // ActivityRetainedLifecycle.
      this.activityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(componentImpl, activitySubcomponentImpl, 0));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // A new activity component builder is made on each call; both parent components are passed
      // down.
      return new ActivityComponentBuilder(componentImpl, activitySubcomponentImpl);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle; the first call creates it through the lifecycle module
      // factory.
      return (dagger.hilt.android.ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider implements dagger.internal.Provider {
      private final GeckoComponentImpl componentImpl;

      private final ActivitySubcomponentImpl activitySubcomponentImpl;

      private final int id;

      SwitchingProvider(GeckoComponentImpl componentImpl,
          ActivitySubcomponentImpl activitySubcomponentImpl, int id) {
        this.componentImpl = componentImpl;
        this.activitySubcomponentImpl = activitySubcomponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
          return dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final GeckoComponentImpl componentImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(GeckoComponentImpl componentImpl,
        ActivitySubcomponentImpl activitySubcomponentImpl) {
      this.componentImpl = componentImpl;
      this.activitySubcomponentImpl = activitySubcomponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // Null is rejected here; build fails if this setter was never called.
      this.activity = (Activity) dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * An activity must be given through activity before build; the activity itself is not stored by the
     * component.
     */
    @Override
    public CompositeListenerBase build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(componentImpl, activitySubcomponentImpl, activity);
    }
  }

  private static final class ActivityComponentImpl extends CompositeListenerBase {
    /**
     * Passed as the parent to fragment component builders.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    private final GeckoComponentImpl componentImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    private ActivityComponentImpl(GeckoComponentImpl componentImpl,
        ActivitySubcomponentImpl activitySubcomponentImpl, Activity activityParam) {
      this.componentImpl = componentImpl;
      this.activitySubcomponentImpl = activitySubcomponentImpl;


    }

    @Override
    public void bindActivity(OnboardingActivity onboardingActivity) {
    }

    @Override
    public void accept(GeckoMainActivity geckoMainActivity) {
      injectGeckoMainActivity(geckoMainActivity);
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Made from an empty view model key map plus a new view model component builder, so each
      // call returns a new factory object.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), new ViewModelComponentBuilder(componentImpl, activitySubcomponentImpl));
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(componentImpl, activitySubcomponentImpl, activityComponentImpl);
    }

    private GeckoMainActivity injectGeckoMainActivity(GeckoMainActivity instance) {
      // Each injected main activity gets its own new DeviceSettingsFactory.
      GeckoFields.setHandler(instance, new DeviceSettingsFactory());
      return instance;
    }
  }

  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final GeckoComponentImpl componentImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    /**
     * Required by build, together with viewModelLifecycle; both setters reject null.
     */
    private SavedStateHandle savedStateHandle;

    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilder(GeckoComponentImpl componentImpl,
        ActivitySubcomponentImpl activitySubcomponentImpl) {
      this.componentImpl = componentImpl;
      this.activitySubcomponentImpl = activitySubcomponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = (SavedStateHandle) dagger.internal.Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = (dagger.hilt.android.ViewModelLifecycle) dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both the saved state handle and the view model lifecycle are required; build checks each
     * before creating the component.
     */
    @Override
    public BaseCameraListener build() {
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelComponentImpl(componentImpl, activitySubcomponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ViewModelComponentImpl extends BaseCameraListener {
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private final GeckoComponentImpl componentImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    private ViewModelComponentImpl(GeckoComponentImpl componentImpl,
        ActivitySubcomponentImpl activitySubcomponentImpl, SavedStateHandle savedStateHandleParam,
        dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.componentImpl = componentImpl;
      this.activitySubcomponentImpl = activitySubcomponentImpl;


    }

    @Override
    public Map getHiltViewModelMap() {
      // Empty, so no Hilt view model classes are registered with this component; the assisted map
      // below is empty too.
      return ImmutableMap.of();
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }
  }

  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final GeckoComponentImpl componentImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Required by build; set through fragment, which rejects null.
     */
    private Fragment fragment;

    private FragmentComponentBuilder(GeckoComponentImpl componentImpl,
        ActivitySubcomponentImpl activitySubcomponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.componentImpl = componentImpl;
      this.activitySubcomponentImpl = activitySubcomponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = (Fragment) dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseCompositeListener build() {
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(componentImpl, activitySubcomponentImpl, activityComponentImpl, fragment);
    }
  }

  private static final class FragmentComponentImpl extends BaseCompositeListener {
    private final FragmentComponentImpl fragmentComponentImpl = this;

    private final GeckoComponentImpl componentImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private FragmentComponentImpl(GeckoComponentImpl componentImpl,
        ActivitySubcomponentImpl activitySubcomponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.componentImpl = componentImpl;
      this.activitySubcomponentImpl = activitySubcomponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the parent activity component, so fragments and their activity use the same
      // factory setup, but each call still builds a new factory.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void bindModel(DeviceOnboardingPrescanFragment deviceOnboardingPrescanFragment) {
      // Routes to the matching inject helper, which sets the fragment's model through its binder
      // class.
      injectDeviceOnboardingPrescanFragment(deviceOnboardingPrescanFragment);
    }

    @Override
    public void bindModel(DeviceQrSelectionFragment deviceQrSelectionFragment) {
      injectDeviceQrSelectionFragment(deviceQrSelectionFragment);
    }

    @Override
    public void accept(MainDashboardFragment dashboardFragment) {
      injectDashboardFragment(dashboardFragment);
    }

    @Override
    public void onCardStateChanged(DeviceListFragment deviceListFragment) {
    }

    @Override
    public void inject(DeviceSelectionFragment deviceSelectionFragment) {
      // Same pattern as the other bind methods: the inject helper assigns a new
      // DeviceSettingsFactory to the fragment.
      injectDeviceSelectionFragment(deviceSelectionFragment);
    }

    @Override
    public void injectFourthFragment(LoginWebViewFragment loginWebViewFragment) {
      injectLoginWebViewFragment(loginWebViewFragment);
    }

    @Override
    public void inject(NormeTroFragment normeTroFragment) {
    }

    private MainDashboardFragment injectDashboardFragment(MainDashboardFragment instance) {
      // Each dashboard fragment gets a new factory; no instance is shared between fragments or
      // with the activity.
      DashboardCardBinder.setState(instance, new DeviceSettingsFactory());
      return instance;
    }

    private DeviceOnboardingPrescanFragment injectDeviceOnboardingPrescanFragment(DeviceOnboardingPrescanFragment instance) {
      // A fresh factory per prescan fragment, assigned through PreScanModelBinder.
      PreScanModelBinder.assignModel(instance, new DeviceSettingsFactory());
      return instance;
    }

    private DeviceQrSelectionFragment injectDeviceQrSelectionFragment(DeviceQrSelectionFragment instance) {
      // A fresh factory per QR selection fragment, assigned through QrScannerModelBinder.
      QrScannerModelBinder.assignModel(instance, new DeviceSettingsFactory());
      return instance;
    }

    private DeviceSelectionFragment injectDeviceSelectionFragment(DeviceSelectionFragment instance) {
      // A fresh factory per device selection fragment, set through ModelAssigner.setContent.
      ModelAssigner.setContent(instance, new DeviceSettingsFactory());
      return instance;
    }

    private LoginWebViewFragment injectLoginWebViewFragment(LoginWebViewFragment instance) {
      // A fresh factory per login web view fragment, assigned through LoginWebViewModelBinder.
      LoginWebViewModelBinder.assignModel(instance, new DeviceSettingsFactory());
      return instance;
    }
  }
}
