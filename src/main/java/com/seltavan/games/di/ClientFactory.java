/*
 * Adapts the module's ShareHelper provision to Dagger's Factory interface: get() forwards to the
 * static provideClient, and every call reaches the module again because nothing else is stored.
 */
package com.seltavan.games.di;

import com.seltavan.games.prefs.ShareHelper;

/**
 * Hands out the ShareHelper from FeatureModule.provideShareHelper. It holds nothing but the module
 * reference.
 */
public final class ClientFactory implements dagger.internal.Factory<ShareHelper> {
    private final FeatureModule module;

    public ClientFactory(FeatureModule module) {
        this.module = module;
    }

    public static ClientFactory create(FeatureModule module) {
        return new ClientFactory(module);
    }

    public static ShareHelper provideClient(FeatureModule module) {
        ShareHelper helper = module.provideShareHelper();
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null, so callers never receive null.
        dagger.internal.Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
        return helper;
    }

    @Override
    public ShareHelper get() {
        return provideClient(module);
    }
}
