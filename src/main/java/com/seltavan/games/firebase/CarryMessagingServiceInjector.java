package com.seltavan.games.firebase;

import com.seltavan.games.network.api.EventReporter;

import dagger.MembersInjector;

/**
 * Static setter for the injected field of SeltavanGamesMessagingService.
 */
public abstract class CarryMessagingServiceInjector implements MembersInjector<SeltavanGamesMessagingService> {
  /**
   * Stores the EventReporter in the service's deviceManager field.
   */
  public static void injectNotifier(SeltavanGamesMessagingService instance, EventReporter notifier) {
    instance.deviceManager = notifier;
  }
}
