/*
 * Obtains an s from an EventLoggerModule. get passes through provideInstance to
 * proxyProvidesRetrofit, which calls the module's providesRetrofit method.
 */
package com.flutterwave.raveandroid.di.modules;

import g.b.b;
import g.b.d_2;

import p.s;

public final class EventLoggerModule_ProvidesRetrofitFactory implements b<s> {
  private final EventLoggerModule module;

  public EventLoggerModule_ProvidesRetrofitFactory(EventLoggerModule module) {
    this.module = module;
  }

  @Override
  public s get() {
    return provideInstance(module);
  }

  public static EventLoggerModule_ProvidesRetrofitFactory create(EventLoggerModule module) {
    return new EventLoggerModule_ProvidesRetrofitFactory(module);
  }

  public static s provideInstance(EventLoggerModule module) {
    return proxyProvidesRetrofit(module);
  }

  public static s proxyProvidesRetrofit(EventLoggerModule instance) {
    // Passes the module's result to d_2.a together with a message about null returns from provides
    // methods.
    return d_2.a(instance.providesRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
