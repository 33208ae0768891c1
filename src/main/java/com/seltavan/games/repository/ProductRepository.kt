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
import j.a.r

class ProductRepository : BaseRepository(), BundleService {

    init {
        SeltavanGamesApplication.instance?.appComponent?.inject(this)
    }

    /* PUBLIC */

    override fun getUserForGift(username: String, amount: Int): r<UserResponse> =
        RepositoryFactory.provideRecipientUseCase()
            .execute(amount, AppPreferences.deviceId, username)
            .b(RecipientUserMapper::saveRecipient)

    override fun checkRecipientUsername(username: String): r<RecipientUsernameSuccessResponse> =
        RepositoryFactory.provideRecipientUsernameUseCase()
            .execute(username)
            .b(RecipientUsernameMapper::passThrough)

    /**
     * A successful response is saved so that CreditBundleFallbackMapper can return it after a
     * later failure.
     */
    override fun getCreditBundles(): r<CreditBundleResponse> =
        RepositoryFactory.provideCreditBundleUseCase()
            .execute()
            .b(CreditBundleMapper::saveCreditBundles)
            .c(CreditBundleFallbackMapper::fallback)

    /**
     * A successful response is saved so that LivesBundleFallbackMapper can return it after a later
     * failure.
     */
    override fun getLivesBundles(): r<LivesBundleResponse> =
        RepositoryFactory.provideLivesBundleUseCase()
            .execute()
            .b(LivesBundleMapper::saveLivesBundles)
            .c(LivesBundleFallbackMapper::fallback)

    override fun purchaseCoins(amount: Int, type: CoinPurchaseType): r<CoinPurchaseResponse> =
        RepositoryFactory.provideCoinPurchaseUseCase()
            .execute(amount, type)
            .b(CoinPurchaseMapper::saveCoinPurchase)

    /* MAPPERS */

    private object CoinPurchaseMapper {
        fun saveCoinPurchase(response: CoinPurchaseResponse): CoinPurchaseResponse {
            // Both balances are overwritten from the response, not adjusted by the purchased
            // amount.
            AppPreferences.userCoins = response.coins
            AppPreferences.userCredits = response.credits
            return response
        }
    }

    private object CreditBundleMapper {
        fun saveCreditBundles(response: CreditBundleResponse): CreditBundleResponse {
            AppPreferences.creditBundles = response
            return response
        }
    }

    // Falls back to the locally stored credit bundles when the request fails
    private object CreditBundleFallbackMapper {
        /**
         * The throwable is ignored; the result is whatever AppPreferences.creditBundles currently
         * holds.
         */
        fun fallback(throwable: Throwable): CreditBundleResponse {
            return AppPreferences.creditBundles
        }
    }

    private object LivesBundleMapper {
        fun saveLivesBundles(response: LivesBundleResponse): LivesBundleResponse {
            AppPreferences.livesBundles = response
            return response
        }
    }

    // Falls back to the locally stored lives bundles when the request fails
    private object LivesBundleFallbackMapper {
        /**
         * The throwable is ignored; the result is whatever AppPreferences.livesBundles currently
         * holds.
         */
        fun fallback(throwable: Throwable): LivesBundleResponse {
            return AppPreferences.livesBundles
        }
    }

    private object RecipientUsernameMapper {
        fun passThrough(response: RecipientUsernameSuccessResponse): RecipientUsernameSuccessResponse = response
    }

    private object RecipientUserMapper {
        fun saveRecipient(response: UserResponse): UserResponse {
            // Only credits are taken from this response. It is not written to currentUser, and
            // coins are left unchanged.
            AppPreferences.userCredits = response.credits
            return response
        }
    }
}
