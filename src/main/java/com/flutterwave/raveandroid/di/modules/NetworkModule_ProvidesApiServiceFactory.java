/*
 * Obtains an ApiService from a NetworkModule. get passes through provideInstance to
 * proxyProvidesApiService, which calls providesApiService on the held module.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.data.ApiService;

import g.b.b;
import g.b.d_2;

public final class NetworkModule_ProvidesApiServiceFactory implements b<ApiService> {
  private final NetworkModule module;

  public NetworkModule_ProvidesApiServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideInstance(module);
  }

  public static NetworkModule_ProvidesApiServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesApiServiceFactory(module);
  }

  public static ApiService provideInstance(NetworkModule module) {
    return proxyProvidesApiService(module);
  }

  public static ApiService proxyProvidesApiService(NetworkModule instance) {
    // providesApiService reads the module's retrofit field, so providesRetrofit must already have
    // been called on this same module instance.
    return d_2.a(instance.providesApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
