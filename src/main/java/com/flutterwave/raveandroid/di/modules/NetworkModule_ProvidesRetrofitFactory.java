/*
 * Obtains an s from a NetworkModule by calling its providesRetrofit method through provideInstance
 * and proxyProvidesRetrofit.
 */
package com.flutterwave.raveandroid.di.modules;

import g.b.b;
import g.b.d_2;

import p.s;

public final class NetworkModule_ProvidesRetrofitFactory implements b<s> {
  private final NetworkModule module;

  public NetworkModule_ProvidesRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public s get() {
    return provideInstance(module);
  }

  public static NetworkModule_ProvidesRetrofitFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesRetrofitFactory(module);
  }

  public static s provideInstance(NetworkModule module) {
    return proxyProvidesRetrofit(module);
  }

  public static s proxyProvidesRetrofit(NetworkModule instance) {
    // Each call builds a new client and a new s, then overwrites the module's retrofit field,
    // which later providesApiService calls will read.
    return d_2.a(instance.providesRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
