/*
 * Builds the app's object graph and fills activities, fragments and services from it. A builder
 * collects a feature module and a required database module, and the constructor then runs
 * initialize once, which links providers in dependency order. Each public inject overload hands
 * its target to a private helper, which pushes provider results in through static member-injector
 * calls. Most providers are wrapped in DoubleCheck, so within one component each yields one lazily
 * created instance that every screen asking for it shares. Handler and a few other values come
 * from static module calls at each injection instead.
 */
package com.seltavan.games.di.injector;

import com.seltavan.games.activity.ActivityMembersInjector;
import com.seltavan.games.activity.BaseActivity;
import com.seltavan.games.activity.SplashActivity;
import com.seltavan.games.activity.SplashActivityMembersInjector;
import com.seltavan.games.di.injector2.GameMembersInjector;
import com.seltavan.games.di.ApplicationContextFactory;
import com.seltavan.games.di.ApplicationModule;
import com.seltavan.games.di.AnalyticsControllerFactory;
import com.seltavan.games.di.AnalyticsModelFactory;
import com.seltavan.games.di.ApiClientFactory;
import com.seltavan.games.di.AuthClientFactory;
import com.seltavan.games.di.ClientFactory;
import com.seltavan.games.di.ConfigControllerFactory;
import com.seltavan.games.di.ConfigFactory;
import com.seltavan.games.di.ConfigModelFactory;
import com.seltavan.games.di.ContentFactory;
import com.seltavan.games.di.ContentModelFactory;
import com.seltavan.games.di.ContentPresenterFactory;
import com.seltavan.games.di.CashoutControllerFactory;
import com.seltavan.games.di.CashoutPresenterFactory;
import com.seltavan.games.di.CombinedRepositoryFactory;
import com.seltavan.games.di.CreditPurchaseFactory;
import com.seltavan.games.di.CreditPurchasePresenterFactory;
import com.seltavan.games.di.DaoFactory;
import com.seltavan.games.di.DataSourceFactory;
import com.seltavan.games.di.module.FriendsLeaderboardDaoFactory;
import com.seltavan.games.di.DatabaseFactory;
import com.seltavan.games.di.DatabaseModule;
import com.seltavan.games.di.DetailsFactory;
import com.seltavan.games.di.DetailsPresenterFactory;
import com.seltavan.games.di.EditProfileFactory;
import com.seltavan.games.di.EditProfilePresenterFactory;
import com.seltavan.games.di.FeatureModule;
import com.seltavan.games.di.FirebaseAnalyticsFactory;
import com.seltavan.games.di.FirebaseMessagingFactory;
import com.seltavan.games.di.GameCompleteFactory;
import com.seltavan.games.di.GameCompletePresenterFactory;
import com.seltavan.games.di.GameDaoFactory;
import com.seltavan.games.di.GameSourceFactory;
import com.seltavan.games.di.GatewayFactory;
import com.seltavan.games.di.HandlerFactory;
import com.seltavan.games.di.HomePresenterFactory;
import com.seltavan.games.di.HomeViewFactory;
import com.seltavan.games.di.InviteLeaderboardPresenterFactory;
import com.seltavan.games.di.InviteLeaderboardRepositoryFactory;
import com.seltavan.games.di.LoginPresenterFactory;
import com.seltavan.games.di.LoginPresenterFactory2;
import com.seltavan.games.di.MappedResultFactory;
import com.seltavan.games.di.MessageDaoFactory;
import com.seltavan.games.di.NetworkHelperFactory;
import com.seltavan.games.di.PreferencesFactory;
import com.seltavan.games.di.ProductInteractorFactory;
import com.seltavan.games.di.ProfileControllerFactory;
import com.seltavan.games.di.ProfileMapperFactory;
import com.seltavan.games.di.ProfileModelFactory;
import com.seltavan.games.di.ProfileRepositoryFactory;
import com.seltavan.games.di.ProfileWrapperFactory;
import com.seltavan.games.di.RecipientUsernameFactory;
import com.seltavan.games.di.RecipientUsernamePresenterFactory;
import com.seltavan.games.di.RepositoryFactory;
import com.seltavan.games.di.RepositoryFactory2;
import com.seltavan.games.di.RepositoryProviderFactory;
import com.seltavan.games.di.ResourceHelperFactory;
import com.seltavan.games.di.SendProductsFactory;
import com.seltavan.games.di.SendProductsReviewFactory;
import com.seltavan.games.di.SendProductsReviewPresenterFactory;
import com.seltavan.games.di.SessionFactory;
import com.seltavan.games.di.SessionModelFactory;
import com.seltavan.games.di.SettingsFactory;
import com.seltavan.games.di.SettingsFactory2;
import com.seltavan.games.di.SettingsPresenterFactory;
import com.seltavan.games.di.SettingsSourceFactory;
import com.seltavan.games.di.ShopFactory;
import com.seltavan.games.di.SourceWrapperFactory;
import com.seltavan.games.di.StoreFactory;
import com.seltavan.games.di.TrackerFactory;
import com.seltavan.games.di.TrackerPresenterFactory;
import com.seltavan.games.di.TransactionDaoFactory;
import com.seltavan.games.di.UserRepositoryFactory;
import com.seltavan.games.di.ViewFactory;
import com.seltavan.games.di.WalletFactory;
import com.seltavan.games.di.WalletPresenterFactory;
import com.seltavan.games.di.WalletSourceFactory;
import com.seltavan.games.di.WrapperFactory;
import com.seltavan.games.di.ItemPresenterFactory;
import com.seltavan.games.di.ManagerFactory;
import com.seltavan.games.firebase.SeltavanGamesMessagingService;
import com.seltavan.games.firebase.CarryMessagingServiceInjector;
import com.seltavan.games.firebase.FirebaseAuthHelper;
import com.seltavan.games.firebase.RemoteConfigManager;
import com.seltavan.games.network.api.AuthService;
import com.seltavan.games.network.api.ApiMarker;
import com.seltavan.games.network.api.BundleService;
import com.seltavan.games.network.api.ContentService;
import com.seltavan.games.network.api.CreditPurchaseService;
import com.seltavan.games.network.api.CurrencyService;
import com.seltavan.games.network.api.EventReporter;
import com.seltavan.games.network.api.FeedbackService;
import com.seltavan.games.network.api.GameRatingService;
import com.seltavan.games.network.api.GameService;
import com.seltavan.games.network.api.InvitesService;
import com.seltavan.games.network.api.LivesPurchaseService;
import com.seltavan.games.network.api.ReviewService;
import com.seltavan.games.network.api.UserService;
import com.seltavan.games.leaderboard.dao.FriendsLeaderboardDao;
import com.seltavan.games.leaderboard.dao.GameLeaderboardDao;
import com.seltavan.games.leaderboard.dao.GamePlayDao;
import com.seltavan.games.leaderboard.dao.InvitesLeaderboardDao;
import com.seltavan.games.leaderboard.mapper.LeaderboardEntityMapper;
import com.seltavan.games.repository.AuthRepository;
import com.seltavan.games.repository.ContentRepository;
import com.seltavan.games.repository.CreditPurchaseRepository;
import com.seltavan.games.repository.CurrencyRepository;
import com.seltavan.games.repository.DeviceRepository;
import com.seltavan.games.repository.FeedbackRepository;
import com.seltavan.games.repository.GameRatingRepository;
import com.seltavan.games.repository.GameRepository;
import com.seltavan.games.repository.InvitesRepository;
import com.seltavan.games.repository.ProductRepository;
import com.seltavan.games.repository.ReviewRepository;
import com.seltavan.games.repository.SessionRepository;
import com.seltavan.games.repository.UserRepository;
import com.seltavan.games.module.cashout.CashOutActivity;
import com.seltavan.games.module.cashout.CashOutActivityMembersInjector;
import com.seltavan.games.module.cashout.CashOutModel;
import com.seltavan.games.module.cashout.CashOutPresenter;
import com.seltavan.games.module.content.ContentActivity;
import com.seltavan.games.module.content.ContentActivityMembersInjector;
import com.seltavan.games.module.content.ContentModel;
import com.seltavan.games.module.content.ContentPresenter;
import com.seltavan.games.module.creditpurchase.CreditPurchaseActivity;
import com.seltavan.games.module.creditpurchase.CreditPurchaseActivityMembersInjector;
import com.seltavan.games.module.creditpurchase.CreditPurchaseModel;
import com.seltavan.games.module.creditpurchase.CreditPurchasePresenter;
import com.seltavan.games.module.editprofile.EditProfileActivity;
import com.seltavan.games.module.editprofile.EditProfileActivityMembersInjector;
import com.seltavan.games.module.editprofile.EditProfileModel;
import com.seltavan.games.module.editprofile.EditProfilePresenter;
import com.seltavan.games.module.gamecomplete.GameCompleteActivity;
import com.seltavan.games.module.gamecomplete.GameCompleteActivityMembersInjector;
import com.seltavan.games.module.gamecomplete.GameCompleteModel;
import com.seltavan.games.module.gamecomplete.GameCompletePresenter;
import com.seltavan.games.module.gameplay.GamePlayActivity;
import com.seltavan.games.module.gameplay.GamePlayActivityMembersInjector;
import com.seltavan.games.module.gameplay.OfficialRunSplashActivity;
import com.seltavan.games.module.home.HomeActivity;
import com.seltavan.games.module.home.HomeActivityMembersInjector;
import com.seltavan.games.module.home.HomeFragment;
import com.seltavan.games.module.home.HomeFragmentMembersInjector;
import com.seltavan.games.module.home.HomePresenter;
import com.seltavan.games.module.home.HomeRepository;
import com.seltavan.games.module.inviteleaderboard.InviteLeaderboardPresenter;
import com.seltavan.games.module.inviteleaderboard.InvitesLeaderboardActivity;
import com.seltavan.games.module.inviteleaderboard.InvitesLeaderboardActivityMembersInjector;
import com.seltavan.games.module.inviteleaderboard.InvitesLeaderboardRepository;
import com.seltavan.games.module.login.LoginActivity;
import com.seltavan.games.module.login.LoginActivityMembersInjector;
import com.seltavan.games.module.login.LoginDataSource;
import com.seltavan.games.module.login.LoginPresenter;
import com.seltavan.games.module.recipientusername.RecipientUsernameActivity;
import com.seltavan.games.module.recipientusername.RecipientUsernameActivityMembersInjector;
import com.seltavan.games.module.recipientusername.RecipientUsernameModel;
import com.seltavan.games.module.recipientusername.RecipientUsernamePresenter;
import com.seltavan.games.module.sendproducts.SendProductsActivity;
import com.seltavan.games.module.sendproducts.SendProductsActivityMembersInjector;
import com.seltavan.games.module.sendproducts.SendProductsPresenter;
import com.seltavan.games.module.sendproductsreview.SendProductsReviewActivity;
import com.seltavan.games.module.sendproductsreview.SendProductsReviewActivityMembersInjector;
import com.seltavan.games.module.sendproductsreview.SendProductsReviewModel;
import com.seltavan.games.module.sendproductsreview.SendProductsReviewPresenter;
import com.seltavan.games.module.shop.ShopActivity;
import com.seltavan.games.module.shop.ShopActivityMembersInjector;
import com.seltavan.games.module.shop.ShopFragment;
import com.seltavan.games.module.shop.ShopFragmentMembersInjector;
import com.seltavan.games.module.shop.ShopPresenter;
import com.seltavan.games.module.walkthrough.WalkThroughActivity;
import com.seltavan.games.module.wallet.WalletActivity;
import com.seltavan.games.module.wallet.WalletActivityMembersInjector;
import com.seltavan.games.module.wallet.WalletModel;
import com.seltavan.games.module.wallet.WalletPresenter;
import com.seltavan.games.prefs.Constants;
import com.seltavan.games.prefs.ShareHelper;
import com.seltavan.games.injector.profile.ProfileRepository;
import com.seltavan.games.invites.InviteMembersInjector;
import com.seltavan.games.invites.InvitesApi;
import com.seltavan.games.invites.InvitesFragment;
import com.seltavan.games.invites.InvitesPresenter;
import com.seltavan.games.injector.score.GlobalLeaderboardFragment;
import com.seltavan.games.injector.score.GlobalLeaderboardPresenter;
import com.seltavan.games.injector.score.GlobalLeaderboardViewModel;
import com.seltavan.games.injector.score.ScoreMembersInjector;
import com.seltavan.games.injector.chat.ChatMembersInjector;
import com.seltavan.games.injector.chat.ProfileFragment;
import com.seltavan.games.injector.chat.ProfileModel;
import com.seltavan.games.injector.chat.ProfilePresenter;
import com.seltavan.games.injector.profile.CurrencyFragment;
import com.seltavan.games.injector.profile.CurrencyModel;
import com.seltavan.games.injector.profile.CurrencyPresenter;
import com.seltavan.games.injector.profile.ProfileMembersInjector;
import com.seltavan.games.feedback.FeedbackFragment;
import com.seltavan.games.feedback.FeedbackModel;
import com.seltavan.games.feedback.FeedbackPresenter;
import com.seltavan.games.feedback.WalletMembersInjector;
import com.seltavan.games.friends.leaderboard.FriendsLeaderboardFragment;
import com.seltavan.games.friends.leaderboard.FriendsLeaderboardModel;
import com.seltavan.games.friends.leaderboard.FriendsLeaderboardPresenter;
import com.seltavan.games.friends.leaderboard.GameMembersInjectorTwo;
import com.seltavan.games.invitecontacts.InviteContactsModel;
import com.seltavan.games.language.AdsMembersInjector;
import com.seltavan.games.language.LanguageFragment;
import com.seltavan.games.language.LanguagePresenter;
import com.seltavan.games.injector.news.LeaderboardFragment;
import com.seltavan.games.injector.news.LeaderboardPresenter;
import com.seltavan.games.injector.news.NewsMembersInjector;
import com.seltavan.games.injector.friends.FriendsMembersInjector;
import com.seltavan.games.injector.friends.LivesBundleFragment;
import com.seltavan.games.injector.friends.LivesBundlePresenter;
import com.seltavan.games.injector.login.LoginMembersInjector;
import com.seltavan.games.injector.login.PurchaseWithCashFragment;
import com.seltavan.games.injector.login.PurchaseWithCashModel;
import com.seltavan.games.injector.login.PurchaseWithCashPresenter;
import com.seltavan.games.i.purchasewithcredits.PurchaseWithCreditsFragment;
import com.seltavan.games.i.purchasewithcredits.PurchaseWithCreditsModel;
import com.seltavan.games.i.purchasewithcredits.PurchaseWithCreditsPresenter;
import com.seltavan.games.i.purchasewithcredits.RegisterMembersInjector;
import com.seltavan.games.injector.notification.NotificationMembersInjector;
import com.seltavan.games.injector.notification.ReferralCodeFragment;
import com.seltavan.games.injector.notification.ReferralCodePresenter;
import com.seltavan.games.injector.notification.ReferralModel;
import com.seltavan.games.settings.LogoutModel;
import com.seltavan.games.settings.LogoutView;
import com.seltavan.games.settings.SettingsFragment;
import com.seltavan.games.settings.TournamentMembersInjector;
import com.seltavan.games.injector.settings.CreditBundleFragment;
import com.seltavan.games.injector.settings.CreditBundleModel;
import com.seltavan.games.injector.settings.CreditBundlePresenter;
import com.seltavan.games.injector.settings.SettingsMembersInjector;
import com.seltavan.games.room.database.SeltavanGamesDatabase;
import com.seltavan.games.service.ConnectivityReceiverService;
import com.seltavan.games.service.ConnectivityReceiverServiceMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Instances come only from Builder.build, because the constructor is private. Every provider field
 * is assigned in initialize, so all of them are null until the constructor returns and are then
 * never reassigned. A second component built from another Builder call gets its own DoubleCheck
 * wrappers, so memoized instances are shared only inside one component and never between two.
 */
