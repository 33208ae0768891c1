/*
 * Builds the feature layer by hand in three tiers: implementations of the service interfaces, then
 * models that wrap those services, then presenters that wrap the models. The module holds no
 * state, and every provider returns a newly constructed object. Several models share one service
 * only if the caller passes the same instance into each provider. The two leaderboard services
 * need DAOs and a LeaderboardEntityMapper, which DatabaseModule supplies, so those must exist
 * before provideLeaderboardManager or provideInvitesLeaderboardManager is called. Each service
 * must in turn exist before the models and presenters that take it.
 */
package com.seltavan.games.di

import com.seltavan.games.firebase.FirebaseAuthHelper
import com.seltavan.games.firebase.RemoteConfigManager
import com.seltavan.games.feedback.FeedbackModel
import com.seltavan.games.feedback.FeedbackModelImpl
import com.seltavan.games.feedback.FeedbackPresenter
import com.seltavan.games.feedback.FeedbackPresenterImpl
import com.seltavan.games.friends.leaderboard.FriendsLeaderboardModel
import com.seltavan.games.friends.leaderboard.FriendsLeaderboardModelImpl
import com.seltavan.games.friends.leaderboard.FriendsLeaderboardPresenter
import com.seltavan.games.friends.leaderboard.FriendsLeaderboardPresenterImpl
import com.seltavan.games.injector.chat.ProfileModel
import com.seltavan.games.injector.chat.ProfileModelImpl
import com.seltavan.games.injector.chat.ProfilePresenter
import com.seltavan.games.injector.chat.ProfilePresenterImpl
import com.seltavan.games.injector.friends.LivesBundlePresenter
import com.seltavan.games.injector.friends.LivesBundlePresenterImpl
import com.seltavan.games.injector.news.LeaderboardPresenter
import com.seltavan.games.injector.news.LeaderboardPresenterImpl
import com.seltavan.games.injector.notification.ReferralCodePresenter
import com.seltavan.games.injector.notification.ReferralCodePresenterImpl
import com.seltavan.games.injector.notification.ReferralModel
import com.seltavan.games.injector.notification.ReferralModelImpl
import com.seltavan.games.injector.login.PurchaseWithCashModel
import com.seltavan.games.injector.login.PurchaseWithCashModelImpl
import com.seltavan.games.injector.login.PurchaseWithCashPresenter
import com.seltavan.games.injector.login.PurchaseWithCashPresenterImpl
import com.seltavan.games.injector.score.GlobalLeaderboardPresenter
import com.seltavan.games.injector.score.GlobalLeaderboardPresenter2
import com.seltavan.games.injector.score.GlobalLeaderboardViewModel
import com.seltavan.games.injector.score.GlobalLeaderboardViewModelImpl
import com.seltavan.games.injector.profile.CurrencyModel
import com.seltavan.games.injector.profile.CurrencyModelImpl
import com.seltavan.games.injector.profile.CurrencyPresenter
import com.seltavan.games.injector.profile.CurrencyPresenterImpl
import com.seltavan.games.injector.settings.CreditBundleModel
import com.seltavan.games.injector.settings.CreditBundleModelImpl
import com.seltavan.games.injector.settings.CreditBundlePresenter
import com.seltavan.games.injector.settings.CreditBundlePresenterImpl
import com.seltavan.games.i.purchasewithcredits.PurchaseWithCreditsModel
import com.seltavan.games.i.purchasewithcredits.PurchaseWithCreditsPresenter
import com.seltavan.games.i.purchasewithcredits.PurchaseWithCreditsPresenterImpl
import com.seltavan.games.i.purchasewithcredits.ShopPurchaseModel
import com.seltavan.games.invites.InvitesApi
import com.seltavan.games.invites.InvitesPresenter
import com.seltavan.games.invites.InvitesPresenter2
import com.seltavan.games.invites.InvitesRepositoryImpl
import com.seltavan.games.invitecontacts.ContactsInviteModel
import com.seltavan.games.invitecontacts.InviteContactsModel
import com.seltavan.games.invitecontacts.InviteContactsPresenter
import com.seltavan.games.invitecontacts.InviteContactsPresenterImpl
import com.seltavan.games.language.LanguagePresenter
import com.seltavan.games.language.LanguagePresenterImpl
import com.seltavan.games.leaderboard.dao.FriendsLeaderboardDao
import com.seltavan.games.leaderboard.dao.GameLeaderboardDao
import com.seltavan.games.leaderboard.dao.GamePlayDao
import com.seltavan.games.leaderboard.dao.InvitesLeaderboardDao
import com.seltavan.games.leaderboard.mapper.LeaderboardEntityMapper
import com.seltavan.games.module.cashout.CashOutModel
import com.seltavan.games.module.cashout.CashOutModelImpl
import com.seltavan.games.module.cashout.CashOutPresenter
import com.seltavan.games.module.cashout.CashOutPresenterImpl
import com.seltavan.games.module.content.ContentModel
import com.seltavan.games.module.content.ContentModelImpl
import com.seltavan.games.module.content.ContentPresenter
import com.seltavan.games.module.content.ContentPresenterImpl
import com.seltavan.games.module.creditpurchase.CreditPurchaseModel
import com.seltavan.games.module.creditpurchase.CreditPurchaseModelImpl
import com.seltavan.games.module.creditpurchase.CreditPurchasePresenter
import com.seltavan.games.module.creditpurchase.CreditPurchasePresenterImpl
import com.seltavan.games.module.editprofile.EditProfileModel
import com.seltavan.games.module.editprofile.EditProfileModelImpl
import com.seltavan.games.module.editprofile.EditProfilePresenter
import com.seltavan.games.module.editprofile.EditProfilePresenterImpl
import com.seltavan.games.module.gamecomplete.GameCompleteModel
import com.seltavan.games.module.gamecomplete.GameCompleteModelImpl
import com.seltavan.games.module.gamecomplete.GameCompletePresenter
import com.seltavan.games.module.gamecomplete.GameCompletePresenterImpl
import com.seltavan.games.module.home.HomePresenter
import com.seltavan.games.module.home.HomePresenter2
import com.seltavan.games.module.home.HomeRepository
import com.seltavan.games.module.home.HomeRepositoryImpl
import com.seltavan.games.module.inviteleaderboard.InviteLeaderboardPresenter
import com.seltavan.games.module.inviteleaderboard.InvitesLeaderboardPresenterImpl
import com.seltavan.games.module.inviteleaderboard.InvitesLeaderboardRepository
import com.seltavan.games.module.inviteleaderboard.InvitesLeaderboardRepositoryImpl
import com.seltavan.games.module.login.LoginDataSource
import com.seltavan.games.module.login.LoginModelImpl
import com.seltavan.games.module.login.LoginPresenter
import com.seltavan.games.module.login.LoginPresenter2
import com.seltavan.games.module.recipientusername.RecipientUsernameModel
import com.seltavan.games.module.recipientusername.RecipientUsernameModelImpl
import com.seltavan.games.module.recipientusername.RecipientUsernamePresenter
import com.seltavan.games.module.recipientusername.RecipientUsernamePresenterImpl
import com.seltavan.games.module.sendproducts.SendProductsPresenter
import com.seltavan.games.module.sendproducts.SendProductsPresenterImpl
import com.seltavan.games.module.sendproductsreview.SendProductsReviewModel
import com.seltavan.games.module.sendproductsreview.SendProductsReviewModelImpl
import com.seltavan.games.module.sendproductsreview.SendProductsReviewPresenter
import com.seltavan.games.module.sendproductsreview.SendProductsReviewPresenterImpl
import com.seltavan.games.module.shop.EmptyShopPresenter
import com.seltavan.games.module.shop.ShopPresenter
import com.seltavan.games.module.wallet.ProfileWalletModel
import com.seltavan.games.module.wallet.WalletModel
import com.seltavan.games.module.wallet.WalletPresenter
import com.seltavan.games.module.wallet.WalletPresenterImpl
import com.seltavan.games.navigation.DefaultNavigator
import com.seltavan.games.navigation.Navigator
import com.seltavan.games.network.api.ApiMarker
import com.seltavan.games.network.api.AuthService
import com.seltavan.games.network.api.BundleService
import com.seltavan.games.network.api.ContentService
import com.seltavan.games.network.api.CreditPurchaseService
import com.seltavan.games.network.api.CurrencyService
import com.seltavan.games.network.api.EventReporter
import com.seltavan.games.network.api.FeedbackService
import com.seltavan.games.network.api.GameRatingService
import com.seltavan.games.network.api.GameService
import com.seltavan.games.network.api.InvitesService
import com.seltavan.games.network.api.LivesPurchaseService
import com.seltavan.games.network.api.ReviewService
import com.seltavan.games.network.api.UserService
import com.seltavan.games.prefs.Constants
import com.seltavan.games.prefs.ShareHelper
import com.seltavan.games.injector.profile.ProfileRepository
import com.seltavan.games.repository.AuthRepository
import com.seltavan.games.repository.SessionRepository
import com.seltavan.games.repository.ContentRepository
import com.seltavan.games.repository.CreditPurchaseRepository
import com.seltavan.games.repository.CurrencyRepository
import com.seltavan.games.repository.DeviceRepository
import com.seltavan.games.repository.FeedbackRepository
import com.seltavan.games.repository.GameRatingRepository
import com.seltavan.games.repository.GameRepository
import com.seltavan.games.repository.InvitesRepository
import com.seltavan.games.repository.LivesPurchaseRepository
import com.seltavan.games.repository.ProductRepository
import com.seltavan.games.repository.ReviewRepository
import com.seltavan.games.repository.UserRepository
import com.seltavan.games.settings.LogoutModel
import com.seltavan.games.settings.LogoutRepository
import com.seltavan.games.settings.LogoutView
import com.seltavan.games.settings.SettingsPresenter
import com.seltavan.games.view.PhotoPicker

