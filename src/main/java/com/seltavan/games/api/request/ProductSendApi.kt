/*
 * Sends a number of points from a device to a username through the credit endpoint and returns a
 * UserResponse on the main thread.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.product.ProductSendRequest
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Single

class ProductSendApi(private val apiRepository: ApiClient,
                     private val rxSchedulers: SchedulerProvider) {

  /**
   * The caller supplies deviceId instead of it being read from preferences. Errors go through the
   * fatal-auth check before reaching the subscriber.
   */
  fun sendProduct(points: Int, deviceId: String, username: String): Single<UserResponse> =

      apiRepository.api.sendCredit(ProductSendRequest(points, deviceId, username))
          .observeOn(rxSchedulers.mainThread())
          .doOnError(apiRepository::checkIsFatalUserAuthError)
          .map { it }
}
