/*
 * Sets the package-private baseUrl field of a NetworkModule from a String provider, or from a
 * value passed to the static helper.
 */
package com.flutterwave.raveandroid.di.modules;

import g.a;

public final class NetworkModule_MembersInjector implements a<NetworkModule> {
  private final l.a.a<String> baseUrlProvider;

  public NetworkModule_MembersInjector(l.a.a<String> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  public static a<NetworkModule> create(l.a.a<String> baseUrlProvider) {
    return new NetworkModule_MembersInjector(baseUrlProvider);
  }

  @Override
  public void injectMembers(NetworkModule instance) {
    // Asks the provider for a new value and overwrites whatever baseUrl held before.
    injectBaseUrl(instance, baseUrlProvider.get());
  }

  public static void injectBaseUrl(NetworkModule instance, String baseUrl) {
    instance.baseUrl = baseUrl;
  }
}
