/*
 * Fills the thirteen field dependencies of a CardPresenter that already exists. injectMembers
 * reads each provider once per call, in a fixed order, and hands the value to a static setter that
 * assigns the matching presenter field directly. CardPresenter_Factory calls these same static
 * setters after constructing a presenter, so both paths write exactly the same fields. Because the
 * setters touch the fields by name from another class, those CardPresenter fields cannot be
 * private, and renaming one requires changing the matching setter here.
 */
package com.flutterwave.raveandroid.card;

import com.flutterwave.raveandroid.DeviceIdGetter;
import com.flutterwave.raveandroid.PayloadEncryptor;
import com.flutterwave.raveandroid.PhoneNumberObfuscator;
import com.flutterwave.raveandroid.TransactionStatusChecker;
import com.flutterwave.raveandroid.data.EventLogger;
import com.flutterwave.raveandroid.data.NetworkRequestImpl;
import com.flutterwave.raveandroid.data.SharedPrefsRequestImpl;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.CardExpiryValidator;
import com.flutterwave.raveandroid.validators.CardNoValidator;
import com.flutterwave.raveandroid.validators.CvvValidator;
import com.flutterwave.raveandroid.validators.EmailValidator;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only providers, so values are resolved fresh on every injectMembers call rather than once
 * at creation.
 */
