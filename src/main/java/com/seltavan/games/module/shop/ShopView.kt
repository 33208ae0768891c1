/*
 * Shop view contract: extends MvpView without adding members of its own.
 */
package com.seltavan.games.module.shop

import com.seltavan.games.mvp.MvpView

interface ShopView : MvpView
