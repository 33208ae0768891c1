/*
 * Supplies a UserService from FeatureModule.provideProfileManager; get() delegates to the static
 * provideProfileRepository. EditProfileFactory and ProfileMapperFactory take this type through
 * their providers.
 */
package com.seltavan.games.di;

import com.seltavan.games.network.api.UserService;

public final class ProfileRepositoryFactory implements dagger.internal.Factory<UserService> {
    private final FeatureModule module;

    public ProfileRepositoryFactory(FeatureModule module) {
        this.module = module;
    }

    public static ProfileRepositoryFactory create(FeatureModule module) {
        return new ProfileRepositoryFactory(module);
    }

    public static UserService provideProfileRepository(FeatureModule module) {
        UserService service = module.provideProfileManager();
        // Throws NullPointerException with this message when the module returns null.
        dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public UserService get() {
        return provideProfileRepository(module);
    }
}
