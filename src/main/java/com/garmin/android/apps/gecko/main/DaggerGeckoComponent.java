package com.garmin.android.apps.gecko.main;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.K_2;

import app.dashboard.DashboardCardBinder;
import app.dashboard.DeviceListFragment;
import app.external.AppInitializer;
import app.external.BaseCameraListener;
import app.external.BaseCompositeListener;
import app.external.BaseListenerAdapter;
import app.external.BaseTransitionsListener;
import app.external.BluetoothDeviceFilter;
import app.external.CompositeListenerBase;
import app.external.GeckoMainActivity_MembersInjector;
import app.external.ReceiverDependencies;
import app.external.ReceiverInjector_InjectMembers;
import app.listener.DeviceSettingsFactory;

import garmin.login.LoginWebViewFragment;
import login.LoginWebViewModelBinder;

import deviceselection.DeviceOnboardingPrescanFragment;
import deviceselection.DeviceQrSelectionFragment;
import deviceselection.DeviceSelectionFragment;
import deviceselection.ModelAssigner;
import deviceselection.PreScanModelBinder;
import deviceselection.QrScannerModelBinder;

import fragments.FifthFragment;

import com.garmin.android.apps.gecko.dashboard.DashboardFragment2;
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

public abstract class DaggerGeckoComponent {
  public static GeckoComponentBuilder builder() {
    return new GeckoComponentBuilder();
  }

  public static final class GeckoComponentBuilder {
    private C9.a_2 appModule;

    private GeckoComponentBuilder() {}

    public GeckoComponentBuilder setAppModule(C9.a_2 appModule) {
      // The argument is checked before it is stored, and the builder returns itself for chaining.
      this.appModule = (C9.a_2) E9.b_2.b(appModule);
      return this;
    }

    /**
     * The app module must be supplied through setAppModule before build; build checks it is
     * present before creating the component.
     */
    public BaseTransitionsListener build() {
      E9.b_2.a(appModule, C9.a_2.class);
      return new GeckoComponentImpl(
          appModule);
    }
  }

  private static final class GeckoComponentImpl extends BaseTransitionsListener {
    /**
     * A self reference is kept so child builders and providers can be handed this component from
     * within the constructor.
     */
    private final GeckoComponentImpl componentImpl = this;

    private E9.c_2 transitionsReceiverProvider;

    private final C9.a_2 appModule;

    private GeckoComponentImpl(C9.a_2 appModuleParam) {
      this.appModule = appModuleParam;

      initialize(appModuleParam);

    }

    private void initialize(final C9.a_2 appModuleParam) {
      // The provider is created once per component; every receiver injection reads dependencies
      // through it.
      this.transitionsReceiverProvider = E9.a_2.a(new SwitchingProvider(componentImpl, 0));
    }

    @Override
    public void onApplicationReady(GeckoApplication application) {
      injectApplicationMembers(application);
    }

    /**
     * No classes are registered for injection, so the set is always empty.
     */
    @Override
    public Set getInjectableClasses() {
      return ImmutableSet.of();
    }

    @Override
    public void registerTransitionsReceiver(TransitionsReceiver receiver) {
      injectTransitionsReceiver(receiver);
    }

    @Override
    public z9.b_2 activitySubcomponentBuilder() {
      return new ActivityModuleBuilder(componentImpl);
    }

    /**
     * Each injection creates a new AppInitializer and BluetoothDeviceFilter; nothing is shared
     * between calls.
     */
    private GeckoApplication injectApplicationMembers(GeckoApplication instance) {
      GeckoApplication_MembersInjector.injectContext(instance, C9.b_2.a(appModule));
      GeckoApplication_MembersInjector.injectSessionComponent(instance, new AppInitializer());
      GeckoApplication_MembersInjector.injectLegacyComponent(instance, new BluetoothDeviceFilter());
      return instance;
    }

    /**
     * The receiver gets its dependencies from transitionsReceiverProvider rather than a new
     * instance built inline.
     */
    private TransitionsReceiver injectTransitionsReceiver(TransitionsReceiver instance) {
      ReceiverInjector_InjectMembers.injectReceiverDependency(instance, (ReceiverDependencies) transitionsReceiverProvider.get());
      return instance;
    }

    /**
     * Nested components hold references to their parents so lower levels can reach objects of the
     * higher scopes.
     */
    private static final class SwitchingProvider implements E9.c_2 {
      private final GeckoComponentImpl componentImpl;

      private final int id;

