/*
 * Creates SharedPrefsRequestImpl objects from a Context provider and an e_2 provider. get and
 * provideInstance draw one value from each provider per call and build a new instance.
 * newSharedPrefsRequestImpl accepts the two values directly.
 */
package com.flutterwave.raveandroid.data;

import android.content.Context;

import f.c.d.e_2;

import g.b.b;

import l.a.a;

public final class SharedPrefsRequestImpl_Factory implements b<SharedPrefsRequestImpl> {
  private final a<Context> contextProvider;

  private final a<e_2> gsonProvider;

  /**
   * Only stores the providers; no Context or e_2 is requested until an instance is built.
   */
  public SharedPrefsRequestImpl_Factory(a<Context> contextProvider, a<e_2> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharedPrefsRequestImpl get() {
    return provideInstance(contextProvider, gsonProvider);
  }

  public static SharedPrefsRequestImpl_Factory create(
      a<Context> contextProvider, a<e_2> gsonProvider) {
    return new SharedPrefsRequestImpl_Factory(contextProvider, gsonProvider);
  }

  public static SharedPrefsRequestImpl provideInstance(
      a<Context> contextProvider, a<e_2> gsonProvider) {
    // A new SharedPrefsRequestImpl is made on every call, so nothing here shares one instance
    // between callers.
    return new SharedPrefsRequestImpl(contextProvider.get(), gsonProvider.get());
  }

  public static SharedPrefsRequestImpl newSharedPrefsRequestImpl(Context context, e_2 gson) {
    return new SharedPrefsRequestImpl(context, gson);
  }
}
