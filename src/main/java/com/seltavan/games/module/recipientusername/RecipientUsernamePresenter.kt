/*
 * Presenter contract: verify a username for the attached recipient view.
 */
package com.seltavan.games.module.recipientusername

import com.seltavan.games.mvp.MvpPresenter

/**
 * The <a>RecipientUsernamePresenter</a>
 *
 */
interface RecipientUsernamePresenter : MvpPresenter<RecipientUsernameView> {

    fun verifyUsername(username: String?)
}
