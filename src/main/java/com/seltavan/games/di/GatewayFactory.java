/*
 * get() forwards to the static provideGateway, so the FeedbackService can be requested either
 * through this Factory instance or with just the module; each request calls the module again.
 */
package com.seltavan.games.di;

import com.seltavan.games.network.api.FeedbackService;

/**
 * Supplies the FeedbackService from FeatureModule.provideFeedbackManager, with no other inputs.
 */
public final class GatewayFactory implements dagger.internal.Factory<FeedbackService> {
    private final FeatureModule module;

    public GatewayFactory(FeatureModule module) {
        this.module = module;
    }

    public static GatewayFactory create(FeatureModule module) {
        return new GatewayFactory(module);
    }

    public static FeedbackService provideGateway(FeatureModule module) {
        FeedbackService service = module.provideFeedbackManager();
        // NullPointerException with this message is thrown if the module returns null.
        dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public FeedbackService get() {
        return provideGateway(module);
    }
}
