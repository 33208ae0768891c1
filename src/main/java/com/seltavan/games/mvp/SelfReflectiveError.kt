/*
 * Declares a view contract that adds one set-up call to the loading and error members of MvpView.
 */
package com.seltavan.games.mvp

/**
 * A view that sets itself up: initGamePlay injects and prepares the screen, and the MvpView
 * members report loading and errors.
 */
interface SelfReflectiveError : MvpView {
    fun initGamePlay()
}
