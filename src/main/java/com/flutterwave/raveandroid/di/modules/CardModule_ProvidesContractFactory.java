/*
 * Supplies the CardContract$View held by a CardModule. get goes through provideInstance to
 * proxyProvidesContract, which calls the module's providesContract.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.card.CardContract$View;

import g.b.b;
import g.b.d_2;

public final class CardModule_ProvidesContractFactory implements b<CardContract$View> {
  private final CardModule module;

  public CardModule_ProvidesContractFactory(CardModule module) {
    this.module = module;
  }

  @Override
  public CardContract$View get() {
    return provideInstance(module);
  }

  public static CardModule_ProvidesContractFactory create(CardModule module) {
    return new CardModule_ProvidesContractFactory(module);
  }

  public static CardContract$View provideInstance(CardModule module) {
    return proxyProvidesContract(module);
  }

  /**
   * The module's result is passed to d_2.a along with a message stating that the provides method
   * may not return null.
   */
  public static CardContract$View proxyProvidesContract(CardModule instance) {
    return d_2.a(instance.providesContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
