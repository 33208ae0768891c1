/*
 * Loads one kind of content from the network and saves each successful reply in AppPreferences
 * under its type. On failure it returns the saved copy for the requested type.
 */
package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.model.content.ContentResponse
import com.seltavan.games.model.content.ContentType
import com.seltavan.games.provider.network.RepositoryFactory
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.network.api.ContentService
import io.reactivex.Single

class ContentRepository : BaseRepository(), ContentService {

  init {
    SeltavanGamesApplication.instance?.appComponent?.inject(this)
  }

  // Caches loaded content and falls back to the cached copy when loading fails
  override fun fetchContent(type: ContentType): Single<ContentResponse> =
    RepositoryFactory.provideContentService().getContent(type)
      .map {
        // The reply is saved under its own type, not the requested one, and a reply with a null
        // type is returned without being saved.
        when (it.type) {
          ContentType.HOW_IT_WORKS -> AppPreferences.setHowItWorks(it)
          ContentType.PRIVACY_POLICY -> AppPreferences.setPrivacyPolicy(it)
          ContentType.TERMS_AND_CONDITIONS -> AppPreferences.setTermsAndConditions(it)
          null -> Unit
        }
        it
      }
      .onErrorReturn {
        // If nothing has been saved for this type, the !! throws and the Single fails with that
        // exception instead.
        when (type) {
          ContentType.HOW_IT_WORKS -> AppPreferences.getHowItWorks()!!
          ContentType.PRIVACY_POLICY -> AppPreferences.getPrivacyPolicy()!!
          ContentType.TERMS_AND_CONDITIONS -> AppPreferences.getTermsAndConditions()!!
        }
      }
}
