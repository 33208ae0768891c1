/*
 * Creates a RecipientUsernameModel for Dagger from a BundleService through
 * FeatureModule.provideRecipientUsernameModel. get() resolves the BundleService at call time and
 * delegates to the static provideRecipientUsername, which calls the module and rejects null.
 * Unlike the two purchase models, this one needs only the BundleService, not a
 * LivesPurchaseService.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.recipientusername.RecipientUsernameModel;
import com.seltavan.games.network.api.BundleService;

public final class RecipientUsernameFactory implements dagger.internal.Factory<RecipientUsernameModel> {
    private final FeatureModule module;
    private final javax.inject.Provider<BundleService> repositoryProvider;

    public RecipientUsernameFactory(FeatureModule module,
                                    javax.inject.Provider<BundleService> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static RecipientUsernameFactory create(FeatureModule module,
                                                  javax.inject.Provider<BundleService> repositoryProvider) {
        return new RecipientUsernameFactory(module, repositoryProvider);
    }

    public static RecipientUsernameModel provideRecipientUsername(FeatureModule module,
                                                                  BundleService repository) {
        RecipientUsernameModel model = module.provideRecipientUsernameModel(repository);
        // Throws NullPointerException with this message when the module returns null.
        dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    @Override
    public RecipientUsernameModel get() {
        return provideRecipientUsername(module, repositoryProvider.get());
    }
}
