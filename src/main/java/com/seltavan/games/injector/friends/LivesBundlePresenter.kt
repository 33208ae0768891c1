/*
 * Presenter contract for the lives bundle screen, typed to LivesBundleView.
 */
package com.seltavan.games.injector.friends

import com.seltavan.games.mvp.MvpPresenter

interface LivesBundlePresenter : MvpPresenter<LivesBundleView>
