/*
 * Fills fifteen collaborator fields of an already constructed AccountPresenter: nine validators, a
 * device id getter, a transaction status checker, a network request, an event logger, a
 * payload-to-JSON converter and a payload encryptor. An injector object holds one l.a.a reference
 * per field. injectMembers reads a value from each reference and hands it to the matching static
 * setter. The static setters are also called directly by AccountPresenter_Factory.provideInstance
 * right after construction, so both paths share the same field writes. The presenter's context and
 * view are never touched here, because they are supplied through its constructor.
 */
package com.flutterwave.raveandroid.account;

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

import g.a;

/**
 * Implements g.a<AccountPresenter>, whose injectMembers method is overridden below. Because import
 * g.a already claims the simple name a, the reference type from package l.a has to be written out
 * in full as l.a.a throughout this class.
 */
public final class AccountPresenter_MembersInjector implements a<AccountPresenter> {
  /**
   * Each final field pairs with one presenter field of the same type. They are set once in the
   * constructor and read on every injectMembers call.
   */
  private final l.a.a<EmailValidator> emailValidatorProvider;

  private final l.a.a<AmountValidator> amountValidatorProvider;

  private final l.a.a<PhoneValidator> phoneValidatorProvider;

  private final l.a.a<DateOfBirthValidator> dateOfBirthValidatorProvider;

  private final l.a.a<BvnValidator> bvnValidatorProvider;

  private final l.a.a<AccountNoValidator> accountNoValidatorProvider;

  private final l.a.a<BankCodeValidator> bankCodeValidatorProvider;

  private final l.a.a<UrlValidator> urlValidatorProvider;

  private final l.a.a<BanksMinimum100AccountPaymentValidator> minimum100AccountPaymentValidatorProvider;

  private final l.a.a<DeviceIdGetter> deviceIdGetterProvider;

  private final l.a.a<TransactionStatusChecker> transactionStatusCheckerProvider;

  private final l.a.a<NetworkRequestImpl> networkRequestProvider;

  private final l.a.a<EventLogger> eventLoggerProvider;

  private final l.a.a<PayloadToJsonConverter> payloadToJsonConverterProvider;

  private final l.a.a<PayloadEncryptor> payloadEncryptorProvider;

  /**
   * Stores every reference as given without checking it. A null reference only fails, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public AccountPresenter_MembersInjector(l.a.a<EmailValidator> emailValidatorProvider,
      l.a.a<AmountValidator> amountValidatorProvider, l.a.a<PhoneValidator> phoneValidatorProvider,
      l.a.a<DateOfBirthValidator> dateOfBirthValidatorProvider, l.a.a<BvnValidator> bvnValidatorProvider,
      l.a.a<AccountNoValidator> accountNoValidatorProvider,
      l.a.a<BankCodeValidator> bankCodeValidatorProvider, l.a.a<UrlValidator> urlValidatorProvider,
      l.a.a<BanksMinimum100AccountPaymentValidator> minimum100AccountPaymentValidatorProvider,
      l.a.a<DeviceIdGetter> deviceIdGetterProvider,
      l.a.a<TransactionStatusChecker> transactionStatusCheckerProvider,
      l.a.a<NetworkRequestImpl> networkRequestProvider, l.a.a<EventLogger> eventLoggerProvider,
      l.a.a<PayloadToJsonConverter> payloadToJsonConverterProvider,
      l.a.a<PayloadEncryptor> payloadEncryptorProvider) {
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
   * Returns the object typed as g.a<AccountPresenter>, so callers see only injectMembers and not
   * the concrete injector class.
   */
  public static a<AccountPresenter> create(l.a.a<EmailValidator> emailValidatorProvider,
      l.a.a<AmountValidator> amountValidatorProvider, l.a.a<PhoneValidator> phoneValidatorProvider,
      l.a.a<DateOfBirthValidator> dateOfBirthValidatorProvider, l.a.a<BvnValidator> bvnValidatorProvider,
      l.a.a<AccountNoValidator> accountNoValidatorProvider,
      l.a.a<BankCodeValidator> bankCodeValidatorProvider, l.a.a<UrlValidator> urlValidatorProvider,
      l.a.a<BanksMinimum100AccountPaymentValidator> minimum100AccountPaymentValidatorProvider,
      l.a.a<DeviceIdGetter> deviceIdGetterProvider,
      l.a.a<TransactionStatusChecker> transactionStatusCheckerProvider,
      l.a.a<NetworkRequestImpl> networkRequestProvider, l.a.a<EventLogger> eventLoggerProvider,
      l.a.a<PayloadToJsonConverter> payloadToJsonConverterProvider,
      l.a.a<PayloadEncryptor> payloadEncryptorProvider) {
    return new AccountPresenter_MembersInjector(emailValidatorProvider, amountValidatorProvider, phoneValidatorProvider, dateOfBirthValidatorProvider, bvnValidatorProvider, accountNoValidatorProvider, bankCodeValidatorProvider, urlValidatorProvider, minimum100AccountPaymentValidatorProvider, deviceIdGetterProvider, transactionStatusCheckerProvider, networkRequestProvider, eventLoggerProvider, payloadToJsonConverterProvider, payloadEncryptorProvider);
  }

