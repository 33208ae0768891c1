package com.seltavan.games.api.request

import com.seltavan.games.model.device.DeviceInfoRequest
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Completable

/**
 * This call switches no scheduler and runs no auth check, so completion and errors arrive on
 * whatever thread the API client uses.
 */
class DeviceInfoService(private val apiRepository: ApiClient) {

    /**
     * Only pushToken may be null. The arguments are passed by position in this order, so
     * reordering them changes which field each value fills.
     */
    fun registerDevice(
        deviceId: String,
        manufacturer: String,
        advertisingId: String,
        pushToken: String?,
        osVersion: String
    ): Completable =
        apiRepository.api
            .sendDeviceInfo(
                DeviceInfoRequest(
                    deviceId,
                    manufacturer,
                    advertisingId,
                    pushToken,
                    osVersion
                )
            )
}