public final class AppComponent implements AppComponent2 {
  /**
   * Memoized CashOutModel built from the feature module alone; cashOutPresenterProvider is given
   * this provider, so it must be assigned first.
   */
  private Provider<CashOutModel> cashOutProvider;

  /**
   * Memoized CashOut presenter; every CashOutActivity injected by this component receives the same
   * instance from it.
   */
  private Provider<CashOutPresenter> cashOutPresenterProvider;

  /**
   * Left without DoubleCheck, so no caching happens at this level and each get defers to
   * StoreFactory. Its only consumer is the memoized creditPurchaseModelProvider.
   */
  private Provider<CreditPurchaseService> creditPurchaseServiceProvider;

  private Provider<CreditPurchaseModel> creditPurchaseModelProvider;

  private Provider<CreditPurchasePresenter> creditPurchasePresenterProvider;

  /**
   * Unwrapped like the other service providers; only contentModelProvider takes it.
   */
  private Provider<ContentService> contentServiceProvider;

  private Provider<ContentModel> contentModelProvider;

  private Provider<ContentPresenter> contentPresenterProvider;

  /**
   * Memoized presenter built from the module alone. ShopActivity and ShopFragment both read it, so
   * within one component they hold the same ShopPresenter.
   */
  private Provider<ShopPresenter> shopPresenterProvider;

