/*
 * Supplies a LanguagePresenter for Dagger through FeatureModule.provideLanguagePresenter, which
 * takes no inputs; a null result is turned into a NullPointerException.
 */
package com.seltavan.games.di;

import com.seltavan.games.language.LanguagePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionModelFactory implements Factory<LanguagePresenter> {
    private final FeatureModule module;

    public SessionModelFactory(FeatureModule module) {
        this.module = module;
    }

    @Override
    public LanguagePresenter get() {
        // Every call goes back to the module; this factory stores nothing but the module
        // reference.
        return provideSessionModel(module);
    }

    public static SessionModelFactory create(FeatureModule module) {
        return new SessionModelFactory(module);
    }

    public static LanguagePresenter provideSessionModel(FeatureModule instance) {
        return Preconditions.checkNotNull(instance.provideLanguagePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
