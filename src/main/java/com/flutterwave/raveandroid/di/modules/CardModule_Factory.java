/*
 * Builds CardModule objects around a CardContract$View. get and provideInstance take the view from
 * the stored provider and pass it to a new module on each call. newCardModule takes the view
 * directly.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.card.CardContract$View;

import g.b.b;

import l.a.a;

public final class CardModule_Factory implements b<CardModule> {
  private final a<CardContract$View> viewProvider;

  public CardModule_Factory(a<CardContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CardModule get() {
    return provideInstance(viewProvider);
  }

  public static CardModule_Factory create(a<CardContract$View> viewProvider) {
    return new CardModule_Factory(viewProvider);
  }

  public static CardModule provideInstance(a<CardContract$View> viewProvider) {
    // The view is requested at build time, so each module gets whatever the provider returns at
    // that moment.
    return new CardModule(viewProvider.get());
  }

  public static CardModule newCardModule(CardContract$View view) {
    return new CardModule(view);
  }
}
