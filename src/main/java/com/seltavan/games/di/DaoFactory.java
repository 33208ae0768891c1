/*
 * Exposes the module's ProfileRepository through Dagger's Factory interface; get() simply forwards
 * to the static provideDao, and each call reaches the module afresh, since only the module is
 * stored.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.profile.ProfileRepository;

/**
 * Supplies a ProfileRepository from FeatureModule.provideProfileRepository, with no inputs beyond the module.
 */
public final class DaoFactory implements dagger.internal.Factory<ProfileRepository> {
    private final FeatureModule module;

    public DaoFactory(FeatureModule module) {
        this.module = module;
    }

    public static DaoFactory create(FeatureModule module) {
        return new DaoFactory(module);
    }

    public static ProfileRepository provideDao(FeatureModule module) {
        ProfileRepository repository = module.provideProfileRepository();
        // Throws NullPointerException with this message when the module returns null.
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public ProfileRepository get() {
        return provideDao(module);
    }
}
