/*
 * Fetches content of one type for the stored device id and returns it as a Single observed on the
 * main-thread scheduler.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.content.ContentResponse
import com.seltavan.games.model.content.ContentType
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single

class ContentService(
    private val apiRepository: ApiClient,
    private val rxSchedulers: SchedulerProvider
) {
    /**
     * Errors go to the client's fatal-auth check, then still reach the subscriber, because
     * doOnError does not consume them.
     */
    fun getContent(type: ContentType): Single<ContentResponse> =
        apiRepository.api.getContent(
            deviceId = AppPreferences.deviceId,
            type = type
        )
            .observeOn(rxSchedulers.mainThread())
            .doOnError { throwable ->
                apiRepository.checkIsFatalUserAuthError(throwable)
            }
            .map {
                it
            }
}
