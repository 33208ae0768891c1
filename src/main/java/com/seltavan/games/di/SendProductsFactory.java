/*
 * Provides a SendProductsPresenter straight from FeatureModule.provideSendProductsModel, with no
 * provider inputs; get() delegates to the static provideSendProducts, and each call reaches the
 * module again.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.sendproducts.SendProductsPresenter;

public final class SendProductsFactory implements dagger.internal.Factory<SendProductsPresenter> {
    private final FeatureModule module;

    public SendProductsFactory(FeatureModule module) {
        this.module = module;
    }

    public static SendProductsFactory create(FeatureModule module) {
        return new SendProductsFactory(module);
    }

    public static SendProductsPresenter provideSendProducts(FeatureModule module) {
        SendProductsPresenter presenter = module.provideSendProductsModel();
        // Throws NullPointerException with this message when the module returns null, so get()
        // never yields null.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public SendProductsPresenter get() {
        return provideSendProducts(module);
    }
}
