/*
 * Serves the module's Navigator through Dagger's Factory interface; instances are built with the
 * public constructor, and get() delegates to the static provideHandler.
 */
package com.seltavan.games.di;

import com.seltavan.games.navigation.Navigator;

/**
 * Wraps FeatureModule.provideNavigator, which yields a Navigator.
 */
public final class HandlerFactory implements dagger.internal.Factory<Navigator> {
    private final FeatureModule module;

    public HandlerFactory(FeatureModule module) {
        this.module = module;
    }

    public static Navigator provideHandler(FeatureModule module) {
        Navigator navigator = module.provideNavigator();
        // Throws NullPointerException with this message when the module returns null.
        dagger.internal.Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return navigator;
    }

    @Override
    public Navigator get() {
        return provideHandler(module);
    }
}
