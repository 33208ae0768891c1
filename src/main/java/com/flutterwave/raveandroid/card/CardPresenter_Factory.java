/*
 * Builds fully wired CardPresenter objects for Dagger. A call to get() reads one value from each
 * of fifteen stored providers. The context and view go to the CardPresenter constructor, and the
 * other thirteen values are passed to CardPresenter_MembersInjector's static setters, which assign
 * them to the new presenter's fields. The static provideInstance and newCardPresenter methods let
 * the same construction run without a factory object, and create() only wraps a set of providers.
 * Apart from the stored providers, no state is kept between calls, so every get() makes a new
 * presenter and asks each provider again.
 */
package com.flutterwave.raveandroid.card;

import android.content.Context;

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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved values, so no dependency is looked up until get() runs.
 */
public final class CardPresenter_Factory implements Factory<CardPresenter> {
  /**
   * This provider and mViewProvider are the only two whose values reach the CardPresenter
   * constructor; every other provider feeds a field setter after construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CardContract.View> mViewProvider;

  /**
   * The thirteen providers from here to gsonProvider line up one-to-one with the setters in
   * CardPresenter_MembersInjector, so adding a field dependency means adding a provider here, a
   * constructor and create parameter, and a line in provideInstance.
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
   * Stores each provider without calling or checking it, so a null provider only fails, with a
   * NullPointerException, when get() later dereferences it.
   */
  public CardPresenter_Factory(Provider<Context> contextProvider,
      Provider<CardContract.View> mViewProvider, Provider<EventLogger> eventLoggerProvider,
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
    this.contextProvider = contextProvider;
    this.mViewProvider = mViewProvider;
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
   * Returns a fresh presenter on each call; whether its dependencies are shared between presenters
   * depends only on what each provider returns.
   */
  @Override
  public CardPresenter get() {
    return provideInstance(contextProvider, mViewProvider, eventLoggerProvider,
        networkRequestProvider, amountValidatorProvider, cvvValidatorProvider,
        emailValidatorProvider, cardExpiryValidatorProvider, cardNoValidatorProvider,
        deviceIdGetterProvider, phoneNumberObfuscatorProvider, transactionStatusCheckerProvider,
        payloadEncryptorProvider, sharedManagerProvider, gsonProvider);
  }

  /**
   * Static so that callers holding providers can build a presenter without creating a factory. If
   * any provider throws, the half-filled instance is dropped and the exception propagates.
   */
  public static CardPresenter provideInstance(Provider<Context> contextProvider,
      Provider<CardContract.View> mViewProvider, Provider<EventLogger> eventLoggerProvider,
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
    // Java evaluates arguments left to right, so the context provider is asked before the view
    // provider.
    CardPresenter instance =
        newCardPresenter(contextProvider.get(), mViewProvider.get());
    // Injection starts only after the constructor returns, so these fields are still unset while
    // the CardPresenter constructor runs, and any value it leaves in them is overwritten here.
    CardPresenter_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    CardPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    CardPresenter_MembersInjector.injectAmountValidator(instance, amountValidatorProvider.get());
    CardPresenter_MembersInjector.injectCvvValidator(instance, cvvValidatorProvider.get());
    CardPresenter_MembersInjector.injectEmailValidator(instance, emailValidatorProvider.get());
    CardPresenter_MembersInjector.injectCardExpiryValidator(instance, cardExpiryValidatorProvider.get());
    CardPresenter_MembersInjector.injectCardNoValidator(instance, cardNoValidatorProvider.get());
    CardPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
    CardPresenter_MembersInjector.injectPhoneNumberObfuscator(instance, phoneNumberObfuscatorProvider.get());
    CardPresenter_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
    CardPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    CardPresenter_MembersInjector.injectSharedManager(instance, sharedManagerProvider.get());
    // Gson is injected last; code that needs every field set must wait until this method returns.
    CardPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    // Every one of the thirteen injected fields has been assigned by this point, though a provider
    // may still have returned null.
    return instance;
  }

  /**
   * Parameter order must match the constructor exactly, since all fifteen arguments are passed
   * positionally and several share a pattern of Provider types.
   */
  public static CardPresenter_Factory create(Provider<Context> contextProvider,
      Provider<CardContract.View> mViewProvider, Provider<EventLogger> eventLoggerProvider,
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
    return new CardPresenter_Factory(contextProvider, mViewProvider, eventLoggerProvider, networkRequestProvider, amountValidatorProvider, cvvValidatorProvider, emailValidatorProvider, cardExpiryValidatorProvider, cardNoValidatorProvider, deviceIdGetterProvider, phoneNumberObfuscatorProvider, transactionStatusCheckerProvider, payloadEncryptorProvider, sharedManagerProvider, gsonProvider);
  }

  /**
   * Performs only the constructor call, so a presenter built here has none of the thirteen
   * injected fields set.
   */
  public static CardPresenter newCardPresenter(Context context, CardContract.View mView) {
    return new CardPresenter(context, mView);
  }
}