  /**
   * Unwrapped provider from SettingsSourceFactory. Three memoized providers take it: the login
   * data source, the friends leaderboard model and the logout model.
   */
  private Provider<AuthService> authServiceProvider;

  /**
   * Unwrapped provider from PreferencesFactory.create, taken by the login data source and the home
   * repository. The messaging service does not use it; it gets its value from a separate static
   * PreferencesFactory call.
   */
  private Provider<EventReporter> eventReporterProvider;

  private Provider<LoginDataSource> loginDataSourceProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Memoized FirebaseAuthHelper shared by LoginActivity, HomeFragment, FriendsLeaderboardFragment
   * and SettingsFragment, which therefore see one instance per component.
   */
  private Provider<FirebaseAuthHelper> firebaseAuthHelperProvider;

  private Provider<ReviewService> reviewServiceProvider;

  /**
   * Memoized home repository built from four inputs; homePresenterProvider wraps it, so this must
   * be assigned before that provider.
   */
  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Memoized value built from the feature module only, with no other provider as input.
   */
  private Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Typed Constants and built by ApplicationContextFactory. InvitesFragment and
   * FriendsLeaderboardFragment both get it through GameMembersInjector.injectCounter.
   */
  private Provider<Constants> dialogHelperProvider;

  /**
   * Memoized ShareHelper handed to three fragments: InvitesFragment, FriendsLeaderboardFragment
   * and LivesBundleFragment.
   */
  private Provider<ShareHelper> shareHelperProvider;

  /**
   * Memoized InvitesApi built on top of invitesServiceProvider; invitesPresenterProvider wraps it.
   */
  private Provider<InvitesApi> invitesApiProvider;

  private Provider<InvitesPresenter> invitesPresenterProvider;

  /**
   * Memoized view model fed by the unwrapped gameServiceProvider, so the game service behind it is
   * resolved when this is first created.
   */
  private Provider<GlobalLeaderboardViewModel> globalLeaderboardViewModelProvider;

  private Provider<GlobalLeaderboardPresenter> globalLeaderboardPresenterProvider;

  private Provider<ProfileModel> profileModelProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private Provider<ApiMarker> apiMarkerProvider;

  /**
   * Memoized RemoteConfigManager and the first provider created in initialize. Eight injection
   * helpers read it: splash, home, game play, game complete, shop activity, profile fragment,
   * settings fragment and shop fragment. All of them get the same instance per component.
   */
  private Provider<RemoteConfigManager> firebaseComponentFactory;

  private Provider<InviteContactsModel> inviteContactsModelProvider;

  /**
   * Single memoized database for the component. It is assigned inside the argument list of the
   * game leaderboard DAO call, and the friends, game-play and invites DAO providers then reuse
   * this same field.
   */
  private Provider<SeltavanGamesDatabase> database;

  private Provider<FriendsLeaderboardModel> friendsLeaderboardModelProvider;

  /**
   * Memoized DAO drawn from the shared database; one of the three inputs to gameServiceProvider.
   */
  private Provider<GameLeaderboardDao> gameLeaderboardDaoProvider;

  private Provider<FriendsLeaderboardPresenter> friendsLeaderboardPresenterProvider;

  /**
   * Memoized DAO drawn from the shared database through FriendsLeaderboardDaoFactory; also fed to
   * gameServiceProvider.
   */
  private Provider<FriendsLeaderboardDao> friendsLeaderboardDaoProvider;

  private Provider<LeaderboardPresenter> leaderboardPresenterProvider;

  /**
   * Memoized mapper built from the database module. gameServiceProvider and invitesServiceProvider
   * share it.
   */
  private Provider<LeaderboardEntityMapper> leaderboardEntityMapperProvider;

  private Provider<LivesBundlePresenter> livesBundlePresenterProvider;

  /**
   * Unwrapped provider built from two DAOs and the mapper. Four memoized providers take it: the
   * game complete model, the home repository, the global leaderboard view model and the friends
   * leaderboard model.
   */
  private Provider<GameService> gameServiceProvider;

  private Provider<LogoutModel> logoutModelProvider;

  /**
   * Unwrapped provider with the widest reach here. Seven memoized providers take it: the game
   * complete model, send-products review, recipient username, home repository, credit bundle,
   * purchase-with-cash and purchase-with-credits models.
   */
  private Provider<BundleService> bundleServiceProvider;

  private Provider<LogoutView> logoutViewProvider;

  /**
   * Memoized DAO built by MessageDaoFactory on the shared database; only the game complete model
   * takes it.
   */
  private Provider<GamePlayDao> gamePlayDaoProvider;

  private Provider<CurrencyService> currencyServiceProvider;

  private Provider<GameRatingService> gameRatingServiceProvider;

  private Provider<CurrencyModel> currencyModelProvider;

  /**
   * Memoized model built from four inputs. The game complete presenter factory is given this
   * provider, and ConnectivityReceiverService gets the instance directly, so both draw on one
   * model per component.
   */
  private Provider<GameCompleteModel> gameCompleteModelProvider;