public final class CardPresenter_MembersInjector implements MembersInjector<CardPresenter> {
  /**
   * Field order here follows the order in which injectMembers resolves and assigns the
   * dependencies.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<NetworkRequestImpl> networkRequestProvider;

  private final Provider<AmountValidator> amountValidatorProvider;

  private final Provider<CvvValidator> cvvValidatorProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<CardExpiryValidator> cardExpiryValidatorProvider;

  private final Provider<CardNoValidator> cardNoValidatorProvider;

  private final Provider<DeviceIdGetter> deviceIdGetterProvider;

  private final Provider<PhoneNumberObfuscator> phoneNumberObfuscatorProvider;

  private final Provider<TransactionStatusChecker> transactionStatusCheckerProvider;

  private final Provider<PayloadEncryptor> payloadEncryptorProvider;

  private final Provider<SharedPrefsRequestImpl> sharedManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the thirteen providers unchecked; a null provider fails only when injectMembers
   * dereferences it.
   */
  public CardPresenter_MembersInjector(Provider<EventLogger> eventLoggerProvider,
      Provider<NetworkRequestImpl> networkRequestProvider,
      Provider<AmountValidator> amountValidatorProvider, Provider<CvvValidator> cvvValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<CardExpiryValidator> cardExpiryValidatorProvider,
      Provider<CardNoValidator> cardNoValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider,
      Provider<PhoneNumberObfuscator> phoneNumberObfuscatorProvider,
      Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<SharedPrefsRequestImpl> sharedManagerProvider, Provider<Gson> gsonProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkRequestProvider = networkRequestProvider;
    this.amountValidatorProvider = amountValidatorProvider;
    this.cvvValidatorProvider = cvvValidatorProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.cardExpiryValidatorProvider = cardExpiryValidatorProvider;
    this.cardNoValidatorProvider = cardNoValidatorProvider;
    this.deviceIdGetterProvider = deviceIdGetterProvider;
    this.phoneNumberObfuscatorProvider = phoneNumberObfuscatorProvider;
    this.transactionStatusCheckerProvider = transactionStatusCheckerProvider;
    this.payloadEncryptorProvider = payloadEncryptorProvider;
    this.sharedManagerProvider = sharedManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns the interface type, so callers depend on MembersInjector rather than on this class;
   * arguments are passed positionally in the same order as the constructor.
   */
  public static MembersInjector<CardPresenter> create(Provider<EventLogger> eventLoggerProvider,
      Provider<NetworkRequestImpl> networkRequestProvider,
      Provider<AmountValidator> amountValidatorProvider, Provider<CvvValidator> cvvValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<CardExpiryValidator> cardExpiryValidatorProvider,
      Provider<CardNoValidator> cardNoValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider,
      Provider<PhoneNumberObfuscator> phoneNumberObfuscatorProvider,
      Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<SharedPrefsRequestImpl> sharedManagerProvider, Provider<Gson> gsonProvider) {
    return new CardPresenter_MembersInjector(eventLoggerProvider, networkRequestProvider, amountValidatorProvider, cvvValidatorProvider, emailValidatorProvider, cardExpiryValidatorProvider, cardNoValidatorProvider, deviceIdGetterProvider, phoneNumberObfuscatorProvider, transactionStatusCheckerProvider, payloadEncryptorProvider, sharedManagerProvider, gsonProvider);
  }

  /**
   * A null instance throws a NullPointerException at the first setter. Calling this twice on one
   * presenter replaces every field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(CardPresenter instance) {
    // Each provider is asked in turn; if one throws, the fields set before it keep their new
    // values and the later ones are left as they were.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectNetworkRequest(instance, networkRequestProvider.get());
    injectAmountValidator(instance, amountValidatorProvider.get());
    injectCvvValidator(instance, cvvValidatorProvider.get());
    injectEmailValidator(instance, emailValidatorProvider.get());
    injectCardExpiryValidator(instance, cardExpiryValidatorProvider.get());
    injectCardNoValidator(instance, cardNoValidatorProvider.get());
    injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
    injectPhoneNumberObfuscator(instance, phoneNumberObfuscatorProvider.get());
    injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
    injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    injectSharedManager(instance, sharedManagerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns without any null check, so a null argument leaves the presenter's field null.
   */
  public static void injectEventLogger(CardPresenter instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * The field is typed as the concrete NetworkRequestImpl class, so a substitute must be that
   * class or a subclass.
   */
  public static void injectNetworkRequest(CardPresenter instance, NetworkRequestImpl networkRequest) {
    instance.networkRequest = networkRequest;
  }

  public static void injectAmountValidator(CardPresenter instance,
      AmountValidator amountValidator) {
    instance.amountValidator = amountValidator;
  }

  /**
   * Like every setter here, the assignment is the whole method, with no validation of the value.
   */
  public static void injectCvvValidator(CardPresenter instance, CvvValidator cvvValidator) {
    instance.cvvValidator = cvvValidator;
  }

  public static void injectEmailValidator(CardPresenter instance,
      EmailValidator emailValidator) {
    instance.emailValidator = emailValidator;
  }

  public static void injectCardExpiryValidator(CardPresenter instance,
      CardExpiryValidator cardExpiryValidator) {
    instance.cardExpiryValidator = cardExpiryValidator;
  }

  public static void injectCardNoValidator(CardPresenter instance,
      CardNoValidator cardNoValidator) {
    instance.cardNoValidator = cardNoValidator;
  }

  /**
   * Public and static so CardPresenter_Factory can call it while building a presenter, without an
   * injector instance.
   */
  public static void injectDeviceIdGetter(CardPresenter instance,
      DeviceIdGetter deviceIdGetter) {
    instance.deviceIdGetter = deviceIdGetter;
  }

  public static void injectPhoneNumberObfuscator(CardPresenter instance,
      PhoneNumberObfuscator phoneNumberObfuscator) {
    instance.phoneNumberObfuscator = phoneNumberObfuscator;
  }

  public static void injectTransactionStatusChecker(CardPresenter instance,
      TransactionStatusChecker transactionStatusChecker) {
    instance.transactionStatusChecker = transactionStatusChecker;
  }

  public static void injectPayloadEncryptor(CardPresenter instance,
      PayloadEncryptor payloadEncryptor) {
    instance.payloadEncryptor = payloadEncryptor;
  }

  /**
   * The field name sharedManager differs from its type SharedPrefsRequestImpl; the setter name
   * follows the field, not the type.
   */
  public static void injectSharedManager(CardPresenter instance,
      SharedPrefsRequestImpl sharedManager) {
    instance.sharedManager = sharedManager;
  }

  /**
   * Last setter in the injection sequence, both here and in CardPresenter_Factory.provideInstance.
   */
  public static void injectGson(CardPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
