/*
 * Supplies the RemoteConfigManager that FeatureModule.provideFirebaseTokenService returns. The
 * module call needs no inputs, and a null result becomes a NullPointerException instead of being
 * injected.
 */
package com.seltavan.games.di;

import com.seltavan.games.firebase.RemoteConfigManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseMessagingFactory implements Factory<RemoteConfigManager> {
    private final FeatureModule module;

    public FirebaseMessagingFactory(FeatureModule module) {
        this.module = module;
    }

    public static FirebaseMessagingFactory create(FeatureModule module) {
        return new FirebaseMessagingFactory(module);
    }

    /**
     * Callable without a factory instance; it applies the same null check as get().
     */
    public static RemoteConfigManager provideFirebaseMessaging(FeatureModule module) {
        RemoteConfigManager remoteConfigManager = module.provideFirebaseTokenService();
        Preconditions.checkNotNull(remoteConfigManager, "Cannot return null from a non-@Nullable @Provides method");
        return (RemoteConfigManager) remoteConfigManager;
    }

    @Override
    public RemoteConfigManager get() {
        // Calls the module anew every time, as the factory keeps no instance.
        return provideFirebaseMessaging(this.module);
    }
}