  private Provider<CurrencyPresenter> currencyPresenterProvider;

  /**
   * Memoized game complete presenter, injected into each GameCompleteActivity.
   */
  private Provider<GameCompletePresenter> gameCompleteProvider;

  private Provider<LanguagePresenter> languagePresenterProvider;

  /**
   * Memoized DAO from TransactionDaoFactory on the shared database; it feeds
   * invitesServiceProvider.
   */
  private Provider<InvitesLeaderboardDao> invitesLeaderboardDaoProvider;

  private Provider<ReferralModel> referralModelProvider;

  /**
   * Unwrapped provider built from the invites DAO and the shared mapper. It feeds both the invites
   * leaderboard repository and InvitesApi.
   */
  private Provider<InvitesService> invitesServiceProvider;

  private Provider<ReferralCodePresenter> referralCodePresenterProvider;

  private Provider<InvitesLeaderboardRepository> invitesLeaderboardRepositoryProvider;

  private Provider<FeedbackService> feedbackServiceProvider;

  private Provider<InviteLeaderboardPresenter> inviteLeaderboardProvider;

  private Provider<FeedbackModel> feedbackModelProvider;

  /**
   * Unwrapped provider from ProfileRepositoryFactory. Six memoized models take it: edit profile,
   * wallet, profile, logout, currency and referral.
   */
  private Provider<UserService> userServiceProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private Provider<EditProfileModel> editProfileModelProvider;

  /**
   * Unwrapped LivesPurchaseService provider from SessionFactory. The credit bundle,
   * purchase-with-cash and purchase-with-credits models each take it alongside
   * bundleServiceProvider.
   */
  private Provider<LivesPurchaseService> sessionProvider;

  private Provider<EditProfilePresenter> editProfilePresenterProvider;

  private Provider<CreditBundleModel> creditBundleModelProvider;

  private Provider<SendProductsPresenter> sendProductsPresenterProvider;

  private Provider<CreditBundlePresenter> creditBundlePresenterProvider;

  private Provider<SendProductsReviewModel> sendProductsReviewModelProvider;

  private Provider<PurchaseWithCashModel> purchaseWithCashModelProvider;

  private Provider<SendProductsReviewPresenter> sendProductsReviewPresenterProvider;

  private Provider<PurchaseWithCashPresenter> purchaseWithCashPresenterProvider;

  private Provider<RecipientUsernameModel> recipientUsernameModelProvider;

  private Provider<PurchaseWithCreditsModel> purchaseWithCreditsModelProvider;

  private Provider<RecipientUsernamePresenter> recipientUsernamePresenterProvider;

  private Provider<PurchaseWithCreditsPresenter> purchaseWithCreditsPresenterProvider;

  private Provider<WalletModel> walletModelProvider;

  private Provider<WalletPresenter> walletPresenterProvider;

  /**
   * Kept after construction because the injection helpers pass it to static calls such as
   * HandlerFactory.provideHandler on every injection, not only during initialize.
   */
  private final FeatureModule appModule;

  /**
   * Entry point for callers. setDataModule must be called before build, and setFeatureModule is
   * optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The handler comes from a static module call on each injection, so nothing is cached for it at
   * this level. The same pattern repeats across most activity helpers below.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    return instance;
  }

  /**
   * Stores the module before initialize runs. Initialize reads its parameters, not this field; the
   * field exists for the injection helpers that run later.
   */
  private AppComponent(FeatureModule appModule,
      DatabaseModule dataModule) {
    this.appModule = appModule;
    initialize(appModule, dataModule);
  }

