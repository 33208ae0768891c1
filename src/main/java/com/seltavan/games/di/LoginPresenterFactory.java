/*
 * Supplies a LoginDataSource: get() pulls an AuthService and an EventReporter from two providers
 * and passes them to FeatureModule.provideLoginModel. The result must not be null, and nothing is
 * cached between calls.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.login.LoginDataSource;
import com.seltavan.games.network.api.AuthService;
import com.seltavan.games.network.api.EventReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginDataSource> {
    private final FeatureModule module;

    private final Provider<AuthService> provider;

    /**
     * Supplies the EventReporter, the second argument of provideLoginModel.
     */
    private final Provider<EventReporter> secondProvider;

    public LoginPresenterFactory(FeatureModule module, Provider<AuthService> provider,
        Provider<EventReporter> secondProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    @Override
    public LoginDataSource get() {
        // AuthService is obtained before EventReporter because Java evaluates arguments left to
        // right; if the first provider throws, the second is never called.
        return provideLoginPresenter(module, provider.get(), secondProvider.get());
    }

    public static LoginPresenterFactory create(FeatureModule module,
        Provider<AuthService> provider, Provider<EventReporter> secondProvider) {
        return new LoginPresenterFactory(module, provider, secondProvider);
    }

    public static LoginDataSource provideLoginPresenter(FeatureModule instance,
                                                        AuthService authManager, EventReporter eventTracker) {
        return Preconditions.checkNotNull(instance.provideLoginModel(authManager, eventTracker), "Cannot return null from a non-@Nullable @Provides method");
    }
}
