/*
 * Builds AccountPresenter objects from seventeen held a<T> references. For each presenter, the
 * context and view references are read first and passed to the constructor. The fifteen remaining
 * references are then read and their values written into the new object through the static setters
 * of AccountPresenter_MembersInjector. get() delegates to the static provideInstance, which also
 * works without a factory object, and newAccountPresenter is the only place the constructor is
 * called. Every get() on the factory calls get() once on each held reference and returns a freshly
 * constructed presenter.
 */
package com.flutterwave.raveandroid.account;

import android.content.Context;

import com.flutterwave.raveandroid.DeviceIdGetter;
import com.flutterwave.raveandroid.PayloadEncryptor;
import com.flutterwave.raveandroid.PayloadToJsonConverter;
import com.flutterwave.raveandroid.TransactionStatusChecker;
import com.flutterwave.raveandroid.data.EventLogger;
import com.flutterwave.raveandroid.data.NetworkRequestImpl;
import com.flutterwave.raveandroid.validators.AccountNoValidator;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.BankCodeValidator;
import com.flutterwave.raveandroid.validators.BanksMinimum100AccountPaymentValidator;
import com.flutterwave.raveandroid.validators.BvnValidator;
import com.flutterwave.raveandroid.validators.DateOfBirthValidator;
import com.flutterwave.raveandroid.validators.EmailValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;
import com.flutterwave.raveandroid.validators.UrlValidator;

import g.b.b;

import l.a.a;

/**
 * get() overrides the method declared by b. All fields are final and assigned once in the
 * constructor, so one factory object keeps using the same seventeen references for every presenter
 * it builds.
 */
public final class AccountPresenter_Factory implements b<AccountPresenter> {
  /**
   * This and mViewProvider are the only references whose values go into the constructor; the other
   * fifteen are applied afterwards as field writes.
   */
  private final a<Context> contextProvider;

  private final a<AccountContract.View> mViewProvider;

  private final a<EmailValidator> emailValidatorProvider;

  private final a<AmountValidator> amountValidatorProvider;

  private final a<PhoneValidator> phoneValidatorProvider;

  private final a<DateOfBirthValidator> dateOfBirthValidatorProvider;

  private final a<BvnValidator> bvnValidatorProvider;

  private final a<AccountNoValidator> accountNoValidatorProvider;

  private final a<BankCodeValidator> bankCodeValidatorProvider;

  private final a<UrlValidator> urlValidatorProvider;

  /**
   * The field name drops the "Banks" prefix of its type. The setter and the presenter field use
   * this shorter name as well.
   */
  private final a<BanksMinimum100AccountPaymentValidator> minimum100AccountPaymentValidatorProvider;

  private final a<DeviceIdGetter> deviceIdGetterProvider;

  private final a<TransactionStatusChecker> transactionStatusCheckerProvider;

  private final a<NetworkRequestImpl> networkRequestProvider;

  private final a<EventLogger> eventLoggerProvider;

  private final a<PayloadToJsonConverter> payloadToJsonConverterProvider;

  private final a<PayloadEncryptor> payloadEncryptorProvider;

  /**
   * Stores each reference exactly as passed, with no checks. A null reference only fails later,
   * with a NullPointerException, when provideInstance calls get() on it. Every parameter has a
   * distinct type, so passing two arguments in swapped positions is a compile error rather than a
   * silent mix-up.
   */
  public AccountPresenter_Factory(a<Context> contextProvider,
      a<AccountContract.View> mViewProvider, a<EmailValidator> emailValidatorProvider,
      a<AmountValidator> amountValidatorProvider, a<PhoneValidator> phoneValidatorProvider,
      a<DateOfBirthValidator> dateOfBirthValidatorProvider, a<BvnValidator> bvnValidatorProvider,
      a<AccountNoValidator> accountNoValidatorProvider,
      a<BankCodeValidator> bankCodeValidatorProvider, a<UrlValidator> urlValidatorProvider,
      a<BanksMinimum100AccountPaymentValidator> minimum100AccountPaymentValidatorProvider,
      a<DeviceIdGetter> deviceIdGetterProvider,
      a<TransactionStatusChecker> transactionStatusCheckerProvider,
      a<NetworkRequestImpl> networkRequestProvider, a<EventLogger> eventLoggerProvider,
      a<PayloadToJsonConverter> payloadToJsonConverterProvider,
      a<PayloadEncryptor> payloadEncryptorProvider) {
    this.contextProvider = contextProvider;
    this.mViewProvider = mViewProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.amountValidatorProvider = amountValidatorProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.dateOfBirthValidatorProvider = dateOfBirthValidatorProvider;
    this.bvnValidatorProvider = bvnValidatorProvider;
    this.accountNoValidatorProvider = accountNoValidatorProvider;
    this.bankCodeValidatorProvider = bankCodeValidatorProvider;
    this.urlValidatorProvider = urlValidatorProvider;
    this.minimum100AccountPaymentValidatorProvider = minimum100AccountPaymentValidatorProvider;
    this.deviceIdGetterProvider = deviceIdGetterProvider;
    this.transactionStatusCheckerProvider = transactionStatusCheckerProvider;
    this.networkRequestProvider = networkRequestProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.payloadToJsonConverterProvider = payloadToJsonConverterProvider;
    this.payloadEncryptorProvider = payloadEncryptorProvider;
  }