  /**
   * Order is the rule here. Each factory receives the current value of the fields passed to it, so
   * a provider used as an argument must already be assigned. Otherwise the factory would receive
   * null in its place. DoubleCheck wrapping defers creation to the first get, so no object is
   * built while this method runs.
   */
  private void initialize(final FeatureModule appModule,
      final DatabaseModule dataModule) {
    // Created first and depends on nothing else in the graph. The splash, home, shop and several
    // other helpers read it.
    this.firebaseComponentFactory =
        DoubleCheck.provider(FirebaseMessagingFactory.create(appModule));

    // The assignment to database sits inside the argument list, so it completes before
    // GameDaoFactory.create is called. Every later DAO call that passes database therefore
    // receives the memoized database provider, not null.
    this.gameLeaderboardDaoProvider = DoubleCheck.provider(GameDaoFactory.create(dataModule, 
        database = DoubleCheck.provider(DatabaseFactory.create(dataModule))));
    this.friendsLeaderboardDaoProvider = DoubleCheck.provider(FriendsLeaderboardDaoFactory.create(dataModule,
        database));
    // Built before gameServiceProvider and invitesServiceProvider because both take it as an
    // argument.
    this.leaderboardEntityMapperProvider = DoubleCheck.provider(RepositoryProviderFactory.create(dataModule));
    // Not wrapped: each get goes back to RepositoryFactory2 with the two DAO providers and the
    // mapper. Because the three inputs are memoized, a fresh service from here still shares the
    // same DAOs and mapper.
    this.gameServiceProvider = RepositoryFactory2.create(appModule, 
            gameLeaderboardDaoProvider,
            friendsLeaderboardDaoProvider,
            leaderboardEntityMapperProvider);
    // Unwrapped and built from the module alone. It must exist before the game complete model and
    // the six other models that take it.
    this.bundleServiceProvider = RepositoryFactory.create(appModule);
    this.gamePlayDaoProvider = DoubleCheck.provider(MessageDaoFactory.create(dataModule, database));
    // Unwrapped rating service provider from ManagerFactory; its only consumer is the game
    // complete model.
    this.gameRatingServiceProvider = ManagerFactory.create(appModule);
    // The model receives providers, not values, so its four inputs are resolved only when this
    // memoized wrapper is first read. That happens on game complete injection or on
    // ConnectivityReceiverService injection, whichever comes first.
    this.gameCompleteModelProvider = DoubleCheck.provider(GameCompleteFactory.create(appModule,
            gameServiceProvider,
            bundleServiceProvider,
            gamePlayDaoProvider,
            gameRatingServiceProvider));
    // Presenter wraps the model provider assigned just above, so the model line must stay first.
    this.gameCompleteProvider = DoubleCheck.provider(GameCompletePresenterFactory.create(appModule,
            gameCompleteModelProvider));
    // Third DAO on the shared database field; invitesServiceProvider needs it next.
    this.invitesLeaderboardDaoProvider = DoubleCheck.provider(TransactionDaoFactory.create(dataModule,
            database));
    // Unwrapped. It combines the invites DAO with the same mapper instance the game service uses.
    this.invitesServiceProvider = UserRepositoryFactory.create(appModule,
            invitesLeaderboardDaoProvider,
            leaderboardEntityMapperProvider);
    // Memoized invites leaderboard repository built on invitesServiceProvider.
    this.invitesLeaderboardRepositoryProvider = DoubleCheck.provider(InviteLeaderboardRepositoryFactory.create(appModule,
            invitesServiceProvider));
    // Memoized presenter that InvitesLeaderboardActivity receives.
    this.inviteLeaderboardProvider = DoubleCheck.provider(InviteLeaderboardPresenterFactory.create(appModule,
            invitesLeaderboardRepositoryProvider));
    // Unwrapped user service from the module. Every user-dependent model below is assigned after
    // this line.
    this.userServiceProvider = ProfileRepositoryFactory.create(appModule);
    // Memoized edit profile model; the edit profile presenter is built from it next.
    this.editProfileModelProvider = DoubleCheck.provider(EditProfileFactory.create(appModule,
            userServiceProvider));
    this.editProfilePresenterProvider = DoubleCheck.provider(EditProfilePresenterFactory.create(appModule,
            editProfileModelProvider));
    // Takes the module only, with no other provider.
    this.sendProductsPresenterProvider = DoubleCheck.provider(SendProductsFactory.create(appModule));
    // Built on the unwrapped bundle service, so the bundle service is resolved when this model is
    // first created.
    this.sendProductsReviewModelProvider = DoubleCheck.provider(SendProductsReviewFactory.create(appModule,
            bundleServiceProvider));
    this.sendProductsReviewPresenterProvider = DoubleCheck.provider(SendProductsReviewPresenterFactory.create(appModule,
            sendProductsReviewModelProvider));
    // Also built on the bundle service; it gets its own memoized model, separate from the review
    // model.
    this.recipientUsernameModelProvider = DoubleCheck.provider(RecipientUsernameFactory.create(appModule,
            bundleServiceProvider));
    this.recipientUsernamePresenterProvider = DoubleCheck.provider(RecipientUsernamePresenterFactory.create(appModule,
            recipientUsernameModelProvider));
    // Memoized wallet model on the user service; the wallet presenter wraps it.
    this.walletModelProvider = DoubleCheck.provider(WalletFactory.create(appModule, userServiceProvider));
    this.walletPresenterProvider = DoubleCheck.provider(WalletPresenterFactory.create(appModule,
            walletModelProvider));
    // Feeds the cash-out presenter; it must precede the presenter line.
    this.cashOutProvider = DoubleCheck.provider(CashoutPresenterFactory.create(appModule));
    this.cashOutPresenterProvider = DoubleCheck.provider(CashoutControllerFactory.create(appModule,
            cashOutProvider));
    // Unwrapped store-backed service; only the credit purchase model takes it.
    this.creditPurchaseServiceProvider = StoreFactory.create(appModule);
    this.creditPurchaseModelProvider = DoubleCheck.provider(CreditPurchaseFactory.create(appModule,
            creditPurchaseServiceProvider));
    this.creditPurchasePresenterProvider = DoubleCheck.provider(CreditPurchasePresenterFactory.create(appModule,
            creditPurchaseModelProvider));
    // Unwrapped service provider from GameSourceFactory. The model provider next comes from
    // ContentPresenterFactory and the presenter from ContentFactory, so the model line has to come
    // before the presenter line.
    this.contentServiceProvider = GameSourceFactory.create(appModule);
    this.contentModelProvider = DoubleCheck.provider(ContentPresenterFactory.create(appModule,
            contentServiceProvider));
    this.contentPresenterProvider = DoubleCheck.provider(ContentFactory.create(appModule,
            contentModelProvider));
    // Memoized shop presenter built from the module alone.
    this.shopPresenterProvider = DoubleCheck.provider(ShopFactory.create(appModule));
    // The auth service must be assigned before the login data source and, further down, the
    // friends leaderboard and logout models.
    this.authServiceProvider = SettingsSourceFactory.create(appModule);
    // Unwrapped event reporter from PreferencesFactory.create; the login data source and home
    // repository read it.
    this.eventReporterProvider = PreferencesFactory.create(appModule);
    // Memoized login data source that combines the auth service and the event reporter.
    this.loginDataSourceProvider = DoubleCheck.provider(LoginPresenterFactory.create(appModule,
            authServiceProvider,
            eventReporterProvider));
    // Memoized login presenter built on the login data source.
    this.loginPresenterProvider = DoubleCheck.provider(LoginPresenterFactory2.create(appModule,
            loginDataSourceProvider));
    // Memoized helper built by FirebaseAnalyticsFactory from the module alone.
    this.firebaseAuthHelperProvider = DoubleCheck.provider(FirebaseAnalyticsFactory.create(appModule));
    // Unwrapped review service from SettingsFactory; only the home repository takes it.
    this.reviewServiceProvider = SettingsFactory.create(appModule);
    // Combines the game service, event reporter, bundle service and review service. All four must
    // be assigned before this line.
    this.homeRepositoryProvider = DoubleCheck.provider(HomePresenterFactory.create(appModule, 
            gameServiceProvider,
            eventReporterProvider,
            bundleServiceProvider,
            reviewServiceProvider));
    // Presenter that HomeFragment receives; it wraps the home repository assigned above.
    this.homePresenterProvider = DoubleCheck.provider(HomeViewFactory.create(appModule,
            homeRepositoryProvider));
    // Field typed ProfileRepository. HomeFragment receives it through injectProfileRepository, and
    // the HomePresenter goes in through injectPresenterField.
    this.profileRepositoryProvider = DoubleCheck.provider(DaoFactory.create(appModule));
    // Memoized value from ApplicationContextFactory; it is the counter given to two fragments.
    this.dialogHelperProvider = DoubleCheck.provider(ApplicationContextFactory.create(appModule));
    // Memoized share helper from ClientFactory.
    this.shareHelperProvider = DoubleCheck.provider(ClientFactory.create(appModule));
    // Memoized InvitesApi built on the unwrapped invites service.
    this.invitesApiProvider = DoubleCheck.provider(ApiClientFactory.create(appModule, invitesServiceProvider));
    // Memoized invites presenter; InvitesFragment receives it through injectInviteStore.
    this.invitesPresenterProvider = DoubleCheck.provider(AuthClientFactory.create(appModule, invitesApiProvider));
    // Memoized global leaderboard view model on the game service.
    this.globalLeaderboardViewModelProvider = DoubleCheck.provider(TrackerFactory.create(appModule,
            gameServiceProvider));
    // Memoized presenter wrapping the global leaderboard view model.
    this.globalLeaderboardPresenterProvider = DoubleCheck.provider(TrackerPresenterFactory.create(appModule,
            globalLeaderboardViewModelProvider));
    // Memoized profile model on the user service.
    this.profileModelProvider = DoubleCheck.provider(ProfileMapperFactory.create(appModule,
            userServiceProvider));
    // ProfileFragment receives this presenter through injectChatStore.
    this.profilePresenterProvider = DoubleCheck.provider(ProfileWrapperFactory.create(appModule,
            profileModelProvider));
    // Unwrapped ApiMarker provider from WalletSourceFactory; the invite contacts model takes it.
    this.apiMarkerProvider = WalletSourceFactory.create(appModule);
    // Memoized invite contacts model built on the ApiMarker provider.
    this.inviteContactsModelProvider = DoubleCheck.provider(ProfileModelFactory.create(appModule, 
        apiMarkerProvider));
    DoubleCheck.provider(ProfileControllerFactory.create(appModule, inviteContactsModelProvider));
    // Combines the game service and the auth service, so both must be assigned above.
    this.friendsLeaderboardModelProvider = DoubleCheck.provider(SettingsFactory2.create(appModule, 
        gameServiceProvider,
        authServiceProvider));
    // Memoized presenter wrapping the friends leaderboard model.
    this.friendsLeaderboardPresenterProvider = DoubleCheck.provider(SettingsPresenterFactory.create(appModule,
        friendsLeaderboardModelProvider));
    // Built from the module only; LeaderboardFragment receives it.
    this.leaderboardPresenterProvider = DoubleCheck.provider(NetworkHelperFactory.create(appModule));
    // Built from the module only; LivesBundleFragment receives it.
    this.livesBundlePresenterProvider = DoubleCheck.provider(ResourceHelperFactory.create(appModule));
    // Memoized logout model built on the auth service and the user service.
    this.logoutModelProvider = DoubleCheck.provider(AnalyticsModelFactory.create(appModule,
        authServiceProvider,
        userServiceProvider));
    // SettingsFragment receives this logout view.
    this.logoutViewProvider = DoubleCheck.provider(AnalyticsControllerFactory.create(appModule,
        logoutModelProvider));
    // Unwrapped currency service from ConfigFactory.
    this.currencyServiceProvider = ConfigFactory.create(appModule);
    // Combines the currency service and the user service.
    this.currencyModelProvider = DoubleCheck.provider(DetailsFactory.create(appModule, 
        currencyServiceProvider,
        userServiceProvider));
    // Memoized currency presenter wrapping the currency model.
    this.currencyPresenterProvider = DoubleCheck.provider(DetailsPresenterFactory.create(appModule,
        currencyModelProvider));
    // Built from the module only; LanguageFragment receives it.
    this.languagePresenterProvider = DoubleCheck.provider(SessionModelFactory.create(appModule));
    // Memoized referral model on the user service.
    this.referralModelProvider = DoubleCheck.provider(ConfigModelFactory.create(appModule,
        userServiceProvider));
    // Memoized referral code presenter wrapping the referral model.
    this.referralCodePresenterProvider = DoubleCheck.provider(ConfigControllerFactory.create(appModule,
        referralModelProvider));
    // Unwrapped feedback service from GatewayFactory.
    this.feedbackServiceProvider = GatewayFactory.create(appModule);
    // Memoized feedback model on the feedback service.
    this.feedbackModelProvider = DoubleCheck.provider(ProductInteractorFactory.create(appModule,
        feedbackServiceProvider));
    // Memoized feedback presenter wrapping the feedback model.
    this.feedbackPresenterProvider = DoubleCheck.provider(ItemPresenterFactory.create(appModule,
        feedbackModelProvider));
    // Must be assigned before the three purchase-related models that follow, since each takes it
    // as its second input.
    this.sessionProvider = SessionFactory.create(appModule);
    // The credit bundle, purchase-with-cash and purchase-with-credits models all take the same two
    // inputs. Each is still its own memoized object with its own presenter.
    this.creditBundleModelProvider = DoubleCheck.provider(ContentModelFactory.create(appModule, 
        bundleServiceProvider,
        sessionProvider));
    // Memoized credit bundle presenter wrapping the credit bundle model.
    this.creditBundlePresenterProvider = DoubleCheck.provider(MappedResultFactory.create(appModule,
        creditBundleModelProvider));
    // Memoized purchase-with-cash model on the bundle service and the session provider.
    this.purchaseWithCashModelProvider = DoubleCheck.provider(CombinedRepositoryFactory.create(appModule, 
        bundleServiceProvider,
        sessionProvider));
    // Memoized purchase-with-cash presenter wrapping its model.
    this.purchaseWithCashPresenterProvider = DoubleCheck.provider(WrapperFactory.create(appModule,
        purchaseWithCashModelProvider));
    // Memoized purchase-with-credits model on the same two inputs.
    this.purchaseWithCreditsModelProvider = DoubleCheck.provider(DataSourceFactory.create(appModule, 
        bundleServiceProvider,
        sessionProvider));
    // Memoized purchase-with-credits presenter wrapping its model.
    this.purchaseWithCreditsPresenterProvider = DoubleCheck.provider(SourceWrapperFactory.create(appModule,
        purchaseWithCreditsModelProvider));
  }

