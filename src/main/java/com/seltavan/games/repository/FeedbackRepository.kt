/*
 * Sends a user's feedback comment to the server through FeedbackService and returns the server's
 * reply, unmodified, as a Single.
 */
package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.model.feedback.FeedbackResponse
import com.seltavan.games.provider.network.RepositoryFactory
import com.seltavan.games.network.api.FeedbackService
import io.reactivex.Single

class FeedbackRepository : BaseRepository(), FeedbackService {

  init {
    SeltavanGamesApplication.instance?.appComponent?.inject(this)
  }

  /**
   * The comment is passed on exactly as given, with no trimming or empty check here.
   */
  override fun fetchFeedback(comment: String): Single<FeedbackResponse> =
    RepositoryFactory.provideFeedbackApi().sendFeedback(comment)
      .map { it }

}
