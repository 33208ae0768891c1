/*
 * Declares an application-level module that takes the application object as a constructor argument
 * but keeps no reference to it.
 */
package com.seltavan.games.di

import com.seltavan.games.SeltavanGamesApplication

/**
 * application-level module
 */
class ApplicationModule(application: SeltavanGamesApplication) {

    companion object

}