  /**
   * Uses SplashActivityMembersInjector for the handler, not ActivityMembersInjector. The first get
   * on the remote-config provider may happen here, so this call creates the shared
   * RemoteConfigManager that later screens reuse.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    SplashActivityMembersInjector.injectFirebaseDependency(instance, firebaseComponentFactory.get());
    return instance;
  }

  /**
   * Receives only the handler and reads no stored provider.
   */
  private WalkThroughActivity injectWalkThroughActivity(WalkThroughActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    return instance;
  }

  /**
   * The tracker is the same RemoteConfigManager that the splash and game-play screens get.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    HomeActivityMembersInjector.injectTracker(instance, firebaseComponentFactory.get());
    return instance;
  }

  /**
   * The handler is fetched again on each call; the tracker is the shared remote-config instance.
   */
  private GamePlayActivity injectGamePlayActivity(GamePlayActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    GamePlayActivityMembersInjector.injectTracker(instance, firebaseComponentFactory.get());
    return instance;
  }

  /**
   * Handler only, like the walkthrough screen.
   */
  private OfficialRunSplashActivity injectOfficialRunSplashActivity(
      OfficialRunSplashActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    return instance;
  }

  /**
   * The first get on the presenter here can trigger creation of the game complete model and its
   * four inputs.
   */
  private GameCompleteActivity injectGameCompleteActivity(GameCompleteActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    GameCompleteActivityMembersInjector.injectPresenterField(instance, gameCompleteProvider.get());
    GameCompleteActivityMembersInjector.injectFirebaseRemoteConfigRepository(instance, firebaseComponentFactory.get());
    return instance;
  }

  /**
   * Receives the memoized invites leaderboard presenter after the handler.
   */
  private InvitesLeaderboardActivity injectInvitesLeaderboardActivity(
      InvitesLeaderboardActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    InvitesLeaderboardActivityMembersInjector.injectPresenterField(instance,
        inviteLeaderboardProvider.get());
    return instance;
  }

