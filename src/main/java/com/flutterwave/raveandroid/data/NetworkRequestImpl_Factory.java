/*
 * Creates NetworkRequestImpl objects from five providers: two of type s, one ApiService, one
 * EventLoggerService and one e_2. get delegates to provideInstance, which pulls one value from
 * each provider and passes them to the constructor. create wraps the providers in a factory.
 * newNetworkRequestImpl skips the providers and takes ready values.
 */
package com.flutterwave.raveandroid.data;

import f.c.d.e_2;

import g.b.b;

import l.a.a;

import p.s;

public final class NetworkRequestImpl_Factory implements b<NetworkRequestImpl> {
  /**
   * mainRetrofitProvider and eventLoggingRetrofitProvider share the type a<s>, so only their
   * position tells them apart; swapping them at any call site would still compile but hand the
   * wrong value to the constructor.
   */
  private final a<s> mainRetrofitProvider;

  private final a<s> eventLoggingRetrofitProvider;

  private final a<ApiService> serviceProvider;

  private final a<EventLoggerService> eventLoggerServiceProvider;

  private final a<e_2> gsonProvider;

  public NetworkRequestImpl_Factory(
      a<s> mainRetrofitProvider,
      a<s> eventLoggingRetrofitProvider,
      a<ApiService> serviceProvider,
      a<EventLoggerService> eventLoggerServiceProvider,
      a<e_2> gsonProvider) {
    // The constructor only stores the providers and draws no values until get is called.
    this.mainRetrofitProvider = mainRetrofitProvider;
    this.eventLoggingRetrofitProvider = eventLoggingRetrofitProvider;
    this.serviceProvider = serviceProvider;
    this.eventLoggerServiceProvider = eventLoggerServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkRequestImpl get() {
    return provideInstance(
        mainRetrofitProvider,
        eventLoggingRetrofitProvider,
        serviceProvider,
        eventLoggerServiceProvider,
        gsonProvider);
  }

  public static NetworkRequestImpl_Factory create(
      a<s> mainRetrofitProvider,
      a<s> eventLoggingRetrofitProvider,
      a<ApiService> serviceProvider,
      a<EventLoggerService> eventLoggerServiceProvider,
      a<e_2> gsonProvider) {
    return new NetworkRequestImpl_Factory(
        mainRetrofitProvider,
        eventLoggingRetrofitProvider,
        serviceProvider,
        eventLoggerServiceProvider,
        gsonProvider);
  }

  public static NetworkRequestImpl provideInstance(
      a<s> mainRetrofitProvider,
      a<s> eventLoggingRetrofitProvider,
      a<ApiService> serviceProvider,
      a<EventLoggerService> eventLoggerServiceProvider,
      a<e_2> gsonProvider) {
    // Each provider's get is called once per instance, in the order main, event logging, service,
    // event logger service, gson, which matches the constructor's parameter order.
    return new NetworkRequestImpl(
        mainRetrofitProvider.get(),
        eventLoggingRetrofitProvider.get(),
        serviceProvider.get(),
        eventLoggerServiceProvider.get(),
        gsonProvider.get());
  }

  public static NetworkRequestImpl newNetworkRequestImpl(
      s mainRetrofit,
      s eventLoggingRetrofit,
      ApiService service,
      EventLoggerService eventLoggerService,
      e_2 gson) {
    return new NetworkRequestImpl(
        mainRetrofit, eventLoggingRetrofit, service, eventLoggerService, gson);
  }
}
