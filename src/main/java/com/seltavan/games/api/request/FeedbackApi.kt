/*
 * Posts a feedback comment tagged with the stored device id and returns the reply on the main
 * thread.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.feedback.FeedbackRequest
import com.seltavan.games.model.feedback.FeedbackResponse
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Single

class FeedbackApi(private val apiRepository: ApiClient,
                  private val rxSchedulers: SchedulerProvider) {

    /**
     * doOnError comes after observeOn, so the fatal-auth check runs on the main thread. The error
     * still reaches the subscriber afterwards.
     */
    fun sendFeedback(comment: String): Single<FeedbackResponse> = apiRepository.api
            .sendFeedback(FeedbackRequest(comment, AppPreferences.deviceId))
            .observeOn(rxSchedulers.mainThread())
            .doOnError(apiRepository::checkIsFatalUserAuthError)
}