/**
 * Takes no constructor arguments, so it can be created before DatabaseModule. Only the DAO-taking
 * providers need database objects, and only when they are called.
 */
class FeatureModule {

    /**
     * Returns an AuthRepository as the AuthService that provideLoginModel,
     * provideFriendsLeaderboardModel and provideLogoutModel take.
     */
    fun provideAuthenticationManager(): AuthService {
        return AuthRepository()
    }

    /**
     * Wraps the InvitesService built by provideInvitesLeaderboardManager in InvitesRepositoryImpl.
     * The resulting InvitesApi is the sole argument of provideInvitesPresenter.
     */
    fun provideInvitesManagerModel(invitesManager: InvitesService): InvitesApi {
        return InvitesRepositoryImpl(invitesManager)
    }

    /**
     * Returns a SessionRepository typed as ApiMarker. provideInviteContactsModel is the only
     * provider here that takes an ApiMarker.
     */
    fun provideContactsManager(): ApiMarker {
        return SessionRepository()
    }
    /**
     * The ContentService returned here is consumed by provideContentModel.
     */
    fun provideContentManager(): ContentService {
        return ContentRepository()
    }

    /**
     * Returns a ProductRepository as BundleService, the most widely shared dependency in this
     * module. Seven model providers take it: credits purchase, cash purchase, credit bundle, home,
     * send-products review, recipient username and game complete.
     */
    fun provideShopManager(): BundleService {
        return ProductRepository()
    }
    /**
     * The returned CurrencyService is taken only by provideCurrencyModel, alongside a UserService.
     */
    fun provideCurrencyManager(): CurrencyService {
        return CurrencyRepository()
    }
    /**
     * Returns a DeviceRepository as the EventReporter that both provideHomeRepository and
     * provideLoginModel take.
     */
    fun provideDeviceManager(): EventReporter {
        return DeviceRepository()
    }
    /**
     * Returns a LivesPurchaseRepository. This LivesPurchaseService is the second argument, after a
     * BundleService, of the credits, cash and credit-bundle model providers.
     */
    fun provideEarningManager(): LivesPurchaseService {
        return LivesPurchaseRepository()
    }

