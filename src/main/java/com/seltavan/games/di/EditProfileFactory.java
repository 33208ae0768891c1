package com.seltavan.games.di;

import com.seltavan.games.module.editprofile.EditProfileModel;
import com.seltavan.games.network.api.UserService;

/**
 * Builds an EditProfileModel from the UserService supplied by ProfileRepositoryFactory.
 */
public final class EditProfileFactory implements g.b.b<EditProfileModel> {
    private final FeatureModule module;
    private final l.a.a<UserService> profileRepositoryProvider;

    public EditProfileFactory(FeatureModule module,
                              l.a.a<UserService> profileRepositoryProvider) {
        this.module = module;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static EditProfileFactory create(FeatureModule module,
                                            l.a.a<UserService> profileRepositoryProvider) {
        return new EditProfileFactory(module, profileRepositoryProvider);
    }

    /**
     * Static entry for callers that already hold a UserService. The module decides how the model
     * is built.
     */
    public static EditProfileModel provideEditProfile(FeatureModule module,
                                                      UserService profileRepository) {
        EditProfileModel model = module.provideEditProfile(profileRepository);
        g.b.d_2.a(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    @Override
    public EditProfileModel get() {
        // The UserService is pulled from its provider on each get().
        return provideEditProfile(module, profileRepositoryProvider.get());
    }
}
