/*
 * Builds a ProfileModel for Dagger from a UserService via FeatureModule.provideUserProfileModel.
 * get() resolves the UserService from its provider when called and delegates to the static
 * provideProfileMapper, which performs the module call and the null check. EditProfileFactory
 * draws on the same UserService type for a different model.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.chat.ProfileModel;
import com.seltavan.games.network.api.UserService;

public final class ProfileMapperFactory implements dagger.internal.Factory<ProfileModel> {
    private final FeatureModule module;
    private final javax.inject.Provider<UserService> profileRepositoryProvider;

    public ProfileMapperFactory(FeatureModule module,
                                javax.inject.Provider<UserService> profileRepositoryProvider) {
        this.module = module;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static ProfileMapperFactory create(FeatureModule module,
                                              javax.inject.Provider<UserService> profileRepositoryProvider) {
        return new ProfileMapperFactory(module, profileRepositoryProvider);
    }

    public static ProfileModel provideProfileMapper(FeatureModule module,
                                                  UserService profileRepository) {
        ProfileModel model = module.provideUserProfileModel(profileRepository);
        // A null model throws NullPointerException with this message rather than being returned.
        dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    @Override
    public ProfileModel get() {
        return provideProfileMapper(module, profileRepositoryProvider.get());
    }
}
