/*
 * Loads remote settings for a set of sources through Firebase Remote Config. The constructor sets
 * a twelve-hour minimum fetch interval on the shared instance. applyConfigs registers each
 * source's key and default value, and fetches and activates once the defaults succeed. On success,
 * it lets every source read its value back from the config. Each step runs only after the previous
 * task succeeds, and a failure ends the chain without notice.
 */
package app.external;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class RemoteConfigManager {
    /**
     * 43200 seconds is 12 hours; fetches within that window may be served from the cache.
     */
    private static final int fetchIntervalSeconds = 43200;

    private final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigManager() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseRemoteConfig, "getInstance(...)");
        this.remoteConfig = firebaseRemoteConfig;
        FirebaseRemoteConfigSettings build = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(fetchIntervalSeconds).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        this.remoteConfig.setConfigSettingsAsync(build);
    }

    /**
     * Builds a key-to-default map in the set's iteration order; if two sources share a key, the
     * later source's value overwrites the earlier one.
     */
    private final Map<String, Object> toParamMap(Set<? extends RemoteConfigSource> set) {
        // Example: 20 sources give 20 + 20/3 = 26, which is above 16 and so is kept; 3 sources
        // give 4, which is raised to 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(set, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        Iterator it = set.iterator();
        while (it.hasNext()) {
            RemoteConfigSource remoteConfigSource = (RemoteConfigSource) it.next();
            Pair pair = new Pair(remoteConfigSource.getKey(), remoteConfigSource.getValue());
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return linkedHashMap;
    }

    public final void applyConfigs(final Set<? extends RemoteConfigSource> aConfigs) {
        Intrinsics.checkNotNullParameter(aConfigs, "aConfigs");
        // Defaults go in first, so every key has a value even before a fetch succeeds, or if it
        // never does.
        Task<Void> taskDefaultsAsync = this.remoteConfig.setDefaultsAsync(toParamMap(aConfigs));
        Function1 function1 = new Function1<Void, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Void result) {
                onDefaultsApplied(result);
                return Unit.INSTANCE;
            }

            // Once the defaults are in place, fetch and activate the remote values.
            public final void onDefaultsApplied(Void result) {
                Task<Boolean> taskFetchAndActivate = RemoteConfigManager.this.remoteConfig.fetchAndActivate();
                Function1<Boolean, Unit> function1 = new Function1<Boolean, Unit>() {
                    @Override // kotlin.jvm.functions.Function1
                    public Unit invoke(Boolean activated) {
                        onActivated(activated);
                        return Unit.INSTANCE;
                    }

                    // The activated flag is ignored: sources are applied even when
                    // fetchAndActivate reports that nothing new was activated, so they read the
                    // current values either way.
                    public final void onActivated(Boolean activated) {
                        Iterator<? extends RemoteConfigSource> it = aConfigs.iterator();
                        while (it.hasNext()) {
                            it.next().applyRemoteConfig(RemoteConfigManager.this.remoteConfig);
                        }
                    }
                };
                // Only success is observed; after a failed fetch, the sources are never applied,
                // though their defaults stay stored in the config.
                taskFetchAndActivate.addOnSuccessListener(new OnSuccessListener() {
                    @Override // com.google.android.gms.tasks.OnSuccessListener
                    public final void onSuccess(Object obj) {
                        function1.invoke((Boolean) obj);
                    }
                });
            }
        };
        taskDefaultsAsync.addOnSuccessListener(new OnSuccessListener() {
            @Override // com.google.android.gms.tasks.OnSuccessListener
            public final void onSuccess(Object obj) {
                function1.invoke(obj);
            }
        });
    }
}
