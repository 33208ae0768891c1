/*
 * Builds WebModule objects around a WebContract$View. get and provideInstance pull the view from
 * the stored provider and make a new module on each call. newWebModule takes the view directly.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.verification.web.WebContract$View;

import g.b.b;

import l.a.a;

public final class WebModule_Factory implements b<WebModule> {
  private final a<WebContract$View> viewProvider;

  public WebModule_Factory(a<WebContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WebModule get() {
    return provideInstance(viewProvider);
  }

  public static WebModule_Factory create(a<WebContract$View> viewProvider) {
    return new WebModule_Factory(viewProvider);
  }

  public static WebModule provideInstance(a<WebContract$View> viewProvider) {
    // The view is fetched when the module is built, so each module keeps the value the provider
    // gave at that moment.
    return new WebModule(viewProvider.get());
  }

  public static WebModule newWebModule(WebContract$View view) {
    return new WebModule(view);
  }
}
