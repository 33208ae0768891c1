/*
 * Declares the server's REST endpoints for Retrofit to implement. ApiClient passes this interface
 * to Retrofit.create, and each method becomes one HTTP call whose relative path resolves against
 * the client's base URL. Writes send a request object serialized by Moshi, reads send only query
 * parameters, and the profile update goes as a multipart form. Calls return RxJava Singles, or a
 * Completable where no body is read, all subscribed on the client's io scheduler. A non-2xx status
 * arrives as an HttpException, which ApiClient.checkIsFatalUserAuthError can inspect for 401.
 */
package com.seltavan.games.provider.network

import com.seltavan.games.model.SuccessResponse
import com.seltavan.games.model.authentication.LoginRequest
import com.seltavan.games.model.authentication.LoginResponse
import com.seltavan.games.model.authentication.LogoutSuccessResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseRequest
import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.content.ContentResponse
import com.seltavan.games.model.content.ContentType
import com.seltavan.games.model.creditbundle.CreditBundleResponse
import com.seltavan.games.model.creditpurchase.EarningCreditPurchaseRequest
import com.seltavan.games.model.creditpurchase.FinaliseCreditPurchaseRequest
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.model.creditpurchase.InitialiseCreditPurchaseRequest
import com.seltavan.games.model.creditpurchase.InitialiseCreditPurchaseResponse
import com.seltavan.games.model.currency.CurrencyResponse
import com.seltavan.games.model.currency.UpdateCurrencyRequest
import com.seltavan.games.model.device.DeviceInfoRequest
import com.seltavan.games.model.feedback.FeedbackRequest
import com.seltavan.games.model.feedback.FeedbackResponse
import com.seltavan.games.model.friends.FriendsLeaderboardChallengeRequest
import com.seltavan.games.model.friends.FriendsLeaderboardChallengeResponse
import com.seltavan.games.model.friends.FriendsLeaderboardResponse
import com.seltavan.games.model.game.GameCompleteRequest
import com.seltavan.games.model.game.GameCompleteResponse
import com.seltavan.games.model.game.GameLeaderboardResponse
import com.seltavan.games.model.game.GameResponse
import com.seltavan.games.model.game.GameRewardRequest
import com.seltavan.games.model.game.GameRewardResponse
import com.seltavan.games.model.game.GameSubmitScoreToLeaderboardRequest
import com.seltavan.games.model.gamerating.GameRatingSuccessResponse
import com.seltavan.games.model.gamerating.SendGameRatingGameRequest
import com.seltavan.games.model.invite.InvitesLeaderboardResponse
import com.seltavan.games.model.invite.InvitesResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.model.product.ProductSendRequest
import com.seltavan.games.model.product.RecipientUsernameSuccessResponse
import com.seltavan.games.model.referralcode.AddReferralCodeRequest
import com.seltavan.games.model.review.ReviewSuccessResponse
import com.seltavan.games.model.review.SendReviewRequest
import com.seltavan.games.model.user.UserResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.util.ArrayList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService2 {
    @PUT("device")
    @Headers("Content-type: application/vnd.example.arcade.device+json")
    fun sendDeviceInfo(@Body deviceInfoRequest: DeviceInfoRequest): Completable

    @POST("login/firebase")
    @Headers("Content-type: application/vnd.example.arcade.authentication+json")
    fun loginFirebase(@Body loginRequest: LoginRequest): Single<LoginResponse>

    @POST("coin/purchase")
    @Headers("Content-Type: application/vnd.example.arcade.credit+json")
    fun purchaseCoins(@Body request: CoinPurchaseRequest): Single<CoinPurchaseResponse>

    /**
     * This decodes into FinaliseLivesPurchaseResponse, the same type finalisePayment returns, so
     * both results share one shape.
     */
    @POST("earning/purchase")
    @Headers("Content-Type: application/vnd.example.arcade.earning+json")
    fun purchaseEarningCredits(@Body request: EarningCreditPurchaseRequest): Single<FinaliseLivesPurchaseResponse>

    @PUT("payment/finalise")
    @Headers("Content-Type: application/vnd.example.arcade.payment+json")
    fun finalisePayment(@Body request: FinaliseCreditPurchaseRequest): Single<FinaliseLivesPurchaseResponse>

    @POST("payment/initialise")
    @Headers("Content-Type: application/vnd.example.arcade.payment+json")
    fun initialisePayment(@Body request: InitialiseCreditPurchaseRequest): Single<InitialiseCreditPurchaseResponse>

    /**
     * Like sendCredit, addReferralCode, updateProfile and getProfile, this decodes into
     * UserResponse, so all five yield the same user shape.
     */
    @PUT("profile/currency")
    @Headers("Content-Type: application/vnd.example.arcade.user+json")
    fun updateCurrency(@Body request: UpdateCurrencyRequest): Single<UserResponse>

    @POST("feedback")
    @Headers("Content-Type: application/vnd.example.arcade.feedback+json")
    fun sendFeedback(@Body request: FeedbackRequest): Single<FeedbackResponse>

    @POST("games/leaderboard/friends/challenge")
    @Headers("Content-type: application/vnd.example.arcade.game+json")
    fun challengeFriendsLeaderboard(@Body request: FriendsLeaderboardChallengeRequest): Single<FriendsLeaderboardChallengeResponse>

    @POST("games/complete")
    @Headers("Content-type: application/vnd.example.arcade.game+json")
    fun completeGame(@Body request: GameCompleteRequest): Single<GameCompleteResponse>

    @POST("games/reward")
    @Headers("Content-type: application/vnd.example.arcade.game+json")
    fun rewardGame(@Body request: GameRewardRequest): Single<GameRewardResponse>

    @POST("games/leaderboard/submit")
    @Headers("Content-type: application/vnd.example.arcade.game+json")
    fun submitGameScore(@Body request: GameSubmitScoreToLeaderboardRequest): Single<SuccessResponse>

    @POST("game-rating")
    @Headers("Content-Type: application/vnd.example.arcade.gamerating+json")
    fun sendGameRating(@Body request: SendGameRatingGameRequest): Single<GameRatingSuccessResponse>

    @POST("credit/send")
    @Headers("Content-Type: application/vnd.example.arcade.credit+json")
    fun sendCredit(@Body request: ProductSendRequest): Single<UserResponse>

    @PUT("profile/referrer")
    @Headers("Content-Type: application/vnd.example.arcade.user+json")
    fun addReferralCode(@Body request: AddReferralCodeRequest): Single<UserResponse>

    @POST("review")
    @Headers("Content-Type: application/vnd.example.arcade.review+json")
    fun sendReview(@Body request: SendReviewRequest): Single<ReviewSuccessResponse>

    @GET("lives/bundles")
    @Headers("Content-Type: application/vnd.example.arcade.livesbundle+json")
    fun getLivesBundles(
        @Query("deviceId") deviceId: String
    ): Single<LivesBundleResponse>

    /**
     * page is sent exactly as given. For example, getInvitesLeaderboard("d1", 2) requests
     * invites/leaderboard?deviceId=d1&page=2; any numbering base is the server's choice.
     */
    @GET("invites/leaderboard")
    @Headers("Content-type: application/vnd.example.arcade.referral+json")
    fun getInvitesLeaderboard(
        @Query("deviceId") deviceId: String,
        @Query("page") page: Int
    ): Single<InvitesLeaderboardResponse>

    /**
     * Query parameters appear in declaration order: deviceId d1, gameId 7 and page 0 give
     * games/leaderboard?deviceId=d1&gameId=7&page=0.
     */
    @GET("games/leaderboard")
    @Headers("Content-type: application/vnd.example.arcade.game+json")
    fun getGameLeaderboard(
        @Query("deviceId") deviceId: String,
        @Query("gameId") gameId: Long,
        @Query("page") page: Int
    ): Single<GameLeaderboardResponse>

    /**
     * Retrofit repeats facebookIds once per list element. A list of a and b adds
     * facebookIds=a&facebookIds=b, and an empty list adds no parameter.
     */
    @GET("games/leaderboard/friends")
    @Headers("Content-type: application/vnd.example.arcade.game+json")
    fun getFriendsLeaderboard(
        @Query("deviceId") deviceId: String,
        @Query("gameId") gameId: Long,
        @Query("page") page: Int,
        @Query("facebookIds") facebookIds: ArrayList<String>
    ): Single<FriendsLeaderboardResponse>

    /**
     * The Moshi converter factory supplies no string converter, so Retrofit writes type using
     * ContentType.toString().
     */
    @GET("content")
    @Headers("Content-Type: application/vnd.example.arcade.content+json")
    fun getContent(
        @Query("deviceId") deviceId: String,
        @Query("type") type: ContentType
    ): Single<ContentResponse>

    /**
     * username is URL-encoded into the query, so characters such as spaces or & cannot split it
     * into extra parameters.
     */
    @GET("credit/recipient")
    @Headers("Content-Type: application/vnd.example.arcade.credit+json")
    fun getRecipientUsername(
        @Query("deviceId") deviceId: String,
        @Query("username") username: String
    ): Single<RecipientUsernameSuccessResponse>

    @Multipart
    @PUT("profile")
    fun updateProfile(
        @Part("deviceId") deviceId: RequestBody,
        @Part("username") username: RequestBody,
        @Part("profileImageRemoved") profileImageRemoved: RequestBody,
        @Part profileImage: MultipartBody.Part?
    ): Single<UserResponse>

    @GET("games")
    @Headers("Content-type: application/vnd.example.arcade.game+json")
    fun getGames(
        @Query("deviceId") deviceId: String
    ): Single<GameResponse>

    /**
     * This has the same deviceId-only shape as the other simple reads. It decodes into the
     * UserResponse shared with the profile writes.
     */
    @GET("profile")
    @Headers("Content-Type: application/vnd.example.arcade.user+json")
    fun getProfile(
        @Query("deviceId") deviceId: String
    ): Single<UserResponse>

    @GET("currencies")
    @Headers("Content-Type: application/vnd.example.arcade.currency+json")
    fun getCurrencies(
        @Query("deviceId") deviceId: String
    ): Single<CurrencyResponse>

    /**
     * Logout is a GET carrying only deviceId. The interceptor still attaches the current tokens,
     * as it does for every call.
     */
    @GET("profile/logout")
    @Headers("Content-Type: application/vnd.example.arcade.user+json")
    fun logout(
        @Query("deviceId") deviceId: String
    ): Single<LogoutSuccessResponse>

    /**
     * Coin bundles decode into CreditBundleResponse, while lives bundles use LivesBundleResponse.
     */
    @GET("coin/bundles")
    @Headers("Content-Type: application/vnd.example.arcade.creditbundle+json")
    fun getCoinBundles(
        @Query("deviceId") deviceId: String
    ): Single<CreditBundleResponse>

    /**
     * This call is unpaged, unlike getInvitesLeaderboard, which takes a page.
     */
    @GET("invites")
    @Headers("Content-type: application/vnd.example.arcade.referral+json")
    fun getInvites(
        @Query("deviceId") deviceId: String
    ): Single<InvitesResponse>
}
