/*
 * Shop presenter contract: MvpPresenter bound to ShopView, adding no members.
 */
package com.seltavan.games.module.shop

import com.seltavan.games.mvp.MvpPresenter

interface ShopPresenter : MvpPresenter<ShopView>
