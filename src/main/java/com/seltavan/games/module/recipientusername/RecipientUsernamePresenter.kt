package com.seltavan.games.module.recipientusername

import com.seltavan.games.mvp.MvpView

/**
 * The <a>RecipientUsernamePresenter</a>
 *
 */
interface RecipientUsernamePresenter : MvpView<RecipientUsernameView> {

    /**
     * Result is delivered asynchronously through the attached view, not returned.
     */
    fun verifyUsername(username: String?)
}