  /**
   * Each call produces a new presenter. The values inside it are whatever the held references
   * return at that moment.
   */
  @Override
  public AccountPresenter get() {
    // Fields are passed in the same order as provideInstance declares its parameters.
    return provideInstance(contextProvider, mViewProvider, emailValidatorProvider, amountValidatorProvider, phoneValidatorProvider, dateOfBirthValidatorProvider, bvnValidatorProvider, accountNoValidatorProvider, bankCodeValidatorProvider, urlValidatorProvider, minimum100AccountPaymentValidatorProvider, deviceIdGetterProvider, transactionStatusCheckerProvider, networkRequestProvider, eventLoggerProvider, payloadToJsonConverterProvider, payloadEncryptorProvider);
  }

  /**
   * Static, so a caller holding the references can build a fully filled presenter without creating
   * a factory object first. The result is only returned once all fifteen setters have run.
   */
  public static AccountPresenter provideInstance(a<Context> contextProvider,
      a<AccountContract.View> mViewProvider, a<EmailValidator> emailValidatorProvider,
      a<AmountValidator> amountValidatorProvider, a<PhoneValidator> phoneValidatorProvider,
      a<DateOfBirthValidator> dateOfBirthValidatorProvider, a<BvnValidator> bvnValidatorProvider,
      a<AccountNoValidator> accountNoValidatorProvider,
      a<BankCodeValidator> bankCodeValidatorProvider, a<UrlValidator> urlValidatorProvider,
      a<BanksMinimum100AccountPaymentValidator> minimum100AccountPaymentValidatorProvider,
      a<DeviceIdGetter> deviceIdGetterProvider,
      a<TransactionStatusChecker> transactionStatusCheckerProvider,
      a<NetworkRequestImpl> networkRequestProvider, a<EventLogger> eventLoggerProvider,
      a<PayloadToJsonConverter> payloadToJsonConverterProvider,
      a<PayloadEncryptor> payloadEncryptorProvider) {
    // Construction has to come first because the setters below need an existing object. As a
    // result, the AccountPresenter constructor runs before any of the fifteen fields has been
    // written by this method.
    AccountPresenter instance = newAccountPresenter(contextProvider.get(), mViewProvider.get());
    // The order of these calls is also the order in which get() is called on the references. If
    // any get() throws, the exception propagates and the half-filled local instance is discarded,
    // never returned.
    AccountPresenter_MembersInjector.injectEmailValidator(instance, emailValidatorProvider.get());
    AccountPresenter_MembersInjector.injectAmountValidator(instance, amountValidatorProvider.get());
    AccountPresenter_MembersInjector.injectPhoneValidator(instance, phoneValidatorProvider.get());
    AccountPresenter_MembersInjector.injectDateOfBirthValidator(instance, dateOfBirthValidatorProvider.get());
    AccountPresenter_MembersInjector.injectBvnValidator(instance, bvnValidatorProvider.get());
    AccountPresenter_MembersInjector.injectAccountNoValidator(instance, accountNoValidatorProvider.get());
    AccountPresenter_MembersInjector.injectBankCodeValidator(instance, bankCodeValidatorProvider.get());
    AccountPresenter_MembersInjector.injectUrlValidator(instance, urlValidatorProvider.get());
    AccountPresenter_MembersInjector.injectMinimum100AccountPaymentValidator(instance, minimum100AccountPaymentValidatorProvider.get());
    AccountPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
    AccountPresenter_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
    AccountPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    AccountPresenter_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    AccountPresenter_MembersInjector.injectPayloadToJsonConverter(instance, payloadToJsonConverterProvider.get());
    // The encryptor is the last field written; after this line every field this method handles has
    // been set.
    AccountPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; it adds no checks or caching and just forwards all
   * seventeen references.
   */
  public static AccountPresenter_Factory create(a<Context> contextProvider,
      a<AccountContract.View> mViewProvider, a<EmailValidator> emailValidatorProvider,
      a<AmountValidator> amountValidatorProvider, a<PhoneValidator> phoneValidatorProvider,
      a<DateOfBirthValidator> dateOfBirthValidatorProvider, a<BvnValidator> bvnValidatorProvider,
      a<AccountNoValidator> accountNoValidatorProvider,
      a<BankCodeValidator> bankCodeValidatorProvider, a<UrlValidator> urlValidatorProvider,
      a<BanksMinimum100AccountPaymentValidator> minimum100AccountPaymentValidatorProvider,
      a<DeviceIdGetter> deviceIdGetterProvider,
      a<TransactionStatusChecker> transactionStatusCheckerProvider,
      a<NetworkRequestImpl> networkRequestProvider, a<EventLogger> eventLoggerProvider,
      a<PayloadToJsonConverter> payloadToJsonConverterProvider,
      a<PayloadEncryptor> payloadEncryptorProvider) {
    return new AccountPresenter_Factory(contextProvider, mViewProvider, emailValidatorProvider, amountValidatorProvider, phoneValidatorProvider, dateOfBirthValidatorProvider, bvnValidatorProvider, accountNoValidatorProvider, bankCodeValidatorProvider, urlValidatorProvider, minimum100AccountPaymentValidatorProvider, deviceIdGetterProvider, transactionStatusCheckerProvider, networkRequestProvider, eventLoggerProvider, payloadToJsonConverterProvider, payloadEncryptorProvider);
  }

  /**
   * Takes already resolved values instead of references and leaves the fifteen injected fields to
   * other code. Callers that use it directly must fill those fields themselves, for example
   * through AccountPresenter_MembersInjector.injectMembers.
   */
  public static AccountPresenter newAccountPresenter(Context context, AccountContract.View mView) {
    return new AccountPresenter(context, mView);
  }
}