    /**
     * Consumed only by provideFeedbackModel.
     */
    fun provideFeedbackManager(): FeedbackService {
        return FeedbackRepository()
    }
    /**
     * The returned GameRatingService becomes the last argument of provideGameCompleteModel.
     */
    fun provideGameRatingManager(): GameRatingService {
        return GameRatingRepository()
    }
    /**
     * Builds the presenter with no arguments, so LeaderboardPresenterImpl gets no model or service
     * from this module.
     */
    fun provideLeaderboardPresenter(): LeaderboardPresenter {
        return LeaderboardPresenterImpl()
    }
    /**
     * Like provideLeaderboardPresenter, this passes nothing in, so LivesBundlePresenterImpl
     * depends on no service built here.
     */
    fun provideLivesBundlePresenter(): LivesBundlePresenter {
        return LivesBundlePresenterImpl()
    }
    /**
     * Each call yields a separate DefaultNavigator.
     */
    fun provideNavigator(): Navigator {
        return DefaultNavigator()
    }
    /**
     * Returns a CreditPurchaseRepository typed as CreditPurchaseService, which
     * provideCreditPurchaseModel takes as its payment service.
     */
    fun provideReviewManager(): CreditPurchaseService {
        return CreditPurchaseRepository()
    }
    /**
     * Returns the concrete ProfileRepository class rather than an interface. No other provider in
     * this module takes it.
     */
    fun provideProfileRepository(): ProfileRepository {
        return ProfileRepository()
    }
    /**
     * Returns a UserRepository as UserService. Six model providers take it: profile, wallet,
     * referral, edit profile, logout and currency.
     */
    fun provideProfileManager(): UserService {
        return UserRepository()
    }
    /**
     * Returns a new PhotoPicker. No other provider here depends on it.
     */
    fun provideWebView(): PhotoPicker {
        return PhotoPicker()
    }

