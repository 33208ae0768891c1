/*
 * Supplies the ShopPresenter returned by FeatureModule.provideShopModel, which needs no inputs,
 * and fails with a NullPointerException if it returns null.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.shop.ShopPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopFactory implements Factory<ShopPresenter> {
    /**
     * The only state held, shared by every get() call.
     */
    private final FeatureModule module;

    public ShopFactory(FeatureModule module) {
        this.module = module;
    }

    public static ShopFactory create(FeatureModule module) {
        return new ShopFactory(module);
    }

    /**
     * Static form of get(); both call the module each time and cache nothing.
     */
    public static ShopPresenter provideShop(FeatureModule featureModule) {
        ShopPresenter shop = featureModule.provideShopModel();
        Preconditions.checkNotNull(shop, "Cannot return null from a non-@Nullable @Provides method");
        return (ShopPresenter) shop;
    }

    @Override
    public ShopPresenter get() {
        return provideShop(this.module);
    }
}
