/*
 * Makes a ProfilePresenter from a ProfileModel: get() fetches the model from its provider and
 * passes it to the static provideProfilePresenter, which calls the module and rejects null. Its
 * input type is the output of ProfileMapperFactory, forming a UserService to model to presenter
 * chain.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.chat.ProfileModel;
import com.seltavan.games.injector.chat.ProfilePresenter;

public final class ProfileWrapperFactory implements dagger.internal.Factory<ProfilePresenter> {
    private final FeatureModule module;
    /**
     * Read only inside get(), so no ProfileModel is built when this factory is created.
     */
    private final javax.inject.Provider<ProfileModel> profileMapperProvider;

    public ProfileWrapperFactory(FeatureModule module,
                                 javax.inject.Provider<ProfileModel> profileMapperProvider) {
        this.module = module;
        this.profileMapperProvider = profileMapperProvider;
    }

    public static ProfileWrapperFactory create(FeatureModule module,
                                               javax.inject.Provider<ProfileModel> profileMapperProvider) {
        return new ProfileWrapperFactory(module, profileMapperProvider);
    }

    public static ProfilePresenter provideProfilePresenter(FeatureModule module,
                                                           ProfileModel profileMapper) {
        ProfilePresenter presenter = module.provideProfilePresenter(profileMapper);
        // A null from the module throws NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public ProfilePresenter get() {
        return provideProfilePresenter(module, profileMapperProvider.get());
    }
}