    /**
     * Built with no arguments. Nothing else in this module takes a FirebaseAuthHelper.
     */
    fun provideFirebaseService(): FirebaseAuthHelper {
        return FirebaseAuthHelper()
    }


    /**
     * Built with no arguments. Nothing else in this module takes a RemoteConfigManager.
     */
    fun provideFirebaseTokenService(): RemoteConfigManager {
        return RemoteConfigManager()
    }
    /**
     * LanguagePresenterImpl is built with no model, unlike most presenters here, which wrap one.
     */
    fun provideLanguagePresenter(): LanguagePresenter {
        return LanguagePresenterImpl()
    }
    /**
     * Each call creates a separate Constants instance.
     */
    fun provideConstants(): Constants {
        return Constants()
    }
    /**
     * Each call creates a separate ShareHelper instance.
     */
    fun provideShareHelper(): ShareHelper {
        return ShareHelper()
    }

    /**
     * Returns a ReviewRepository as ReviewService. provideHomeRepository takes it as its last
     * argument.
     */
    fun provideShopManagerModel(): ReviewService {
        return ReviewRepository()
    }

    /**
     * SendProductsPresenterImpl receives no model, unlike SendProductsReviewPresenterImpl, which
     * wraps a SendProductsReviewModel.
     */
    fun provideSendProductsModel(): SendProductsPresenter {
        return SendProductsPresenterImpl()
    }

    /**
     * Returns an EmptyShopPresenter, built with no arguments, as the ShopPresenter.
     */
    fun provideShopModel(): ShopPresenter {
        return EmptyShopPresenter()
    }

    /**
     * Combines the game and friends leaderboard DAOs with the mapper into a GameRepository. The
     * resulting GameService feeds the home, game-complete, global-leaderboard and
     * friends-leaderboard models. DatabaseModule's provideLeaderboardDao and
     * provideFriendsLeaderboardDao supply the DAOs.
     */
    fun provideLeaderboardManager(
        leaderboardDao: GameLeaderboardDao,
        friendsLeaderboardDao: FriendsLeaderboardDao,
        entityMapper: LeaderboardEntityMapper
    ): GameService {
        return GameRepository(leaderboardDao,friendsLeaderboardDao, entityMapper)
    }
    /**
     * ProfileModelImpl wraps the UserService. provideProfilePresenter takes the result.
     */
    fun provideUserProfileModel(profileManager: UserService): ProfileModel {
        return ProfileModelImpl(profileManager)
    }

