/*
 * Hands out the request wrappers used elsewhere, each built around the single ApiClient held by
 * ServiceProvider. Every provide method constructs a new instance on each call, so callers that
 * need one shared wrapper must keep the returned object. All of them except
 * provideDeviceInfoService also receive ServiceProvider's scheduler provider. The first use of
 * this object reads ServiceProvider.apiClient, which initialises ServiceProvider and therefore
 * needs the application instance to exist already.
 */
package com.seltavan.games.provider.network

import com.seltavan.games.api.request.ChallengeApi
import com.seltavan.games.api.request.ContentService
import com.seltavan.games.api.request.CoinPurchaseService
import com.seltavan.games.api.request.CreditBundleRequest
import com.seltavan.games.api.request.CurrencyRequest
import com.seltavan.games.api.request.CurrencyService
import com.seltavan.games.api.request.DeviceInfoService
import com.seltavan.games.api.request.FeedbackApi
import com.seltavan.games.api.request.FinaliseLivesPurchaseRequest
import com.seltavan.games.api.request.FriendsLeaderboardApi
import com.seltavan.games.api.request.GameCompleteApi
import com.seltavan.games.api.request.GameRatingService
import com.seltavan.games.api.request.GameRemoteSource
import com.seltavan.games.api.request.GameRewardService
import com.seltavan.games.api.request.InitialiseCreditPurchaseRequest2
import com.seltavan.games.api.request.InvitesLeaderboardRequest
import com.seltavan.games.api.request.InvitesRequest
import com.seltavan.games.api.request.LeaderboardApi
import com.seltavan.games.api.request.LeaderboardScoreService
import com.seltavan.games.api.request.LivesBundleRequest
import com.seltavan.games.api.request.LoginApi
import com.seltavan.games.api.request.LogoutApi
import com.seltavan.games.api.request.PurchaseLivesApi
import com.seltavan.games.api.request.ProductSendApi
import com.seltavan.games.api.request.RecipientUsernameApi
import com.seltavan.games.api.request.ReferralCodeUpdater
import com.seltavan.games.api.request.ReviewSubmitApi
import com.seltavan.games.api.request.UserRetryApi
import com.seltavan.games.api.request.UserUpdateService
import com.seltavan.games.provider.ServiceProvider

object RepositoryFactory {

    /**
     * This is read once when the object initialises. Every wrapper below shares this client, so
     * its interceptor, timeouts and fatalUserAuthError are common to all of them.
     */
    private val apiClient = ServiceProvider.apiClient

    fun provideDeviceInfoService(): DeviceInfoService {
        return DeviceInfoService(apiClient)
    }

    fun provideUserUpdateService(): UserUpdateService {
        // ServiceProvider.rxSchedulers is read on each call, but it is the same object every time,
        // because ServiceProvider is a singleton whose val is set once.
        return UserUpdateService(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideReferralCodeUpdater(): ReferralCodeUpdater {
        return ReferralCodeUpdater(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideCoinPurchaseService(): CoinPurchaseService {
        return CoinPurchaseService(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideCreditBundleRequest(): CreditBundleRequest {
        return CreditBundleRequest(apiClient, ServiceProvider.rxSchedulers)
    }

    fun providePurchaseLivesApi(): PurchaseLivesApi {
        return PurchaseLivesApi(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideFinaliseLivesPurchaseRequest(): FinaliseLivesPurchaseRequest {
        return FinaliseLivesPurchaseRequest(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideChallengeApi(): ChallengeApi {
        return ChallengeApi(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideFriendsLeaderboardApi(): FriendsLeaderboardApi {
        return FriendsLeaderboardApi(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideGameRemoteSource(): GameRemoteSource {
        return GameRemoteSource(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideGameCompleteApi(): GameCompleteApi {
        return GameCompleteApi(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideLeaderboardApi(): LeaderboardApi {
        return LeaderboardApi(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideGameRatingService(): GameRatingService {
        return GameRatingService(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideGameRewardService(): GameRewardService {
        return GameRewardService(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideLeaderboardScoreService(): LeaderboardScoreService {
        return LeaderboardScoreService(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideCurrencyRequest(): CurrencyRequest {
        return CurrencyRequest(apiClient, ServiceProvider.rxSchedulers)
    }

    /**
     * InitialiseCreditPurchaseRequest2 comes from the api.request package and is a separate type
     * from the model InitialiseCreditPurchaseRequest body that ApiService2.initialisePayment
     * sends.
     */
    fun provideInitialiseCreditPurchaseRequest2(): InitialiseCreditPurchaseRequest2 {
        return InitialiseCreditPurchaseRequest2(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideInvitesRequest(): InvitesRequest {
        return InvitesRequest(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideInvitesLeaderboardRequest(): InvitesLeaderboardRequest {
        return InvitesLeaderboardRequest(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideLivesBundleRequest(): LivesBundleRequest {
        return LivesBundleRequest(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideContentService(): ContentService {
        return ContentService(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideLoginApi(): LoginApi {
        return LoginApi(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideLogoutApi(): LogoutApi {
        return LogoutApi(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideProductSendApi(): ProductSendApi {
        return ProductSendApi(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideRecipientUsernameApi(): RecipientUsernameApi {
        return RecipientUsernameApi(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideUserRetryApi(): UserRetryApi {
        return UserRetryApi(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideReviewSubmitApi(): ReviewSubmitApi {
        return ReviewSubmitApi(apiClient, ServiceProvider.rxSchedulers)
    }

    fun provideFeedbackApi(): FeedbackApi {
        return FeedbackApi(apiClient, ServiceProvider.rxSchedulers)
    }

    /**
     * CurrencyService and CurrencyRequest are separate wrappers; each call to either provider
     * returns a fresh object over the same client.
     */
    fun provideCurrencyService(): CurrencyService {
        return CurrencyService(apiClient, ServiceProvider.rxSchedulers)
    }

}
