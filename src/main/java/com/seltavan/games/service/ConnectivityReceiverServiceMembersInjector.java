/*
 * Gives injection code a static way to set the GameCompleteModel of a ConnectivityReceiverService.
 */
package com.seltavan.games.service;

import com.seltavan.games.module.gamecomplete.GameCompleteModel;
import dagger.MembersInjector;

/**
 * Static setter for the injected GameCompleteModel of ConnectivityReceiverService.
 */
public abstract class ConnectivityReceiverServiceMembersInjector implements MembersInjector<ConnectivityReceiverService> {
  public static void injectGameCompleteModel(ConnectivityReceiverService instance,
      GameCompleteModel gameCompleteModel) {
    // A plain field write, so the field must stay visible to this package.
    instance.gameCompleteModel = gameCompleteModel;
  }
}