  /**
   * ViewFactory.provideView is a static call on every injection, so each EditProfileActivity gets
   * whatever that call returns and nothing is cached here.
   */
  private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    EditProfileActivityMembersInjector.injectPresenterField(instance,
        editProfilePresenterProvider.get());
    EditProfileActivityMembersInjector.injectImagePickerView(instance, ViewFactory.provideView(appModule));
    return instance;
  }

  /**
   * Receives the memoized send-products presenter, which takes no other provider.
   */
  private SendProductsActivity injectSendProductsActivity(SendProductsActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    SendProductsActivityMembersInjector.injectPresenterField(instance,
        sendProductsPresenterProvider.get());
    return instance;
  }

  /**
   * Receives the memoized review presenter built on the bundle service.
   */
  private SendProductsReviewActivity injectSendProductsReviewActivity(
      SendProductsReviewActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    SendProductsReviewActivityMembersInjector.injectPresenterField(instance,
        sendProductsReviewPresenterProvider.get());
    return instance;
  }

  /**
   * Receives the memoized recipient username presenter.
   */
  private RecipientUsernameActivity injectRecipientUsernameActivity(
      RecipientUsernameActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    RecipientUsernameActivityMembersInjector.injectPresenterField(instance,
        recipientUsernamePresenterProvider.get());
    return instance;
  }

  /**
   * Receives the memoized wallet presenter built on the user service.
   */
  private WalletActivity injectWalletActivity(WalletActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    WalletActivityMembersInjector.injectPresenterField(instance, walletPresenterProvider.get());
    return instance;
  }

  /**
   * Receives the memoized cash-out presenter.
   */
  private CashOutActivity injectCashOutActivity(CashOutActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    CashOutActivityMembersInjector.injectPresenterField(instance, cashOutPresenterProvider.get());
    return instance;
  }

  /**
   * Receives the memoized credit purchase presenter.
   */
  private CreditPurchaseActivity injectCreditPurchaseActivity(CreditPurchaseActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    CreditPurchaseActivityMembersInjector.injectPresenterField(instance,
        creditPurchasePresenterProvider.get());
    return instance;
  }

  /**
   * Receives the memoized content presenter.
   */
  private ContentActivity injectContentActivity(ContentActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    ContentActivityMembersInjector.injectPresenterField(instance, contentPresenterProvider.get());
    return instance;
  }

  /**
   * The presenter is the same instance ShopFragment receives from this component.
   */
  private ShopActivity injectShopActivity(ShopActivity instance) {
    ActivityMembersInjector.injectAppDependency(instance, HandlerFactory.provideHandler(appModule));
    ShopActivityMembersInjector.injectPresenterField(instance, shopPresenterProvider.get());
    ShopActivityMembersInjector.injectTracker(instance, firebaseComponentFactory.get());
    return instance;
  }

  /**
   * The handler goes in through injectUserRepository, and ActivityMembersInjector is not called
   * here. The login presenter and the shared FirebaseAuthHelper follow.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivityMembersInjector.injectUserRepository(instance, HandlerFactory.provideHandler(appModule));
    LoginActivityMembersInjector.injectPresenterField(instance, loginPresenterProvider.get());
    LoginActivityMembersInjector.injectSession(instance, firebaseAuthHelperProvider.get());
    return instance;
  }

  /**
   * The profile repository is memoized, so repeated HomeFragment injections within one component
   * share it. The navigator handler still comes from a fresh static call.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragmentMembersInjector.injectNavigator(instance, HandlerFactory.provideHandler(appModule));
    HomeFragmentMembersInjector.injectPresenterField(instance, homePresenterProvider.get());
    HomeFragmentMembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    HomeFragmentMembersInjector.injectSession(instance, firebaseAuthHelperProvider.get());

    return instance;
  }

  /**
   * GameMembersInjector sets the counter and delegate, and InviteMembersInjector sets the rest.
   * FriendsLeaderboardFragment repeats the first two calls with the same shared values.
   */
  private InvitesFragment injectInvitesFragment(InvitesFragment instance) {
    GameMembersInjector.injectCounter(instance, dialogHelperProvider.get());
    GameMembersInjector.injectDelegate(instance, shareHelperProvider.get());
    InviteMembersInjector.injectInviteCache(instance, HandlerFactory.provideHandler(appModule));
    InviteMembersInjector.injectInviteStore(instance, invitesPresenterProvider.get());
    return instance;
  }

  /**
   * Receives only the global leaderboard presenter.
   */
  private GlobalLeaderboardFragment injectGlobalLeaderboardFragment(
      GlobalLeaderboardFragment instance) {
    ScoreMembersInjector.injectScoreStore(instance, globalLeaderboardPresenterProvider.get());
    return instance;
  }

  /**
   * Receives the handler, the profile presenter and the shared RemoteConfigManager.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ChatMembersInjector.injectChatCache(instance, HandlerFactory.provideHandler(appModule));
    ChatMembersInjector.injectChatStore(instance, profilePresenterProvider.get());
    ChatMembersInjector.injectChatNotifier(instance, firebaseComponentFactory.get());
    return instance;
  }

  /**
   * The tracker here is the FirebaseAuthHelper, not the RemoteConfigManager that the activity
   * helpers pass as their tracker.
   */
  private FriendsLeaderboardFragment injectFriendsLeaderboardFragment(
      FriendsLeaderboardFragment instance) {
    GameMembersInjector.injectCounter(instance, dialogHelperProvider.get());
    GameMembersInjector.injectDelegate(instance, shareHelperProvider.get());
    GameMembersInjectorTwo.injectHelper(instance, friendsLeaderboardPresenterProvider.get());
    GameMembersInjectorTwo.injectTracker(instance, firebaseAuthHelperProvider.get());
    return instance;
  }

  /**
   * Receives only the memoized leaderboard presenter.
   */
  private LeaderboardFragment injectLeaderboardFragment(LeaderboardFragment instance) {
    NewsMembersInjector.injectNewsStore(instance, leaderboardPresenterProvider.get());
    return instance;
  }

  /**
   * Receives the lives bundle presenter, the shared share helper and a handler from a fresh static
   * call.
   */
  private LivesBundleFragment injectLivesBundleFragment(LivesBundleFragment instance) {
    FriendsMembersInjector.injectFriendsCache(instance, livesBundlePresenterProvider.get());
    FriendsMembersInjector.injectFriendsSettings(instance, shareHelperProvider.get());
    FriendsMembersInjector.injectPurchaseTracker(instance, HandlerFactory.provideHandler(appModule));
    return instance;
  }

  /**
   * Four values go in: the logout view, a handler, the shared RemoteConfigManager and the shared
   * FirebaseAuthHelper.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    TournamentMembersInjector.injectTournamentCache(instance, logoutViewProvider.get());
    TournamentMembersInjector.injectTournamentStore(instance, HandlerFactory.provideHandler(appModule));
    TournamentMembersInjector.injectTournamentNotifier(instance, firebaseComponentFactory.get());
    TournamentMembersInjector.injectTournamentRepository(instance, firebaseAuthHelperProvider.get());
    return instance;
  }

  /**
   * Receives only the memoized currency presenter.
   */
  private CurrencyFragment injectCurrencyFragment(CurrencyFragment instance) {
    ProfileMembersInjector.injectProfileStore(instance, currencyPresenterProvider.get());
    return instance;
  }

  /**
   * Receives only the memoized language presenter.
   */
  private LanguageFragment injectLanguageFragment(LanguageFragment instance) {
    AdsMembersInjector.injectAdsConfig(instance, languagePresenterProvider.get());
    return instance;
  }

  /**
   * Receives only the memoized referral code presenter.
   */
  private ReferralCodeFragment injectReferralCodeFragment(ReferralCodeFragment instance) {
    NotificationMembersInjector.injectNotificationStore(instance, referralCodePresenterProvider.get());
    return instance;
  }

  /**
   * Receives only the memoized feedback presenter.
   */
  private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
    WalletMembersInjector.injectWalletStore(instance, feedbackPresenterProvider.get());
    return instance;
  }

  /**
   * Gets the same presenter and tracker instances that ShopActivity gets.
   */
  private ShopFragment injectShopFragment(ShopFragment instance) {
    ShopFragmentMembersInjector.injectPresenterField(instance, shopPresenterProvider.get());
    ShopFragmentMembersInjector.injectTracker(instance, firebaseComponentFactory.get());
    return instance;
  }

  /**
   * Receives the credit bundle presenter and a handler from a fresh static call.
   */
  private CreditBundleFragment injectCreditBundleFragment(CreditBundleFragment instance) {
    SettingsMembersInjector.injectSettingsCache(instance, creditBundlePresenterProvider.get());
    SettingsMembersInjector.injectSettingsStore(instance, HandlerFactory.provideHandler(appModule));
    return instance;
  }

  /**
   * Receives the purchase-with-cash presenter and a handler from a fresh static call.
   */
  private PurchaseWithCashFragment injectPurchaseWithCashFragment(
      PurchaseWithCashFragment instance) {
    LoginMembersInjector.injectLoginCache(instance, purchaseWithCashPresenterProvider.get());
    LoginMembersInjector.injectLoginStore(instance, HandlerFactory.provideHandler(appModule));
    return instance;
  }

  /**
   * Receives the purchase-with-credits presenter and a handler from a fresh static call.
   */
  private PurchaseWithCreditsFragment injectPurchaseWithCreditsFragment(
      PurchaseWithCreditsFragment instance) {
    RegisterMembersInjector.injectRegisterCache(instance, purchaseWithCreditsPresenterProvider.get());
    RegisterMembersInjector.injectRegisterStore(instance, HandlerFactory.provideHandler(appModule));
    return instance;
  }

  /**
   * Reads the model itself, not a presenter, so the service and the game complete presenter
   * factory draw on one memoized model.
   */
  private ConnectivityReceiverService injectConnectivityReceiverService(
      ConnectivityReceiverService instance) {
    ConnectivityReceiverServiceMembersInjector.injectGameCompleteModel(instance,
        gameCompleteModelProvider.get());
    return instance;
  }

  /**
   * The notifier comes from the static PreferencesFactory.providePreferences call at each
   * injection, not from eventReporterProvider, so nothing is cached for it here.
   */
  private SeltavanGamesMessagingService injectMessagingService(
      SeltavanGamesMessagingService instance) {
    CarryMessagingServiceInjector.injectNotifier(instance, PreferencesFactory.providePreferences(appModule));
    return instance;
  }

  /**
   * Each public overload forwards to its private helper and ignores the returned reference. The
   * caller's object is filled in place, and overload resolution picks the helper by the argument's
   * static type.
   */
  @Override
  public void inject(BaseActivity instance) {
    injectBaseActivity(instance);
  }

  @Override
  public void inject(SplashActivity instance) {
    injectSplashActivity(instance);
  }

  @Override
  public void inject(WalkThroughActivity instance) {
    injectWalkThroughActivity(instance);
  }

  @Override
  public void inject(HomeActivity instance) {
    injectHomeActivity(instance);
  }

  @Override
  public void inject(GamePlayActivity instance) {
    injectGamePlayActivity(instance);
  }

  @Override
  public void inject(OfficialRunSplashActivity instance) {
    injectOfficialRunSplashActivity(instance);
  }

  @Override
  public void inject(GameCompleteActivity instance) {
    injectGameCompleteActivity(instance);
  }

  @Override
  public void inject(InvitesLeaderboardActivity instance) {
    injectInvitesLeaderboardActivity(instance);
  }

  @Override
  public void inject(EditProfileActivity instance) {
    injectEditProfileActivity(instance);
  }

  @Override
  public void inject(SendProductsActivity instance) {
    injectSendProductsActivity(instance);
  }

  @Override
  public void inject(SendProductsReviewActivity instance) {
    injectSendProductsReviewActivity(instance);
  }

  @Override
  public void inject(RecipientUsernameActivity instance) {
    injectRecipientUsernameActivity(instance);
  }

  @Override
  public void inject(WalletActivity instance) {
    injectWalletActivity(instance);
  }

  @Override
  public void inject(CashOutActivity instance) {
    injectCashOutActivity(instance);
  }

  @Override
  public void inject(CreditPurchaseActivity instance) {
    injectCreditPurchaseActivity(instance);
  }

  @Override
  public void inject(ContentActivity instance) {
    injectContentActivity(instance);
  }

  @Override
  public void inject(ShopActivity instance) {
    injectShopActivity(instance);
  }

  @Override
  public void inject(LoginActivity instance) {
    injectLoginActivity(instance);
  }

  @Override
  public void inject(HomeFragment instance) {
    injectHomeFragment(instance);
  }

  @Override
  public void inject(InvitesFragment instance) {
    injectInvitesFragment(instance);
  }

  @Override
  public void inject(GlobalLeaderboardFragment instance) {
    injectGlobalLeaderboardFragment(instance);
  }

  @Override
  public void inject(ProfileFragment instance) {
    injectProfileFragment(instance);
  }

  @Override
  public void inject(FriendsLeaderboardFragment instance) {
    injectFriendsLeaderboardFragment(instance);
  }

  @Override
  public void inject(LeaderboardFragment instance) {
    injectLeaderboardFragment(instance);
  }

  @Override
  public void inject(LivesBundleFragment instance) {
    injectLivesBundleFragment(instance);
  }

  @Override
  public void inject(SettingsFragment instance) {
    injectSettingsFragment(instance);
  }

  @Override
  public void inject(CurrencyFragment instance) {
    injectCurrencyFragment(instance);
  }

  @Override
  public void inject(LanguageFragment instance) {
    injectLanguageFragment(instance);
  }

  @Override
  public void inject(ReferralCodeFragment instance) {
    injectReferralCodeFragment(instance);
  }

  @Override
  public void inject(FeedbackFragment instance) {
    injectFeedbackFragment(instance);
  }

  @Override
  public void inject(ShopFragment instance) {
    injectShopFragment(instance);
  }

  @Override
  public void inject(CreditBundleFragment instance) {
    injectCreditBundleFragment(instance);
  }

  @Override
  public void inject(PurchaseWithCashFragment instance) {
    injectPurchaseWithCashFragment(instance);
  }

  @Override
  public void inject(PurchaseWithCreditsFragment instance) {
    injectPurchaseWithCreditsFragment(instance);
  }

  @Override
  public void inject(ConnectivityReceiverService instance) {
    injectConnectivityReceiverService(instance);
  }

  @Override
  public void inject(SeltavanGamesMessagingService instance) {
    injectMessagingService(instance);
  }

  /**
   * This and the following repository overloads have empty bodies, so calling them leaves the
   * argument untouched and reads no provider.
   */
  @Override
  public void inject(AuthRepository authRepository) {}

  @Override
  public void inject(SessionRepository sessionRepository) {}

  @Override
  public void inject(ContentRepository contentRepository) {}

  @Override
  public void inject(CurrencyRepository currencyRepository) {}

  @Override
  public void inject(DeviceRepository deviceRepository) {}

  @Override
  public void inject(FeedbackRepository feedbackRepository) {}

  @Override
  public void inject(GameRepository gameRepository) {}

  @Override
  public void inject(GameRatingRepository gameRatingRepository) {}

  @Override
  public void inject(InvitesRepository invitesRepository) {}

  @Override
  public void inject(CreditPurchaseRepository creditPurchaseRepository) {}

  @Override
  public void inject(UserRepository userRepository) {}

  @Override
  public void inject(ReviewRepository reviewRepository) {}

  @Override
  public void inject(ProductRepository productRepository) {}

  /**
   * Collects the modules for one component. Only the database module is required, and each build
   * call yields an independent graph.
   */
  public static final class Builder {
    /**
     * Null until setFeatureModule is called; build fills in a new FeatureModule when it is still
     * null.
     */
    private FeatureModule appModule;

    /**
     * Required. It stays null until setDataModule stores a non-null module.
     */
    private DatabaseModule dataModule;

    private Builder() {
    }

    /**
     * Example: builder().setDataModule(m).build() creates a default FeatureModule and a component
     * over m. builder().build() alone fails at checkBuilderRequirement, which throws
     * IllegalStateException because dataModule is null.
     */
    public AppComponent2 build() {
      if (appModule == null) {
        this.appModule = new FeatureModule();
      }
      Preconditions.checkBuilderRequirement(dataModule, DatabaseModule.class);
      return new AppComponent(appModule, dataModule);
    }

    /**
     * checkNotNull throws NullPointerException on null, so passing null fails here and never
     * reaches build's default.
     */
    public Builder setFeatureModule(FeatureModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Deprecated
    public Builder setAppModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Rejects null the same way. A successful call satisfies the requirement that build checks.
     */
    public Builder setDataModule(DatabaseModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