    /**
     * ShopPurchaseModel is the PurchaseWithCreditsModel built here. The bundle service and the
     * lives purchase service are passed on in the order received.
     */
    fun providePurchaseWithCreditsModel(shopManager: BundleService, earningManager : LivesPurchaseService): PurchaseWithCreditsModel {
        return ShopPurchaseModel(shopManager, earningManager)
    }
    /**
     * ProfileWalletModel wraps the UserService. provideWalletPresenter consumes the resulting
     * WalletModel.
     */
    fun provideWalletModel(profileManager: UserService): WalletModel {
        return ProfileWalletModel(profileManager)
    }

    /**
     * Pairs the invites DAO with the mapper. Both provideInvitesManagerModel and
     * provideInvitesLeaderboardModel need the resulting InvitesService, so it must be built before
     * either of them.
     */
    fun provideInvitesLeaderboardManager(
        invitesLeaderboardDao: InvitesLeaderboardDao,
        entityMapper: LeaderboardEntityMapper): InvitesService {
        return InvitesRepository(invitesLeaderboardDao,entityMapper)
    }

    /**
     * CashOutModelImpl takes no service, so the cash-out chain is just this model wrapped by
     * provideCashOutPresenter.
     */
    fun provideCashOutModel(): CashOutModel {
        return CashOutModelImpl()
    }
    /**
     * ReferralModelImpl wraps the UserService. provideReferralCodePresenter consumes the result.
     */
    fun provideReferralModel(profileManager: UserService): ReferralModel{
        return ReferralModelImpl(profileManager)
    }

    /**
     * Needs four services built earlier: GameService from provideLeaderboardManager, EventReporter
     * from provideDeviceManager, BundleService from provideShopManager and ReviewService from
     * provideShopManagerModel. All four go straight to HomeRepositoryImpl in that order.
     */
    fun provideHomeRepository(gameManager: GameService, deviceManager: EventReporter, shopManager: BundleService,
                              reviewManager: ReviewService): HomeRepository{
        return HomeRepositoryImpl(gameManager,deviceManager,shopManager,reviewManager)
    }

    /**
     * SendProductsReviewModelImpl wraps the BundleService. provideSendProductsReviewPresenter
     * takes the result.
     */
    fun provideSendProductsReviewModel(creditManager: BundleService): SendProductsReviewModel {
        return SendProductsReviewModelImpl(creditManager)
    }

    /**
     * Wraps the HomeRepository from provideHomeRepository in HomePresenter2, which is the
     * HomePresenter handed out.
     */
    fun provideHomePresenter(homeModel: HomeRepository): HomePresenter {
        return HomePresenter2(homeModel)
    }
    /**
     * Takes the same two services as providePurchaseWithCreditsModel, but wraps them in
     * PurchaseWithCashModelImpl.
     */
    fun providePurchaseWithCashModel(shopManager: BundleService, earningManager : LivesPurchaseService): PurchaseWithCashModel {
        return PurchaseWithCashModelImpl(shopManager, earningManager)
    }
    /**
     * LoginModelImpl combines the AuthService and the EventReporter. The resulting LoginDataSource
     * is what provideLoginPresenter takes.
     */
    fun provideLoginModel(authenticationManager: AuthService, deviceManager: EventReporter): LoginDataSource{
        return LoginModelImpl(authenticationManager,deviceManager)
    }
    /**
     * LoginPresenter2 is the LoginPresenter implementation, wrapping the login data source.
     */
    fun provideLoginPresenter(loginModel: LoginDataSource): LoginPresenter{
        return LoginPresenter2(loginModel)
    }

    /**
     * Unlike the other model providers, this one takes a DAO, GamePlayDao, directly alongside
     * three services: game, bundle and game rating. All four pass to GameCompleteModelImpl in the
     * order received.
     */
    fun provideGameCompleteModel(gameManager: GameService, creditManager: BundleService, gamePlayDao : GamePlayDao, gameRatingManager: GameRatingService): GameCompleteModel {
        return GameCompleteModelImpl(gameManager, creditManager, gamePlayDao,gameRatingManager)
    }

