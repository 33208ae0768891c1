/*
 * Builds EventLogger instances and fills in their networkRequest field. get and provideInstance
 * create a new logger on each call, then inject a NetworkRequestImpl drawn from the held provider.
 */
package com.flutterwave.raveandroid.data;

import g.b.b;

import l.a.a;

public final class EventLogger_Factory implements b<EventLogger> {
  private final a<NetworkRequestImpl> networkRequestProvider;

  public EventLogger_Factory(a<NetworkRequestImpl> networkRequestProvider) {
    this.networkRequestProvider = networkRequestProvider;
  }

  @Override
  public EventLogger get() {
    return provideInstance(networkRequestProvider);
  }

  public static EventLogger_Factory create(a<NetworkRequestImpl> networkRequestProvider) {
    return new EventLogger_Factory(networkRequestProvider);
  }

  /**
   * Construction and injection happen in that order, so the returned logger is ready for logEvent.
   */
  public static EventLogger provideInstance(a<NetworkRequestImpl> networkRequestProvider) {
    EventLogger instance = new EventLogger();
    EventLogger_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    return instance;
  }

  /**
   * Returns a logger whose networkRequest is still null; the caller must inject it before logging.
   */
  public static EventLogger newEventLogger() {
    return new EventLogger();
  }
}
