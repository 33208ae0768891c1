/*
 * Creates EventLoggerModule objects. create returns one shared factory, while get returns a new
 * module on each call.
 */
package com.flutterwave.raveandroid.di.modules;

import g.b.b;

public final class EventLoggerModule_Factory implements b<EventLoggerModule> {
  @Override
  public EventLoggerModule get() {
    return provideInstance();
  }

  public static EventLoggerModule_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventLoggerModule provideInstance() {
    return new EventLoggerModule();
  }

  public static EventLoggerModule newEventLoggerModule() {
    return new EventLoggerModule();
  }

  /**
   * Java initialises this holder class the first time INSTANCE is read, so the shared factory is
   * built lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final EventLoggerModule_Factory INSTANCE = new EventLoggerModule_Factory();
  }
}
