/*
 * Declares the call that checks a recipient username and emits the server's success response.
 */
package com.seltavan.games.module.recipientusername

import com.seltavan.games.model.product.RecipientUsernameSuccessResponse
import io.reactivex.Single

/**
 * Recipient User Name Model
 *
 */
interface RecipientUsernameModel {

    fun verifyUsername(username: String?): Single<RecipientUsernameSuccessResponse>
}
