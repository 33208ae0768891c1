/*
 * Presenter contract for the profile screen, attached to a ProfileView through MvpPresenter.
 */
package com.seltavan.games.injector.chat

import com.seltavan.games.mvp.MvpPresenter

interface ProfilePresenter : MvpPresenter<ProfileView> {

    /**
     * Loads the user and hands it to the view.
     */
    fun loadProfile()

    /**
     * Remembers that the ambassador link was opened, then has the view open it.
     */
    fun openApplyPage()
}
