/*
 * Minimal presenter contract: take one view and react to its owner's destruction.
 */
package com.seltavan.games.mvp

interface MvpPresenter<T : MvpView> {
    fun attachView(view: T)
    fun onDestroy()
}
