/*
 * Creates NetworkModule objects from a String provider that supplies the base URL. provideInstance
 * passes the URL to the constructor and then injects it into the field again.
 */
package com.flutterwave.raveandroid.di.modules;

import g.b.b;

import l.a.a;

public final class NetworkModule_Factory implements b<NetworkModule> {
  private final a<String> baseUrlAndUrlProvider;

  public NetworkModule_Factory(a<String> baseUrlAndUrlProvider) {
    this.baseUrlAndUrlProvider = baseUrlAndUrlProvider;
  }

  @Override
  public NetworkModule get() {
    return provideInstance(baseUrlAndUrlProvider);
  }

  public static NetworkModule_Factory create(a<String> baseUrlAndUrlProvider) {
    return new NetworkModule_Factory(baseUrlAndUrlProvider);
  }

  public static NetworkModule provideInstance(a<String> baseUrlAndUrlProvider) {
    // The provider is asked twice, here and on the next line. The field ends up holding the second
    // value, which replaces the one given to the constructor.
    NetworkModule instance = new NetworkModule(baseUrlAndUrlProvider.get());
    NetworkModule_MembersInjector.injectBaseUrl(instance, baseUrlAndUrlProvider.get());
    return instance;
  }

  /**
   * Uses only the constructor, so the provider is asked once and nothing is injected afterwards.
   */
  public static NetworkModule newNetworkModule(String baseUrl) {
    return new NetworkModule(baseUrl);
  }
}
