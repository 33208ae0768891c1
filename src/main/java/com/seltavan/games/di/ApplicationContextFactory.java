/*
 * Supplies Constants for Dagger by calling FeatureModule.provideConstants, which takes no
 * arguments, so this factory holds only the module and no providers.
 */
package com.seltavan.games.di;

import com.seltavan.games.prefs.Constants;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextFactory implements Factory<Constants> {
    private final FeatureModule module;

    public ApplicationContextFactory(FeatureModule module) {
        this.module = module;
    }

    @Override
    public Constants get() {
        return provideApplicationContext(module);
    }

    public static ApplicationContextFactory create(FeatureModule module) {
        return new ApplicationContextFactory(module);
    }

    public static Constants provideApplicationContext(FeatureModule instance) {
        // A null from provideConstants is turned into a NullPointerException carrying the given
        // message.
        return Preconditions.checkNotNull(instance.provideConstants(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
