/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): Robolectric
 * shadows of the CppProxy classes in the folders below whose static natives the app reaches
 * (written by stubs/gen_engine_shadows.py), listed under shadows= in
 * src/test/resources/robolectric.properties. Not app code; used only under Robolectric. App types
 * are named with @ClassName and looked up by name, so that this file compiles whatever part of the
 * app is built.
 * Folders: com/garmin/android/apps/app/hsvm, com/garmin/android/apps/app/spk,
 *   com/garmin/android/apps/app/spkvm, com/garmin/android/music (less the spkvm card and settings
 *   view models that DashboardEngineShadows and SettingsEngineShadows answer)
 */
package stubs.engine;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each nested class answers the static natives of one CppProxy: getSingleton() gives the one
 * stand-in of its Intf, create...() a new one; every other static native goes to
 * {@link Engine#staticCall}, which records it and keeps what the Java side hands in.
 */
public final class VoiceEngineShadows {
    private VoiceEngineShadows() {
    }

    /** Static natives of com.garmin.android.apps.app.hsvm.HeadsetPairingViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.hsvm.HeadsetPairingViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class HeadsetPairingViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.hsvm.HeadsetPairingViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.hsvm.HeadsetPairingViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.hsvm.NormeTroFlashlightViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.hsvm.NormeTroFlashlightViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class NormeTroFlashlightViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.hsvm.NormeTroFlashlightViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.hsvm.NormeTroFlashlightViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.hsvm.NormeTroHeadsetControlsViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.hsvm.NormeTroHeadsetControlsViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class NormeTroHeadsetControlsViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.hsvm.NormeTroHeadsetControlsViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.hsvm.NormeTroHeadsetControlsViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.hsvm.NormeTroImageResourceProviderIntf. */
    @Implements(className = "com.garmin.android.apps.app.hsvm.NormeTroImageResourceProviderIntf$CppProxy", isInAndroidSdk = false)
    public static final class NormeTroImageResourceProviderIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.hsvm.NormeTroImageResourceProviderIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.hsvm.NormeTroImageResourceProviderIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.hsvm.NormeTroMainViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.hsvm.NormeTroMainViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class NormeTroMainViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.hsvm.NormeTroMainViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.hsvm.NormeTroMainViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.hsvm.NormeTroNoiseCancellationViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.hsvm.NormeTroNoiseCancellationViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class NormeTroNoiseCancellationViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.hsvm.NormeTroNoiseCancellationViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.hsvm.NormeTroNoiseCancellationViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.hsvm.NormeTroPhoneCallsViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.hsvm.NormeTroPhoneCallsViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class NormeTroPhoneCallsViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.hsvm.NormeTroPhoneCallsViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.hsvm.NormeTroPhoneCallsViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.hsvm.NormeTroVoiceAssistantViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.hsvm.NormeTroVoiceAssistantViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class NormeTroVoiceAssistantViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.hsvm.NormeTroVoiceAssistantViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.hsvm.NormeTroVoiceAssistantViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spk.AudioControllerIntf. */
    @Implements(className = "com.garmin.android.apps.app.spk.AudioControllerIntf$CppProxy", isInAndroidSdk = false)
    public static final class AudioControllerIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spk.AudioControllerIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spk.AudioControllerIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spk.BackgroundAudioHandlerIntf. */
    @Implements(className = "com.garmin.android.apps.app.spk.BackgroundAudioHandlerIntf$CppProxy", isInAndroidSdk = false)
    public static final class BackgroundAudioHandlerIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spk.BackgroundAudioHandlerIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.spk.BackgroundAudioHandlerIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spk.DeviceMediaInfoIntf. */
    @Implements(className = "com.garmin.android.apps.app.spk.DeviceMediaInfoIntf$CppProxy", isInAndroidSdk = false)
    public static final class DeviceMediaInfoIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spk.DeviceMediaInfoIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spk.DeviceMediaInfoIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.AudioOutputViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.AudioOutputViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class AudioOutputViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.AudioOutputViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spkvm.AudioOutputViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.CallingPermissionsCardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.CallingPermissionsCardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class CallingPermissionsCardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.CallingPermissionsCardViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spkvm.CallingPermissionsCardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.CallingSetupCardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.CallingSetupCardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class CallingSetupCardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.CallingSetupCardViewModelIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.spkvm.CallingSetupCardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.EnableSystemAccessViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.EnableSystemAccessViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class EnableSystemAccessViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.EnableSystemAccessViewState") Object createLocationServicesViewState() {
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.spkvm.EnableSystemAccessViewModelIntf"), "createLocationServicesViewState", Engine.type("com.garmin.android.apps.app.spkvm.EnableSystemAccessViewState"));
        }

        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.EnableSystemAccessViewState") Object createOnboardingViewState(java.lang.String pageTitle) {
            // pageTitle is only handed on to Engine.staticCall; this body builds no view state
            // from it.
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.spkvm.EnableSystemAccessViewModelIntf"), "createOnboardingViewState", Engine.type("com.garmin.android.apps.app.spkvm.EnableSystemAccessViewState"), pageTitle);
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.GetSmartphoneLinkViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.GetSmartphoneLinkViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class GetSmartphoneLinkViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.GetSmartphoneLinkViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spkvm.GetSmartphoneLinkViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.LegacyBtcPairingViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.LegacyBtcPairingViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class LegacyBtcPairingViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.LegacyBtcPairingViewModelIntf") Object create(@ClassName("com.garmin.android.apps.app.vm.DeviceSelectionType") Object deviceSelectionType, boolean showTitle) {
            return Engine.create(Engine.type("com.garmin.android.apps.app.spkvm.LegacyBtcPairingViewModelIntf"), deviceSelectionType, showTitle);
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.OnboardingAlexaThingsToTryViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.OnboardingAlexaThingsToTryViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class OnboardingAlexaThingsToTryViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.OnboardingAlexaThingsToTryViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spkvm.OnboardingAlexaThingsToTryViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.OnboardingAmazonLoginViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.OnboardingAmazonLoginViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class OnboardingAmazonLoginViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.OnboardingAmazonLoginViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spkvm.OnboardingAmazonLoginViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.SoldeViaViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.SoldeViaViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class SoldeViaViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.SoldeViaViewModelIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.spkvm.SoldeViaViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.SpeakPairingPrepViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.SpeakPairingPrepViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class SpeakPairingPrepViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.SpeakPairingPrepViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spkvm.SpeakPairingPrepViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.SpeakPairingViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.SpeakPairingViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class SpeakPairingViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.SpeakPairingViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spkvm.SpeakPairingViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.SystemAlertPermissionCardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.SystemAlertPermissionCardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class SystemAlertPermissionCardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.SystemAlertPermissionCardViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spkvm.SystemAlertPermissionCardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.TableViewModelFactoryIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.TableViewModelFactoryIntf$CppProxy", isInAndroidSdk = false)
    public static final class TableViewModelFactoryIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.userinterface.TableViewModelIntf") Object createTableViewModel(java.lang.String tableId) {
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.spkvm.TableViewModelFactoryIntf"), "createTableViewModel", Engine.type("com.garmin.android.lib.userinterface.TableViewModelIntf"), tableId);
        }

        @Implementation
        protected static @ClassName("com.garmin.android.lib.userinterface.TableViewModelIntf") Object createDeviceSettingsTableViewModel(java.lang.String tableId) {
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.spkvm.TableViewModelFactoryIntf"), "createDeviceSettingsTableViewModel", Engine.type("com.garmin.android.lib.userinterface.TableViewModelIntf"), tableId);
        }

        @Implementation
        protected static @ClassName("com.garmin.android.lib.userinterface.TableViewModelIntf") Object createDeviceSettingsSubTableViewModel(java.lang.String tableId, java.lang.String subTableId) {
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.spkvm.TableViewModelFactoryIntf"), "createDeviceSettingsSubTableViewModel", Engine.type("com.garmin.android.lib.userinterface.TableViewModelIntf"), tableId, subTableId);
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.WhereToViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.WhereToViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class WhereToViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.WhereToViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spkvm.WhereToViewModelIntf"));
        }
    }
}
