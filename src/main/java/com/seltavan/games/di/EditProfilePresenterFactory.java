/*
 * Wires an EditProfilePresenter from an EditProfileModel: get() fetches the model from its
 * provider and passes it to the static provideEditProfilePresenter, which calls
 * FeatureModule.provideEditProfilePresenter and rejects null. The model type is what
 * EditProfileFactory produces, so the two factories can be chained.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.editprofile.EditProfileModel;
import com.seltavan.games.module.editprofile.EditProfilePresenter;

public final class EditProfilePresenterFactory implements dagger.internal.Factory<EditProfilePresenter> {
    private final FeatureModule module;
    /**
     * Read on each get() call; the model is not built when this factory is constructed.
     */
    private final javax.inject.Provider<EditProfileModel> editProfileProvider;

    public EditProfilePresenterFactory(FeatureModule module,
                                       javax.inject.Provider<EditProfileModel> editProfileProvider) {
        this.module = module;
        this.editProfileProvider = editProfileProvider;
    }

    public static EditProfilePresenterFactory create(FeatureModule module,
                                                     javax.inject.Provider<EditProfileModel> editProfileProvider) {
        return new EditProfilePresenterFactory(module, editProfileProvider);
    }

    public static EditProfilePresenter provideEditProfilePresenter(FeatureModule module,
                                                                   EditProfileModel editProfile) {
        EditProfilePresenter presenter = module.provideEditProfilePresenter(editProfile);
        // A null presenter throws NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public EditProfilePresenter get() {
        return provideEditProfilePresenter(module, editProfileProvider.get());
    }
}
