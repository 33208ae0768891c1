/*
 * Declares the injection entry points as one interface of inject overloads, each taking a single
 * target. The targets are the splash and base activities, the messaging service, the repository
 * classes, feature fragments, feature activities and a connectivity service. The interface holds
 * no logic, so what a call fills in depends on the implementing class. Many targets pair with
 * FeatureModule: every repository listed here is one of its providers' products, and the fragments
 * and activities sit in the same packages as the presenters it builds.
 */
package com.seltavan.games.di.injector

import com.seltavan.games.activity.SplashActivity
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.firebase.SeltavanGamesMessagingService
import com.seltavan.games.repository.AuthRepository
import com.seltavan.games.repository.SessionRepository
import com.seltavan.games.repository.ContentRepository
import com.seltavan.games.repository.CurrencyRepository
import com.seltavan.games.repository.DeviceRepository
import com.seltavan.games.repository.FeedbackRepository
import com.seltavan.games.repository.GameRepository
import com.seltavan.games.repository.GameRatingRepository
import com.seltavan.games.repository.InvitesRepository
import com.seltavan.games.repository.CreditPurchaseRepository
import com.seltavan.games.repository.UserRepository
import com.seltavan.games.repository.ReviewRepository
import com.seltavan.games.repository.ProductRepository
import com.seltavan.games.injector.settings.CreditBundleFragment
import com.seltavan.games.injector.profile.CurrencyFragment
import com.seltavan.games.feedback.FeedbackFragment
import com.seltavan.games.friends.leaderboard.FriendsLeaderboardFragment
import com.seltavan.games.injector.score.GlobalLeaderboardFragment
import com.seltavan.games.invites.InvitesFragment
import com.seltavan.games.language.LanguageFragment
import com.seltavan.games.injector.news.LeaderboardFragment
import com.seltavan.games.injector.friends.LivesBundleFragment
import com.seltavan.games.injector.chat.ProfileFragment
import com.seltavan.games.injector.login.PurchaseWithCashFragment
import com.seltavan.games.i.purchasewithcredits.PurchaseWithCreditsFragment
import com.seltavan.games.injector.notification.ReferralCodeFragment
import com.seltavan.games.settings.SettingsFragment
import com.seltavan.games.module.cashout.CashOutActivity
import com.seltavan.games.module.content.ContentActivity
import com.seltavan.games.module.creditpurchase.CreditPurchaseActivity
import com.seltavan.games.module.editprofile.EditProfileActivity
import com.seltavan.games.module.gamecomplete.GameCompleteActivity
import com.seltavan.games.module.gameplay.GamePlayActivity
import com.seltavan.games.module.gameplay.OfficialRunSplashActivity
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.home.HomeFragment
import com.seltavan.games.module.inviteleaderboard.InvitesLeaderboardActivity
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.module.recipientusername.RecipientUsernameActivity
import com.seltavan.games.module.sendproducts.SendProductsActivity
import com.seltavan.games.module.sendproductsreview.SendProductsReviewActivity
import com.seltavan.games.module.shop.ShopActivity
import com.seltavan.games.module.shop.ShopFragment
import com.seltavan.games.module.walkthrough.WalkThroughActivity
import com.seltavan.games.module.wallet.WalletActivity
import com.seltavan.games.service.ConnectivityReceiverService

/**
 * Every member is named inject and returns Unit. Kotlin picks an overload by the argument's static
 * type at compile time, so the declared type of the variable decides which overload runs.
 */
interface AppComponent2 {
    fun inject(activity: SplashActivity)
    /**
     * Any activity whose static type is BaseActivity resolves to this overload, even if its
     * runtime class has a more specific overload here.
     */
    fun inject(activity: BaseActivity)
    /**
     * The Firebase messaging service is the only target from the firebase package.
     */
    fun inject(streamService: SeltavanGamesMessagingService)

    /**
     * Thirteen repository targets, each also constructed directly by a FeatureModule provider. A
     * provider-built instance can therefore be passed here afterwards.
     */
    fun inject(app: AuthRepository)
    fun inject(app: SessionRepository)
    fun inject(app: ContentRepository)
    fun inject(app: CurrencyRepository)
    fun inject(app: DeviceRepository)
    fun inject(app: FeedbackRepository)
    fun inject(app: GameRepository)
    fun inject(app: GameRatingRepository)
    fun inject(app: InvitesRepository)
    fun inject(app: CreditPurchaseRepository)
    fun inject(app: UserRepository)
    fun inject(app: ReviewRepository)
    fun inject(app: ProductRepository)


    /**
     * Fourteen fragment targets. Many pair with a FeatureModule presenter, such as
     * CreditBundleFragment with provideCreditBundlePresenter and FeedbackFragment with
     * provideFeedbackPresenter.
     */
    fun inject(app: CreditBundleFragment)
    fun inject(app: CurrencyFragment)
    fun inject(app: FeedbackFragment)
    fun inject(app: FriendsLeaderboardFragment)
    fun inject(app: GlobalLeaderboardFragment)
    fun inject(app: InvitesFragment)
    fun inject(app: LanguageFragment)
    fun inject(app: LeaderboardFragment)
    fun inject(app: LivesBundleFragment)
    fun inject(app: ProfileFragment)
    fun inject(app: PurchaseWithCashFragment)
    fun inject(app: PurchaseWithCreditsFragment)
    fun inject(app: ReferralCodeFragment)
    fun inject(app: SettingsFragment)

    /**
     * Activity targets. HomeFragment and ShopFragment also sit in this group, next to HomeActivity
     * and ShopActivity from the same packages.
     */
    fun inject(app: CashOutActivity)
    fun inject(app: ContentActivity)
    fun inject(app: CreditPurchaseActivity)
    fun inject(app: EditProfileActivity)
    fun inject(app: GameCompleteActivity)
    /**
     * GamePlayActivity and OfficialRunSplashActivity share the gameplay package, but each has its
     * own overload.
     */
    fun inject(app: GamePlayActivity)
    fun inject(app: OfficialRunSplashActivity)
    fun inject(app: HomeActivity)
    fun inject(app: HomeFragment)
    fun inject(app: InvitesLeaderboardActivity)
    fun inject(app: LoginActivity)
    fun inject(app: RecipientUsernameActivity)
    fun inject(app: SendProductsActivity)
    fun inject(app: SendProductsReviewActivity)
    fun inject(app: ShopActivity)
    fun inject(app: ShopFragment)
    fun inject(app: WalkThroughActivity)
    fun inject(app: WalletActivity)

    /**
     * The connectivity service is the only target from the service package.
     */
    fun inject(app: ConnectivityReceiverService)

}
