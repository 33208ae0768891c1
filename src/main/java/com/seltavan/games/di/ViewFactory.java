/*
 * Adapts the module's PhotoPicker to Dagger's Factory interface; instances come from the public
 * constructor, and get() delegates to the static provideView.
 */
package com.seltavan.games.di;

import com.seltavan.games.view.PhotoPicker;

/**
 * Wraps FeatureModule.provideWebView, which yields a PhotoPicker.
 */
public final class ViewFactory implements dagger.internal.Factory<PhotoPicker> {
    private final FeatureModule module;

    public ViewFactory(FeatureModule module) {
        this.module = module;
    }

    public static PhotoPicker provideView(FeatureModule module) {
        PhotoPicker picker = module.provideWebView();
        // Throws NullPointerException with this message when the module returns null.
        dagger.internal.Preconditions.checkNotNull(picker, "Cannot return null from a non-@Nullable @Provides method");
        return picker;
    }

    @Override
    public PhotoPicker get() {
        return provideView(module);
    }
}
