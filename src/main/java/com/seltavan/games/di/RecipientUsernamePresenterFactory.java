/*
 * Turns a RecipientUsernameModel into a RecipientUsernamePresenter via
 * FeatureModule.provideRecipientUsernamePresenter. get() pulls the model from its provider on each
 * call and delegates to the static provideRecipientUsernamePresenter, which makes the module call
 * and the null check. The model type is what RecipientUsernameFactory produces, so the two can be
 * chained; this class caches neither value.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.recipientusername.RecipientUsernameModel;
import com.seltavan.games.module.recipientusername.RecipientUsernamePresenter;

public final class RecipientUsernamePresenterFactory implements dagger.internal.Factory<RecipientUsernamePresenter> {
    private final FeatureModule module;
    /**
     * Resolved only when get() runs, so constructing the factory builds no model.
     */
    private final javax.inject.Provider<RecipientUsernameModel> recipientUsernameProvider;

    public RecipientUsernamePresenterFactory(FeatureModule module,
                                             javax.inject.Provider<RecipientUsernameModel> recipientUsernameProvider) {
        this.module = module;
        this.recipientUsernameProvider = recipientUsernameProvider;
    }

    public static RecipientUsernamePresenterFactory create(FeatureModule module,
                                                           javax.inject.Provider<RecipientUsernameModel> recipientUsernameProvider) {
        return new RecipientUsernamePresenterFactory(module, recipientUsernameProvider);
    }

    public static RecipientUsernamePresenter provideRecipientUsernamePresenter(FeatureModule module,
                                                                               RecipientUsernameModel recipientUsername) {
        RecipientUsernamePresenter presenter = module.provideRecipientUsernamePresenter(recipientUsername);
        // A null presenter throws NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public RecipientUsernamePresenter get() {
        return provideRecipientUsernamePresenter(module, recipientUsernameProvider.get());
    }
}
