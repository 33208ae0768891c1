/*
 * No-op ShopPresenter that does nothing when a view is attached or the presenter is destroyed.
 */
package com.seltavan.games.module.shop

class EmptyShopPresenter : ShopPresenter {

    override fun attachView(view: ShopView) {
    }

    override fun onDestroy() {
    }

}
