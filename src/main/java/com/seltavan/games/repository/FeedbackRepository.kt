package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.model.feedback.FeedbackResponse
import com.seltavan.games.provider.network.ApiUseCaseFactory
import com.seltavan.games.network.api.FeedbackService
import j.a.r

class FeedbackRepository : BaseRepository(), FeedbackService {

  init {
    SeltavanGamesApplication.instance?.appComponent?.inject(this)
  }

  /**
   * The comment text is sent as given, and the response comes back unchanged.
   */
  override fun fetchFeedback(comment: String): r<FeedbackResponse> =
    ApiUseCaseFactory.sendFeedback().execute(comment)
      .b { it }

}
