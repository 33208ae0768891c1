/*
 * get() forwards to the static providePreferences, which asks the module for the EventReporter and
 * rejects null. Only the module is held, so every request reaches the module again.
 */
package com.seltavan.games.di;

import com.seltavan.games.network.api.EventReporter;

/**
 * Supplies an EventReporter from FeatureModule.provideDeviceManager. The name says preferences, but
 * the type is EventReporter.
 */
public final class PreferencesFactory implements dagger.internal.Factory<EventReporter> {
    private final FeatureModule module;

    public PreferencesFactory(FeatureModule module) {
        this.module = module;
    }

    public static PreferencesFactory create(FeatureModule module) {
        return new PreferencesFactory(module);
    }

    public static EventReporter providePreferences(FeatureModule module) {
        EventReporter reporter = module.provideDeviceManager();
        // Throws NullPointerException with this message if the module returns null, so get() never
        // yields null.
        dagger.internal.Preconditions.checkNotNull(reporter, "Cannot return null from a non-@Nullable @Provides method");
        return reporter;
    }

    @Override
    public EventReporter get() {
        return providePreferences(module);
    }
}