    /**
     * Wraps the game-complete model in GameCompletePresenterImpl.
     */
    fun provideGameCompletePresenter(gameCompleteModel: GameCompleteModel): GameCompletePresenter {
        return GameCompletePresenterImpl(gameCompleteModel)
    }
    /**
     * Wraps the GameService in GlobalLeaderboardViewModelImpl. provideGlobalLeaderboardPresenter
     * consumes the result.
     */
    fun provideGameModel(gameManager: GameService): GlobalLeaderboardViewModel {
        return GlobalLeaderboardViewModelImpl(gameManager)
    }

    /**
     * GlobalLeaderboardPresenter2 is the GlobalLeaderboardPresenter built here.
     */
    fun provideGlobalLeaderboardPresenter(globalLeaderboardModel: GlobalLeaderboardViewModel): GlobalLeaderboardPresenter {
        return GlobalLeaderboardPresenter2(globalLeaderboardModel)
    }
    /**
     * InvitesPresenter2 wraps the InvitesApi from provideInvitesManagerModel.
     */
    fun provideInvitesPresenter(invitesModel: InvitesApi): InvitesPresenter {
        return InvitesPresenter2(invitesModel)
    }
    /**
     * Builds a second consumer of the same InvitesService type, this time as
     * InvitesLeaderboardRepositoryImpl.
     */
    fun provideInvitesLeaderboardModel(invitesManager: InvitesService):InvitesLeaderboardRepository {
        return InvitesLeaderboardRepositoryImpl(invitesManager)
    }

    /**
     * Returns InvitesLeaderboardPresenterImpl, typed as InviteLeaderboardPresenter, around the
     * invites leaderboard repository.
     */
    fun provideInvitesLeaderboardPresenter(invitesLeaderboardModel: InvitesLeaderboardRepository): InviteLeaderboardPresenter {
        return InvitesLeaderboardPresenterImpl(invitesLeaderboardModel)
    }
    fun provideProfilePresenter(profileModel: ProfileModel): ProfilePresenter {
        return ProfilePresenterImpl(profileModel)
    }

    /**
     * Returns an EditProfileModel, separate from the ProfileModel built by
     * provideUserProfileModel, although both wrap a UserService.
     */
    fun  provideProfileModel(profileManager: UserService): EditProfileModel {
        return EditProfileModelImpl(profileManager)
    }
    fun provideEditProfilePresenter(editProfileModel: EditProfileModel): EditProfilePresenter {
        return EditProfilePresenterImpl(editProfileModel)
    }
    /**
     * WalletPresenterImpl wraps the WalletModel from provideWalletModel.
     */
    fun provideWalletPresenter(walletModel: WalletModel): WalletPresenter {
        return WalletPresenterImpl(walletModel)
    }
    fun provideSendProductsReviewPresenter(sendProductsReviewModel: SendProductsReviewModel): SendProductsReviewPresenter {
        return SendProductsReviewPresenterImpl(sendProductsReviewModel)
    }
    /**
     * RecipientUsernameModelImpl wraps the BundleService.
     */
    fun provideRecipientUsernameModel(creditManager: BundleService): RecipientUsernameModel{
        return RecipientUsernameModelImpl(creditManager)
    }
    fun provideRecipientUsernamePresenter(recipientUsernameModel: RecipientUsernameModel): RecipientUsernamePresenter{
        return RecipientUsernamePresenterImpl(recipientUsernameModel)
    }

    fun provideCashOutPresenter(cashoutModel: CashOutModel):CashOutPresenter{
        return CashOutPresenterImpl(cashoutModel)
    }
    /**
     * FriendsLeaderboardModelImpl combines the GameService with the AuthService, in that order.
     */
    fun provideFriendsLeaderboardModel(gameManager: GameService, authenticationManager: AuthService):FriendsLeaderboardModel{
        return FriendsLeaderboardModelImpl(gameManager,authenticationManager)
    }
    fun provideFriendsLeaderboardPresenter(friendsLeaderboardModel: FriendsLeaderboardModel):FriendsLeaderboardPresenter{
        return FriendsLeaderboardPresenterImpl(friendsLeaderboardModel)
    }
    fun providePurchaseWithCashPresenter(purchaseWithCashModel: PurchaseWithCashModel): PurchaseWithCashPresenter {
        return PurchaseWithCashPresenterImpl(purchaseWithCashModel)
    }

