/*
 * Sets the package-private networkRequest field of an EventLogger. It draws the value from a
 * provider, or takes a ready value through the static helper.
 */
package com.flutterwave.raveandroid.data;

import g.a;

public final class EventLogger_MembersInjector implements a<EventLogger> {
  private final l.a.a<NetworkRequestImpl> networkRequestProvider;

  public EventLogger_MembersInjector(l.a.a<NetworkRequestImpl> networkRequestProvider) {
    this.networkRequestProvider = networkRequestProvider;
  }

  public static a<EventLogger> create(l.a.a<NetworkRequestImpl> networkRequestProvider) {
    return new EventLogger_MembersInjector(networkRequestProvider);
  }

  @Override
  public void injectMembers(EventLogger instance) {
    // Asks the provider for a new value on each call, so injecting twice can store a different
    // NetworkRequestImpl.
    injectNetworkRequest(instance, networkRequestProvider.get());
  }

  public static void injectNetworkRequest(
      EventLogger instance, NetworkRequestImpl networkRequest) {
    instance.networkRequest = networkRequest;
  }
}