  /**
   * The instance must be non-null, otherwise the first field write throws a NullPointerException.
   * Each call reads every reference once, so calling it again on the same presenter overwrites all
   * fifteen fields with whatever the references return at that time.
   */
  @Override
  public void injectMembers(AccountPresenter instance) {
    // The order here mirrors AccountPresenter_Factory.provideInstance. Unlike that method, the
    // presenter belongs to the caller, so if a later get() throws, the fields already written stay
    // set on the caller's object.
    injectEmailValidator(instance, emailValidatorProvider.get());
    injectAmountValidator(instance, amountValidatorProvider.get());
    injectPhoneValidator(instance, phoneValidatorProvider.get());
    injectDateOfBirthValidator(instance, dateOfBirthValidatorProvider.get());
    injectBvnValidator(instance, bvnValidatorProvider.get());
    injectAccountNoValidator(instance, accountNoValidatorProvider.get());
    injectBankCodeValidator(instance, bankCodeValidatorProvider.get());
    injectUrlValidator(instance, urlValidatorProvider.get());
    injectMinimum100AccountPaymentValidator(instance, minimum100AccountPaymentValidatorProvider.get());
    injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
    injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
    injectNetworkRequest(instance, networkRequestProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectPayloadToJsonConverter(instance, payloadToJsonConverterProvider.get());
    injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
  }

  /**
   * Each static setter is a single direct field write on the presenter. The presenter fields
   * therefore cannot be private, since this class must be able to reach them from within the same
   * package. A null value is stored as is, and a null instance throws a NullPointerException.
   */
  public static void injectEmailValidator(AccountPresenter instance,
      EmailValidator emailValidator) {
    instance.emailValidator = emailValidator;
  }

  public static void injectAmountValidator(AccountPresenter instance,
      AmountValidator amountValidator) {
    instance.amountValidator = amountValidator;
  }

  public static void injectPhoneValidator(AccountPresenter instance,
      PhoneValidator phoneValidator) {
    instance.phoneValidator = phoneValidator;
  }

  public static void injectDateOfBirthValidator(AccountPresenter instance,
      DateOfBirthValidator dateOfBirthValidator) {
    instance.dateOfBirthValidator = dateOfBirthValidator;
  }

  /**
   * The BVN validator is written without any check, the same way as the other setters.
   */
  public static void injectBvnValidator(AccountPresenter instance, BvnValidator bvnValidator) {
    instance.bvnValidator = bvnValidator;
  }

  public static void injectAccountNoValidator(AccountPresenter instance,
      AccountNoValidator accountNoValidator) {
    instance.accountNoValidator = accountNoValidator;
  }

  public static void injectBankCodeValidator(AccountPresenter instance,
      BankCodeValidator bankCodeValidator) {
    instance.bankCodeValidator = bankCodeValidator;
  }

  public static void injectUrlValidator(AccountPresenter instance, UrlValidator urlValidator) {
    instance.urlValidator = urlValidator;
  }

  /**
   * Writes the field named minimum100AccountPaymentValidator, even though its type is
   * BanksMinimum100AccountPaymentValidator. Renaming either the field or the parameter means
   * keeping both factory and injector in step.
   */
  public static void injectMinimum100AccountPaymentValidator(AccountPresenter instance,
      BanksMinimum100AccountPaymentValidator minimum100AccountPaymentValidator) {
    instance.minimum100AccountPaymentValidator = minimum100AccountPaymentValidator;
  }

  public static void injectDeviceIdGetter(AccountPresenter instance,
      DeviceIdGetter deviceIdGetter) {
    instance.deviceIdGetter = deviceIdGetter;
  }

  public static void injectTransactionStatusChecker(AccountPresenter instance,
      TransactionStatusChecker transactionStatusChecker) {
    instance.transactionStatusChecker = transactionStatusChecker;
  }

  /**
   * The parameter and field are typed as the concrete NetworkRequestImpl, so only that class or
   * its subclasses can be injected here.
   */
  public static void injectNetworkRequest(AccountPresenter instance,
      NetworkRequestImpl networkRequest) {
    instance.networkRequest = networkRequest;
  }

  public static void injectEventLogger(AccountPresenter instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectPayloadToJsonConverter(AccountPresenter instance,
      PayloadToJsonConverter payloadToJsonConverter) {
    instance.payloadToJsonConverter = payloadToJsonConverter;
  }

  /**
   * Last of the fifteen setters. Both injectMembers and provideInstance call it after every other
   * field has been written.
   */
  public static void injectPayloadEncryptor(AccountPresenter instance,
      PayloadEncryptor payloadEncryptor) {
    instance.payloadEncryptor = payloadEncryptor;
  }
}
