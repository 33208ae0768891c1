package com.seltavan.games.repository

import android.os.Build
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.provider.network.RepositoryFactory
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.network.api.EventReporter

class DeviceRepository : BaseRepository(), EventReporter {

  init {
    SeltavanGamesApplication.instance?.appComponent?.inject(this)
  }

  override fun reportEvent(manufacturer: String,
                           advertisingId: String,
                           pushToken: String?) {
      // Registration is fire-and-forget: the subscription is only kept in the base container, and
      // no result or error reaches the caller.
      val deviceInfoService = RepositoryFactory.provideDeviceInfoService()
      // The device id comes from stored preferences and the OS version from the running build, so
      // callers supply only make, advertising id and push token.
      addDisposable(deviceInfoService.registerDevice(
              deviceId = AppPreferences.deviceId,
              manufacturer = manufacturer,
              advertisingId = advertisingId,
              pushToken = pushToken,
              osVersion = Build.VERSION.RELEASE)
          .subscribe())
  }

}
