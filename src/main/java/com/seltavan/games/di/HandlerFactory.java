package com.seltavan.games.di;

import com.seltavan.games.navigation.Navigator;

/**
 * Wraps FeatureModule.provideHandler, which yields a Navigator.
 */
public final class HandlerFactory implements g.b.b<Navigator> {
    /**
     * The result from the module is checked before it is returned.
     */
    public static Navigator provideHandler(FeatureModule module) {
        Navigator navigator = module.provideHandler();
        g.b.d_2.a(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return navigator;
    }

    @Override
    public Navigator get() {
        return provideHandler(null);
    }
}