    fun providePurchaseWithCreditsPresenter(purchaseWithCreditsModel: PurchaseWithCreditsModel): PurchaseWithCreditsPresenter {
        return PurchaseWithCreditsPresenterImpl(purchaseWithCreditsModel)
    }

    /**
     * This is the third provider taking a BundleService followed by a LivesPurchaseService. Here
     * they go into CreditBundleModelImpl.
     */
    fun provideCreditBundleModel(shopManager: BundleService, earningManager : LivesPurchaseService): CreditBundleModel{
        return CreditBundleModelImpl(shopManager,earningManager)
    }
    fun provideCreditBundlePresenter(creditBundleModel: CreditBundleModel): CreditBundlePresenter{
        return CreditBundlePresenterImpl(creditBundleModel)
    }
    /**
     * CreditPurchaseModelImpl wraps the CreditPurchaseService from provideReviewManager.
     */
    fun provideCreditPurchaseModel(paymentManager: CreditPurchaseService): CreditPurchaseModel{
        return CreditPurchaseModelImpl(paymentManager)
    }

    fun provideCreditPurchasePresenter(creditPurchaseModel: CreditPurchaseModel): CreditPurchasePresenter{
        return CreditPurchasePresenterImpl(creditPurchaseModel)
    }

    /**
     * ContentModelImpl wraps the ContentService from provideContentManager.
     */
    fun provideContentModel(contentManager: ContentService):ContentModel{
        return ContentModelImpl(contentManager)
    }

    fun provideContentPresenter(   contentModel: ContentModel ):ContentPresenter{
        return ContentPresenterImpl(contentModel)
    }
    /**
     * ContactsInviteModel is the InviteContactsModel built here, wrapping the ApiMarker from
     * provideContactsManager.
     */
    fun provideInviteContactsModel(contactsManager: ApiMarker):InviteContactsModel{
        return ContactsInviteModel(contactsManager)
    }

    fun provideInviteContactsPresenter(inviteContactsModel: InviteContactsModel):InviteContactsPresenter{
        return InviteContactsPresenterImpl(inviteContactsModel)
    }
    /**
     * LogoutRepository, typed as LogoutModel, combines the AuthService and the UserService.
     */
    fun provideLogoutModel(authenticationManager: AuthService,profileManager: UserService): LogoutModel {
        return LogoutRepository(authenticationManager,profileManager)
    }
    /**
     * Returns SettingsPresenter, typed as LogoutView, around the LogoutModel.
     */
    fun provideSettingsPresenter(settingsModel: LogoutModel):LogoutView{
        return SettingsPresenter(settingsModel)
}
    /**
     * CurrencyModelImpl takes the currency service first, then the user service.
     */
    fun provideCurrencyModel(currencyManager: CurrencyService,profileManager: UserService):CurrencyModel{
            return CurrencyModelImpl(currencyManager,profileManager)
    }

    fun provideCurrencyPresenter(currencyModel: CurrencyModel): CurrencyPresenter {
        return CurrencyPresenterImpl(currencyModel)
    }
    fun provideReferralCodePresenter(referralCodeModel: ReferralModel):ReferralCodePresenter{
        return ReferralCodePresenterImpl(referralCodeModel)
    }
    /**
     * FeedbackModelImpl wraps the FeedbackService from provideFeedbackManager.
     */
    fun provideFeedbackModel(feedbackManager: FeedbackService):FeedbackModel{
        return FeedbackModelImpl(feedbackManager)
    }
    /**
     * Final link of the feedback chain: the presenter wraps the model built by
     * provideFeedbackModel.
     */
    fun provideFeedbackPresenter(feedbackModel: FeedbackModel):FeedbackPresenter{
        return FeedbackPresenterImpl(feedbackModel)
    }

}
