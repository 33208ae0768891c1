/*
 * Supplies the FirebaseAuthHelper returned by FeatureModule.provideFirebaseService, which takes no
 * inputs. A null return becomes a NullPointerException carrying the given message.
 */
package com.seltavan.games.di;

import com.seltavan.games.firebase.FirebaseAuthHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAnalyticsFactory implements Factory<FirebaseAuthHelper> {
    private final FeatureModule module;

    public FirebaseAnalyticsFactory(FeatureModule module) {
        this.module = module;
    }

    public static FirebaseAnalyticsFactory create(FeatureModule module) {
        return new FirebaseAnalyticsFactory(module);
    }

    /**
     * Static twin of get(); both run the same module call and null check.
     */
    public static FirebaseAuthHelper provideFirebaseAnalytics(FeatureModule module) {
        FirebaseAuthHelper firebaseAuthHelper = module.provideFirebaseService();
        Preconditions.checkNotNull(firebaseAuthHelper, "Cannot return null from a non-@Nullable @Provides method");
        return (FirebaseAuthHelper) firebaseAuthHelper;
    }

    @Override
    public FirebaseAuthHelper get() {
        // Each call reaches the module again, with no caching here.
        return provideFirebaseAnalytics(this.module);
    }
}