      SwitchingProvider(GeckoComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      /**
       * Each provider instance serves one binding chosen by id; only id 0 exists, any other id is
       * a programming error and throws AssertionError.
       */
      @Override
      public Object get() {
        switch (id) {
          case 0:
          return new ReceiverDependencies();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityModuleBuilder implements z9.b_2 {
    private final GeckoComponentImpl componentImpl;

    private B9.h_2 activityModule;

    private ActivityModuleBuilder(GeckoComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ActivityModuleBuilder a(B9.h_2 activityModule) {
      this.activityModule = (B9.h_2) E9.b_2.b(activityModule);
      return this;
    }

    /**
     * The activity module must be set through a before build; otherwise the check fails.
     */
    @Override
    public BaseListenerAdapter build() {
      E9.b_2.a(activityModule, B9.h_2.class);
      return new ActivitySubcomponentImpl(componentImpl, activityModule);
    }
  }

  private static final class ActivitySubcomponentImpl extends BaseListenerAdapter {
    private final ActivitySubcomponentImpl activitySubcomponentImpl = this;

    private final GeckoComponentImpl componentImpl;

    private E9.c_2 activityModuleProvider;

    private ActivitySubcomponentImpl(GeckoComponentImpl componentImpl,
        B9.h_2 activityModuleParam) {
      this.componentImpl = componentImpl;

      initialize(activityModuleParam);

    }

    private void initialize(final B9.h_2 activityModuleParam) {
      this.activityModuleProvider = E9.a_2.a(new SwitchingProvider(componentImpl, activitySubcomponentImpl, 0));
    }

    @Override
    public z9.a_2 activityBuilder() {
      return new ActivityComponentBuilder(componentImpl, activitySubcomponentImpl);
    }

    /**
     * The cast relies on provider id 0 returning a value of this type.
     */
    @Override
    public v9.a_2 getActivityModule() {
      return (v9.a_2) activityModuleProvider.get();
    }

    private static final class SwitchingProvider implements E9.c_2 {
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
          return B9.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityComponentBuilder implements z9.a_2 {
    private final GeckoComponentImpl componentImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(GeckoComponentImpl componentImpl,
        ActivitySubcomponentImpl activitySubcomponentImpl) {
      this.componentImpl = componentImpl;
      this.activitySubcomponentImpl = activitySubcomponentImpl;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = (Activity) E9.b_2.b(activity);
      return this;
    }

    /**
     * An activity must be given through a before build; the activity itself is not stored by the
     * component.
     */
    @Override
    public CompositeListenerBase build() {
      E9.b_2.a(activity, Activity.class);
      return new ActivityComponentImpl(componentImpl, activitySubcomponentImpl, activity);
    }
  }

  private static final class ActivityComponentImpl extends CompositeListenerBase {
    private final ActivityComponentImpl activityComponentImpl = this;

    private final GeckoComponentImpl componentImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    private ActivityComponentImpl(GeckoComponentImpl componentImpl,
        ActivitySubcomponentImpl activitySubcomponentImpl, Activity activityParam) {
      this.componentImpl = componentImpl;
      this.activitySubcomponentImpl = activitySubcomponentImpl;


    }

    /**
     * Onboarding activities receive no injected members.
     */
    @Override
    public void bindActivity(OnboardingActivity onboardingActivity) {
    }

    @Override
    public void inject(GeckoMainActivity geckoMainActivity) {
      injectGeckoMainActivity(geckoMainActivity);
    }

    /**
     * The injector is built with an empty map, so no class has a registered factory at this level.
     */
    @Override
    public A9.a_2.c_2 getInjectorBuilder() {
      return A9.b_2.a(ImmutableMap.of(), new ViewModelComponentBuilder(componentImpl, activitySubcomponentImpl));
    }

    @Override
    public z9.c_2 fragmentComponentBuilder() {
      return new FragmentComponentBuilder(componentImpl, activitySubcomponentImpl, activityComponentImpl);
    }

    /**
     * Each main activity injection receives its own new DeviceSettingsFactory.
     */
    private GeckoMainActivity injectGeckoMainActivity(GeckoMainActivity instance) {
      GeckoMainActivity_MembersInjector.injectHandler(instance, new DeviceSettingsFactory());
      return instance;
    }
  }

  private static final class ViewModelComponentBuilder implements z9.d_2 {
    private final GeckoComponentImpl componentImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    private K_2 viewModelStoreOwner;

    private v9.c_2 viewModelModule;

    private ViewModelComponentBuilder(GeckoComponentImpl componentImpl,
        ActivitySubcomponentImpl activitySubcomponentImpl) {
      this.componentImpl = componentImpl;
      this.activitySubcomponentImpl = activitySubcomponentImpl;
    }

    @Override
    public ViewModelComponentBuilder a(K_2 viewModelStoreOwner) {
      this.viewModelStoreOwner = (K_2) E9.b_2.b(viewModelStoreOwner);
      return this;
    }

    @Override
    public ViewModelComponentBuilder b(v9.c_2 viewModelModule) {
      this.viewModelModule = (v9.c_2) E9.b_2.b(viewModelModule);
      return this;
    }

    /**
     * Both the view model store owner and the view model module are required; build checks each
     * before creating the component.
     */
    @Override
    public BaseCameraListener build() {
      E9.b_2.a(viewModelStoreOwner, K_2.class);
      E9.b_2.a(viewModelModule, v9.c_2.class);
      return new ViewModelComponentImpl(componentImpl, activitySubcomponentImpl, viewModelStoreOwner, viewModelModule);
    }
  }

  private static final class ViewModelComponentImpl extends BaseCameraListener {
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private final GeckoComponentImpl componentImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    private ViewModelComponentImpl(GeckoComponentImpl componentImpl,
        ActivitySubcomponentImpl activitySubcomponentImpl, K_2 viewModelStoreOwnerParam,
        v9.c_2 viewModelModuleParam) {
      this.componentImpl = componentImpl;
      this.activitySubcomponentImpl = activitySubcomponentImpl;


    }

    /**
     * No view models are bound, so both maps are always empty.
     */
    @Override
    public Map getViewModelClassMap() {
      return ImmutableMap.of();
    }

    @Override
    public Map getDefaultViewModelMap() {
      return ImmutableMap.of();
    }
  }

  private static final class FragmentComponentBuilder implements z9.c_2 {
    private final GeckoComponentImpl componentImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(GeckoComponentImpl componentImpl,
        ActivitySubcomponentImpl activitySubcomponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.componentImpl = componentImpl;
      this.activitySubcomponentImpl = activitySubcomponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder a(Fragment fragment) {
      this.fragment = (Fragment) E9.b_2.b(fragment);
      return this;
    }

    /**
     * A fragment must be supplied before build; the component does not keep it after construction.
     */
    @Override
    public BaseCompositeListener build() {
      E9.b_2.a(fragment, Fragment.class);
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

    /**
     * Fragments share the activity's injector builder rather than having their own bindings.
     */
    @Override
    public A9.a_2.c_2 getInjectorBuilder() {
      return activityComponentImpl.getInjectorBuilder();
    }

    @Override
    public void bindModel(DeviceOnboardingPrescanFragment deviceOnboardingPrescanFragment) {
      injectDeviceOnboardingPrescanFragment(deviceOnboardingPrescanFragment);
    }

    @Override
    public void bindModel(DeviceQrSelectionFragment deviceQrSelectionFragment) {
      injectDeviceQrSelectionFragment(deviceQrSelectionFragment);
    }

    @Override
    public void inject(DashboardFragment2 dashboardFragment) {
      injectDashboardFragment(dashboardFragment);
    }

    /**
     * Device list fragments and the fifth fragment receive no injected members.
     */
    @Override
    public void onCardStateChanged(DeviceListFragment deviceListFragment) {
    }

    @Override
    public void inject(DeviceSelectionFragment deviceSelectionFragment) {
      injectDeviceSelectionFragment(deviceSelectionFragment);
    }

    @Override
    public void injectFourthFragment(LoginWebViewFragment loginWebViewFragment) {
      injectLoginWebViewFragment(loginWebViewFragment);
    }

    @Override
    public void injectFifthFragment(FifthFragment fifthFragment) {
    }

    /**
     * Every injected fragment gets a fresh DeviceSettingsFactory; two fragments never share one
     * instance through this component.
     */
    private DashboardFragment2 injectDashboardFragment(DashboardFragment2 instance) {
      DashboardCardBinder.setState(instance, new DeviceSettingsFactory());
      return instance;
    }

    private DeviceOnboardingPrescanFragment injectDeviceOnboardingPrescanFragment(DeviceOnboardingPrescanFragment instance) {
      PreScanModelBinder.assignModel(instance, new DeviceSettingsFactory());
      return instance;
    }

    private DeviceQrSelectionFragment injectDeviceQrSelectionFragment(DeviceQrSelectionFragment instance) {
      QrScannerModelBinder.assignModel(instance, new DeviceSettingsFactory());
      return instance;
    }

    private DeviceSelectionFragment injectDeviceSelectionFragment(DeviceSelectionFragment instance) {
      ModelAssigner.setContent(instance, new DeviceSettingsFactory());
      return instance;
    }

    private LoginWebViewFragment injectLoginWebViewFragment(LoginWebViewFragment instance) {
      LoginWebViewModelBinder.assignModel(instance, new DeviceSettingsFactory());
      return instance;
    }
  }
}
