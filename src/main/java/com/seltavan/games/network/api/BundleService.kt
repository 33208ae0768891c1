/*
 * Declares the shop's bundle, gift and coin calls, each returning an RxJava Single that emits one
 * response or an error.
 */
package com.seltavan.games.network.api

import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.model.creditbundle.CreditBundleResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.model.product.RecipientUsernameSuccessResponse
import com.seltavan.games.model.user.UserResponse
import io.reactivex.Single

interface BundleService {

    val livesBundles: Single<LivesBundleResponse>

    /**
     * Takes the recipient's username together with an amount.
     */
    fun getUserForGift(username: String, amount: Int): Single<UserResponse>

    fun checkRecipientUsername(username: String): Single<RecipientUsernameSuccessResponse>

    fun getCreditBundles(): Single<CreditBundleResponse>

    /**
     * The CoinPurchaseType is sent together with the amount.
     */
    fun purchaseCoins(amount: Int, type: CoinPurchaseType): Single<CoinPurchaseResponse>
}
