/*
 * Builds and wires the objects that the activity, the fragments and their presenters depend on, as
 * the concrete AppComponent. A Builder collects three modules, the private constructor turns
 * module and class factories into memoized providers, and the public methods hand out either those
 * shared objects or freshly built ones. Gson, Context, both Retrofit instances, the API and
 * event-logging services, NetworkRequestImpl, the payload encryptor and both payload-to-JSON
 * helpers are created once per component and reused. Validators, event loggers, device-id getters,
 * status checkers and shared-preference helpers are built anew on every request. Each plus(module)
 * call returns an inner component whose inject(fragment) builds a presenter from the shared
 * Context and the module's contract, fills its fields from the outer providers and hands it to the
 * fragment, so every presenter made from one component shares a single NetworkRequestImpl.
 */
package com.flutterwave.raveandroid.di.components;

import android.content.Context;

import com.flutterwave.raveandroid.DeviceIdGetter;
import com.flutterwave.raveandroid.PayloadEncryptor;
import com.flutterwave.raveandroid.PayloadEncryptor_Factory;
import com.flutterwave.raveandroid.PayloadToJson;
import com.flutterwave.raveandroid.PayloadToJsonConverter;
import com.flutterwave.raveandroid.PayloadToJsonConverter_Factory;
import com.flutterwave.raveandroid.PayloadToJson_Factory;
import com.flutterwave.raveandroid.PhoneNumberObfuscator;
import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RavePayActivity_MembersInjector;
import com.flutterwave.raveandroid.TransactionStatusChecker;
import com.flutterwave.raveandroid.WebFragment;
import com.flutterwave.raveandroid.WebFragment_MembersInjector;
import com.flutterwave.raveandroid.account.AccountFragment;
import com.flutterwave.raveandroid.account.AccountFragment_MembersInjector;
import com.flutterwave.raveandroid.account.AccountPresenter;
import com.flutterwave.raveandroid.account.AccountPresenter_Factory;
import com.flutterwave.raveandroid.account.AccountPresenter_MembersInjector;
import com.flutterwave.raveandroid.ach.AchFragment;
import com.flutterwave.raveandroid.ach.AchFragment_MembersInjector;
import com.flutterwave.raveandroid.ach.AchPresenter;
import com.flutterwave.raveandroid.ach.AchPresenter_Factory;
import com.flutterwave.raveandroid.ach.AchPresenter_MembersInjector;
import com.flutterwave.raveandroid.banktransfer.BankTransferFragment;
import com.flutterwave.raveandroid.banktransfer.BankTransferFragment_MembersInjector;
import com.flutterwave.raveandroid.banktransfer.BankTransferPresenter;
import com.flutterwave.raveandroid.banktransfer.BankTransferPresenter_Factory;
import com.flutterwave.raveandroid.banktransfer.BankTransferPresenter_MembersInjector;
import com.flutterwave.raveandroid.barter.BarterFragment;
import com.flutterwave.raveandroid.barter.BarterFragment_MembersInjector;
import com.flutterwave.raveandroid.barter.BarterPresenter;
import com.flutterwave.raveandroid.barter.BarterPresenter_Factory;
import com.flutterwave.raveandroid.barter.BarterPresenter_MembersInjector;
import com.flutterwave.raveandroid.card.CardFragment;
import com.flutterwave.raveandroid.card.CardFragment_MembersInjector;
import com.flutterwave.raveandroid.card.CardPresenter;
import com.flutterwave.raveandroid.card.CardPresenter_Factory;
import com.flutterwave.raveandroid.card.CardPresenter_MembersInjector;
import com.flutterwave.raveandroid.data.ApiService;
import com.flutterwave.raveandroid.data.EventLogger;
import com.flutterwave.raveandroid.data.EventLoggerService;
import com.flutterwave.raveandroid.data.EventLogger_Factory;
import com.flutterwave.raveandroid.data.EventLogger_MembersInjector;
import com.flutterwave.raveandroid.data.NetworkRequestImpl;
import com.flutterwave.raveandroid.data.NetworkRequestImpl_Factory;
import com.flutterwave.raveandroid.data.SharedPrefsRequestImpl;
import com.flutterwave.raveandroid.di.modules.AccountModule;
import com.flutterwave.raveandroid.di.modules.AccountModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.AchModule;
import com.flutterwave.raveandroid.di.modules.AchModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.AndroidModule;
import com.flutterwave.raveandroid.di.modules.AndroidModule_ProvidesContextFactory;
import com.flutterwave.raveandroid.di.modules.BankTransferModule;
import com.flutterwave.raveandroid.di.modules.BankTransferModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.BarterModule;
import com.flutterwave.raveandroid.di.modules.BarterModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.CardModule;
import com.flutterwave.raveandroid.di.modules.CardModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.EventLoggerModule;
import com.flutterwave.raveandroid.di.modules.EventLoggerModule_ProvidesEventLoggerServiceFactory;
import com.flutterwave.raveandroid.di.modules.EventLoggerModule_ProvidesRetrofitFactory;
import com.flutterwave.raveandroid.di.modules.FrancModule;
import com.flutterwave.raveandroid.di.modules.FrancModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.GhanaModule;
import com.flutterwave.raveandroid.di.modules.GhanaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.MpesaModule;
import com.flutterwave.raveandroid.di.modules.MpesaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.NetworkModule;
import com.flutterwave.raveandroid.di.modules.NetworkModule_GsonFactory;
import com.flutterwave.raveandroid.di.modules.NetworkModule_ProvidesApiServiceFactory;
import com.flutterwave.raveandroid.di.modules.NetworkModule_ProvidesRetrofitFactory;
import com.flutterwave.raveandroid.di.modules.RwandaModule;
import com.flutterwave.raveandroid.di.modules.RwandaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.SaBankModule;
import com.flutterwave.raveandroid.di.modules.SaBankModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.UgandaModule;
import com.flutterwave.raveandroid.di.modules.UgandaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.UkModule;
import com.flutterwave.raveandroid.di.modules.UkModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.UssdModule;
import com.flutterwave.raveandroid.di.modules.UssdModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.WebModule;
import com.flutterwave.raveandroid.di.modules.WebModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.ZambiaModule;
import com.flutterwave.raveandroid.di.modules.ZambiaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyFragment;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyPresenter;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyFragment;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyPresenter;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.mpesa.MpesaFragment;
import com.flutterwave.raveandroid.mpesa.MpesaFragment_MembersInjector;
import com.flutterwave.raveandroid.mpesa.MpesaPresenter;
import com.flutterwave.raveandroid.mpesa.MpesaPresenter_Factory;
import com.flutterwave.raveandroid.mpesa.MpesaPresenter_MembersInjector;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyFragment;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyPresenter;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountFragment;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountFragment_MembersInjector;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountPresenter;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountPresenter_Factory;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountPresenter_MembersInjector;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyFragment;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyPresenter;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.uk.UkFragment;
import com.flutterwave.raveandroid.uk.UkFragment_MembersInjector;
import com.flutterwave.raveandroid.uk.UkPresenter;
import com.flutterwave.raveandroid.uk.UkPresenter_Factory;
import com.flutterwave.raveandroid.uk.UkPresenter_MembersInjector;
import com.flutterwave.raveandroid.ussd.UssdFragment;
import com.flutterwave.raveandroid.ussd.UssdFragment_MembersInjector;
import com.flutterwave.raveandroid.ussd.UssdPresenter;
import com.flutterwave.raveandroid.ussd.UssdPresenter_Factory;
import com.flutterwave.raveandroid.ussd.UssdPresenter_MembersInjector;
import com.flutterwave.raveandroid.validators.AccountNoValidator;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.BankCodeValidator;
import com.flutterwave.raveandroid.validators.BanksMinimum100AccountPaymentValidator;
import com.flutterwave.raveandroid.validators.BanksMinimum100AccountPaymentValidator_Factory;
import com.flutterwave.raveandroid.validators.BanksMinimum100AccountPaymentValidator_MembersInjector;
import com.flutterwave.raveandroid.validators.BvnValidator;
import com.flutterwave.raveandroid.validators.CardExpiryValidator;
import com.flutterwave.raveandroid.validators.CardNoValidator;
import com.flutterwave.raveandroid.validators.CvvValidator;
import com.flutterwave.raveandroid.validators.DateOfBirthValidator;
import com.flutterwave.raveandroid.validators.EmailValidator;
import com.flutterwave.raveandroid.validators.NetworkValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;
import com.flutterwave.raveandroid.validators.UrlValidator;
import com.flutterwave.raveandroid.verification.AVSVBVFragment;
import com.flutterwave.raveandroid.verification.AVSVBVFragment_MembersInjector;
import com.flutterwave.raveandroid.verification.OTPFragment;
import com.flutterwave.raveandroid.verification.OTPFragment_MembersInjector;
import com.flutterwave.raveandroid.verification.PinFragment;
import com.flutterwave.raveandroid.verification.PinFragment_MembersInjector;
import com.flutterwave.raveandroid.verification.web.WebPresenter;
import com.flutterwave.raveandroid.verification.web.WebPresenter_Factory;
import com.flutterwave.raveandroid.verification.web.WebPresenter_MembersInjector;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyPresenter;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyPresenter_MembersInjector;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Instances come only from builder().build(). The private constructor runs initialize exactly
 * once, and the ten provider fields below are assigned there and never reassigned, so every
 * accessor and inner component relies on construction having finished.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Two Retrofit providers sit side by side: this one comes from NetworkModule and the next one
   * from EventLoggerModule. NetworkRequestImpl takes them in that argument order, so swapping the
   * fields would swap the instances it receives.
   */
  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<Retrofit> providesRetrofitProvider2;

  /**
   * Memoized like the other providers, so repeated get() calls return the one ApiService that this
   * component built.
   */
  private Provider<ApiService> providesApiServiceProvider;

  /**
   * Single EventLoggerService per component, supplied to NetworkRequestImpl as its fourth
   * dependency.
   */
  private Provider<EventLoggerService> providesEventLoggerServiceProvider;

  /**
   * The one Gson for the component. It reaches NetworkRequestImpl, both payload-to-JSON helpers,
   * every TransactionStatusChecker and SharedPrefsRequestImpl, and CardPresenter, so all of them
   * serialize with the same instance.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Shared network entry point. Every presenter, every EventLogger and the networkImpl() accessor
   * get this same object for the life of the component.
   */
  private Provider<NetworkRequestImpl> networkRequestImplProvider;

  /**
   * Context supplied by the AndroidModule that build() insists on. It is passed to every presenter
   * constructor except WebPresenter's, and to each DeviceIdGetter and SharedPrefsRequestImpl.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Shared by the account and ACH presenters. It is built once, from the same Gson provider as
   * PayloadToJson.
   */
  private Provider<PayloadToJsonConverter> payloadToJsonConverterProvider;

  /**
   * One encryptor is handed to every presenter and returned by payloadEncryptor(), so all of them
   * hold the same object.
   */
  private Provider<PayloadEncryptor> payloadEncryptorProvider;

  /**
   * Shared by the bank-transfer and USSD presenters and by the payloadToJson() accessor.
   */
  private Provider<PayloadToJson> payloadToJsonProvider;

  /**
   * Private so that the Builder's checks always run first: by the time initialize reads the
   * modules, the AndroidModule is known to be present and the other two have defaults.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder each time. No state is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory is wrapped in DoubleCheck.provider, which memoizes it: the first get() calls the
   * factory, and every later get() returns that same object. Locking makes concurrent first calls
   * still settle on one instance.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The factories here are created but not invoked. Nothing is actually built until the first
    // get(), so building a component does not itself make any Retrofit or Gson instance.
    this.providesRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitFactory.create(builder.networkModule));
    this.providesRetrofitProvider2 = DoubleCheck.provider(EventLoggerModule_ProvidesRetrofitFactory.create(builder.eventLoggerModule));
    // The ApiService and EventLoggerService factories receive only their module, not the memoized
    // Retrofit providers assigned just above.
    this.providesApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesApiServiceFactory.create(builder.networkModule));
    this.providesEventLoggerServiceProvider = DoubleCheck.provider(EventLoggerModule_ProvidesEventLoggerServiceFactory.create(builder.eventLoggerModule));
    this.gsonProvider = DoubleCheck.provider(NetworkModule_GsonFactory.create(builder.networkModule));
    // This line must stay after the five providers it takes. Java passes the fields' values as
    // they stand at this point, so moving it higher would pass null providers into the factory.
    this.networkRequestImplProvider = DoubleCheck.provider(NetworkRequestImpl_Factory.create(providesRetrofitProvider, providesRetrofitProvider2, providesApiServiceProvider, providesEventLoggerServiceProvider, gsonProvider));
    // The only place androidModule is read. build() has already rejected a missing one, so the
    // factory is never given null.
    this.providesContextProvider = DoubleCheck.provider(AndroidModule_ProvidesContextFactory.create(builder.androidModule));
    // Converter and PayloadToJson below both receive gsonProvider itself, so they end up with the
    // same memoized Gson rather than separate copies.
    this.payloadToJsonConverterProvider = DoubleCheck.provider(PayloadToJsonConverter_Factory.create(gsonProvider));
    // This factory takes no inputs, so the encryptor depends on nothing else in the component.
    this.payloadEncryptorProvider = DoubleCheck.provider(PayloadEncryptor_Factory.create());
    this.payloadToJsonProvider = DoubleCheck.provider(PayloadToJson_Factory.create(gsonProvider));
  }

  /**
   * Each fragment injection calls eventLogger(), so every fragment gets its own EventLogger.
   * Inside each logger, however, is the shared NetworkRequestImpl.
   */
  private AVSVBVFragment injectAVSVBVFragment(AVSVBVFragment instance) {
    AVSVBVFragment_MembersInjector.injectLogger(instance, eventLogger());
    return instance;
  }

  /**
   * Sets the bankCodeValidator member to another new BankCodeValidator.
   * minimum100AccountPaymentValidator has already passed one to the constructor, so each validator
   * object is handed two separate BankCodeValidator instances.
   */
  private BanksMinimum100AccountPaymentValidator injectBanksMinimum100AccountPaymentValidator(BanksMinimum100AccountPaymentValidator instance) {
    BanksMinimum100AccountPaymentValidator_MembersInjector.injectBankCodeValidator(instance, new BankCodeValidator());
    return instance;
  }

  /**
   * The network request is EventLogger's only injected member. For example, two eventLogger()
   * calls give two loggers that both hold the one NetworkRequestImpl, and the first such call is
   * what forces that object and its Retrofit chain into existence.
   */
  private EventLogger injectEventLogger(EventLogger instance) {
    EventLogger_MembersInjector.injectNetworkRequest(instance, networkRequestImplProvider.get());
    return instance;
  }

  /**
   * Identical pattern to the AVSVBV injection: a new logger for each OTP fragment injected.
   */
  private OTPFragment injectOTPFragment(OTPFragment instance) {
    OTPFragment_MembersInjector.injectLogger(instance, eventLogger());
    return instance;
  }

  /**
   * The PIN fragment also gets only a logger. No presenter or validator is supplied from here.
   */
  private PinFragment injectPinFragment(PinFragment instance) {
    PinFragment_MembersInjector.injectLogger(instance, eventLogger());
    return instance;
  }

  /**
   * Only the activity's event-logger member is written. Calling inject again on the same activity
   * replaces it with another new logger.
   */
  private RavePayActivity injectRavePayActivity(RavePayActivity instance) {
    RavePayActivity_MembersInjector.injectEventLogger(instance, eventLogger());
    return instance;
  }

  /**
   * This WebFragment is the one in the root package and gets a logger. The
   * verification.web.WebFragment is handled by WebComponentImpl and receives a presenter instead.
   */
  private WebFragment injectWebFragment(WebFragment instance) {
    WebFragment_MembersInjector.injectLogger(instance, eventLogger());
    return instance;
  }

  /**
   * Returns the memoized instance, so callers share the Gson held by NetworkRequestImpl and the
   * JSON helpers.
   */
  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  /**
   * The first call anywhere builds NetworkRequestImpl. That in turn pulls both Retrofit instances,
   * ApiService, EventLoggerService and Gson through their memoized providers, and later calls
   * reuse all of them.
   */
  @Override
  public NetworkRequestImpl networkImpl() {
    return networkRequestImplProvider.get();
  }

  /**
   * Delegates to the private helper, which returns the instance; the return value is dropped
   * because this interface method is void.
   */
  @Override
  public void inject(RavePayActivity ravePayActivity) {
    injectRavePayActivity(ravePayActivity);
  }

  /**
   * Same delegation as the activity; the fragment keeps whatever other state it had, as only its
   * logger member is set.
   */
  @Override
  public void inject(WebFragment fragment) {
    injectWebFragment(fragment);
  }

  /**
   * Card address or verification fragment injection; like the others it only receives a fresh
   * EventLogger.
   */
  @Override
  public void inject(AVSVBVFragment fragment) {
    injectAVSVBVFragment(fragment);
  }

  /**
   * Delegates so that the field-setting logic lives in one private helper per type.
   */
  @Override
  public void inject(PinFragment fragment) {
    injectPinFragment(fragment);
  }

  /**
   * Delegation mirrors the PIN fragment; each call yields a distinct logger.
   */
  @Override
  public void inject(OTPFragment fragment) {
    injectOTPFragment(fragment);
  }

  /**
   * Shared encryptor: callers outside the presenters get the very object the presenters hold.
   */
  @Override
  public PayloadEncryptor payloadEncryptor() {
    return payloadEncryptorProvider.get();
  }

  /**
   * Not memoized: every call constructs a new checker. All of these checkers are built around the
   * same shared Gson.
   */
  @Override
  public TransactionStatusChecker transactionStatusChecker() {
    return new TransactionStatusChecker(gsonProvider.get());
  }

  /**
   * A new DeviceIdGetter on each call, always wrapping the single Context from AndroidModule.
   * Presenters call this once each, so every presenter has its own getter.
   */
  @Override
  public DeviceIdGetter deviceIdGetter() {
    return new DeviceIdGetter(providesContextProvider.get());
  }

  /**
   * Built in two steps: the factory constructs the validator with a new BankCodeValidator, then
   * member injection sets another new one. The AccountPresenter reaches this method through
   * DaggerAppComponent.this.
   */
  @Override
  public BanksMinimum100AccountPaymentValidator minimum100AccountPaymentValidator() {
    return injectBanksMinimum100AccountPaymentValidator(BanksMinimum100AccountPaymentValidator_Factory.newBanksMinimum100AccountPaymentValidator(new BankCodeValidator()));
  }

  /**
   * Validators are not memoized. Each call constructs a new one with no arguments, and the
   * presenters below construct theirs inline rather than calling these methods.
   */
  @Override
  public AmountValidator amountValidator() {
    return new AmountValidator();
  }

  /**
   * Like every validator accessor, two calls return two distinct objects.
   */
  @Override
  public BvnValidator bvnValidator() {
    return new BvnValidator();
  }

  @Override
  public CvvValidator cvvValidator() {
    return new CvvValidator();
  }

  @Override
  public EmailValidator emailValidator() {
    return new EmailValidator();
  }

  /**
   * Used by CardPresenter through inline construction, not through this accessor.
   */
  @Override
  public CardExpiryValidator cardExpiryValidator() {
    return new CardExpiryValidator();
  }

  @Override
  public CardNoValidator cardNoValidator() {
    return new CardNoValidator();
  }

  @Override
  public AccountNoValidator accountNoValidator() {
    return new AccountNoValidator();
  }

  /**
   * Inline new BankCodeValidator() calls in the account presenter and in the minimum-100 validator
   * bypass this method but produce the same kind of fresh object.
   */
  @Override
  public BankCodeValidator bankCodeValidator() {
    return new BankCodeValidator();
  }

  @Override
  public DateOfBirthValidator dateOfBirthValidator() {
    return new DateOfBirthValidator();
  }

  @Override
  public PhoneValidator phoneValidator() {
    return new PhoneValidator();
  }

  @Override
  public UrlValidator urlValidator() {
    return new UrlValidator();
  }

  /**
   * Only the Ghana and Zambia presenters receive a NetworkValidator among the presenters wired
   * here.
   */
  @Override
  public NetworkValidator networkValidator() {
    return new NetworkValidator();
  }

  /**
   * A new helper per call that combines the shared Context and Gson. The card, ACH and South
   * African bank presenters each call this, so each holds its own helper.
   */
  @Override
  public SharedPrefsRequestImpl sharedManager() {
    return new SharedPrefsRequestImpl(providesContextProvider.get(), gsonProvider.get());
  }

  /**
   * Not memoized: the logger is constructed with no arguments and then has its network request
   * injected. It holds no network request until the helper returns, so the two steps must stay in
   * this order.
   */
  @Override
  public EventLogger eventLogger() {
    return injectEventLogger(EventLogger_Factory.newEventLogger());
  }

  /**
   * Fresh per call. CardPresenter is the only presenter given one, and it constructs it inline.
   */
  @Override
  public PhoneNumberObfuscator phoneNumberObfuscator() {
    return new PhoneNumberObfuscator();
  }

  /**
   * Memoized, so this returns the same PayloadToJson that the bank-transfer and USSD presenters
   * receive.
   */
  @Override
  public PayloadToJson payloadToJson() {
    return payloadToJsonProvider.get();
  }

  /**
   * Memoized, so this returns the same converter that the account and ACH presenters receive.
   */
  @Override
  public PayloadToJsonConverter payloadToJsonConverter() {
    return payloadToJsonConverterProvider.get();
  }

  /**
   * Each plus call makes a new inner component bound to the given module. Nothing is cached, so
   * calling it twice yields two components, and a null module throws NullPointerException from the
   * inner constructor's check.
   */
  @Override
  public FrancComponent plus(FrancModule francModule) {
    return new FrancComponentImpl(francModule);
  }

  /**
   * The Ghana component keeps its module; each fragment it injects triggers a new contract request
   * to that module.
   */
  @Override
  public GhanaComponent plus(GhanaModule ghanaModule) {
    return new GhanaComponentImpl(ghanaModule);
  }

  @Override
  public RwandaComponent plus(RwandaModule rwandaModule) {
    return new RwandaComponentImpl(rwandaModule);
  }

  @Override
  public UgandaComponent plus(UgandaModule ugandaModule) {
    return new UgandaComponentImpl(ugandaModule);
  }

  @Override
  public ZambiaComponent plus(ZambiaModule zambiaModule) {
    return new ZambiaComponentImpl(zambiaModule);
  }

  @Override
  public MpesaComponent plus(MpesaModule mpesaModule) {
    return new MpesaComponentImpl(mpesaModule);
  }

  @Override
  public CardComponent plus(CardModule cardModule) {
    return new CardComponentImpl(cardModule);
  }

  /**
   * Bank-transfer component; its presenter is the first of those here to receive the shared
   * PayloadToJson.
   */
  @Override
  public BankTransferComponent plus(BankTransferModule bankTransferModule) {
    return new BankTransferComponentImpl(bankTransferModule);
  }

  @Override
  public UssdComponent plus(UssdModule ussdModule) {
    return new UssdComponentImpl(ussdModule);
  }

  /**
   * Account component; its presenter receives the widest set of validators among the inner
   * components.
   */
  @Override
  public AccountComponent plus(AccountModule accountModule) {
    return new AccountComponentImpl(accountModule);
  }

  @Override
  public AchComponent plus(AchModule achModule) {
    return new AchComponentImpl(achModule);
  }

  @Override
  public UkComponent plus(UkModule ukModule) {
    return new UkComponentImpl(ukModule);
  }

  @Override
  public BarterComponent plus(BarterModule barterModule) {
    return new BarterComponentImpl(barterModule);
  }

  /**
   * The web component's presenter is the only one built without the Context.
   */
  @Override
  public WebComponent plus(WebModule webModule) {
    return new WebComponentImpl(webModule);
  }

  /**
   * SA bank component; the list of plus overloads ends here, one per module type.
   */
  @Override
  public SaBankComponent plus(SaBankModule saBankModule) {
    return new SaBankComponentImpl(saBankModule);
  }

  /**
   * Setters may be called in any order and more than once; the last non-null value wins. build()
   * can also be called repeatedly, and each call makes an independent component with its own
   * memoized providers, sharing only the module objects.
   */
  public static final class Builder {
    /**
     * Left null until set or defaulted by build().
     */
    private EventLoggerModule eventLoggerModule;

    private NetworkModule networkModule;

    /**
     * No default exists for this module, which is why build() throws when it is missing.
     */
    private AndroidModule androidModule;

    private Builder() {
    }

    /**
     * Example: builder().androidModule(m).build() fills in a new NetworkModule and a new
     * EventLoggerModule, then constructs the component. By contrast, builder().build() throws
     * IllegalStateException whose message is the AndroidModule class's canonical name followed by
     * " must be set".
     */
    public AppComponent build() {
      // Defaults are written back into the builder, so a later build() on the same builder reuses
      // these module objects rather than creating new ones.
      if (this.networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (this.eventLoggerModule == null) {
        this.eventLoggerModule = new EventLoggerModule();
      }
      // Checked after the defaults, so a missing Context module fails the build even when the
      // other two are supplied.
      if (this.androidModule == null) {
        throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull turns a null argument into an immediate NullPointerException. A null therefore
     * never reaches build(), where it would be indistinguishable from not set and silently
     * replaced by a default.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Same null rule as the network setter; an explicit module overrides the default that build()
     * would create.
     */
    public Builder eventLoggerModule(EventLoggerModule eventLoggerModule) {
      this.eventLoggerModule = Preconditions.checkNotNull(eventLoggerModule);
      return this;
    }

    /**
     * The one call build() requires. Its null check means a required module cannot be skipped by
     * passing null either.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }
  }

  /**
   * An inner, non-static class, so it reaches the outer component's providers through
   * DaggerAppComponent.this. Its unqualified calls to eventLogger() and deviceIdGetter() resolve
   * to the outer methods.
   */
  private final class GhanaComponentImpl implements GhanaComponent {
    /**
     * Set once by the constructor through setModule and read on every presenter creation.
     */
    private GhanaModule ghanaModule;

    private GhanaComponentImpl(GhanaModule ghanaModuleParam) {
      this.setModule(ghanaModuleParam);
    }

    /**
     * The constructor takes the shared Context and the contract the module returns. The remaining
     * dependencies are set afterwards by injectPresenterMembers, so they are still unset while the
     * presenter's constructor runs.
     */
    private GhMobileMoneyPresenter createPresenter() {
      GhMobileMoneyPresenter ghMobileMoneyPresenter = GhMobileMoneyPresenter_Factory.newGhMobileMoneyPresenter(DaggerAppComponent.this.providesContextProvider.get(), GhanaModule_ProvidesContractFactory.proxyProvidesContract(this.ghanaModule));
      injectPresenterMembers(ghMobileMoneyPresenter);
      return ghMobileMoneyPresenter;
    }

    /**
     * Rejects null with NullPointerException, so createPresenter never asks a null module for its
     * contract.
     */
    private void setModule(GhanaModule ghanaModuleParam) {
      this.ghanaModule = Preconditions.checkNotNull(ghanaModuleParam);
    }

    /**
     * Every inject call builds a brand-new presenter. For example, injecting two fragments gives
     * two presenters and two EventLoggers but one NetworkRequestImpl.
     */
    @Override
    public void inject(GhMobileMoneyFragment ghMobileMoneyFragment) {
      injectFragment(ghMobileMoneyFragment);
    }

    /**
     * The Ghana presenter receives a NetworkValidator in addition to the amount and phone
     * validators. The logger, device-id getter and validators are new; the network request and
     * encryptor are shared.
     */
    private GhMobileMoneyPresenter injectPresenterMembers(GhMobileMoneyPresenter instance) {
      GhMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
      GhMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      GhMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
      GhMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
      GhMobileMoneyPresenter_MembersInjector.injectNetworkValidator(instance, new NetworkValidator());
      GhMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
      GhMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, DaggerAppComponent.this.payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * The presenter is fully populated before the fragment sees it, because createPresenter
     * finishes member injection before returning.
     */
    private GhMobileMoneyFragment injectFragment(GhMobileMoneyFragment instance) {
      GhMobileMoneyFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Same structure as the Ghana component: a module held for the contract, a presenter per
   * injection, shared network request and encryptor.
   */
  private final class UgandaComponentImpl implements UgandaComponent {
    private UgandaModule ugandaModule;

    private UgandaComponentImpl(UgandaModule ugandaModuleParam) {
      this.setModule(ugandaModuleParam);
    }

    /**
     * The module's contract is requested again on each call, together with the single shared
     * Context.
     */
    private UgMobileMoneyPresenter createPresenter() {
      UgMobileMoneyPresenter ugMobileMoneyPresenter = UgMobileMoneyPresenter_Factory.newUgMobileMoneyPresenter(DaggerAppComponent.this.providesContextProvider.get(), UgandaModule_ProvidesContractFactory.proxyProvidesContract(this.ugandaModule));
      injectPresenterMembers(ugMobileMoneyPresenter);
      return ugMobileMoneyPresenter;
    }

    /**
     * Null module is refused here, at plus time, rather than later during injection.
     */
    private void setModule(UgandaModule ugandaModuleParam) {
      this.ugandaModule = Preconditions.checkNotNull(ugandaModuleParam);
    }

    @Override
    public void inject(UgMobileMoneyFragment ugMobileMoneyFragment) {
      injectFragment(ugMobileMoneyFragment);
    }

    /**
     * Unlike Ghana, no NetworkValidator is set; only amount and phone validation are wired.
     */
    private UgMobileMoneyPresenter injectPresenterMembers(UgMobileMoneyPresenter instance) {
      UgMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
      UgMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      UgMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
      UgMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
      UgMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
      UgMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, DaggerAppComponent.this.payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * Injection is complete only after this assignment; the fragment has no presenter before it.
     */
    private UgMobileMoneyFragment injectFragment(UgMobileMoneyFragment instance) {
      UgMobileMoneyFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Rwanda variant, wired like the Uganda one: two validators, a new logger and device-id getter,
   * plus the shared network request and encryptor.
   */
  private final class RwandaComponentImpl implements RwandaComponent {
    private RwandaModule rwandaModule;

    private RwandaComponentImpl(RwandaModule rwandaModuleParam) {
      this.setModule(rwandaModuleParam);
    }

    /**
     * Constructor inputs come from two places: Context from the outer component and the contract
     * from this component's module.
     */
    private RwfMobileMoneyPresenter createPresenter() {
      RwfMobileMoneyPresenter rwfMobileMoneyPresenter = RwfMobileMoneyPresenter_Factory.newRwfMobileMoneyPresenter(DaggerAppComponent.this.providesContextProvider.get(), RwandaModule_ProvidesContractFactory.proxyProvidesContract(this.rwandaModule));
      injectPresenterMembers(rwfMobileMoneyPresenter);
      return rwfMobileMoneyPresenter;
    }

    /**
     * Non-null module guaranteed from construction onward.
     */
    private void setModule(RwandaModule rwandaModuleParam) {
      this.rwandaModule = Preconditions.checkNotNull(rwandaModuleParam);
    }

    @Override
    public void inject(RwfMobileMoneyFragment rwfMobileMoneyFragment) {
      injectFragment(rwfMobileMoneyFragment);
    }

    /**
     * The validators here are constructed inline rather than through the outer accessors, with the
     * same result: fresh objects each time.
     */
    private RwfMobileMoneyPresenter injectPresenterMembers(RwfMobileMoneyPresenter instance) {
      RwfMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
      RwfMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      RwfMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
      RwfMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
      RwfMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
      RwfMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, DaggerAppComponent.this.payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * The fragment receives the finished presenter, with all member injection already done.
     */
    private RwfMobileMoneyFragment injectFragment(RwfMobileMoneyFragment instance) {
      RwfMobileMoneyFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Zambia variant. Like Ghana, its presenter also receives a NetworkValidator.
   */
  private final class ZambiaComponentImpl implements ZambiaComponent {
    private ZambiaModule zambiaModule;

    private ZambiaComponentImpl(ZambiaModule zambiaModuleParam) {
      this.setModule(zambiaModuleParam);
    }

    /**
     * The presenter is created with Context and contract first; everything else follows in
     * injectPresenterMembers.
     */
    private ZmMobileMoneyPresenter createPresenter() {
      ZmMobileMoneyPresenter zmMobileMoneyPresenter = ZmMobileMoneyPresenter_Factory.newZmMobileMoneyPresenter(DaggerAppComponent.this.providesContextProvider.get(), ZambiaModule_ProvidesContractFactory.proxyProvidesContract(this.zambiaModule));
      injectPresenterMembers(zmMobileMoneyPresenter);
      return zmMobileMoneyPresenter;
    }

    /**
     * The module is stored once and used for every presenter this component creates.
     */
    private void setModule(ZambiaModule zambiaModuleParam) {
      this.zambiaModule = Preconditions.checkNotNull(zambiaModuleParam);
    }

    @Override
    public void inject(ZmMobileMoneyFragment zmMobileMoneyFragment) {
      injectFragment(zmMobileMoneyFragment);
    }

    /**
     * The logger is injected last here rather than first. Each argument is obtained independently
     * of the others, and the network request is the same shared object either way.
     */
    private ZmMobileMoneyPresenter injectPresenterMembers(ZmMobileMoneyPresenter instance) {
      ZmMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      ZmMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
      ZmMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
      ZmMobileMoneyPresenter_MembersInjector.injectNetworkValidator(instance, new NetworkValidator());
      ZmMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
      ZmMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, DaggerAppComponent.this.payloadEncryptorProvider.get());
      ZmMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
      return instance;
    }

    /**
     * Hands over the presenter only after its members are set.
     */
    private ZmMobileMoneyFragment injectFragment(ZmMobileMoneyFragment instance) {
      ZmMobileMoneyFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * M-Pesa variant, wired with the same six members as the Uganda and Rwanda presenters.
   */
  private final class MpesaComponentImpl implements MpesaComponent {
    private MpesaModule mpesaModule;

    private MpesaComponentImpl(MpesaModule mpesaModuleParam) {
      this.setModule(mpesaModuleParam);
    }

    /**
     * Context and contract go to the constructor; the logger, network request, validators,
     * device-id getter and encryptor are injected next.
     */
    private MpesaPresenter createPresenter() {
      MpesaPresenter mpesaPresenter = MpesaPresenter_Factory.newMpesaPresenter(DaggerAppComponent.this.providesContextProvider.get(), MpesaModule_ProvidesContractFactory.proxyProvidesContract(this.mpesaModule));
      injectPresenterMembers(mpesaPresenter);
      return mpesaPresenter;
    }

    /**
     * Null check at construction keeps every later contract request on a real module.
     */
    private void setModule(MpesaModule mpesaModuleParam) {
      this.mpesaModule = Preconditions.checkNotNull(mpesaModuleParam);
    }

    @Override
    public void inject(MpesaFragment mpesaFragment) {
      injectFragment(mpesaFragment);
    }

    /**
     * The network request and encryptor come from the outer memoized providers; everything else
     * listed here is new for this presenter.
     */
    private MpesaPresenter injectPresenterMembers(MpesaPresenter instance) {
      MpesaPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
      MpesaPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      MpesaPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
      MpesaPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
      MpesaPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
      MpesaPresenter_MembersInjector.injectPayloadEncryptor(instance, DaggerAppComponent.this.payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * The presenter reaches the fragment already populated.
     */
    private MpesaFragment injectFragment(MpesaFragment instance) {
      MpesaFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Card variant, whose presenter receives the most members of any here.
   */
  private final class CardComponentImpl implements CardComponent {
    private CardModule cardModule;

    private CardComponentImpl(CardModule cardModuleParam) {
      this.setModule(cardModuleParam);
    }

    /**
     * As elsewhere, constructor arguments are limited to Context and the module's contract.
     */
    private CardPresenter createPresenter() {
      CardPresenter cardPresenter = CardPresenter_Factory.newCardPresenter(DaggerAppComponent.this.providesContextProvider.get(), CardModule_ProvidesContractFactory.proxyProvidesContract(this.cardModule));
      injectPresenterMembers(cardPresenter);
      return cardPresenter;
    }

    /**
     * The module is kept for the lifetime of this inner component.
     */
    private void setModule(CardModule cardModuleParam) {
      this.cardModule = Preconditions.checkNotNull(cardModuleParam);
    }

    @Override
    public void inject(CardFragment cardFragment) {
      injectFragment(cardFragment);
    }

    private CardPresenter injectPresenterMembers(CardPresenter instance) {
      CardPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
      CardPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      CardPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
      CardPresenter_MembersInjector.injectCvvValidator(instance, new CvvValidator());
      CardPresenter_MembersInjector.injectEmailValidator(instance, new EmailValidator());
      CardPresenter_MembersInjector.injectCardExpiryValidator(instance, new CardExpiryValidator());
      CardPresenter_MembersInjector.injectCardNoValidator(instance, new CardNoValidator());
      CardPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
      CardPresenter_MembersInjector.injectPhoneNumberObfuscator(instance, new PhoneNumberObfuscator());
      CardPresenter_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusChecker());
      CardPresenter_MembersInjector.injectPayloadEncryptor(instance, DaggerAppComponent.this.payloadEncryptorProvider.get());
      CardPresenter_MembersInjector.injectSharedManager(instance, sharedManager());
      CardPresenter_MembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter only once it carries all thirteen injected members.
     */
    private CardFragment injectFragment(CardFragment instance) {
      CardFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Bank-transfer variant; it adds the shared PayloadToJson to the usual logger, validator,
   * device-id and network wiring.
   */
  private final class BankTransferComponentImpl implements BankTransferComponent {
    private BankTransferModule bankTransferModule;

    private BankTransferComponentImpl(BankTransferModule bankTransferModuleParam) {
      this.setModule(bankTransferModuleParam);
    }

    /**
     * The contract comes from the module and the Context from the outer provider.
     */
    private BankTransferPresenter createPresenter() {
      BankTransferPresenter bankTransferPresenter = BankTransferPresenter_Factory.newBankTransferPresenter(DaggerAppComponent.this.providesContextProvider.get(), BankTransferModule_ProvidesContractFactory.proxyProvidesContract(this.bankTransferModule));
      injectPresenterMembers(bankTransferPresenter);
      return bankTransferPresenter;
    }

    /**
     * Null modules are rejected here.
     */
    private void setModule(BankTransferModule bankTransferModuleParam) {
      this.bankTransferModule = Preconditions.checkNotNull(bankTransferModuleParam);
    }

    @Override
    public void inject(BankTransferFragment bankTransferFragment) {
      injectFragment(bankTransferFragment);
    }

    /**
     * The only validator set is the amount validator; the PayloadToJson and encryptor are the
     * component-wide instances.
     */
    private BankTransferPresenter injectPresenterMembers(BankTransferPresenter instance) {
      BankTransferPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
      BankTransferPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
      BankTransferPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      BankTransferPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
      BankTransferPresenter_MembersInjector.injectPayloadToJson(instance, DaggerAppComponent.this.payloadToJsonProvider.get());
      BankTransferPresenter_MembersInjector.injectPayloadEncryptor(instance, DaggerAppComponent.this.payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * The fragment gets the finished presenter.
     */
    private BankTransferFragment injectFragment(BankTransferFragment instance) {
      BankTransferFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * USSD variant, wired with the same six kinds of dependency as the bank-transfer presenter, in a
   * different order.
   */
  private final class UssdComponentImpl implements UssdComponent {
    private UssdModule ussdModule;

    private UssdComponentImpl(UssdModule ussdModuleParam) {
      this.setModule(ussdModuleParam);
    }

    /**
     * The presenter is built from the shared Context and the module's contract before any members
     * are set.
     */
    private UssdPresenter createPresenter() {
      UssdPresenter ussdPresenter = UssdPresenter_Factory.newUssdPresenter(DaggerAppComponent.this.providesContextProvider.get(), UssdModule_ProvidesContractFactory.proxyProvidesContract(this.ussdModule));
      injectPresenterMembers(ussdPresenter);
      return ussdPresenter;
    }

    /**
     * The module must be non-null when the component is created through plus.
     */
    private void setModule(UssdModule ussdModuleParam) {
      this.ussdModule = Preconditions.checkNotNull(ussdModuleParam);
    }

    @Override
    public void inject(UssdFragment ussdFragment) {
      injectFragment(ussdFragment);
    }

    /**
     * The order differs from the bank-transfer presenter, but each argument is obtained
     * independently, and the PayloadToJson, encryptor and network request are the shared
     * instances.
     */
    private UssdPresenter injectPresenterMembers(UssdPresenter instance) {
      UssdPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
      UssdPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
      UssdPresenter_MembersInjector.injectPayloadToJson(instance, DaggerAppComponent.this.payloadToJsonProvider.get());
      UssdPresenter_MembersInjector.injectPayloadEncryptor(instance, DaggerAppComponent.this.payloadEncryptorProvider.get());
      UssdPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
      UssdPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      return instance;
    }

    /**
     * The populated presenter is assigned to the fragment last.
     */
    private UssdFragment injectFragment(UssdFragment instance) {
      UssdFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Account variant: the widest validator set, plus the shared PayloadToJsonConverter.
   */
  private final class AccountComponentImpl implements AccountComponent {
    private AccountModule accountModule;

    private AccountComponentImpl(AccountModule accountModuleParam) {
      this.setModule(accountModuleParam);
    }

    /**
     * Same two constructor inputs as every presenter except WebPresenter's.
     */
    private AccountPresenter createPresenter() {
      AccountPresenter accountPresenter = AccountPresenter_Factory.newAccountPresenter(DaggerAppComponent.this.providesContextProvider.get(), AccountModule_ProvidesContractFactory.proxyProvidesContract(this.accountModule));
      injectPresenterMembers(accountPresenter);
      return accountPresenter;
    }

    /**
     * The stored module supplies the contract on each presenter creation.
     */
    private void setModule(AccountModule accountModuleParam) {
      this.accountModule = Preconditions.checkNotNull(accountModuleParam);
    }

    @Override
    public void inject(AccountFragment accountFragment) {
      injectFragment(accountFragment);
    }

    /**
     * Eight validators are constructed inline, and the minimum-100 validator comes through the
     * outer method, so it carries its own BankCodeValidator separate from the one set here. The
     * converter, encryptor and network request are shared.
     */
    private AccountPresenter injectPresenterMembers(AccountPresenter instance) {
      AccountPresenter_MembersInjector.injectEmailValidator(instance, new EmailValidator());
      AccountPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
      AccountPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
      AccountPresenter_MembersInjector.injectDateOfBirthValidator(instance, new DateOfBirthValidator());
      AccountPresenter_MembersInjector.injectBvnValidator(instance, new BvnValidator());
      AccountPresenter_MembersInjector.injectAccountNoValidator(instance, new AccountNoValidator());
      AccountPresenter_MembersInjector.injectBankCodeValidator(instance, new BankCodeValidator());
      AccountPresenter_MembersInjector.injectUrlValidator(instance, new UrlValidator());
      AccountPresenter_MembersInjector.injectMinimum100AccountPaymentValidator(instance, DaggerAppComponent.this.minimum100AccountPaymentValidator());
      AccountPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
      AccountPresenter_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusChecker());
      AccountPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      AccountPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
      AccountPresenter_MembersInjector.injectPayloadToJsonConverter(instance, DaggerAppComponent.this.payloadToJsonConverterProvider.get());
      AccountPresenter_MembersInjector.injectPayloadEncryptor(instance, DaggerAppComponent.this.payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * The fragment receives the presenter only after all fifteen members are set.
     */
    private AccountFragment injectFragment(AccountFragment instance) {
      AccountFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * ACH variant, which uses a shared-preference helper and the shared converter.
   */
  private final class AchComponentImpl implements AchComponent {
    private AchModule achModule;

    private AchComponentImpl(AchModule achModuleParam) {
      this.setModule(achModuleParam);
    }

    /**
     * The constructor gets Context and contract; the rest is injected afterwards.
     */
    private AchPresenter createPresenter() {
      AchPresenter achPresenter = AchPresenter_Factory.newAchPresenter(DaggerAppComponent.this.providesContextProvider.get(), AchModule_ProvidesContractFactory.proxyProvidesContract(this.achModule));
      injectPresenterMembers(achPresenter);
      return achPresenter;
    }

    /**
     * The null check happens once, when plus creates this component.
     */
    private void setModule(AchModule achModuleParam) {
      this.achModule = Preconditions.checkNotNull(achModuleParam);
    }

    @Override
    public void inject(AchFragment achFragment) {
      injectFragment(achFragment);
    }

    /**
     * The shared-preference helper and status checker are new per presenter, while both use the
     * one Gson. The converter, encryptor and network request are shared.
     */
    private AchPresenter injectPresenterMembers(AchPresenter instance) {
      AchPresenter_MembersInjector.injectSharedMgr(instance, sharedManager());
      AchPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
      AchPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
      AchPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      AchPresenter_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusChecker());
      AchPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
      AchPresenter_MembersInjector.injectPayloadToJsonConverter(instance, DaggerAppComponent.this.payloadToJsonConverterProvider.get());
      AchPresenter_MembersInjector.injectPayloadEncryptor(instance, DaggerAppComponent.this.payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * The completed presenter is placed on the fragment.
     */
    private AchFragment injectFragment(AchFragment instance) {
      AchFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * UK variant, with a small set of dependencies: logger, network request, amount validator,
   * device-id getter and encryptor.
   */
  private final class UkComponentImpl implements UkComponent {
    private UkModule ukModule;

    private UkComponentImpl(UkModule ukModuleParam) {
      this.setModule(ukModuleParam);
    }

    /**
     * Context and contract are the only constructor inputs.
     */
    private UkPresenter createPresenter() {
      UkPresenter ukPresenter = UkPresenter_Factory.newUkPresenter(DaggerAppComponent.this.providesContextProvider.get(), UkModule_ProvidesContractFactory.proxyProvidesContract(this.ukModule));
      injectPresenterMembers(ukPresenter);
      return ukPresenter;
    }

    /**
     * Holds a non-null module from construction on.
     */
    private void setModule(UkModule ukModuleParam) {
      this.ukModule = Preconditions.checkNotNull(ukModuleParam);
    }

    @Override
    public void inject(UkFragment ukFragment) {
      injectFragment(ukFragment);
    }

    /**
     * No phone or network validator is set here; amount validation is the only validator wired.
     */
    private UkPresenter injectPresenterMembers(UkPresenter instance) {
      UkPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
      UkPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      UkPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
      UkPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
      UkPresenter_MembersInjector.injectPayloadEncryptor(instance, DaggerAppComponent.this.payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter after its members are in place.
     */
    private UkFragment injectFragment(UkFragment instance) {
      UkFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Barter variant; its presenter is the one here that receives no EventLogger.
   */
  private final class BarterComponentImpl implements BarterComponent {
    private BarterModule barterModule;

    private BarterComponentImpl(BarterModule barterModuleParam) {
      this.setModule(barterModuleParam);
    }

    /**
     * Built from the shared Context and the module's contract.
     */
    private BarterPresenter createPresenter() {
      BarterPresenter barterPresenter = BarterPresenter_Factory.newBarterPresenter(DaggerAppComponent.this.providesContextProvider.get(), BarterModule_ProvidesContractFactory.proxyProvidesContract(this.barterModule));
      injectPresenterMembers(barterPresenter);
      return barterPresenter;
    }

    /**
     * Null modules are refused when plus is called.
     */
    private void setModule(BarterModule barterModuleParam) {
      this.barterModule = Preconditions.checkNotNull(barterModuleParam);
    }

    @Override
    public void inject(BarterFragment barterFragment) {
      injectFragment(barterFragment);
    }

    /**
     * Four members are set: the shared network request and encryptor, a new amount validator and a
     * new device-id getter.
     */
    private BarterPresenter injectPresenterMembers(BarterPresenter instance) {
      BarterPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      BarterPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
      BarterPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
      BarterPresenter_MembersInjector.injectPayloadEncryptor(instance, DaggerAppComponent.this.payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * The fragment gets the finished presenter.
     */
    private BarterFragment injectFragment(BarterFragment instance) {
      BarterFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Web variant. This one serves verification.web.WebFragment, not the root-package WebFragment
   * that the outer inject handles.
   */
  private final class WebComponentImpl implements WebComponent {
    private WebModule webModule;

    private WebComponentImpl(WebModule webModuleParam) {
      this.setModule(webModuleParam);
    }

    /**
     * Unlike every other presenter, this one is constructed from the module's contract alone, with
     * no Context.
     */
    private WebPresenter createPresenter() {
      WebPresenter webPresenter = WebPresenter_Factory.newWebPresenter(WebModule_ProvidesContractFactory.proxyProvidesContract(this.webModule));
      injectPresenterMembers(webPresenter);
      return webPresenter;
    }

    /**
     * Module stored once and used for each presenter creation.
     */
    private void setModule(WebModule webModuleParam) {
      this.webModule = Preconditions.checkNotNull(webModuleParam);
    }

    @Override
    public void inject(com.flutterwave.raveandroid.verification.web.WebFragment webFragment) {
      injectFragment(webFragment);
    }

    /**
     * The shared network request is its only injected member.
     */
    private WebPresenter injectPresenterMembers(WebPresenter instance) {
      WebPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      return instance;
    }

    /**
     * The presenter goes to the fragment after its network request is set.
     */
    private com.flutterwave.raveandroid.verification.web.WebFragment injectFragment(com.flutterwave.raveandroid.verification.web.WebFragment instance) {
      com.flutterwave.raveandroid.verification.web.WebFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Franc mobile-money variant, wired with the same members as the Uganda, Rwanda and M-Pesa
   * presenters.
   */
  private final class FrancComponentImpl implements FrancComponent {
    private FrancModule francModule;

    private FrancComponentImpl(FrancModule francModuleParam) {
      this.setModule(francModuleParam);
    }

    /**
     * Constructor inputs: shared Context and the module's contract.
     */
    private FrancMobileMoneyPresenter createPresenter() {
      FrancMobileMoneyPresenter francMobileMoneyPresenter = FrancMobileMoneyPresenter_Factory.newFrancMobileMoneyPresenter(DaggerAppComponent.this.providesContextProvider.get(), FrancModule_ProvidesContractFactory.proxyProvidesContract(this.francModule));
      injectPresenterMembers(francMobileMoneyPresenter);
      return francMobileMoneyPresenter;
    }

    /**
     * Ensures the module is present before any presenter is built.
     */
    private void setModule(FrancModule francModuleParam) {
      this.francModule = Preconditions.checkNotNull(francModuleParam);
    }

    @Override
    public void inject(FrancMobileMoneyFragment francMobileMoneyFragment) {
      injectFragment(francMobileMoneyFragment);
    }

    /**
     * The logger, validators and device-id getter are new; the network request and encryptor are
     * shared with every other presenter.
     */
    private FrancMobileMoneyPresenter injectPresenterMembers(FrancMobileMoneyPresenter instance) {
      FrancMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
      FrancMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      FrancMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
      FrancMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
      FrancMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
      FrancMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, DaggerAppComponent.this.payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * Sets the fully populated presenter on the fragment.
     */
    private FrancMobileMoneyFragment injectFragment(FrancMobileMoneyFragment instance) {
      FrancMobileMoneyFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * South African bank-account variant, which combines a status checker and a shared-preference
   * helper like the card and ACH presenters.
   */
  private final class SaBankComponentImpl implements SaBankComponent {
    private SaBankModule saBankModule;

    private SaBankComponentImpl(SaBankModule saBankModuleParam) {
      this.setModule(saBankModuleParam);
    }

    /**
     * The presenter is built from the Context and the contract, then populated.
     */
    private SaBankAccountPresenter createPresenter() {
      SaBankAccountPresenter saBankAccountPresenter = SaBankAccountPresenter_Factory.newSaBankAccountPresenter(DaggerAppComponent.this.providesContextProvider.get(), SaBankModule_ProvidesContractFactory.proxyProvidesContract(this.saBankModule));
      injectPresenterMembers(saBankAccountPresenter);
      return saBankAccountPresenter;
    }

    /**
     * A null module throws here, at plus time.
     */
    private void setModule(SaBankModule saBankModuleParam) {
      this.saBankModule = Preconditions.checkNotNull(saBankModuleParam);
    }

    @Override
    public void inject(SaBankAccountFragment saBankAccountFragment) {
      injectFragment(saBankAccountFragment);
    }

    /**
     * The status checker and shared-preference helper are new for this presenter but both use the
     * component's single Gson. The network request and encryptor are shared.
     */
    private SaBankAccountPresenter injectPresenterMembers(SaBankAccountPresenter instance) {
      SaBankAccountPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
      SaBankAccountPresenter_MembersInjector.injectNetworkRequest(instance, DaggerAppComponent.this.networkRequestImplProvider.get());
      SaBankAccountPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
      SaBankAccountPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
      SaBankAccountPresenter_MembersInjector.injectPayloadEncryptor(instance, DaggerAppComponent.this.payloadEncryptorProvider.get());
      SaBankAccountPresenter_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusChecker());
      SaBankAccountPresenter_MembersInjector.injectSharedMgr(instance, sharedManager());
      return instance;
    }

    /**
     * Assigns the presenter to the fragment once all seven members are set.
     */
    private SaBankAccountFragment injectFragment(SaBankAccountFragment instance) {
      SaBankAccountFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }
}
