/*
 * Handles gifts, recipient checks, credit and lives bundles and coin purchases as Rx Singles built
 * on requests from RepositoryFactory. Most successful responses pass through a mapper object that
 * writes part or all of them into AppPreferences and then re-emits the same object. Those writes
 * happen only when a subscribed Single succeeds. The two bundle calls cache the whole response
 * and, on any error, emit the stored copy instead. That fallback needs an earlier success to have
 * saved one.
 */
package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.model.creditbundle.CreditBundleResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.model.product.RecipientUsernameSuccessResponse
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.RepositoryFactory
import com.seltavan.games.network.api.BundleService
import io.reactivex.Single

class ProductRepository : BaseRepository(), BundleService {

    init {
        SeltavanGamesApplication.instance?.appComponent?.inject(this)
    }

    /* PUBLIC */

    override fun getUserForGift(username: String, amount: Int): Single<UserResponse> =
        RepositoryFactory.provideProductSendApi()
            .sendProduct(amount, AppPreferences.deviceId, username)
            .map(RecipientUserMapper::saveRecipient)

    /**
     * Nothing is stored for this call; the mapper returns the response unchanged.
     */
    override fun checkRecipientUsername(username: String): Single<RecipientUsernameSuccessResponse> =
        RepositoryFactory.provideRecipientUsernameApi()
            .fetchRecipientUsername(username)
            .map(RecipientUsernameMapper::passThrough)

    /**
     * onErrorReturn comes after map, so it also catches an exception thrown while saving the
     * bundles, not only a failed request.
     */
    override fun getCreditBundles(): Single<CreditBundleResponse> =
        RepositoryFactory.provideCreditBundleRequest()
            .fetchCreditBundles()
            .map(CreditBundleMapper::saveCreditBundles)
            .onErrorReturn(CreditBundleFallbackMapper::fallback)

    /**
     * This is a property getter, so every read builds a new Single chain rather than reusing one.
     */
    override val livesBundles: Single<LivesBundleResponse> get() =
        RepositoryFactory.provideLivesBundleRequest()
            .fetchLivesBundles()
            .map(LivesBundleMapper::saveLivesBundles)
            .onErrorReturn(LivesBundleFallbackMapper::fallback)

    /**
     * On success, both stored balances are replaced by the values in the response.
     */
    override fun purchaseCoins(amount: Int, type: CoinPurchaseType): Single<CoinPurchaseResponse> =
        RepositoryFactory.provideCoinPurchaseService()
            .purchaseCoins(amount, type)
            .map(CoinPurchaseMapper::saveCoinPurchase)

    /* MAPPERS */

    private object CoinPurchaseMapper {
        // The stored values are overwritten with the server's numbers, not adjusted locally. If
        // the response says coins 50 and credits 10, those become the stored balances whatever
        // they were before.
        fun saveCoinPurchase(response: CoinPurchaseResponse): CoinPurchaseResponse {
            AppPreferences.userCoins = response.coins
            AppPreferences.userCredits = response.credits
            return response
        }
    }

    private object CreditBundleMapper {
        fun saveCreditBundles(response: CreditBundleResponse): CreditBundleResponse {
            AppPreferences.setCreditBundles(response)
            return response
        }
    }

    // Falls back to the locally stored credit bundles when the request fails
    private object CreditBundleFallbackMapper {
        /**
         * The throwable is ignored, so every kind of failure gets the same fallback. If no bundles
         * were saved earlier, the !! throws here, and RxJava's onErrorReturn then fails the Single
         * with a CompositeException holding both errors.
         */
        fun fallback(throwable: Throwable): CreditBundleResponse {
            return AppPreferences.getCreditBundles()!!
        }
    }

    private object LivesBundleMapper {
        fun saveLivesBundles(response: LivesBundleResponse): LivesBundleResponse {
            AppPreferences.setLivesBundles(response)
            return response
        }
    }

    // Falls back to the locally stored lives bundles when the request fails
    private object LivesBundleFallbackMapper {
        /**
         * Same rule as the credit fallback: it works only after an earlier successful fetch stored
         * lives bundles.
         */
        fun fallback(throwable: Throwable): LivesBundleResponse {
            return AppPreferences.getLivesBundles()!!
        }
    }

    private object RecipientUsernameMapper {
        fun passThrough(response: RecipientUsernameSuccessResponse): RecipientUsernameSuccessResponse = response
    }

    private object RecipientUserMapper {
        /**
         * Only the credits field of the returned user is saved after a gift send; the rest of the
         * UserResponse is not stored.
         */
        fun saveRecipient(response: UserResponse): UserResponse {
            AppPreferences.userCredits = response.credits
            return response
        }
    }
}
