/*
 * Builds a LoginPresenter for Dagger from a LoginDataSource. get() pulls the data source from its
 * provider at call time and passes it to the static provideLoginPresenter, which calls
 * FeatureModule.provideLoginPresenter and checks the result. This class holds no presenter, so
 * each get() call asks the module again.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.login.LoginDataSource;
import com.seltavan.games.module.login.LoginPresenter;

public final class LoginPresenterFactory2 implements dagger.internal.Factory<LoginPresenter> {
    private final FeatureModule module;
    private final javax.inject.Provider<LoginDataSource> loginProvider;

    public LoginPresenterFactory2(FeatureModule module, javax.inject.Provider<LoginDataSource> loginProvider) {
        this.module = module;
        this.loginProvider = loginProvider;
    }

    public static LoginPresenterFactory2 create(FeatureModule module,
                                                javax.inject.Provider<LoginDataSource> loginProvider) {
        return new LoginPresenterFactory2(module, loginProvider);
    }

    public static LoginPresenter provideLoginPresenter(FeatureModule module,
                                                       LoginDataSource login) {
        LoginPresenter presenter = module.provideLoginPresenter(login);
        // A null presenter throws NullPointerException with this message rather than being
        // returned.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public LoginPresenter get() {
        return provideLoginPresenter(module, loginProvider.get());
    }
}
