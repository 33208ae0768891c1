/*
 * Obtains an e_2 from a NetworkModule through its gson method. get goes by way of provideInstance
 * and proxyGson.
 */
package com.flutterwave.raveandroid.di.modules;

import f.c.d.e_2;

import g.b.b;
import g.b.d_2;

public final class NetworkModule_GsonFactory implements b<e_2> {
  private final NetworkModule module;

  public NetworkModule_GsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public e_2 get() {
    return provideInstance(module);
  }

  public static NetworkModule_GsonFactory create(NetworkModule module) {
    return new NetworkModule_GsonFactory(module);
  }

  public static e_2 provideInstance(NetworkModule module) {
    return proxyGson(module);
  }

  public static e_2 proxyGson(NetworkModule instance) {
    // gson() makes a new e_2 on each call, so no instance is shared across calls to get.
    return d_2.a(instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
