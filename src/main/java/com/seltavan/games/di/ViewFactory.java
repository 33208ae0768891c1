package com.seltavan.games.di;

import com.seltavan.games.view.PhotoPicker;

/**
 * Wraps FeatureModule.provideView, which yields a PhotoPicker.
 */
public final class ViewFactory implements g.b.b<PhotoPicker> {
    /**
     * The module's result is checked before it is returned.
     */
    public static PhotoPicker provideView(FeatureModule module) {
        PhotoPicker picker = module.provideView();
        g.b.d_2.a(picker, "Cannot return null from a non-@Nullable @Provides method");
        return picker;
    }

    @Override
    public PhotoPicker get() {
        return provideView(null);
    }
}
