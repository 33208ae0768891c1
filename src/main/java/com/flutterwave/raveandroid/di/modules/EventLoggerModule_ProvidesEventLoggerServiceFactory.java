/*
 * Obtains an EventLoggerService from an EventLoggerModule. get passes through provideInstance to
 * proxyProvidesEventLoggerService, which calls providesEventLoggerService on the module held by
 * this factory.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.data.EventLoggerService;

import g.b.b;
import g.b.d_2;

public final class EventLoggerModule_ProvidesEventLoggerServiceFactory implements b<EventLoggerService> {
  /**
   * Set once in the constructor; every get call goes to this same module.
   */
  private final EventLoggerModule module;

  public EventLoggerModule_ProvidesEventLoggerServiceFactory(EventLoggerModule module) {
    this.module = module;
  }

  @Override
  public EventLoggerService get() {
    return provideInstance(module);
  }

  public static EventLoggerModule_ProvidesEventLoggerServiceFactory create(EventLoggerModule module) {
    return new EventLoggerModule_ProvidesEventLoggerServiceFactory(module);
  }

  public static EventLoggerService provideInstance(EventLoggerModule module) {
    return proxyProvidesEventLoggerService(module);
  }

  public static EventLoggerService proxyProvidesEventLoggerService(EventLoggerModule instance) {
    // The module's result is handed to d_2.a with a message saying a non-@Nullable provides method
    // must not return null.
    return d_2.a(instance.providesEventLoggerService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
