/*
 * Verifies a recipient username by passing it straight to the service's check call and returning
 * that Single unchanged.
 */
package com.seltavan.games.module.recipientusername

import com.seltavan.games.model.product.RecipientUsernameSuccessResponse
import com.seltavan.games.network.api.BundleService
import io.reactivex.Single

/**
 * Implementation of [RecipientUsernameModel].
 * Calls  services required for Recipient Username.
 *
 */
class RecipientUsernameModelImpl constructor(private val creditManager: BundleService) : RecipientUsernameModel {

    override fun verifyUsername(username: String?): Single<RecipientUsernameSuccessResponse> {
        // A null username throws here, before any request is made.
        return creditManager.checkRecipientUsername(username!!)
    }

}
