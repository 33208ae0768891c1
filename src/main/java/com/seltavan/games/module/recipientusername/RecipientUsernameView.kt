/*
 * Callbacks for the recipient screen; onUsernameVerified receives the server response after a
 * successful check.
 */
package com.seltavan.games.module.recipientusername

import com.seltavan.games.model.product.RecipientUsernameSuccessResponse
import com.seltavan.games.mvp.MvpView

/**
 * The <a>RecipientUsernameView</a>
 *
 */
interface RecipientUsernameView : MvpView {

    fun onUsernameVerified(response: RecipientUsernameSuccessResponse)

}
