/*
 * Creates an EditProfileModel for Dagger by passing the UserService from its provider to
 * FeatureModule.provideProfileModel. get() resolves the UserService at call time and delegates to
 * the static provideEditProfile, which does the module call and the null check. Code that already
 * holds a UserService can call that static method directly.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.editprofile.EditProfileModel;
import com.seltavan.games.network.api.UserService;

public final class EditProfileFactory implements dagger.internal.Factory<EditProfileModel> {
    private final FeatureModule module;
    private final javax.inject.Provider<UserService> profileRepositoryProvider;

    public EditProfileFactory(FeatureModule module,
                              javax.inject.Provider<UserService> profileRepositoryProvider) {
        this.module = module;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static EditProfileFactory create(FeatureModule module,
                                            javax.inject.Provider<UserService> profileRepositoryProvider) {
        return new EditProfileFactory(module, profileRepositoryProvider);
    }

    public static EditProfileModel provideEditProfile(FeatureModule module,
                                                      UserService profileRepository) {
        EditProfileModel model = module.provideProfileModel(profileRepository);
        // Throws NullPointerException with this message if the module returns null, so get() never
        // yields null.
        dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    @Override
    public EditProfileModel get() {
        return provideEditProfile(module, profileRepositoryProvider.get());
    }
}
